/*
 * Negative button of the Wi-Fi warning dialog: only dismisses it, so the download is not started
 * and the grade stays unchanged.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener
{

	public DownloadCancelListener()
	{
		
	}

	@Override
	public void onClick( DialogInterface dialog, int which )
	{
		dialog.dismiss();
	}

}
