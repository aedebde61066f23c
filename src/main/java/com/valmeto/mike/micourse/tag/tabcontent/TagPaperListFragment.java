/*
 * Lists the papers under one tag as a paged, pull-to-refresh list, following the document list's
 * flow but with only the tag id. onCreate reads the id from the Bundle built by newInstance and
 * creates the TagApi; onCreateView sets up an empty papers list and adapter and requests page 0.
 * PaperListSuccessListener and PaperListErrorListener handle each answer, appending to papers,
 * updating the views and moving page on.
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
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.adapter.PaperListAdapter;
import com.valmeto.mike.micourse.tag.TagApi;
import com.valmeto.mike.micourse.tag.TagApiImpl;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class TagPaperListFragment extends Fragment implements XListViewListener {
    View emptyView;
    TextView emptyText;
    ProgressBar loadingBar;

    XListView listView;
    List<PaperBrief> papers;
    ArrayAdapter<PaperBrief> adapter;

    private int tagId;
     /**
      * Index of the next page to ask for; only PaperListSuccessListener raises it, for example to
      * 1 after page 0 comes back.
      */
     int page;   // starts from 0

    private static String ARG_TAG_ID = "tagId";

    private TagApi dataService;

    private Response.Listener<List<PaperBrief>> successListener = new PaperListSuccessListener(this);
    private Response.ErrorListener errorListener = new PaperListErrorListener(this);

    public static TagPaperListFragment newInstance(int tagId) {
        Bundle args = new Bundle();
        args.putInt(ARG_TAG_ID, tagId);
        TagPaperListFragment fragment = new TagPaperListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the Bundle set by newInstance; a fragment made any other way has no arguments to
        // read.
        this.tagId = getArguments().getInt(ARG_TAG_ID);

        this.dataService = TagApiImpl.create(getContext());

        this.page = 0;
    }

    private void setupListView(View view) {
        listView = (XListView)view.findViewById(R.id.listView);

        papers = new ArrayList<PaperBrief>();
        adapter = new PaperListAdapter(getActivity(), papers);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new PaperItemClickListener(this));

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

        // Reset because setupListView has just made an empty papers list, so the new view must
        // load from the first page.
        this.page = 0;
        dataService.getPapersByTag(this.tagId, page, this.successListener, errorListener);

        return view;
    }

    // on refresh ListView
    @Override
    public final void onRefresh() {
        // Emptying the shared list and redrawing at once removes the old rows before page 0
        // arrives; if the refresh fails, PaperListErrorListener finds papers empty and shows the
        // empty view.
        papers.clear();
        adapter.notifyDataSetChanged();
        page = 0;
        dataService.getPapersByTag(tagId, page, successListener, errorListener);
    }

    // on load more paper in ListView
    @Override
    public final void onLoadMore() {
        // Sends the page left by the last success, so repeated load-more calls walk through 1, 2
        // and 3 while each one succeeds.
        dataService.getPapersByTag(tagId, page, successListener, errorListener);
    }

}
