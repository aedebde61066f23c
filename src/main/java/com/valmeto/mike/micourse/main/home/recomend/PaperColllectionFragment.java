/*
 * Shows a pull-to-refresh, load-more list of paper collection briefs, fetched page by page with
 * PaperCollectionApi.listPagedSets. PaperCollectionResponseListener applies the results by writing
 * the package-private items, page and views directly, and failures go to CollectionErrorListener.
 * The adapter is built once in onCreate around items, so onCreate has to run before onCreateView
 * attaches it.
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
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.paperCollection.adapter.PaperCollectionAdapter;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApi;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApiImpl;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class PaperColllectionFragment extends Fragment implements XListViewListener {

    private PaperCollectionApi repository;

    XListView listView;
    TextView emptyText;
    View emptyView;
    ProgressBar progressBar;

    ArrayAdapter<PaperCollectionBrief> adapter;
    List<PaperCollectionBrief> items;



    /**
     * Index of the next page to ask for; 0 means no page has been accepted since the last refresh.
     */
    int page;

    /**
     * Response handler
     */
    private Response.Listener<List<PaperCollectionBrief>> successListener = new PaperCollectionResponseListener(this);
    private Response.ErrorListener errorListener = new CollectionErrorListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        repository = PaperCollectionApiImpl.create(getContext());

        items = new ArrayList<>();
        // Built once around items, so the same adapter and rows are reattached if the view is
        // recreated.
        adapter = new PaperCollectionAdapter(getContext(), items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recommended_list, container, false);

        listView = (XListView) view.findViewById(R.id.listview_with_empty);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PaperCollectionItemClickListener(this));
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
            repository.listPagedSets(page, successListener, errorListener);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onRefresh() {
        // Clears and redraws before the reload, so the old rows vanish even if the request then
        // fails.
        items.clear();
        adapter.notifyDataSetChanged();
        page = 0;
        repository.listPagedSets(page, successListener, errorListener);
    }

    @Override
    public final void onLoadMore() {
        // Re-requests whatever page holds; page is not advanced on failure, so a failed load-more
        // is retried as the same page.
        repository.listPagedSets(page, successListener, errorListener);
    }
}
