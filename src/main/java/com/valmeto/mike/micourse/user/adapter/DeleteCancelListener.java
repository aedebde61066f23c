package com.valmeto.mike.micourse.user.adapter;

import android.content.DialogInterface;

/**
 * Provide what cancel operation should do in the DownloadAdapter
 *
 */

final class DeleteCancelListener implements DialogInterface.OnClickListener
{

	public DeleteCancelListener()
	{
		
	}

	@Override
	public void onClick( DialogInterface dialog, int which )
	{
		// Only closes the dialog. The file and grade stay unchanged.
		dialog.dismiss();
	}

}
