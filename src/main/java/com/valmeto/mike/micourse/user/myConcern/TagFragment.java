/*
 * Shows tags in a pull-to-refresh list loaded through TagApi. onCreateView builds and caches the
 * root view once, then starts a load. TagsResponseListener replaces the list contents and ends the
 * refresh, while TagsErrorListener only shows a toast. The fields are package-visible because
 * those listeners read and write them.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.tag.Tag;
import com.valmeto.mike.micourse.tag.TagAdapter;
import com.valmeto.mike.micourse.tag.TagApi;
import com.valmeto.mike.micourse.tag.TagApiImpl;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class TagFragment extends Fragment implements XListViewListener {
    private View rootView;
    /**
     * Backing list held by the adapter; the listeners clear and refill it in place, so the adapter
     * keeps the same reference.
     */
    List<Tag> tags = new ArrayList<Tag>();
    XListView listView;
    ArrayAdapter adapter;
    Activity activity;
    ProgressBar progressBar;
    private TagApi tagService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            activity = getActivity();

            rootView = inflater.inflate(2130968695, null);
            listView = (XListView) rootView.findViewById(R.id.list_view);
            progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);

            adapter = new TagAdapter(activity, tags);
            listView.setAdapter(adapter);
            // Only pull-down refresh is on, and there is no paging, so onLoadMore just ends the
            // indicators.
            listView.setPullLoadEnable(false);
            listView.setPullRefreshEnable(true);
            listView.setXListViewListener(this);
            listView.setOnItemClickListener(new TagItemClickListener(this));
            // The service must exist before loadTags runs, and onRefresh relies on it as well.
            tagService = TagApiImpl.create(activity);
            loadTags();

        } else {
            // reuse the existing view: detach it from its old parent first
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }

        return rootView;
    }

    /**
     * The request is asynchronous; results arrive in the two listeners, not here.
     */
    private void loadTags() {
        tagService.getAllTags(new TagsResponseListener(this), new TagsErrorListener(this));
    }

    @Override
    public final void onRefresh() {
        loadTags();
    }

    @Override
    public final void onLoadMore() {
        finishRefresh();
    }
    /**
     * Called by TagsResponseListener after a successful load, and by onLoadMore.
     */
    final void finishRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(TimeUtil.getCurrentTime());
    }


}
