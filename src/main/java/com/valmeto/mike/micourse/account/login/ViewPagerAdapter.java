/*
 * Pager adapter that serves a fixed list of prebuilt views as the pages of the intro screen shown
 * by the given activity. Each page object is the view itself, so isViewFromObject compares by
 * identity, and the last page gets the enter-app click handler.
 */
package com.valmeto.mike.micourse.account.login;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.valmeto.mike.micourse.R;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Read by EnterAppClickListener to launch the next screen and finish this one.
     */
    Activity activity;
    List<View> views;

    public ViewPagerAdapter(List<View> views, Activity activity) {
        this.views = views;
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(views.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than failing.
        return (views != null) ? views.size() : 0;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(views.get(position), 0);
        // Only the final page wires the handler; findViewById searches the whole container, so the
        // enterApp view must be in a page already added to it.
        if(position == views.size() -1) {
            ImageView iv = (ImageView) container.findViewById(R.id.enterApp);
            iv.setOnClickListener(new EnterAppClickListener(this));
        }
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

}
