/*
 * Fragment that shows a list of ImageViews in a BaseViewPager, with one indicator image per shown
 * picture. setImages needs the pager, indicator layout and container found in onCreateView, so it
 * must come after that. Looping must be turned on before setImages for the indicator count and
 * start page to follow it. When looping, the first and last pages are edge copies: onPageSelected
 * maps them to real pages, and onPageScrollStateChanged jumps there without animation once
 * scrolling stops. Auto scrolling posts autoScrollTask on the handler made in onCreateView, and
 * onDestroy removes everything pending.
 */
package com.valmeto.mike.micourse.widget;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valmeto.mike.micourse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment with an image pager that can loop by adding an extra image at each edge.
 */
@SuppressLint("NewApi")
public class CycleViewPager extends Fragment implements OnPageChangeListener {

    private LinearLayout indicatorLayout;
    private FrameLayout pagerContainer;
    /**
     * One entry per real page: images.size() entries, or two fewer when looping.
     */
    private ImageView[] indicators;

    private PagerAdapter adapter;
    /**
     * Pages in adapter order, including the two edge copies when looping.
     */
    List<ImageView> imageViews = new ArrayList<ImageView>();
    BaseViewPager viewPager;
    MessageHandler handler;
    OnPageSelectedListener callback;

    /**
     * Delay in milliseconds before autoScrollTask runs: 5000 by default, or 2000 after
     * setShortInterval.
     */
    int interval = 5 * 1000;
    /**
     * Page the pager should come to rest on. onPageSelected sets it, and onPageScrollStateChanged
     * applies it once scrolling goes idle.
     */
    int currentPosition = 0;
    boolean scrolling = false;
    private boolean looping = false;
    boolean autoScrolling = false;
    /**
     * System time in milliseconds, recorded each time scrolling settles to idle.
     */
    long lastScrollTime = 0;

    // Messages
    int scrollMessage = 100;
    int selectMessage = 101;

    final Runnable autoScrollTask = new AutoScrollTask(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(2130968765, null);
        viewPager = (BaseViewPager) view.findViewById(R.id.viewPager);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.scubo_scroll_group);
        indicatorLayout.setBackgroundColor(Color.TRANSPARENT);
        pagerContainer = (FrameLayout) view.findViewById(R.id.viewPagerContainer);
        getActivity();
        // startAutoScroll posts on this handler, so it can only be called after onCreateView has
        // run.
        handler = new CycleHandler(this);
        return view;
    }

    /**
     * @param images the list of image views for cycle display.
     */
    public final void setImages(List<ImageView> images, OnPageSelectedListener listener, int targetImageIndex) {
        this.callback = listener;
        // Old pages are cleared before the empty check, so an empty list also drops pages from an
        // earlier call.
        imageViews.clear();
        // no image for cycle display
        if (images.size() == 0) {
            // With no images the whole pager area is hidden, and the adapter and indicators are
            // left as they were.
            pagerContainer.setVisibility(View.GONE);
            return;
        }
        // set image scaling type
        for (ImageView image : images) {
            // FIT_XY stretches each image to fill its page.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(image);
        }

        int indicatorCount = images.size();
        indicators = new ImageView[indicatorCount];

        // the two extra edge images get no indicator when looping
        if (looping) {
            // For example, 5 pages with looping give 3 indicators. Looping therefore needs at
            // least two pages, so that this count does not go negative.
            indicatorCount = indicatorCount - 2;
            indicators = new ImageView[indicatorCount];
        }

        // Removing the old indicators keeps repeated setImages calls from adding duplicates.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < indicatorCount; i++) {
            View indicator = LayoutInflater.from(getActivity()).inflate(2130968766, null);
            indicators[i] = (ImageView) indicator.findViewById(R.id.image_indicator);
            indicator.setBackgroundColor(Color.TRANSPARENT);
            indicatorLayout.addView(indicator);
        }

        adapter = new com.valmeto.mike.micourse.widget.CyclePagerAdapter(this, (byte) 0);
        // Marks the first indicator before any page-change callback has fired.
        updateIndicators(0);

        // Keeps up to three pages on each side of the current one attached.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(adapter);

        int targetIndex = images.size() > 0 ? targetImageIndex : 0;
        if (looping) {
            // When looping, targetImageIndex is ignored and the pager opens on index 1, the first
            // real image after the leading copy.
            targetIndex = 1;
        }
        viewPager.setCurrentItem(targetIndex);
    }

    public final void centerIndicatorsAtBottom() {
        // These RelativeLayout rules only take effect when the indicator layout's parent is a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(params);
    }

    public final void enableLooping() {
        // Read by setImages and onPageSelected, so it affects only calls made after it.
        this.looping = true;
    }

    public final boolean isLooping() {
        return looping;
    }

    public final void startAutoScroll() {
        autoScrolling = true;
        // Also turns looping on. Calling this before setImages therefore gives the looping
        // indicator count and start page.
        looping = true;
        handler.postDelayed(autoScrollTask, interval);
    }

    public final void setShortInterval() {
        this.interval = 2 * 1000;
    }

    @Override
    public void onDestroy() {
        autoScrolling = false;
        if (handler != null) {
            // A null token removes every pending callback and message, so autoScrollTask cannot
            // run after the fragment is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // ViewPager states are 1 for dragging, 0 for idle and 2 for settling. On idle the pager
        // jumps without animation to currentPosition, which moves it off an edge copy onto the
        // matching real page.
        if (state == 1) {
            scrolling = true;
        } else {
            if (state == 0) {
                lastScrollTime = System.currentTimeMillis();
                viewPager.setCurrentItem(currentPosition, false);
            }
            scrolling = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example with looping and pages [C', A, B, C, A'], where endIndex is 4. Selecting 0 gives
        // currentPosition 3, the real C, and indicator 2. Selecting 4 gives currentPosition 1 and
        // indicator 0. Selecting 2 gives indicator 1. Without looping, the indicator index is the
        // page index.
        int endIndex = imageViews.size() - 1;
        currentPosition = position;
        // View in the left of current view
        if (position == 0) {
            if (looping) {
                currentPosition = endIndex - 1;
            } else {
                currentPosition = 0;
            }
        }
        // View in the right of current view
        else if (position == endIndex) {
            if (looping) {
                currentPosition = 1;
            } else {
                currentPosition = endIndex;
            }
        }

        if (looping) {
            position = currentPosition - 1;
        } else {
            position = currentPosition;
        }

        updateIndicators(position);
    }

    private void updateIndicators(int selectedPosition) {
        // Every indicator first gets the unselected background, and then only the chosen one is
        // switched. An index past the end leaves all of them unselected.
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setBackgroundResource(2130838544);
        }
        if (indicators.length > selectedPosition) {
            indicators[selectedPosition].setBackgroundResource(2130838545);
        }
    }

    private class CyclePagerAdapter extends PagerAdapter {
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View current = imageViews.get(position);
            // destroyItem leaves views attached, so a page may still have a parent when it is
            // instantiated again. Detaching it first avoids adding a view that already has a
            // parent.
            if (current.getParent() != null) {
                ((ViewGroup)(current.getParent())).removeView(current); // Prevent reuse error
            }

            ((ViewPager) container).addView(current);
            return current;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object is the ImageView itself, so an identity comparison is enough.
            return arg0 == arg1;
        }
    }
}
