/*
 * Binds each Document to a row of the document_style layout: an icon chosen from the file type,
 * the title, the author, the type with a suffix, and a tag line whose tag name is styled. Each
 * row's child views are cached in a ViewHolder stored as the view's tag, so findViewById runs only
 * when a row is first inflated and recycled rows skip it.
 */
package com.valmeto.mike.micourse.main.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.main.model.Document;
import com.valmeto.mike.micourse.util.FileIconResolver;

import java.util.List;

public final class DocumentAdapter extends ArrayAdapter<Document> {
    private Context context;

    public DocumentAdapter(Context context, List<Document> objects) {
        // getView below inflates its own layout, so this built-in row layout is not what the list
        // shows.
        super(context, android.R.layout.simple_list_item_1, objects);

        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Document doc = getItem(position);
        ViewHolder holder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // lookups are cached.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.document_style, null);
            holder = new ViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.doc_cover);
            holder.titleView = (TextView) convertView.findViewById(R.id.doc_title);
            holder.typeView = (TextView) convertView.findViewById(R.id.doc_type);
            holder.authorView = (TextView) convertView.findViewById(R.id.doc_author);
            holder.tagView = (TextView) convertView.findViewById(R.id.doc_tag);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set by setTag when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        // The resource id comes from FileIconResolver using the type string, and a new bitmap is
        // decoded on every bind.
        holder.cover.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), FileIconResolver.iconForExtension(doc.getType())));
        holder.titleView.setText(doc.getTitle());
        // The span offsets of 13 below depend on this prefix's length, so if the prefix text
        // changes, both offsets must change with it.
        String htmlTag = "更新来自于你所关注的标签 " + doc.getTag();
        SpannableString sp = new SpannableString(htmlTag);
        // the tag name follows the 13-character prefix and is shown bold and black
        sp.setSpan(new StyleSpan(Typeface.BOLD), 13, htmlTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.BLACK), 13, htmlTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tagView.setText(sp);
        holder.authorView.setText(doc.getAuthor());
        // The same type string that picks the icon is shown here with a suffix appended.
        holder.typeView.setText(doc.getType() + "文件");
        return convertView;
    }
}
