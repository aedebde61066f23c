/*
 * Shows tag search results for one key in a pull-to-refresh list fed by TagApi.searchTags.
 * startLoading asks for page 0 through TagSearchReloadListener, which reports the total count,
 * empties items, resets page and calls showResults; onRefresh clears first and uses
 * TagSearchRefreshListener, and onLoadMore uses TagSearchLoadMoreListener for the current page.
 * showResults appends each page to items, the list TagAdapter wraps, and advances page. If an
 * answer arrives before the view exists, pendingRestore stays set and onCreateView replays the
 * stored tags into the new view.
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
import com.valmeto.mike.micourse.tag.Tag;
import com.valmeto.mike.micourse.tag.TagAdapter;
import com.valmeto.mike.micourse.tag.TagApi;
import com.valmeto.mike.micourse.tag.TagApiImpl;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link TagSearchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TagSearchFragment extends Fragment implements XListViewListener {
    private static String searchKeyArg = "searchKey";
    private static String dataArg = "data";

    private String searchKey;
    private String lastSearchKey;

    private TagApi repository = TagApiImpl.create(getContext());

    /**
     * The adapter is built over this list and the listener classes write to it directly, so it
     * must stay the same object for the fragment's life.
     */
    List<Tag> items = new ArrayList<>();
    private TagAdapter adapter;
    int page;

    ProgressBar progressBar;
    XListView listView;
    private TextView emptyText;
    View emptyView;

    /**
     * Receives the total count on reload and refresh; null when the host does not implement
     * TagSearchCallback and bindCallback was not called.
     */
    TagSearchCallback callback;

    private View rootView;


    public static TagSearchFragment newInstance(String context) {
        TagSearchFragment fragment = new TagSearchFragment();
        Bundle args = new Bundle();
        args.putString(searchKeyArg, context);
        fragment.setArguments(args);
        fragment.getArguments().putParcelableArrayList(dataArg, null);
        return fragment;
    }

    public TagSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchKey = getArguments().getString(searchKeyArg);
        lastSearchKey = searchKey;
        repository = TagApiImpl.create(getContext());
        adapter = new TagAdapter(getContext(), items);
    }

    public final void bindCallback(Context context) {
        callback = (TagSearchCallback) context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!(context instanceof TagSearchCallback)) {
            Log.e("SearchFragment", "onAttach error");
        } else {
            callback = (TagSearchCallback) context;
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
        // Inflated once; on later calls the cached root is detached from its previous parent
        // first, as a view cannot be added to a second parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.doc_list_fragment, container, false);
            listView = (XListView) rootView.findViewById(R.id.docListView);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new TagSearchItemClickListener(this));
            listView.setPullLoadEnable(true);
            listView.setPullRefreshEnable(true);
            listView.setXListViewListener(this);

            progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
            emptyText = (TextView) rootView.findViewById(R.id.feedEmptyText);
            emptyView = rootView.findViewById(R.id.emptyView);
            // Set by TagSearchReloadListener; showResults appends, so the tags are copied out and
            // the list cleared before replay, else 10 stored tags would become 20.
            if (pendingRestore) {
                List<Tag> copy = new ArrayList<>();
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
        // Clearing and redrawing first, with page back at 0, makes an empty answer read as no
        // matches rather than the end of the list.
        items.clear();
        adapter.notifyDataSetChanged();
        page = 0;
        repository.searchTags(searchKey, page, refreshListener,
                errorListener);
    }

    @Override
    public final void onLoadMore() {
        repository.searchTags(searchKey, page, loadMoreListener,
                errorListener);
    }

    private Response.Listener<SearchResult<Tag>> refreshListener
            = new TagSearchRefreshListener(this);
    private Response.Listener<SearchResult<Tag>> loadMoreListener
            = new TagSearchLoadMoreListener(this);

    private Response.ErrorListener errorListener
            = new TagSearchErrorListener(this);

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
     * Each call sends a page-0 request through a new TagSearchReloadListener, even before the view
     * exists; with a view, everything but the progress bar is hidden meanwhile.
     */
    public final void startLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
        repository.searchTags(searchKey, 0, new TagSearchReloadListener(this),
                errorListener);
    }

    void showResults(List<Tag> items) {
        this.items.addAll(items);
        if (progressBar != null) {
            pendingRestore = false;
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            listView.stopRefresh();
            listView.stopLoadMore();
            // The parameter shadows the field, so this is the size of the delivered page alone.
            int size = items.size();
            if (size == 0) {
                // An empty page 0 shows the no-match message with the key; an empty later page
                // ends the list by setting footer state 3, removing its click handler and still
                // advancing page.
                if (page == 0) {
                    emptyText.setText("没有查找到和\"" + searchKey + "\"相关的标签");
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
                // Fewer than 10 tags marks the last page: 4 tags turn the footer to state 3 now,
                // while a full 10 keep it for another load.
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
