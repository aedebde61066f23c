/*
 * Starts DocDetailActivity for one UserSummary, putting its gender value into the extras under the
 * int key DOCUMENT_ID. DownloadAdapter attaches it to the icon when a row is first inflated.
 * FLAG_ACTIVITY_NEW_TASK is set because the adapter's context, not an Activity, starts the screen.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;
import com.valmeto.mike.micourse.user.UserSummary;

/**
 * Opens the document detail page when the item icon is clicked
 *
 */
final class DocumentIconClickListener implements View.OnClickListener
{
	private DownloadAdapter adapter;
	private UserSummary document;
	
	DocumentIconClickListener( DownloadAdapter adapter, UserSummary document)
	{
		this.adapter = adapter;
		this.document = document;
	}
	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(adapter.context, DocDetailActivity.class);
   	    final Bundle bundle = new Bundle();
   	    bundle.putInt("DOCUMENT_ID", document.gender);
   	    intent.putExtras(bundle);
   	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
   	    adapter.context.startActivity(intent);
		
	}

}
