/*
 * Shows a pull-to-refresh list filled with local placeholder rows rather than fetched data. Its
 * root view is built once and cached, so a later onCreateView returns the same view after
 * detaching it. Refresh and load-more gestures end at once without changing the list.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.model.LabeledItem;
import com.valmeto.mike.micourse.model.adapter.LabeledItemAdapter;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends android.support.v4.app.Fragment implements XListViewListener {
    private ArrayAdapter adapter;
    private View rootView;
    private XListView listView;
    private List<LabeledItem> items = new ArrayList<LabeledItem>();
    private ProgressBar progressBar;
    /**
     * Package-visible so QuestionItemClickListener can use it as the toast context.
     */
    Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            activity = getActivity();

            // Inflated with no parent; the view is attached by whoever receives it from
            // onCreateView.
            rootView = inflater.inflate(R.layout.list, null);
            listView = (XListView) rootView.findViewById(R.id.list_cells);
            progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

            // The rows are local, so the spinner is hidden and the list shown at once.
            progressBar.setVisibility(View.GONE);
            adapter = new LabeledItemAdapter(activity, items);
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(adapter);
            listView.setPullLoadEnable(true);
            listView.setPullRefreshEnable(true);
            listView.setXListViewListener(this);
            listView.setOnItemClickListener(new QuestionItemClickListener(this));

            // Adds twenty identical rows that share one fixed question text.
            for (int i = 0; i < 20; i++) {
                LabeledItem item = new LabeledItem();
                item.text = "从摄影构图和视觉角度来看,有哪些能培养良好摄影感的方法?";
                items.add(item);
            }
            adapter.notifyDataSetChanged();

        } else {
            // reuse the existing view: detach it from its old parent first
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view may have only one parent, so the cached view must leave its old container
            // before it is returned again.
            if (parent != null)
                parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public final void onRefresh() {
        stopRefreshing();
    }

    @Override
    public final void onLoadMore() {
        stopRefreshing();
    }

    /**
     * Ends both the refresh and load-more indicators and stamps the header with the current time.
     */
    private void stopRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(TimeUtil.getCurrentTime());
    }

}
