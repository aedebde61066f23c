/*
 * Shows user search results for one key in a pull-to-refresh list fed by UserApi.searchUsers,
 * drawn by a UserListAdapter with editing disabled. startLoading requests page 0 through
 * UserSearchReloadListener, which passes the total to the host and replaces the rows; onRefresh
 * empties the list and uses UserSearchResultListener, and onLoadMore uses UserSearchPageListener.
 * Each delivered page is appended to items by showResults, which also advances page, and rows that
 * arrive before the view exists are replayed by onCreateView.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.user.UserBrief;
import com.valmeto.mike.micourse.user.adapter.UserListAdapter;
import com.valmeto.mike.micourse.user.api.UserApi;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link UserSearchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UserSearchFragment extends Fragment implements XListViewListener {

    private static String searchKeyArg = "searchKey";
    private static String dataArg = "data";

    private String searchKey;
    private String lastSearchKey;

    private UserApi repository = UserApiImpl.create(getContext());

    /**
     * The adapter wraps this list and UserSearchReloadListener clears it directly, so it stays the
     * same object for the fragment's life.
     */
    List<UserBrief> items = new ArrayList<>();
    private UserListAdapter adapter;
    /**
     * Page to request next; the reload listener zeroes it and each page drawn by showResults moves
     * it up by one.
     */
    int page;

    ProgressBar progressBar;
    XListView listView;
    private TextView emptyText;
    View emptyView;

    /**
     * Gets the total through setTotalCount5 from UserSearchReloadListener; null after onDetach, or
     * when the host lacks UserSearchCountCallback and bindCallback was not called.
     */
    UserSearchCountCallback callback;

    private View rootView;


    public static UserSearchFragment newInstance(String context) {
        UserSearchFragment fragment = new UserSearchFragment();
        Bundle args = new Bundle();
        args.putString(searchKeyArg, context);
        fragment.setArguments(args);
        fragment.getArguments().putParcelableArrayList(dataArg, null);
        return fragment;
    }

    public UserSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("UserSearch", "onAttach ");


        searchKey = getArguments().getString(searchKeyArg);
        lastSearchKey = searchKey;
        adapter = new UserListAdapter(getContext(), items);
    }

    public final void bindCallback(Context context) {
        callback = (UserSearchCountCallback) context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d("UserSearch", "onAttach ");
        if (!(context instanceof UserSearchCountCallback)) {
            Log.e("SearchFragment", "onAttach error");
        } else {
            callback = (UserSearchCountCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated only on the first call; afterwards the kept root is pulled out of
        // any old container, since a view with a parent cannot be attached again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.doc_list_fragment, container, false);
            listView = (XListView) rootView.findViewById(R.id.docListView);
            // Runs once, with the single inflation, before the adapter is attached.
            adapter.disableEditing();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new UserSearchItemClickListener(this));
            listView.setPullLoadEnable(true);
            listView.setPullRefreshEnable(true);
            listView.setXListViewListener(this);

            progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
            emptyText = (TextView) rootView.findViewById(R.id.feedEmptyText);
            emptyView = rootView.findViewById(R.id.emptyView);
            // Because showResults adds to items, the stored users are moved into a copy and items
            // emptied before the replay; skipping that would turn 8 rows into 16.
            if (pendingRestore) {
                List<UserBrief> copy = new ArrayList<>();
                copy.addAll(items);
                items.clear();
                showResults(copy);
            }
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }
    boolean pendingRestore = false;

    @Override
    public final void onRefresh() {
        // Emptying the list and zeroing page before the request means an empty reply shows the
        // no-users message rather than closing the footer.
        items.clear();
        adapter.notifyDataSetChanged();
        page = 0;
        repository.searchUsers(searchKey, page, refreshListener, errorListener);
    }

    @Override
    public final void onLoadMore() {
        repository.searchUsers(searchKey, page, loadMoreListener, errorListener);
    }

    private Response.Listener<SearchResult<UserBrief>> refreshListener
            = new UserSearchResultListener(this);
    private Response.Listener<SearchResult<UserBrief>> loadMoreListener
            = new UserSearchPageListener(this);

    private Response.ErrorListener errorListener
            = new UserSearchErrorListener(this);

    @Override
    public void onResume() {
        super.onResume();
        if (searchKey.equals(lastSearchKey)) {

        } else {

        }
    }

    public final void updateSearchKey(String key) {
        lastSearchKey = searchKey;
        searchKey = key;
        // onCreate reads the key from the arguments, so a page made later searches this key too.
        getArguments().putString(searchKeyArg, key);
    }
    /**
     * Sends a page-0 request through a new UserSearchReloadListener each call, whether or not a
     * view exists; with a view, only the progress bar is left showing.
     */
    public final void startLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
        repository.searchUsers(searchKey, 0, new UserSearchReloadListener(this),
                errorListener);
    }

    void showResults(List<UserBrief> items) {
        this.items.addAll(items);
        if (progressBar != null) {
            pendingRestore = false;
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            listView.stopRefresh();
            listView.stopLoadMore();
            // This reads the parameter, not the field, so it counts just the users of this reply.
            int size = items.size();
            if (size == 0) {
                // With page 0 an empty reply shows the no-users message naming the key; with a
                // later page it sets the footer to state 3, drops its click handler and still
                // advances page.
                if (page == 0) {
                    emptyText.setText("没有查找到和\"" + searchKey + "\"相关的用户");
                    emptyText.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setFooterState(3);
                    listView.getFooter().setOnClickListener(null);
                    page++;
                }

            } else {
                emptyText.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // A reply of under 10 users is treated as the end: 3 users put the footer in state
                // 3 right away, while 10 leave load-more working for the next page.
                if (size < 10) {
                    listView.setFooterState(3);
                    listView.getFooter().setOnClickListener(null);
                }
                adapter.notifyDataSetChanged();
                page++;
            }
        }
    }

}
