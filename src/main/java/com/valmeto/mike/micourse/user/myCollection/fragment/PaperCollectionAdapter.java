/*
 * Adapts the paper fragment's groupTitles and groupItems to an ExpandableListView, reading them
 * live on every call so changes show after notifyDataSetChanged. Each child row's icon and
 * overflow button depend on the CollectionSet type. Rows of types 3 and 4 get a button listener
 * holding this adapter, the set and its positions. showItemMenu builds the bottom sheet that
 * offers edit and delete for created sets, or delete only for favorites.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.widget.LayoutDialog;

import java.util.List;

final class PaperCollectionAdapter extends BaseExpandableListAdapter {

    /**
     * Used for resources in showItemMenu; row views are inflated from the fragment's context
     * instead.
     */
    Context context;
    final PaperCollectionFragment fragment;

    public PaperCollectionAdapter(PaperCollectionFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final int getGroupCount() {
        // Two groups while groupTitles keeps its created and favorites entries.
        return fragment.groupTitles.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return ((List)fragment.groupItems.get(groupPosition)).size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return fragment.groupTitles.get(groupPosition);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return ((List)fragment.groupItems.get(groupPosition)).get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so ids shift as rows are added or
     * removed.
     */
    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Only fresh rows inflate and cache the title view; recycled rows reuse the holder stored
        // as their tag.
        if (convertView == null) {
            convertView = View.inflate(fragment.getContext(), R.layout.group_layout, null);
            holder = new GroupViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.widget_frame);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.titleView.setText(fragment.groupTitles.get(groupPosition));
        return convertView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                   ViewGroup parent) {
        ChildViewHolder holder;
        // A recycled row brings its cached title, icon and button through the tag.
        if (convertView == null) {
            convertView = View.inflate(fragment.getContext(), R.layout.paper_collection_item_layout, null);
            holder = new ChildViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.widget_frame);
            holder.iconView = (ImageView) convertView.findViewById(R.id.widget_icon);
            holder.moreButton = (ImageButton) convertView.findViewById(R.id.widget_more);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        CollectionSet set = (CollectionSet) ((List)fragment.groupItems.get(groupPosition)).get(childPosition);
        holder.titleView.setText(set.getName());
        // Each listed type sets both the icon and the button visibility, since a recycled row may
        // still show another type's state; a type outside 0 to 4 keeps whatever the recycled view
        // had.
        switch(set.getType()) {
            // 添加新的文集
            case 0:
                holder.iconView.setImageResource(R.drawable.ic_new_doc_set);
                holder.moreButton.setVisibility(View.GONE);
                break;
            // 我的创作
            case 1:
                holder.iconView.setImageResource(R.drawable.ic_new_file_upload);
                holder.moreButton.setVisibility(View.GONE);
                break;
            // Type 2 is the single set PaperAddListener adds from the fetched brief; it is drawn
            // like the type-1 row, without a menu.
            case 2:
                holder.iconView.setImageResource(R.drawable.ic_new_file_upload);
                holder.moreButton.setVisibility(View.GONE);
                break;
            // 文集item
            case 3:
                holder.iconView.setImageResource(R.drawable.ic_doc_gray);
                holder.moreButton.setVisibility(View.VISIBLE);
                holder.moreButton.setOnClickListener(new PaperItemMenuClickListener(this, set, groupPosition, childPosition));
                break;
            // 收藏的文集item
            case 4:
                holder.iconView.setImageResource(R.drawable.ic_doc_gray);
                holder.moreButton.setVisibility(View.VISIBLE);
                holder.moreButton.setOnClickListener(new PaperItemMenuTapListener(this, set, groupPosition, childPosition));
                break;
        }
        return convertView;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 从底部弹出文集的操作菜单
    void showItemMenu(CollectionSet set, int groupPosition, int childPosition) {
        LayoutDialog dialog = new LayoutDialog(fragment.activity, R.layout.collection_menu_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        // Padding, background and size are applied after show(), stretching the sheet edge to edge
        // at its content height.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.dialog_background));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(set.getName());
        LinearLayout editLayout = (LinearLayout) dialog.findViewById(R.id.edit_layout);
        LinearLayout deleteLayout = (LinearLayout) dialog.findViewById(R.id.delete_layout);
        // Type 3 gets edit and delete; type 4 hides edit and deletes through
        // DeleteDocSetClickListener; other types leave both rows as inflated with no listener.
        switch (set.getType()) {
            case 3:
                editLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
                editLayout.setOnClickListener(new EditPaperSetClickListener(this, dialog, set, groupPosition, childPosition));
                deleteLayout.setOnClickListener(new DeletePaperSetClickListener(this, dialog, set, groupPosition, childPosition));
                break;
            case 4:
                editLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.VISIBLE);
                deleteLayout.setOnClickListener(new DeleteDocSetClickListener(this, dialog, set, groupPosition, childPosition));
                break;
            default:
                break;
        }
    }
}
