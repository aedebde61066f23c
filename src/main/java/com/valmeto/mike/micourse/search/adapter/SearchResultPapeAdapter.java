/*
 * Pages six search-result fragments for one keyword, all built up front in the constructor, so
 * getItem only hands out the stored instances in a fixed order. Each fragment gets the context as
 * the host for its result callbacks. updateKeyword stores a new keyword in every fragment but
 * sends no request, and refresh then starts a fresh load in each one. A new search therefore needs
 * updateKeyword followed by refresh.
 */
package com.valmeto.mike.micourse.search.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.valmeto.mike.micourse.search.fragment.DocCollectionSearchFragment;
import com.valmeto.mike.micourse.search.fragment.DocSearchFragment;
import com.valmeto.mike.micourse.search.fragment.PaperColllectionSearchFragment;
import com.valmeto.mike.micourse.search.fragment.PaperSearchFragment;
import com.valmeto.mike.micourse.search.fragment.TagSearchFragment;
import com.valmeto.mike.micourse.search.fragment.UserSearchFragment;

public class SearchResultPapeAdapter extends FragmentPagerAdapter {
    private static String TAG = "SearchResultPapeAdapter";
    private DocSearchFragment docSearchFragment;
    private PaperSearchFragment paperSearchFragment;
    private UserSearchFragment userSearchFragment;
    private Context context;
    private DocCollectionSearchFragment docCollectionSearchFragment;
    private PaperColllectionSearchFragment paperCollectionSearchFragment;
    private TagSearchFragment tagSearchFragment;

    /**
     * For the fragments that use setHost, the context is cast to their callback type, so a context
     * that lacks that interface throws ClassCastException here.
     */
    public SearchResultPapeAdapter(FragmentManager fm, String keyword, Context context) {
        super(fm);

        this.context = context;

        docSearchFragment = DocSearchFragment.newInstance(keyword);
        docSearchFragment.setHost(this.context);
        docCollectionSearchFragment = DocCollectionSearchFragment.newInstance(keyword);
        docCollectionSearchFragment.setHost(this.context);
        paperSearchFragment = PaperSearchFragment.newInstance(keyword);
        paperSearchFragment.bindCallback(this.context);
        paperCollectionSearchFragment = PaperColllectionSearchFragment.newInstance(keyword);
        paperCollectionSearchFragment.setHost(this.context);
        tagSearchFragment = TagSearchFragment.newInstance(keyword);
        tagSearchFragment.bindCallback(this.context);
        userSearchFragment = UserSearchFragment.newInstance(keyword);
        userSearchFragment.bindCallback(this.context);
    }

    /**
     * The doc, doc collection and paper collection fragments each request page 0 with their stored
     * keyword. The request goes out even when the fragment's view does not exist yet.
     */
    public final void refresh() {
        docSearchFragment.reload();
        docCollectionSearchFragment.reload();
        paperSearchFragment.startLoading();
        paperCollectionSearchFragment.reload();
        tagSearchFragment.startLoading();
        userSearchFragment.startLoading();
    }

    public final void updateKeyword(String keyword) {
        // Acts only when all six fragments exist, and it only stores the keyword; results change
        // after refresh.
        if (docSearchFragment != null && paperSearchFragment != null && userSearchFragment != null
                && docCollectionSearchFragment != null && paperCollectionSearchFragment != null && tagSearchFragment != null) {
            docSearchFragment.setKeyword(keyword);
            paperSearchFragment.updateSearchKey(keyword);
            userSearchFragment.updateSearchKey(keyword);
            docCollectionSearchFragment.setKeyword(keyword);
            paperCollectionSearchFragment.setKeyword(keyword);
            tagSearchFragment.updateSearchKey(keyword);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragmentItem;

        // Positions 0 to 5 map to doc, doc collection, paper, paper collection, tag and user
        // results. FragmentPagerAdapter asks only for positions for which it holds no fragment
        // yet.
        switch (position) {
            case 0:
                fragmentItem = docSearchFragment;
                break;
            case 1:
                fragmentItem = docCollectionSearchFragment;
                break;
            case 2:
                fragmentItem = paperSearchFragment;
                break;
            case 3:
                fragmentItem = paperCollectionSearchFragment;
                break;
            case 4:
                fragmentItem = tagSearchFragment;
                break;
            case 5:
                fragmentItem = userSearchFragment;
                break;
            // Not reached while getCount returns 6, because the pager asks only for positions
            // below the count. The blank fragment keeps the result from being null.
            default:
                Log.e(TAG, "switch error");
                fragmentItem = new Fragment();
                break;
        }
        return fragmentItem;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases handled in getItem.
        return 6;
    }
}
