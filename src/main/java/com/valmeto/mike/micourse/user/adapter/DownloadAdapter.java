/*
 * Binds UserSummary records to download_item rows, each with an icon, title, type label, status
 * and a ProgressTextView action button. The grade field drives the button: 1 shows 打开 and opens
 * the stored file, 3 shows 下载中, and 2 shows 下载 and starts a download. Listeners built with this
 * adapter read its context and activity to start screens and show dialogs; the delete and
 * stop-download confirmations change grade and call notifyDataSetChanged so getView redraws the
 * rows.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.UserSummary;
import com.valmeto.mike.micourse.util.FileIconResolver;
import com.valmeto.mike.micourse.widget.ProgressTextView;

import java.util.ArrayList;

public final class DownloadAdapter extends BaseAdapter {
    /**
     * Never null after construction, so getCount returns 0 rather than throwing for a null
     * argument.
     */
    private ArrayList<UserSummary> documents;
    /**
     * Package-visible: listeners use context to start activities and reach DownloadManager, and
     * activity to build dialogs, which need an Activity window.
     */
    Context context;
    Activity activity;
    
    
    public DownloadAdapter(Context context, ArrayList<UserSummary> documents, Activity activity) {
        this.documents = documents;
        this.context = context;
        this.activity=activity;
        if (this.documents == null)
            this.documents = new ArrayList<UserSummary>();
        
    }
    
   
    @Override
	public final int getCount() {
        return documents.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns null for every position; rows are filled from the list directly.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        final UserSummary document = documents.get(position);
        
        // A null convertView means a new row must be inflated; otherwise the branch below rebinds
        // a recycled one.
        if (convertView == null) {
        	
        	convertView = LayoutInflater.from(context).inflate(R.layout.download_item, null);
        	
        	// Set once on the row root, which then reports every touch reaching it as handled.
        	convertView.setOnTouchListener(new ConsumeTouchListener((byte) 0));
        	DownloadHolder holder = new DownloadHolder(this);
            holder.actionButton = (ProgressTextView)convertView.findViewById(R.id.download_button); 
            // updateTime is narrowed to int for the button's total size; DownloadClickListener
            // passes the same field to the download manager as the third argument.
            holder.actionButton.setTotalSize((int)document.updateTime); // Set item total size for the item
            // Tags the button with its document; the recycled branch re-tags it so the tag follows
            // the current position.
            holder.actionButton.setTag( document );
            holder.icon = (ImageView) convertView.findViewById( R.id.icon );
            holder.title = (TextView) convertView.findViewById( R.id.title );
            holder.status = (TextView) convertView.findViewById( R.id.status );
            holder.subtitle = (TextView) convertView.findViewById( R.id.subtitle );

            // The container's click and long-click listeners capture this document, so the
            // recycled branch replaces them on each bind.
            LinearLayout layout = (LinearLayout) convertView.findViewById( R.id.container );
            layout.setOnClickListener( new DocumentViewClickListener( this, document) );
            layout.setOnLongClickListener( new ShowOptionsLongClickListener(this, document));
            holder.container = layout;  // Initialize the container
           
            // school gives the type label, e.g. "pdf" shows "pdf 文件", and also picks the icon and
            // forms the file name's extension.
            holder.subtitle.setText( document.school + " 文件" ); // Initialize item type
            holder.status.setText( document.major );
            holder.title.setText( document.avatarUrl ); // Initialize item name
            holder.icon.setOnClickListener(new DocumentIconClickListener(this, document)); //Initialize item icon touch event
            holder.icon.setImageBitmap( BitmapFactory.decodeResource( context.getResources(), 
            		FileIconResolver.iconForExtension( document.school ) ) ); //Initialize item icon
            // 1: downloaded, 2: not downloaded, 3: downloading
            switch ( document.grade )
            {
            case 1 :
            {
            	holder.actionButton.setText( "打开" ); // Set action button text
            	// nickname is passed as the path that DownloadManager turns into an open intent.
            	holder.actionButton.setOnClickListener( new OpenFileClickListener(this, document.nickname ) ); // Open the downloaded file
            	break;
            }
            case 2 :
            {
            	holder.actionButton.setText( "下载" ); // Set action button text
            	
            	// The holder is handed on so the download manager receives this row's views.
            	holder.actionButton.setOnClickListener( new DownloadClickListener(this, document, holder) ); 
            	break;
            }
            case 3 :
            {
            	// No click listener is set while downloading; stopping goes through the long-press
            	// dialog.
            	holder.actionButton.setText( "下载中" );
            	new EmptyHolder();
            	break;
            }
            
            }
            // Stored so the recycled branch can recover the views without looking them up again.
            convertView.setTag( holder ); // Tag holder to the view to use it later
        } else {
            // Relies on every inflated row having had its holder tagged above.
            DownloadHolder holder = (DownloadHolder) convertView.getTag();
            holder.subtitle.setText( document.school + " 文件" );
            holder.status.setText( document.major );
            holder.title.setText( document.avatarUrl );
            holder.actionButton.setTag( document );
            holder.actionButton.setTotalSize((int)document.updateTime);
            holder.icon.setImageBitmap( BitmapFactory.decodeResource( context.getResources(), 
            		FileIconResolver.iconForExtension( document.school ) ) );
            switch ( document.grade )
            {
            case 1 :
            {
            	holder.actionButton.setText( "打开" );
            	holder.actionButton.setOnClickListener( new OpenFileClickListener(this, document.nickname) );
            	break;
            }
            // Unlike the first-inflation branch, every grade except 1 and 3 shows 下载 here.
            default :
            {
            	holder.actionButton.setText( "下载" );
            	holder.actionButton.setOnClickListener( new DownloadClickListener(this, document, holder) );
            	break;
            }
            case 3 :
            {

            	holder.actionButton.setText( "下载中" );
            	// Cleared so the reused button does not keep the previous position's open or
            	// download action.
            	holder.actionButton.setOnClickListener( null );
            	new EmptyHolder();
            	break;
            }
            
            }
            // The recycled branch attaches different listener classes from the first-inflation
            // branch, but they do the same work for the new document.
            holder.icon.setOnClickListener(new DocumentItemClickListener(this, document));
            holder.container.setOnClickListener(new DocumentNameClickListener(this, document));
            holder.container.setOnLongClickListener(new ItemOptionsLongClickListener(this, document));
          
      
        }         
        return convertView;


    }
            
}
