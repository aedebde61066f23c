/*
 * Pager adapter whose pages are the cycle pager's own ImageViews. Each view is added to the
 * container when instantiated and removed when destroyed, and a click listener is attached only
 * while the pager has a callback.
 */
package com.valmeto.mike.micourse.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

final class CyclePagerAdapter extends PagerAdapter {

    final CycleViewPager pager;

    private CyclePagerAdapter(CycleViewPager cycleViewPager) {
        super();
        pager = cycleViewPager;
    }

    // Constructor through which CycleViewPager creates the adapter
    CyclePagerAdapter(CycleViewPager cycleViewPager, byte marker) {
        this(cycleViewPager);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The position indexes imageViews directly, so it must be below getCount.
        ImageView imageView = pager.imageViews.get(position);
        if (pager.callback != null) {
            // A new listener is set each time the page is instantiated. It reports the pager's
            // current position at click time, not this position.
            imageView.setOnClickListener(new ItemClickListener(this));
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public final int getCount() {
        return pager.imageViews.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are the ImageView objects themselves, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so changes to
        // imageViews show up.
        return POSITION_NONE;
    }

}
