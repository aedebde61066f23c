/*
 * Binds paper briefs to list rows, each showing an image loaded from the paper's url plus its
 * title and summary. A holder stored as the row's tag lets recycled rows skip the child-view
 * lookups.
 */
package com.valmeto.mike.micourse.paper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.network.ImageHelper;

import java.util.List;

public final class PaperListAdapter extends ArrayAdapter<PaperBrief> {

    public PaperListAdapter(Context context, List<PaperBrief> objects) {
        // getView inflates its own row layout, so this built-in layout id is not used for the rows
        // it returns.
        super(context, android.R.layout.simple_list_item_1, objects);

        ImageHelper.create();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        PaperBrief paper = getItem(position);

        PaperListViewHolder h;
        // A null convertView means there is no recycled row: inflate one, look up its three child
        // views once and keep them in a holder on the tag. Otherwise the tag already holds a
        // holder set by an earlier call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_paper_list_item, null);
            h = new PaperListViewHolder();
            h.image = (ImageView)convertView.findViewById(R.id.media_object_item_image);
            h.title = (TextView)convertView.findViewById(R.id.media_object_item_title);
            h.summary = (TextView)convertView.findViewById(R.id.media_object_item_intro);
            convertView.setTag(h);
        } else {
            h = (PaperListViewHolder) convertView.getTag();
        }

        ImageHelper.load(getContext(), h.image, paper.url, R.drawable.article_default_icon, R.drawable.ic_error);

        h.title.setText(paper.title);
        h.summary.setText(paper.summary);

        return convertView;
    }
}
