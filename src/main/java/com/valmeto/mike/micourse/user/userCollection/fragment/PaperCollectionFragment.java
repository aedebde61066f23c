/*
 * Shows one user's paper sets in an expandable list with two groups, created and collected, each
 * backed by its own list inside childItems. onCreate takes the user id from the arguments.
 * onCreateView builds the view, adapter and lists once, then fires two requests whose listeners
 * append to createdItems or collectedItems and notify the adapter. The package-private fields are
 * shared with the adapter and those listeners.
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
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApi;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApiImpl;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.ArrayList;
import java.util.List;

public class PaperCollectionFragment extends Fragment {
    Activity activity;
    PaperExpandableAdapter adapter;
    List<String> groupTitles;
    List<List<CollectionSet>> childItems;
    List createdItems;
    List collectedItems;

    private View rootView;
    private ExpandableListView expandableListView;
    private TextView emptyView;
    private PaperCollectionApi collectionService;

    private int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The pager adapter puts the id in the arguments; getInt returns 0 if the key is absent.
        userId = bundle.getInt("UserId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup and both requests run only on the first call. Later calls reuse rootView and its
        // already-filled lists.
        if (rootView == null) {
            activity = getActivity();
            rootView = inflater.inflate(R.layout.fragment_paper_collection, null);

            groupTitles = new ArrayList<>();
            groupTitles.add("他创建的文集");
            groupTitles.add("他收藏的文集");

            childItems = new ArrayList<>();
            createdItems = new ArrayList();
            collectedItems = new ArrayList();

            // This order gives group 0 the created sets and group 1 the collected sets, matching
            // groupTitles.
            childItems.add(createdItems);
            childItems.add(collectedItems);

            expandableListView = (ExpandableListView) rootView.findViewById(R.id.collection_list);
            emptyView = (TextView)rootView.findViewById(R.id.tvEmptyList);

            adapter = new PaperExpandableAdapter(this);
            expandableListView.setAdapter(adapter);

            collectionService = PaperCollectionApiImpl.create(activity);

            emptyView.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);

            collectionService.listUserSets(
                    userId,
                    new PaperListResponseListener(this),
                    new PaperListErrorListener(this));

            collectionService.listUserCollections(
                    userId,
                    new PaperCollectedResponseListener(this),
                    new PaperCollectedErrorListener(this));
        }
        else{
            // A reused view may still be attached to its old parent, and adding a view that
            // already has a parent throws, so it is detached first.
            ViewGroup p = (ViewGroup)rootView.getParent();
            if(p != null)
                p.removeView(rootView);
        }
        return rootView;

    }


}
