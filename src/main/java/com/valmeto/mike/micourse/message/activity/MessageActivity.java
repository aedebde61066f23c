/*
 * Activity form of the three-tab message screen. It has the same wiring as MessageFragment, but is
 * built in onCreate with the activity's support fragment manager. Tab clicks select ViewPager
 * pages, and a pre-draw listener sizes the indicator to a third of the tab bar and sets the
 * offsets. A page listener animates the indicator between those offsets, all through these
 * package-private fields.
 */
package com.valmeto.mike.micourse.message.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.message.adapter.MessageViewPagerAdapter;
import com.valmeto.mike.micourse.widget.CommonUtils;

public class MessageActivity extends FragmentActivity {

    private LinearLayout firstTab;
    private LinearLayout secondTab;
    private LinearLayout thirdTab;
    ViewPager viewPager;
    /**
     * Index of the selected page. The page listener reads it as the start of each indicator slide
     * and then overwrites it.
     */
    int currentPage = 0;
    int tabWidth;
    View indicator;
    TableLayout tabBar;
    /**
     * Guards the one-time measurement in the pre-draw listener.
     */
    boolean widthMeasured = false;
    int secondOffset;
    int thirdOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        firstTab = (LinearLayout) findViewById(R.id.ll_inbox);
        secondTab = (LinearLayout) findViewById(R.id.ll_system_info);
        thirdTab = (LinearLayout) findViewById(R.id.ll_message_notify);
        firstTab.setOnClickListener(new MessageActivityFirstTabClickListener(this));
        secondTab.setOnClickListener(new MessageActivitySecondTabClickListener(this));
        thirdTab.setOnClickListener(new MessageActivityThirdTabClickListener(this));
        tabBar = (TableLayout) findViewById(R.id.table_tab);
        indicator = findViewById(R.id.view_line);
        tabBar.getViewTreeObserver().addOnPreDrawListener(new MessageActivityPreDrawListener(this));
        viewPager = (ViewPager) findViewById(R.id.message_viewpager);
        viewPager.setAdapter(new MessageViewPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new MessageActivityPageListener(this));
    }
}
