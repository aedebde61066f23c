/*
 * Opens a downloaded file: asks DownloadManager for an intent for the stored path and starts it.
 * It shows a toast instead when the file is missing, when no intent can be built, or when no
 * installed activity resolves the intent.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.io.FileNotFoundException;

final class OpenFileClickListener implements View.OnClickListener
{
	   private DownloadAdapter adapter;
	   private String path;
	   
	   public OpenFileClickListener(  DownloadAdapter adapter, String modelName )
	   {
		   this.adapter = adapter;
		   // Holds the document's nickname, which DownloadAdapter passes as the file path.
		   path = modelName;
		
	   }
	    @Override
	    public void onClick( View v )
	    {
	    	try
	    	{
	            Intent intent = DownloadManager.getInstance( adapter.context ).buildOpenIntent( path );  	
	            if ( intent == null )
	            	ToastUtil.show(  adapter.context, "没有打开此类文件的应用");
	            else
	            {
		            // Checking for a resolving activity first avoids the ActivityNotFoundException
		            // startActivity would throw.
		            if ( adapter.context.getPackageManager().resolveActivity( intent, 0 ) != null )
		            	adapter.context.startActivity( intent );
		            else
		            	ToastUtil.show( adapter.context, "没有打开文件的应用" );
	           }
	            
			}
			catch (FileNotFoundException e)
			{
				Log.i("OPEN FILE", "path: " + path );
				ToastUtil.show( adapter.context, "文件不存在");
				
			}
	    	  	
	    }
	    
}
