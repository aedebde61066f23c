/*
 * Confirm button of the delete-file dialog: dismisses the dialog, marks the document as not
 * downloaded, deletes its local file if present and asks the adapter to redraw.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.content.DialogInterface;

import com.valmeto.mike.micourse.user.UserSummary;
import com.valmeto.mike.micourse.util.download.DownloadManager;

import java.io.File;

/**
 * Provide what deleting operation should do in the DownloadAdapter
 *
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	private DownloadAdapter adapter;
	private UserSummary document;
		
	DeleteConfirmListener( DownloadAdapter adapter, UserSummary document )
	{
		this.adapter = adapter;
		this.document = document;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	  	  dialog.dismiss();
	  	  // Grade 2 makes DownloadAdapter show 下载 and attach a new DownloadClickListener.
	  	  document.grade =  2;
	  	  // The file name is avatarUrl, a dot and school, e.g. "notes" and "pdf" give "notes.pdf",
	  	  // the same name DownloadClickListener downloads to.
	  	  String path = DownloadManager.getInstance( adapter.context ).getDownloadPath( document.avatarUrl +"." + document.school);
	  	  File file =  new File( path );
	  	  // A missing file is skipped, and the result of delete is not checked.
	  	  if ( file.exists() )
	  		  file.delete();  
	  	  adapter.notifyDataSetChanged();		
		
	}

}
