/*
 * Shows a pull-to-refresh, load-more list of recent document briefs, fetched page by page via
 * DocumentService.fetchRecent. DocResponseListener and DocErrorListener update the package-private
 * items, page and view fields when a request ends, so those fields are shared state. The adapter
 * is rebuilt on every onCreateView around the same items list, which lives as long as the fragment
 * instance.
 */
package com.valmeto.mike.micourse.main.home.recomend;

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
import com.valmeto.mike.micourse.document.remote.DocumentRemoteService;
import com.valmeto.mike.micourse.document.remote.DocumentService;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class DocFragment extends Fragment implements XListViewListener {

    private DocumentService repository;

    XListView listView;
    TextView emptyText;
    View emptyView;
    ProgressBar progressBar;

    List<DocumentBrief> items;
    ArrayAdapter<DocumentBrief> adapter;
    /**
     * Index of the next page to request; it is reset to 0 on create and on refresh, and
     * DocResponseListener increases it.
     */
    int page;

    private Response.Listener<List<DocumentBrief>> successListener = new DocResponseListener(this);
    private Response.ErrorListener errorListener = new DocErrorListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = DocumentRemoteService.create(getContext());

        items = new ArrayList<>();
        page = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recommended_list, container, false);

        // list view
        listView = (XListView) view.findViewById(R.id.listview_with_empty);
        // A new adapter is made for each view over the items list kept since onCreate, so rows
        // loaded earlier reappear when the view is recreated.
        adapter = new DocumentBriefCardAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DocItemClickListener(this));
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);


        progressBar = (ProgressBar) view.findViewById(R.id.loading_bar);
        emptyText = (TextView) view.findViewById(R.id.empty_text);
        emptyView = view.findViewById(R.id.empty_view);


        // load data
        if (items.size() == 0) {
            items.clear();
            page = 0;
            progressBar.setVisibility(View.VISIBLE);
            repository.fetchRecent(page, successListener, errorListener);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onRefresh() {
        // Empties the list and redraws at once, then reloads from page 0.
        items.clear();
        adapter.notifyDataSetChanged();
        page = 0;
        repository.fetchRecent(page, successListener, errorListener);
    }

    @Override
    public final void onLoadMore() {
        // Uses page as left by the last accepted response; a failed request leaves it unchanged,
        // so the same page is asked for again.
        repository.fetchRecent(page, successListener, errorListener);
    }
}
