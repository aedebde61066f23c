/*
 * Opens a screen when a row of the document collection list is tapped. The tapped CollectionSet is
 * looked up in the fragment's groupItems by group and child position, and its type chooses between
 * the create screen and the detail screen. Both start under request code 0, so returned data
 * reaches the fragment's request-0 branch in onActivityResult.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.valmeto.mike.micourse.user.myCollection.activity.CreateResourceSetActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.ResourceSetDetailActivity;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class DocChildClickListener implements ExpandableListView.OnChildClickListener {

    private DocCollectionFragment fragment;

    DocChildClickListener(DocCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        CollectionSet set = (CollectionSet) ((List)fragment.groupItems.get(groupPosition)).get(childPosition);
        //根据类型跳转到相应页面
        Intent intent = new Intent();
        // Type 0 is the add-new placeholder the fragment puts first; every other type, including
        // the type-1 uploads row, opens the detail screen.
        switch (set.getType()) {
            // 创建新的资料集
            case 0:
                intent.setClass(fragment.activity, CreateResourceSetActivity.class);
                fragment.startActivityForResult(intent, 0);
                break;
            // 跳转到相应的资料集
            default:
                intent.setClass(fragment.activity, ResourceSetDetailActivity.class);
                intent.putExtra("name", set.getName());
                // The set's getGroupPos() value travels as the "id" extra.
                intent.putExtra("id", set.getGroupPos());
                intent.putExtra("description", set.getDescription());
                intent.putExtra("type", set.getType());
                fragment.startActivityForResult(intent, 0);
                break;
        }
        // True consumes the click so the list does no further handling.
        return true;
    }
}
