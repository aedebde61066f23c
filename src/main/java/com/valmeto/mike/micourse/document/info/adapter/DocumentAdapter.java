/*
 * Binds DocumentInfo items to rows of the document info card layout. It uses the same holder
 * pattern as the comment adapter: a new row has its views looked up once and stored in a
 * DocumentViewHolder tag, and a recycled row reads them back. The row is then filled and given a
 * DocumentClickListener for that item.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.DocumentInfo;
import com.valmeto.mike.micourse.util.FileIconResolver;

import java.util.List;

public final class DocumentAdapter extends ArrayAdapter<DocumentInfo> {
    public DocumentAdapter(Context context, List<DocumentInfo> dataList) {
        super(context,R.layout.view_document_info_card, dataList);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent){
        DocumentInfo data=getItem(position);
        DocumentViewHolder holder;
        if(convertView==null){
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.view_document_info_card,null);

            holder=new DocumentViewHolder();
            holder.thumb=(ImageView)convertView.findViewById(R.id.info_doc_thumb);
            holder.titleView=(TextView)convertView.findViewById(R.id.info_doc_title);
            holder.subtitleView=(TextView)convertView.findViewById(R.id.info_doc_subtitle);
            holder.descriptionView=(TextView)convertView.findViewById(R.id.info_doc_description);

            convertView.setTag(holder);
        }
        else{
            holder=(DocumentViewHolder)convertView.getTag();
        }

        // The icon depends only on the file extension, so documents with the same extension show
        // the same image.
        holder.thumb.setImageResource(FileIconResolver.iconForExtension(data.ext));
        holder.titleView.setText(data.name);
        // The subtitle is always cleared, so no text from an earlier use of a recycled row
        // remains.
        holder.subtitleView.setText(null);
        // The description is the extension followed directly by the document_type string; an ext
        // of "pdf" gives "pdf" and then that string, with no separator.
        holder.descriptionView.setText(data.ext+getContext().getString(R.string.document_type));

        convertView.setOnClickListener(new DocumentClickListener(this,data));

        return convertView;
    }
}
