/*
 * Starts a download when a row's 下载 button is tapped. It first requires an available active
 * network, else shows a toast; then, if the "mobile_state" setting is "no" and the network is not
 * Wi-Fi, it shows a confirmation dialog whose confirm button, WifiWarningConfirmListener, finishes
 * the start later. Otherwise it sets grade to 3 and hands the URL, file name, size and row holder
 * to DownloadManager.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.user.UserSummary;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.util.settings.AppSettings;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class DownloadClickListener implements View.OnClickListener
{
	/**
	 * Package-visible so WifiWarningConfirmListener can repeat the start with the same values.
	 */
	final DownloadAdapter adapter;
	UserSummary resource;
	DownloadHolder holder ;
    
    public DownloadClickListener( DownloadAdapter adapter, UserSummary res, DownloadHolder holder )
    {
    	this.adapter = adapter;
    	resource =  res;
    	this.holder = holder;
    }
    
    
    @Override
    public void onClick(View v) {
    	// The id is the gender field, e.g. 42 gives ".../downloadResource/id/42";
    	// RedownloadConfirmListener builds the same URL to cancel the download.
    	String url = ApiUrls.serverRoot + "/index.php/Home/Resource/downloadResource/id/"+ resource.gender;
    	Log.i("DOWNLOAD", "PATH: " + url );
    	boolean isNetworkAvailable = false;  
        ConnectivityManager connectivity = (ConnectivityManager)adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);  
        NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();  
        if (networkinfo == null || !networkinfo.isAvailable())  
        {  
                isNetworkAvailable = false;  
        }  
        else  
        {  
                isNetworkAvailable = true;  
        }  
        if (!isNetworkAvailable)
        {
        	ToastUtil.show(adapter.context, "请检查网络设置...");
        	return;
        }
        
        if ( AppSettings.getInstance( adapter.context).getValue( "mobile_state" ).equals( "no" ) )
        {
	        // Stays 0, which is ConnectivityManager.TYPE_MOBILE, when there is no active network,
	        // so that case counts as not Wi-Fi.
	        int type = 0;
			ConnectivityManager manager = (ConnectivityManager) adapter.context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			
			if (info != null) 
			{
				type = info.getType();
				
			}
	 		if (!(ConnectivityManager.TYPE_WIFI == type))
	 		{
	 	    
				AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
			    builder.setMessage("您当前的设置为\"仅允许wifi环境下下载\"确认继续吗?");
			    builder.setTitle("提示");
			    builder.setPositiveButton("确认", new WifiWarningConfirmListener(this, url));
				builder.setNegativeButton("取消", new DownloadCancelListener());	  
				builder.create().show();
				// Returns without downloading; only the dialog's confirm button continues.
				return;
	 		}
        }
        // Grade 3 is set before starting so a later redraw shows 下载中; the adapter is not notified
        // here.
        resource.grade =  3 ;
        DownloadManager.getInstance( adapter.context.getApplicationContext() ).
        download( url, resource.avatarUrl +"." + resource.school , resource.updateTime, holder );
    }
}
