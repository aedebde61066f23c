/*
 * Shows a pull-to-refresh list of the users that UserApi.fetchUserFriends returns for the user id
 * in its arguments. onCreateView builds the view, the adapter and the first request only once, and
 * later calls return the cached view. UsersLoadedListener fills the shared users list and switches
 * between the list, the progress bar and the empty text, while UsersErrorListener only shows a
 * toast. Each pull-to-refresh sends a new request, and rows open the user info screen through
 * UserItemClickListener.
 */
package com.valmeto.mike.micourse.user.userConcern.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.UserBrief;
import com.valmeto.mike.micourse.user.adapter.UserListAdapter;
import com.valmeto.mike.micourse.user.api.UserApi;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends Fragment implements XListViewListener
{
    Activity activity;
    private View rootView;
    UserListAdapter adapter;
    XListView listView;
    ProgressBar progressBar;
    TextView emptyText;
    int userGender;
    /**
     * This is the backing list shared with UserListAdapter; UsersLoadedListener clears and refills
     * it in place, so the adapter keeps the same object.
     */
    List<UserBrief> users = new ArrayList<UserBrief>();
    private UserApi userLoader;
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
            rootView = inflater.inflate(2130968696, null);
            listView = (XListView)rootView.findViewById(R.id.list_view);
            progressBar = (ProgressBar)rootView.findViewById(R.id.progress_bar);
            emptyText = (TextView)rootView.findViewById(R.id.empty_user_text);
            adapter = new UserListAdapter(activity, users);
            adapter.disableEditing();
            listView.setAdapter(adapter);
            // Only pull-to-refresh is turned on, and onLoadMore just ends the list's loading
            // state.
            listView.setPullLoadEnable(false);
            listView.setPullRefreshEnable(true);
            listView.setXListViewListener(this);
            listView.setOnItemClickListener(new UserItemClickListener(this));
            userLoader = UserApiImpl.create(activity);
            loadUsers();
        }
        else
        {
            // The cached view may still be attached to its earlier parent; a View can have only
            // one parent, so it is detached here before it is returned again.
            ViewGroup vg = (ViewGroup)(rootView.getParent());
            if (null != vg)
            {
                vg.removeView(rootView);
            }
        }
        return rootView;
    }

    private void loadUsers()
    {
        userLoader.fetchUserFriends(userId,
                                    new UsersLoadedListener(this),
                                    new UsersErrorListener(this));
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
        loadUsers();
    }

    @Override
    public final void onLoadMore()
    {
        stopListRefreshing();
    }
}
