/*
 * Lists the documents under one tag as a paged, pull-to-refresh list. newInstance stores the tag
 * id and type in the arguments Bundle; onCreate reads them and builds the TagApi; onCreateView
 * creates a fresh list and asks for page 0. DocListSuccessListener and DocListErrorListener
 * receive every answer and write straight into the package-visible views, docs and page, so page
 * holds the index of the next page to fetch.
 */
package com.valmeto.mike.micourse.tag.tabcontent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.info.adapter.DocumentBriefCardAdapter;
import com.valmeto.mike.micourse.tag.TagApi;
import com.valmeto.mike.micourse.tag.TagApiImpl;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class TagDocListFragment extends Fragment implements XListViewListener {
    View emptyView;
    TextView emptyText;
    ProgressBar loadingBar;

    XListView listView;
    List<DocumentBrief> docs;
    ArrayAdapter<DocumentBrief> adapter;

    private int tagId;
    private int tagType;
     /**
      * Raised only by DocListSuccessListener after a page arrives; after pages 0 and 1 it is 2.
      */
     int page;   // starts from 0

    private static String ARG_TAG_ID = "tagId";
    private static String ARG_TAG_TYPE = "tagType";

    private TagApi dataService;

    /**
     * Built once with this fragment and shared by the first load, refreshes and load-more
     * requests.
     */
    private Response.Listener<List<DocumentBrief>> successListener = new DocListSuccessListener(this);
    private Response.ErrorListener errorListener = new DocListErrorListener(this);

    public static TagDocListFragment newInstance(int tagId, int tagType) {
        Bundle args = new Bundle();
        args.putInt(ARG_TAG_ID, tagId);
        args.putInt(ARG_TAG_TYPE, tagType);
        TagDocListFragment fragment = new TagDocListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.tagId = getArguments().getInt(ARG_TAG_ID);
        this.tagType = getArguments().getInt(ARG_TAG_TYPE);

        this.dataService = TagApiImpl.create(getContext());

        this.page = 0;
    }

    private void setupListView(View view) {
        listView = (XListView)view.findViewById(R.id.listView);
        docs = new ArrayList<DocumentBrief>();
        adapter = new DocumentBriefCardAdapter(getActivity(), docs);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new DocItemClickListener(this));
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_tab_content, container, false);

        setupListView(view);

        loadingBar = (ProgressBar)view.findViewById(R.id.loadingBar);
        emptyText = (TextView)view.findViewById(R.id.emptyText);
        emptyView = view.findViewById(R.id.emptyView);

        loadingBar.setVisibility(View.VISIBLE);

        // Reset again because each new view starts with a fresh, empty docs list, so loading
        // restarts at page 0 even if an earlier view had moved page on.
        this.page = 0;
        dataService.getDocumentsByTag(tagId, tagType, page, successListener, errorListener);

        return view;
    }

    // on refresh ListView
    @Override
    public final void onRefresh() {
        // Old rows are cleared before the request so the first page is not shown below them.
        adapter.clear();
        this.page = 0;
        dataService.getDocumentsByTag(tagId, tagType, page, successListener, errorListener);
    }

    // on load more documents in ListView
    @Override
    public final void onLoadMore() {
        // Asks for page as the last success left it: after a full first page it is 1, so page 1 is
        // requested. After a failure it is unchanged and the same page is tried again.
        dataService.getDocumentsByTag(tagId, tagType, page, successListener, errorListener);
    }

}
