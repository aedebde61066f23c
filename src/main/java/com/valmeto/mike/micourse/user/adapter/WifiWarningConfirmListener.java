/*
 * Confirm button of the Wi-Fi warning dialog: dismisses it and starts the download
 * DownloadClickListener held back, using that listener's resource, holder and adapter with the URL
 * it built.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.content.DialogInterface;

import com.valmeto.mike.micourse.util.download.DownloadManager;

final class WifiWarningConfirmListener implements DialogInterface.OnClickListener
{
	private DownloadClickListener parent;
	private String url;

	WifiWarningConfirmListener( DownloadClickListener parent, String url )
	{
		this.parent  = parent;
		this.url =  url;
	}
	@Override
	public void onClick( DialogInterface dialog, int which )
	{
		dialog.dismiss();
		// Same steps as the direct path in DownloadClickListener: grade 3 first, then the download
		// with the same file name and size.
		parent.resource.grade =  3 ;
		DownloadManager.getInstance( parent.adapter.context.getApplicationContext() ).
        download( url, parent.resource.avatarUrl +"." + parent.resource.school , parent.resource.updateTime, parent.holder );
		
	}
}
