/*
 * Fills list rows for paper collection briefs, each showing the title, paper count, description
 * and collect count. A holder kept on the row's tag lets recycled rows skip the view lookups.
 */
package com.valmeto.mike.micourse.paperCollection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;

import java.util.List;

public final class PaperCollectionAdapter extends ArrayAdapter<PaperCollectionBrief> {


    public PaperCollectionAdapter(Context context, List<PaperCollectionBrief> paperCollectionList) {
        // getView inflates its own collection row layout, so this built-in layout id is not used
        // for rows.
        super(context, android.R.layout.simple_list_item_1, paperCollectionList);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        PaperCollectionViewHolder h;
        // The tag label text is the same for every item, so it is set only when a row is first
        // inflated. The holder leaves it out because reused rows keep the label.
        if (convertView == null) {
            final Context context = getContext();

            convertView = View.inflate(context, R.layout.layout_paper_collection_item, null);

            TextView tag = (TextView) convertView.findViewById(R.id.media_object_tag);
            tag.setText("份文章");
            h = new PaperCollectionViewHolder();
            h.name = (TextView) convertView.findViewById(R.id.media_object_item_title);
            h.paperCount = (TextView) convertView.findViewById(R.id.media_object_number);
            h.description = (TextView) convertView.findViewById(R.id.media_object_item_desc);
            h.collectCount = (TextView) convertView.findViewById(R.id.media_object_attend_number);

            convertView.setTag(h);
        } else {
            h = (PaperCollectionViewHolder) convertView.getTag();
        }

        PaperCollectionBrief paperCollectionBrief = getItem(position);

        h.name.setText(paperCollectionBrief.title);
        // The counts are ints and are turned into strings first, because TextView.setText(int)
        // would read a number as a string resource id.
        h.paperCount.setText(Integer.toString(paperCollectionBrief.paperCount));
        h.description.setText(paperCollectionBrief.description);
        h.collectCount.setText(Integer.toString(paperCollectionBrief.collectCount));

        return convertView;
    }
}
