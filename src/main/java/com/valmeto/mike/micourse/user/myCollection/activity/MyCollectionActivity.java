/*
 * Hosts the two-tab collection screen: a ViewPager filled by MyCollectionViewPagerAdapter, two
 * clickable tab views and an indicator bar under the tab table. The indicator can be sized only
 * once the table has a measured width, so onCreate registers a pre-draw listener on the table. Tab
 * clicks, page changes and that callback all get this activity and share its fields, such as
 * currentItem, halfWidth and measured.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.myCollection.adapter.MyCollectionViewPagerAdapter;
import com.valmeto.mike.micourse.widget.CommonUtils;

/***
 * 我的收藏Activity
 */

public class MyCollectionActivity extends FragmentActivity {

    ViewPager viewPager;
    View indicator;
    int halfWidth;
    int indicatorOffset;
    int currentItem=0;
    boolean measured =false;
    TableLayout tableLayout;
    private View leftTab;
    private View rightTab;

    static int getDefaultTabIndex() {
        return 0;
    }

    //指示条宽度设为标签栏的一半
    void initIndicatorWidth() {
        // Needs a measured table: a 720 px wide table gives a 360 px indicator and indicatorOffset
        // 360, while before measuring both would come out 0.
        halfWidth = tableLayout.getMeasuredWidth() / 2;
        measured = true;
        ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
        layoutParams.width = halfWidth;
        indicator.setLayoutParams(layoutParams);
        indicatorOffset = halfWidth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        CommonUtils.setTransparentStatusBarWithResColor(this);
        leftTab =findViewById(R.id.th_tab1);
        leftTab.setOnClickListener(new MyCollectionFirstTabClickListener(this));
        rightTab =findViewById(R.id.th_tab2);
        rightTab.setOnClickListener(new MyCollectionSecondTabClickListener(this));
        tableLayout=(TableLayout)findViewById(R.id.collection_tab);
        indicator=findViewById(R.id.tab_indicator);
        tableLayout.getViewTreeObserver().addOnPreDrawListener(new MyCollectionPreDrawListener(this));
        viewPager=(ViewPager)findViewById(R.id.my_collection_vessel);
        viewPager.setAdapter(new MyCollectionViewPagerAdapter(this.getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // This is added after setCurrentItem(0), so that first selection is never delivered to
        // this listener.
        viewPager.addOnPageChangeListener(new MyCollectionPageChangeListener(this));
    }

}
