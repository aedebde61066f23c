/*
 * Shows one user's document sets in an expandable list with two groups, created and collected,
 * each backed by its own list inside childItems. onCreate takes the user id from the arguments.
 * onCreateView builds the view, adapter and lists once, then fires two requests whose listeners
 * append to createdItems or collectedItems and notify the adapter. The package-private fields are
 * the state shared with the adapter and those listeners.
 */
package com.valmeto.mike.micourse.user.userCollection.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApi;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApiImpl;
import com.valmeto.mike.micourse.document.remote.DocumentRemoteService;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.ArrayList;
import java.util.List;

public class DocCollectionFragment extends Fragment {
    Activity activity;
    DocExpandableAdapter adapter;
    List<String> groupTitles;
    List<List<CollectionSet>> childItems;
    List createdItems;

    List collectedItems;

    private View rootView;
    private ExpandableListView expandableListView;
    private TextView emptyView;
    private int userId;

    private DocCollectionApi collectionService;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The pager adapter puts the id in the arguments; getInt returns 0 if the key is absent.
        userId = bundle.getInt("UserId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call. Later calls reuse rootView, so the lists and
        // requests are not set up again.
        if (rootView == null) {
            activity = getActivity();
            rootView = inflater.inflate(R.layout.fragment_my_collection, null);

            groupTitles = new ArrayList<>();
            groupTitles.add("他创建的资料集");
            groupTitles.add("他收藏的资料集");

            childItems = new ArrayList<>();
            createdItems = new ArrayList();
            collectedItems = new ArrayList();

            // This order fixes the group positions the adapter sees: 0 for created sets and 1 for
            // collected sets, matching groupTitles.
            childItems.add(createdItems);
            childItems.add(collectedItems);

            expandableListView = (ExpandableListView) rootView.findViewById(R.id.collection_list);
            emptyView = (TextView)rootView.findViewById(R.id.tvEmptyList);

            adapter = new DocExpandableAdapter(this);
            expandableListView.setAdapter(adapter);


            collectionService = DocCollectionApiImpl.create(activity);
            UserApiImpl.create(activity);
            DocumentRemoteService.create(activity);

            createdItems.clear();
            collectedItems.clear();

            emptyView.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);

            collectionService.fetchUserCollections(userId,
                    new DocListResponseListener(this),
                    new DocListErrorListener(this));
            collectionService.fetchCollectionDocuments(userId,
                    new DocCollectedResponseListener(this),
                    new DocCollectedErrorListener(this));
        }else{
            // A reused view may still be attached to its old parent, and adding a view that
            // already has a parent throws, so it is detached first.
            ViewGroup p = (ViewGroup)rootView.getParent();
            if(p != null)
                p.removeView(rootView);
        }
        return rootView;
    }
}
