/*
 * Adapts the fragment's groupTitles and childItems to an ExpandableListView. It reads the
 * fragment's lists directly on each call, so notifyDataSetChanged from the response listeners
 * picks up appended items. Rows are recycled through view holders stored as view tags. Each child
 * title opens that set's detail screen through a click listener.
 */
package com.valmeto.mike.micourse.user.userCollection.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

final class DocExpandableAdapter extends BaseExpandableListAdapter {
    final DocCollectionFragment fragment;

    public DocExpandableAdapter(DocCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getGroupCount() {
        return fragment.groupTitles.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // groupPosition indexes childItems, which holds two lists in the same order as
        // groupTitles.
        return fragment.childItems.get(groupPosition).size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return fragment.groupTitles.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return fragment.childItems.get(groupPosition).get(childPosition);
    }

    @Override
    public final long getGroupId(int i) {
        // Ids are plain positions; for example, the first child of either group has id 0.
        return i;
    }

    @Override
    public final long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        DocGroupViewHolder holder;
        // A null view means there is no row to recycle. Otherwise the tag holds the holder created
        // when the row was first inflated.
        if (view == null) {
            view = View.inflate(fragment.getContext(), R.layout.card_item_group,null);
            holder = new DocGroupViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.group_title);
            view.setTag(holder);
        }else{
            holder = (DocGroupViewHolder)view.getTag();
        }
        holder.titleView.setText((CharSequence) getGroup(groupPosition));

        return view;
    }

    @Override
    public final View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View view,
                             ViewGroup parent) {
        DocChildViewHolder holder;
        if (view == null) {
            view = View.inflate(fragment.getContext(), R.layout.card_use_desc_item,null);
            holder = new DocChildViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.desc_text);
            holder.iconView= (ImageView) view.findViewById(R.id.desc_icon);
            view.findViewById(R.id.delete_btn);
            view.setTag(holder);
        }else{
            holder = (DocChildViewHolder)view.getTag();
        }
        // The cast holds because the response listeners add only CollectionSet objects to the
        // child lists.
        CollectionSet item = (CollectionSet)getChild(groupPosition,childPosition);
        holder.titleView.setText(item.getName());
        // A fresh listener is attached on each bind because a recycled row may now show a
        // different item.
        holder.titleView.setOnClickListener(new DocDetailClickListener(this,item));
        holder.iconView.setImageResource(R.drawable.doc_collection);
        return view;
    }

    @Override
    public final boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
