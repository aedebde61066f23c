/*
 * Lists questions, as LabeledItem rows, in a pull-to-refresh list. onCreate creates the TagApi;
 * onCreateView sets up an empty questions list and adapter and sends the first request; onRefresh
 * and onLoadMore send more. Each answer goes to QuestionListSuccessListener, which appends rows
 * and moves page on. getQuestions receives only the success listener, so QuestionListErrorListener
 * is not called for these requests.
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
import com.valmeto.mike.micourse.model.LabeledItem;
import com.valmeto.mike.micourse.model.adapter.LabeledItemAdapter;
import com.valmeto.mike.micourse.tag.TagApi;
import com.valmeto.mike.micourse.tag.TagApiImpl;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class TagQuestionListFragment extends Fragment implements XListViewListener {
    View emptyView;
    TextView emptyText;
    ProgressBar loadingBar;

    XListView listView;
    List<LabeledItem> questions;
    ArrayAdapter<LabeledItem> adapter;

     /**
      * Starts at 0 as the field default, since onCreate does not set it; only
      * QuestionListSuccessListener raises it, and onRefresh puts it back to 0.
      */
     int page;   // starts from 0

    private static String ARG_TAG_ID = "tagId";

    private TagApi dataService;

    private Response.Listener<List<LabeledItem>> successListener = new QuestionListSuccessListener(this);
    private Response.ErrorListener errorListener = new QuestionListErrorListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments Bundle set by whoever creates the fragment; without one, getArguments
        // returns null and this read fails.
        int tagId = getArguments().getInt(ARG_TAG_ID);

        this.dataService = TagApiImpl.create(getContext());

    }

    private void setupListView(View view) {
        listView = (XListView)view.findViewById(R.id.listView);

        questions = new ArrayList<LabeledItem>();
        adapter = new LabeledItemAdapter(getActivity(), questions);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new QuestionItemClickListener(this));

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

        dataService.getQuestions(this.successListener);

        return view;
    }

    // on refresh ListView
    @Override
    public final void onRefresh() {
        // Old rows are removed and the list is redrawn before the request, so a fresh batch
        // replaces them instead of following them, and page 0 lets an empty answer show the
        // no-content text.
        questions.clear();
        adapter.notifyDataSetChanged();
        page = 0;
        dataService.getQuestions(successListener);
    }

    // on load more questions in ListView
    @Override
    public final void onLoadMore() {
        // Appends whatever the next getQuestions answer holds below the rows already loaded.
        dataService.getQuestions(successListener);
    }

}
