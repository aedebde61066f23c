/*
 * Confirm button of the stop-download dialog: dismisses it, cancels the download under the same
 * URL DownloadClickListener started it with, sets grade to 2 and redraws so the row shows 下载
 * again.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.content.DialogInterface;

import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.user.UserSummary;
import com.valmeto.mike.micourse.util.download.DownloadManager;

final class RedownloadConfirmListener implements DialogInterface.OnClickListener
{
	private DownloadAdapter adapter;
	private UserSummary document;
	
	RedownloadConfirmListener( DownloadAdapter adapter, UserSummary document )
	{
		this.adapter = adapter;
		this.document = document;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	  	  dialog.dismiss();
	  	  
	  	  String url = ApiUrls.serverRoot + "/index.php/Home/Resource/downloadResource/id/" + document.gender; 
	  	  DownloadManager.getInstance(adapter.context).cancel(url);
	  	  document.grade =  2;
	  	  adapter.notifyDataSetChanged();	  	  
	}

}
