/*
 * Shows a pull-to-refresh list of users fetched through UserApi. The root view is built once and
 * cached. The first creation and each pull-down call loadUsers. The answer lands in
 * UsersResponseListener, which fills the list and ends the refresh, or in UsersErrorListener,
 * which only shows a toast. Row taps open a user's profile through UserItemClickListener.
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
import com.valmeto.mike.micourse.user.UserBrief;
import com.valmeto.mike.micourse.user.adapter.UserListAdapter;
import com.valmeto.mike.micourse.user.api.UserApi;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends android.support.v4.app.Fragment implements XListViewListener {
    /**
     * Filled in place by UsersResponseListener, so the adapter keeps holding the same list object.
     */
    List<UserBrief> users = new ArrayList<UserBrief>();
    private View rootView;
    XListView listView;
    ProgressBar progressBar;
    Activity activity;
    ArrayAdapter adapter;
    private UserApi userService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            activity = getActivity();

            rootView = inflater.inflate(R.layout.list, null);
            listView = (XListView) rootView.findViewById(R.id.list_cells);

            progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

            adapter = new UserListAdapter(activity, users);
            listView.setAdapter(adapter);
            // Load-more is off, so only pull-down refresh triggers a reload.
            listView.setPullLoadEnable(false);
            listView.setPullRefreshEnable(true);
            listView.setXListViewListener(this);
            listView.setOnItemClickListener(new UserItemClickListener(this));

            // Created before loadUsers, which needs it, and kept for later refreshes.
            userService= UserApiImpl.create(activity);
            loadUsers();

        } else {
            // reuse the existing view: detach it from its old parent first
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }

        return rootView;
    }

    /**
     * Asynchronous: nothing changes here, and the listeners apply the result.
     */
    private void loadUsers() {
        userService.fetchUserList(new UsersResponseListener(this), new UsersErrorListener(this));
    }

    @Override
    public final void onRefresh() {
        loadUsers();
    }

    @Override
    public final void onLoadMore() {
        finishRefresh();
    }

    /**
     * Clears both list indicators and stamps the refresh time; it is reached from
     * UsersResponseListener and from onLoadMore.
     */
    final void finishRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(TimeUtil.getCurrentTime());
    }
}
