/*
 * Shows a pull-to-refresh, load-more list of paper briefs, fetched page by page through
 * PaperRepository.loadPapersPage. The package-private items, page and view fields are shared with
 * the response and error listeners created at construction, which receive each finished request.
 * The adapter is built in onCreate around items, so onCreate must come before onCreateView sets it
 * on the list.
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
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.adapter.PaperListAdapter;
import com.valmeto.mike.micourse.paper.data.PaperRepository;
import com.valmeto.mike.micourse.paper.data.PaperRepositoryImpl;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class PaperFragment extends Fragment implements XListViewListener {

    private PaperRepository repository;

    XListView listView;
    TextView emptyText;
    View emptyView;
    ProgressBar progressBar;

    ArrayAdapter<PaperBrief> adapter;
    List<PaperBrief> items;


    /**
     * Index of the next page to request; this class only ever sets it to 0, so any advance has to
     * come from outside it.
     */
    int page;

    /**
     * Response handler
     */
    private Response.Listener<List<PaperBrief>> successListener = new PaperResponseListener(this);
    private Response.ErrorListener errorListener = new PaperErrorListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        repository = PaperRepositoryImpl.create(getContext());

        items = new ArrayList<>();
        adapter = new PaperListAdapter(getContext(), items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recommended_list, container, false);

        listView = (XListView) view.findViewById(R.id.listview_with_empty);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PaperItemClickListener(this));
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
            repository.loadPapersPage(page, successListener, errorListener);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        return view;
    }


    @Override
    public final void onRefresh() {
        // Drops all rows and redraws before asking for page 0 again.
        items.clear();
        adapter.notifyDataSetChanged();
        page = 0;
        repository.loadPapersPage(page, successListener, errorListener);
    }

    @Override
    public final void onLoadMore() {
        // Asks for the page currently stored, without changing it here.
        repository.loadPapersPage(page, successListener, errorListener);
    }
}
