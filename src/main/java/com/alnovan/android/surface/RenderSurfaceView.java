/*
 * Surface view that runs a RenderThread for as long as its surface exists: the thread starts when
 * the surface is created, and it is stopped and joined when the surface is destroyed.
 */
package com.alnovan.android.surface;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class RenderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private RenderThread renderThread = null;

	public RenderSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
		renderThread =  new RenderThread(getHolder(), this);
		setFocusable(true);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A Thread cannot be started twice, so once the previous surface's thread has terminated,
		// a fresh one is made.
		if (renderThread.getState() == Thread.State.TERMINATED) {
			renderThread = new RenderThread(getHolder(), this);
		}
		renderThread.setRunning(true);
		renderThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry =true;
		renderThread.setRunning(false);
		// Blocking until the thread ends, and retrying after interrupts, keeps it from locking a
		// canvas after this callback returns and the surface goes away.
		while(retry) {
			try {
				renderThread.join();
				retry =false;
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
	
	}

}
