/*
 * Scales a view hierarchy designed for a reference size to fit the current screen. scaleToFit
 * measures the screen in dp and subtracts the fixed dp sizes of the ignored views from both the
 * screen and the reference size. It then takes the smaller of the width and height ratios as a
 * single factor. scaleViewTree recursively multiplies the fixed sizes, margins, padding and text
 * size of each view that is not ignored by that factor. Ignored views and their whole subtrees are
 * left unchanged.
 */
package com.alnovan.android.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

/*
 * ViewScaler
 * 
 * This class will scale the size of all views in a hierarchy, based on the size of the screen as compared to a predefined size.
 */

public class ViewScaler
{
	@SuppressWarnings("unchecked")
	public static void scaleToFit(View layout, List ignoredIds, float layoutWidth, float layoutHeight)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager manager = (WindowManager)layout.getContext().getSystemService(Context.WINDOW_SERVICE);
	    manager.getDefaultDisplay().getMetrics(metrics);
		
		// Dividing pixels by density gives dp, so layoutWidth and layoutHeight must also be given
		// in dp.
		float screenWidth = metrics.widthPixels / metrics.density;
		float screenHeight = metrics.heightPixels / metrics.density;
		float absoluteWidths = 0;
		float absoluteHeights = 0;
		
		if (ignoredIds != null)
		{
			// Each entry must be an Integer id of a view under layout, because a null result from
			// findViewById makes the next line throw.
			for (Object id : ignoredIds)
			{
				View view = layout.findViewById((Integer)id);
				LayoutParams params = view.getLayoutParams();
				
				// MATCH_PARENT and WRAP_CONTENT are negative markers rather than sizes, so only
				// explicit pixel sizes are added to the fixed totals.
				if ((params.width != LayoutParams.MATCH_PARENT) && (params.width != LayoutParams.WRAP_CONTENT))
				{
					absoluteWidths += params.width / metrics.density;
				}
				
				if ((params.height != LayoutParams.MATCH_PARENT) && (params.height != LayoutParams.WRAP_CONTENT))
				{
					absoluteHeights += params.height / metrics.density;
				}
			}
		}
		
		float widthRatio = (screenWidth - absoluteWidths) / (layoutWidth - absoluteWidths);
		float heightRatio = (screenHeight - absoluteHeights) / (layoutHeight - absoluteHeights);
		// Example: a 320x480 dp layout on a 360x720 dp screen, with nothing ignored, gives ratios
		// of 1.125 and 1.5. The smaller ratio, 1.125, is used so the layout fits the narrower
		// dimension.
		float scaleFactor = Math.min(widthRatio, heightRatio);
		
		scaleViewTree(layout, ignoredIds, scaleFactor, metrics);
	}
	
	@TargetApi(11)
	@SuppressWarnings("unchecked")
	public static void scaleViewTree(View view, List ignoredIds, float scaleFactor, DisplayMetrics metrics)
	{
		// A listed view is skipped together with all its children, because recursion happens only
		// inside this branch.
		if ((ignoredIds == null) || (!ignoredIds.contains(view.getId())))
		{
			LayoutParams params = view.getLayoutParams();
			if ((params.width != LayoutParams.MATCH_PARENT) && (params.width != LayoutParams.WRAP_CONTENT))
			{
				// The cast truncates, so a 15px width scaled by 1.5 becomes 22.
				params.width = (int)(params.width * scaleFactor);
			}
			
			if ((params.height != LayoutParams.MATCH_PARENT) && (params.height != LayoutParams.WRAP_CONTENT))
			{
				params.height = (int)(params.height * scaleFactor);
			}
			
			if (params instanceof MarginLayoutParams)
			{
				MarginLayoutParams marginParams = (MarginLayoutParams)params;
				
				marginParams.leftMargin = (int)(marginParams.leftMargin * scaleFactor);
				marginParams.rightMargin = (int)(marginParams.rightMargin * scaleFactor);
				marginParams.topMargin = (int)(marginParams.topMargin * scaleFactor);
				marginParams.bottomMargin = (int)(marginParams.bottomMargin * scaleFactor);
			}
			
			// The changed params are set back so the view requests a new layout.
			view.setLayoutParams(params);
			view.setPadding((int)(view.getPaddingLeft() * scaleFactor), (int)(view.getPaddingTop() * scaleFactor), (int)(view.getPaddingRight() * scaleFactor), (int)(view.getPaddingBottom() * scaleFactor));
			
			if (view instanceof TextView)
			{
				// getTextSize returns pixels, so the new size is set with COMPLEX_UNIT_PX to avoid
				// applying density a second time.
				float fontSize = ((TextView)view).getTextSize();
				fontSize = fontSize * scaleFactor;
				
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					((TextView)view).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				}
				
				((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			}
			
			if (view instanceof ViewGroup)
			{
				ViewGroup group = (ViewGroup)view;
				
				for (int i = 0; i < group.getChildCount(); ++i)
				{
					scaleViewTree(group.getChildAt(i), ignoredIds, scaleFactor, metrics);
				}
			}
		}
	}
}
