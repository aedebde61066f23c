/*
 * Shows the user's created and favorited paper sets in a two-group expandable list, mirroring the
 * document collection screen. groupItems holds createdItems at index 0 and favoriteItems at index
 * 1; the adapter, click listener and Volley callbacks read and append to these shared lists, then
 * call notifyDataSetChanged. The root view is built and the loads started once, and later
 * onCreateView calls return the same view. Without a login only a tap-to-login message is shown.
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

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.click.LoginRequiredListener;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApi;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApiImpl;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.util.LoginChecker;

import java.util.ArrayList;
import java.util.List;

public class PaperCollectionFragment extends Fragment {

    private View rootView;
    Activity activity;
    PaperCollectionAdapter adapter;

    private ExpandableListView listView;
    private TextView emptyView;

    List<String> groupTitles;
    List<List<CollectionSet>> groupItems;
    List createdItems;
    List favoriteItems;

    /**
     * Also used by PaperAddListener to request the created-set list once the brief arrives.
     */
    PaperCollectionApi paperCollectionService;

    void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    // 加载自己创建的文集
    void loadCreatedSets() {
        paperCollectionService.listAllBriefs(new PaperListLoadListener(this), new PaperListErrorListener(this));
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Creating the lists and firing requests only once keeps rows from duplicating when the
        // view is recreated; a reused rootView is detached from its old parent first so the new
        // container can add it.
        if (rootView == null) {

            activity = getActivity();
            rootView = inflater.inflate(R.layout.paper_collection_fragment, null);

            groupTitles = new ArrayList<>();
            groupTitles.add("我创建的文集");
            groupTitles.add("我收藏的文集");
            groupItems = new ArrayList<>();
            createdItems = new ArrayList();
            favoriteItems = new ArrayList();

            groupItems.add(createdItems);
            groupItems.add(favoriteItems);

            listView = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
            emptyView = (TextView) rootView.findViewById(R.id.empty_view);

            adapter = new PaperCollectionAdapter(this, activity);
            listView.setAdapter(adapter);
            listView.setOnChildClickListener(new PaperChildClickListener(this));
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                listView.expandGroup(i);
            }
            paperCollectionService = PaperCollectionApiImpl.create(activity);

            // The lists need no clearing here; they were just created above.
            if (LoginChecker.isLoggedIn(activity.getApplication())) {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // 初始化
                CollectionSet create = new CollectionSet("添加新的文集", 0);
                createdItems.add(create);
                CollectionSet myPaper = new CollectionSet("我的创作", 1);
                createdItems.add(myPaper);
                // 加载
                paperCollectionService.fetchBrief(new PaperAddListener(this), new PaperAddErrorListener(this));
                paperCollectionService.listAllSets(new PaperFavoriteLoadListener(this), new PaperFavoriteErrorListener(this));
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        String name = data.getStringExtra("name");
        String description = data.getStringExtra("description");
        boolean isPrivate = data.getBooleanExtra("isPrivate", false);
        switch (requestCode) {
            // Request 0 appends a type-3 created set; a missing "id" extra becomes 0.
            case 0:
                int id = data.getIntExtra("id", 0);
                CollectionSet collectionSet = new CollectionSet(name, 3, id, description, isPrivate);
                createdItems.add(collectionSet);
                break;
            // Request 1 updates the set at the returned positions in place; missing positions
            // default to 0 and 0, the add-new row when logged in.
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
        // Redraws in either case, and also for unknown request codes.
        adapter.notifyDataSetChanged();
    }
}
