/*
 * Shows a paged list of documents fetched through DocumentService.fetchHistory in an XListView
 * with pull-to-refresh and load-more. Its package-visible fields are state shared with the four
 * response listeners, which fill documents, adjust page and noMoreData, and toggle the list and
 * loading bar. A refresh resets page to 0, and the first-page listener replaces the items. A
 * load-more increments page, and the next-page listener appends. The view is built once and kept,
 * and if the user is not logged in, a hint that opens login is shown instead and no request is
 * made.
 */
package com.valmeto.mike.micourse.main.concern;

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
import com.valmeto.mike.micourse.account.login.click.LoginRequiredListener;
import com.valmeto.mike.micourse.document.remote.DocumentRemoteService;
import com.valmeto.mike.micourse.document.remote.DocumentService;
import com.valmeto.mike.micourse.main.adapter.DocumentAdapter;
import com.valmeto.mike.micourse.main.model.Document;
import com.valmeto.mike.micourse.util.LoginChecker;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class ConcernFragment extends Fragment implements XListViewListener {
    XListView listView;
    /**
     * This same list instance backs the adapter, so the listeners change it in place and then call
     * notifyDataSetChanged; replacing the reference would detach it from the list.
     */
    List<Document> documents = new ArrayList<>();
    ArrayAdapter adapter;
    Activity activity;
    /**
     * Zero-based page index: after a first page and two successful load-mores it is 2.
     */
    int page = 0;
    private DocumentService documentRequester;
    ProgressBar loadingBar;
    /**
     * Set by the response listeners from whether the last page came back empty, and used there to
     * set the footer state.
     */
    boolean noMoreData = false;
    private TextView loginHint;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call, so items and listeners survive later calls and
        // nothing is fetched again.
        if (rootView == null) {
            activity = getActivity();
            rootView = inflater.inflate(R.layout.fragment_concern, null);
            listView = (XListView)rootView.findViewById(R.id.concern_list);
            adapter = new DocumentAdapter(activity, documents);
            listView.setAdapter(adapter);
            listView.setPullLoadEnable(true);
            listView.setPullRefreshEnable(true);
            // The list stays hidden and the loading bar visible until the first response or error
            // arrives.
            listView.setVisibility(View.GONE);
            listView.setOnItemClickListener(new DocumentClickListener(this));
            listView.setXListViewListener(this);
            loadingBar = (ProgressBar)rootView.findViewById(R.id.homepage_loading_bar);
            loadingBar.setVisibility(View.VISIBLE);
            loginHint = (TextView)rootView.findViewById(R.id.loading_login_hint);
            loginHint.setVisibility(View.GONE);
            documentRequester = DocumentRemoteService.create(activity);
            // Login is checked only when the view is first built.
            if (LoginChecker.isLoggedIn(activity.getApplication())) {
                loadFirstPage();
            } else {
                loadingBar.setVisibility(View.GONE);
                loginHint.setVisibility(View.VISIBLE);
                loginHint.setOnClickListener(new LoginRequiredListener());
                listView.setVisibility(View.GONE);
            }
        } else {
            // reuse the cached view; detach it from its previous parent first
            ViewGroup vg = (ViewGroup)rootView.getParent();
            if (vg != null) {
                vg.removeView(rootView);
            }
        }
        return rootView;
    }

    private void loadFirstPage() {
        page = 0;
        documentRequester.fetchHistory(page, new FirstPageListener(this), new FirstPageErrorListener(this));
    }

    @Override
    public final void onRefresh() {
        loadFirstPage();
    }

    @Override
    public final void onLoadMore() {
        // The page is increased before the request. The error listener steps it back.
        page++;
        documentRequester.fetchHistory(page, new NextPageListener(this), new NextPageErrorListener(this));
    }
}
