package com.alnovan.android.surface;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws frames in a loop until setRunning(false) is called, then the run ends.
 */
class RenderThread extends Thread {
	
	private SurfaceHolder holder = null;
	private RenderSurfaceView surface = null;
	private volatile boolean running = false;

	public RenderThread(SurfaceHolder holder, RenderSurfaceView surface) {
		this.holder = holder;
		this.surface = surface;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			Canvas c = null;
			try {
				// The canvas may come back null, and the finally below only posts a canvas it
				// actually got.
				c = holder.lockCanvas(null);
				// Drawing holds the holder's lock, so other code locking the same holder cannot
				// run alongside a frame.
				synchronized (holder) {
					surface.onDraw(c);
				}
			} finally {
				// do this in a finally so that if an exception is thrown
				// during the above, we don't leave the Surface in an
				// inconsistent state
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}
		}
	}

}
