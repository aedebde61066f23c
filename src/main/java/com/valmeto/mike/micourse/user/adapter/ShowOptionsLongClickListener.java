/*
 * Long-press handler that DownloadAdapter puts on the container of a newly inflated row. For grade
 * 1 it asks whether to delete the local file, confirmed by DeleteConfirmListener; for grade 3 it
 * asks whether to stop the download, confirmed by RedownloadConfirmListener. Any other grade shows
 * nothing.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.valmeto.mike.micourse.user.UserSummary;

/**
 * The item's container long click event: asks whether to delete a finished file
 * or to stop a running download.
 *
 */
final class ShowOptionsLongClickListener implements View.OnLongClickListener
{
	
	private DownloadAdapter adapter;
	private UserSummary document;
	
	
	ShowOptionsLongClickListener(DownloadAdapter adapter, UserSummary document )
	{
		this.adapter = adapter;
		this.document = document;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		
		
		// Uses the adapter's activity because dialogs need an Activity window.
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity );
    	if (  document.grade ==  1 )
    	{
    	    
	    	builder.setMessage("确认删除本地文件吗");
	
	    	builder.setPositiveButton("确认", new DeleteConfirmListener(adapter, document));
	    	
	    	builder.setNegativeButton("取消", new DeleteCancelListener());
	    		    	  
	    	builder.create().show(); 
    	}
    	
    	// The grade is not changed between the two checks, so at most one dialog is shown.
    	if (  document.grade ==  3 )
    	{
    		builder.setMessage("确认停止下载吗?");
    	    builder.setTitle("提示");
    	    builder.setPositiveButton("确认", new RedownloadConfirmListener(adapter, document));
    		builder.setNegativeButton("取消", new StopDownloadCancelListener());	  
    		builder.create().show(); 
    	}
    	
		// Reports the long press as not handled to the view, even when a dialog was shown.
		return false;
	}
	
}
