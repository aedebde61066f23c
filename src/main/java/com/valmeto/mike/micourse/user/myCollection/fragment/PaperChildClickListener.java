/*
 * Opens a screen when a paper-set row is tapped. The tapped CollectionSet is fetched from the
 * fragment's groupItems by position; type 0 opens the create screen and any other type opens the
 * detail screen with the set's fields as extras. Both start under request code 0, so returned data
 * reaches the fragment's request-0 branch.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.valmeto.mike.micourse.user.myCollection.activity.CreatePaperSetActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.PaperSetDetailActivity;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class PaperChildClickListener implements ExpandableListView.OnChildClickListener {

    private PaperCollectionFragment fragment;

    PaperChildClickListener(PaperCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        CollectionSet set = (CollectionSet) ((List) fragment.groupItems.get(groupPosition)).get(childPosition);
        //根据类型跳转到相应页面
        Intent intent = new Intent();
        switch (set.getType()) {
            // 创建新的文集
            case 0:
                intent.setClass(fragment.activity, CreatePaperSetActivity.class);
                fragment.startActivityForResult(intent, 0);
                break;
            // 跳转到相应的文集
            default:
                intent.setClass(fragment.activity, PaperSetDetailActivity.class);
                intent.putExtra("name", set.getName());
                // getGroupPos() supplies the "id" extra.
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
