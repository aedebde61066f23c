/*
 * Shows the user's created and favorited document collections as a two-group expandable list.
 * groupTitles and groupItems are parallel: index 0 holds created sets and index 1 favorites. The
 * child click listener, delete callbacks and onActivityResult read and change these shared lists
 * through package-private fields, then call adapter.notifyDataSetChanged. The view is built once
 * per fragment instance and reused by later onCreateView calls; collection data loads only when a
 * user is logged in, otherwise a tap-to-login message replaces the list.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.click.LoginRequiredListener;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApi;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApiImpl;
import com.valmeto.mike.micourse.document.remote.DocumentRemoteService;
import com.valmeto.mike.micourse.user.UserBrief;
import com.valmeto.mike.micourse.user.api.UserApi;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.util.LoginChecker;

import java.util.ArrayList;
import java.util.List;

public class DocCollectionFragment extends Fragment {

    private View rootView;
    Activity activity;
    DocCollectionAdapter adapter;

    private ExpandableListView listView;
    private TextView emptyView;

    /**
     * Order must stay created then favorites, matching the groupItems indices that listeners and
     * onActivityResult address by number.
     */
    List<String> groupTitles;
    List<List<CollectionSet>> groupItems;
    /**
     * Raw lists aliased into groupItems, so adding to them changes what the adapter shows.
     */
    List createdItems;
    List favoriteItems;

    DocCollectionApi docCollectionService;
    UserApi userCollectionService;

    void showNetworkError() {
        Toast.makeText(activity, "网络错误!", Toast.LENGTH_SHORT).show();
    }

    // 加载自己创建的资料集
    void loadCreatedCollections() {
        docCollectionService.fetchAllCollections(new CollectionListLoadListener(this), new CollectionLoadErrorListener(this));
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView outlives the view; on a repeat call it is detached from its previous parent so
        // the new container can attach it, which keeps loaded rows and avoids a second fetch.
        if (rootView == null) {

            activity = getActivity();
            rootView = inflater.inflate(R.layout.doc_collection_fragment, null);

            groupTitles = new ArrayList<>();
            groupTitles.add("我创建的资料集");
            groupTitles.add("我收藏的资料集");
            groupItems = new ArrayList<>();
            createdItems = new ArrayList();
            favoriteItems = new ArrayList();

            groupItems.add(createdItems);
            groupItems.add(favoriteItems);

            listView = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
            emptyView = (TextView) rootView.findViewById(R.id.empty_view);

            adapter = new DocCollectionAdapter(this, activity);
            listView.setAdapter(adapter);
            listView.setOnChildClickListener(new DocChildClickListener(this));
            // Every group starts expanded; the loop runs to the adapter's group count.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                listView.expandGroup(i);
            }
            docCollectionService = DocCollectionApiImpl.create(activity);
            userCollectionService = UserApiImpl.create(activity);
            DocumentRemoteService.create(activity);

            // The lists are cleared and two fixed rows are added before any request goes out, so
            // they stay first: a type-0 add-new entry, routed by the click listener to the create
            // screen, and a type-1 uploads entry. Default-collection failures go to
            // IgnoreErrorListener, while the list request has its own error listener.
            if (LoginChecker.isLoggedIn(activity.getApplication())) {
                UserBrief.currentUserId = ((MyApplication) activity.getApplication()).getLoginUserId();
                createdItems.clear();
                favoriteItems.clear();
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                CollectionSet create = new CollectionSet("添加新的资料集", 0);
                createdItems.add(create);
                CollectionSet myUploaded = new CollectionSet("我的上传文件", 1);
                createdItems.add(myUploaded);
                docCollectionService.fetchDefaultCollection(new DefaultCollectionLoadListener(this), new IgnoreErrorListener());
                docCollectionService.fetchCollectionList(new SubCollectionListLoadListener(this), new SubCollectionLoadErrorListener(this));
            } else {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setOnClickListener(new LoginRequiredListener());
                listView.setVisibility(View.GONE);
            }
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Results from both screens opened by DocChildClickListener arrive here; the result code is
     * not checked, and only a non-null data Intent changes the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        String name = data.getStringExtra("name");
        String description = data.getStringExtra("description");
        boolean isPrivate = data.getBooleanExtra("isPrivate", false);
        switch (requestCode) {
            // Request 0 appends a new type-3 set to the created group; a missing "id" extra gives
            // id 0.
            case 0:
                int id = data.getIntExtra("id", 0);
                CollectionSet collectionSet = new CollectionSet(name, 3, id, description, isPrivate, 0);
                createdItems.add(collectionSet);
                break;
            // Request 1 edits in place the set at the returned positions; missing extras default
            // to 0 and 0, which is the add-new row when logged in.
            case 1:
                int groupPos = data.getIntExtra("groupPos", 0);
                int childPos = data.getIntExtra("childPos", 0);
                CollectionSet set = (CollectionSet) ((List) groupItems.get(groupPos)).get(childPos);
                set.setName(name);
                set.setDescription(description);
                set.setPrivate(isPrivate);
                break;
            default:
                break;
        }
        adapter.notifyDataSetChanged();
    }
}
