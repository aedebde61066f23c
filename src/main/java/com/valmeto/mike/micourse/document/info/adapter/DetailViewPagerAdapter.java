/*
 * Supplies the two pages of the detail screen, document info at position 0 and comments at
 * position 1, building each fragment on its first request and returning the same instance after
 * that. The info page gets the whole document as a parcelable argument and the comment page gets
 * only the document id. getItemAt and getFragment return the same objects, so the scroll
 * listener's query reaches the fragment actually in the pager.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.valmeto.mike.micourse.document.DocumentDetail;
import com.valmeto.mike.micourse.document.info.fragment.BaseFragment;
import com.valmeto.mike.micourse.document.info.fragment.DocumentCommentFragment;
import com.valmeto.mike.micourse.document.info.fragment.DocumentInfoFragment;

/**
 * 文档详情界面的Fragment滚动Adapter
 */
public class DetailViewPagerAdapter extends FragmentPagerAdapterExt {
    private DocumentDetail document;
    private DocumentInfoFragment infoFragment;
    private DocumentCommentFragment commentFragment;

    @Override
    public final Fragment getItemAt(int position) {
        return getFragment(position);
    }

    public DetailViewPagerAdapter(FragmentManager fm, DocumentDetail document) {
        super(fm);
        this.document = document;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, and getFragment has one case for each.
        return 2;
    }

    /**
     * 返回指定位置的Fragment
     * @param position 位置
     * @return  返回指定位置中绑定的Fragment对象
     */
    public final BaseFragment getFragment(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                // The fragment is cached in a field, so every later call for this position returns
                // the instance built here.
                if (infoFragment == null) {
                    infoFragment = new DocumentInfoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("DOCUMENT", document);
                    infoFragment.setArguments(bundle);
                }
                fragment = infoFragment;
                break;

            case 1:
                if (commentFragment == null) {
                    commentFragment = new DocumentCommentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("DOCUMENT_ID", document.id);
                    commentFragment.setArguments(bundle);
                }
                fragment = commentFragment;
                break;
            default:
                // Any other position logs an error and returns null.
                Log.e("DetailViewPager", "switch error" + position);
        }

        return fragment;
    }
}
