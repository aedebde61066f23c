/*
 * Touch listener that returns true for every event, so the view it is set on reports each touch
 * reaching it as handled.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener
{
	private ConsumeTouchListener()
	{
	}

	ConsumeTouchListener( byte unused )
	{
		this();
	}

	@Override
	public boolean onTouch( View v, MotionEvent evt )
	{
		int action = evt.getAction();
		return true;
	}
}
