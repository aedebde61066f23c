/*
 * Shows a pull-to-refresh list of tags for the user id in its arguments, loading them through
 * TagApi with callback objects that write back into this fragment's package-private fields.
 * onCreateView sets up the view and starts the first load only once, and later calls return the
 * cached view. TagsLoadedListener fills the shared tags list and switches between the list, the
 * progress bar and the empty text, while TagsErrorListener only shows a toast. Each
 * pull-to-refresh sends a new request.
 */
package com.valmeto.mike.micourse.user.userConcern.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.tag.Tag;
import com.valmeto.mike.micourse.tag.TagApi;
import com.valmeto.mike.micourse.tag.TagApiImpl;
import com.valmeto.mike.micourse.user.userConcern.adapter.TagListAdapter;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class TagFragment extends Fragment implements XListViewListener
{
    Activity activity;
    private View rootView;
    XListView listView;
    ProgressBar progressBar;
    TextView emptyText;
    int userGender;
    /**
     * This is the backing list shared with the adapter; callbacks change it in place, so the
     * adapter keeps seeing the same object.
     */
    List<Tag> tags = new ArrayList<Tag>();
    ArrayAdapter adapter;

    private TagApi tagLoader;
    private int userId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments come from the pager adapter; getInt returns 0 for a missing key.
        userId = bundle.getInt("UserId");
        userGender = bundle.getInt("UserGender");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // rootView lives as long as the fragment does, so a repeat onCreateView skips the
        // inflation, adapter setup and first request.
        if (null == rootView)
        {
            activity = getActivity();
            rootView = inflater.inflate(2130968695, null);
            listView = (XListView)rootView.findViewById(R.id.list_view);
            progressBar = (ProgressBar)rootView.findViewById(R.id.progress_bar);
            emptyText = (TextView)rootView.findViewById(R.id.empty_tag_text);
            adapter = new TagListAdapter(activity, tags);
            listView.setAdapter(adapter);
            // Only pull-to-refresh is turned on, and onLoadMore just ends the list's loading
            // state.
            listView.setPullLoadEnable(false);
            listView.setPullRefreshEnable(true);
            listView.setXListViewListener(this);
            listView.setOnItemClickListener(new TagItemClickListener(this));
            tagLoader = TagApiImpl.create(activity);
            loadTags();
        }
        else
        {
            // The cached view may still be attached to its earlier parent; a View can have only
            // one parent, so it is detached here before the pager adds it again.
            ViewGroup vg = (ViewGroup)(rootView.getParent());
            if (null != vg)
            {
                vg.removeView(rootView);
            }
        }
        return rootView;
    }

    private void loadTags()
    {
        tagLoader.getTagDetail(userId, new TagsLoadedListener(this), new TagsErrorListener(this));
    }

    final void stopListRefreshing()
    {
        listView.stopRefresh();
        listView.stopLoadMore();
        // The refresh-time label is set to a fixed text each time, not to a computed time.
        listView.setRefreshTime("刚刚");
    }

    @Override
    public final void onRefresh()
    {
        loadTags();
    }

    @Override
    public final void onLoadMore()
    {
        stopListRefreshing();
    }
}
