/*
 * Renders each Tag as a row that shows only its name. It inflates its own row layout instead of
 * the one passed to the superclass, and reuses recycled rows through a TagViewHolder stored as the
 * view's tag.
 */
package com.valmeto.mike.micourse.user.userConcern.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.tag.Tag;

import java.util.List;

public final class TagListAdapter extends ArrayAdapter<Tag>
{
    public TagListAdapter(Context context, List<Tag> tags)
    {
        // The layout given here is never used for rows, because the overridden getView inflates
        // its own layout and does not call the superclass.
        super(context, android.R.layout.simple_list_item_1, tags);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        TagViewHolder holder = null;
        View resultView = null;
        // A new row is inflated and its child views are looked up once; a recycled row gets back
        // the holder that was saved with setTag.
        if (convertView == null)
        {
            resultView = View.inflate(getContext(), 2130968737, null);
            holder = new TagViewHolder();
            holder.title = (TextView)resultView.findViewById(R.id.tag_name);
            holder.icon= (ImageView)resultView.findViewById(R.id.tag_pic);
            resultView.setTag(holder);
        }
        else
        {
            holder = (TagViewHolder)convertView.getTag();
            resultView = convertView;
        }

        Tag tag = getItem(position);
        holder.title.setText(tag.name);
        // The icon is hidden on every row, including recycled ones, so no earlier row state shows
        // through.
        holder.icon.setVisibility(View.GONE);
        return resultView;
    }
}
