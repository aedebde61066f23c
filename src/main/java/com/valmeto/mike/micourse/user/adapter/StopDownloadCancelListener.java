/*
 * Negative button of the stop-download dialog: only dismisses it, leaving the download running and
 * grade at 3.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.content.DialogInterface;

final class StopDownloadCancelListener implements DialogInterface.OnClickListener
{

	public StopDownloadCancelListener()
	{
		
	}

	@Override
	public void onClick( DialogInterface dialog, int which )
	{
		dialog.dismiss();
	}

}
