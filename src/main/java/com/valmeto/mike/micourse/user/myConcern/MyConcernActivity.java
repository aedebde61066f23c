/*
 * Screen with two swipeable pages, chosen by two tab buttons and marked by a sliding indicator
 * under the tab bar. Its package-visible fields are state shared with helper listeners.
 * PreDrawListener sizes the indicator once the tab bar is measured, the tab click listeners move
 * the pager, and PageChangeListener animates the indicator and updates currentPage.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TableLayout;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.CommonUtils;

public class MyConcernActivity extends FragmentActivity {
    /**
     * Distance the indicator slides between the two pages; it stays 0 until PreDrawListener has
     * run.
     */
    int indicatorOffset;
    TableLayout tabLayout;
    View indicator;
    ViewPager viewPager;
    int currentPage = 0;
    boolean indicatorInitialized = false;

    int indicatorWidth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_concern);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        tabLayout = (TableLayout) findViewById(R.id.myConcern_menuLayout);
        indicator = findViewById(R.id.myConcern_indicator);
        // The tab bar has no measured width yet during onCreate, so sizing waits for the first
        // pre-draw pass.
        ViewTreeObserver observer = tabLayout.getViewTreeObserver();
        observer.addOnPreDrawListener(new PreDrawListener(this));

        findViewById(R.id.myConcern_questionButton).setOnClickListener(new FirstTabClickListener(this));
        findViewById(R.id.myConcern_userButton).setOnClickListener(new SecondTabClickListener(this));
        viewPager = (ViewPager) findViewById(R.id.myConcern_viewPage);
        viewPager.setAdapter(new MyConcernViewPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

    }
}
