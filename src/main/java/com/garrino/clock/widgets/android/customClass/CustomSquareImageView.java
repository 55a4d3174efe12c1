/*
 * Draws analog clock 1 on the home screen: onUpdate and every broadcast rebuild the whole
 * RemoteViews for each placed instance of this provider through buildRemoteViews. That builder
 * rewrites the static context, preferences and editor in ClockWidgetSettings, picks the layout
 * with or without a second hand from a stored boolean, and makes a tap on the dial send a
 * broadcast to OnWidgetClickReceiver. The options-changed and enabled callbacks only null-check
 * their arguments and pass on to the base class.
 */
package com.garrino.clock.widgets.android.customClass;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import checks.NullChecks;

public final class CustomSquareImageView extends AppCompatImageView
{
	public CustomSquareImageView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet, 0);
		NullChecks.checkNotNull(context);
	}
	
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// keep the view square using the smaller of the two measured sides
		int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
		setMeasuredDimension(size, size);
	}
}
