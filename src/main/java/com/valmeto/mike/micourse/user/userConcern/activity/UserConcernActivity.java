/*
 * Hosts a two-page pager that shows a user's tag list and user list, with a clickable tab row
 * above it and an indicator that slides under the selected tab. The user id and gender come from
 * the launching Intent and reach both pages through the pager adapter. Listener classes in this
 * package read and write the package-private fields directly. The pre-draw listener sizes the
 * indicator once, and the page-change listener animates it by the offset that pass stores.
 */
package com.valmeto.mike.micourse.user.userConcern.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TableLayout;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.userConcern.adapter.UserConcernViewPagerAdapter;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;

public class UserConcernActivity extends FragmentActivity
{
    private int userId;
    private int userGender;
    private MyTitle titleBar;
    ViewPager viewPager;
    View indicator;
    int currentPage = 0;
    int indicatorOffset;
    int indicatorWidth;
    boolean indicatorSized = false;
    TableLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2130968654);
        CommonUtils.setTransparentStatusBarWithResColor(this);
        // When the extra is missing this is -1, and it is passed on to both fragments without a
        // check.
        userId = getIntent().getIntExtra("UserId", -1);
        userGender = getIntent().getIntExtra("UserGender", 0);

        titleBar = (MyTitle)findViewById(R.id.title_bar);
        // A gender of 1 selects one title resource, and any other value, including the default 0,
        // selects the other.
        titleBar.setTitle(getString(userGender == 1 ? 2131165439 : 2131165441));
        tabLayout = (TableLayout)findViewById(R.id.tab_layout);
        indicator = findViewById(R.id.indicator);
        ViewTreeObserver indicatorObserver = tabLayout.getViewTreeObserver();
        indicatorObserver.addOnPreDrawListener(new IndicatorLayoutListener(this));
        findViewById(R.id.tag_indicator).setOnClickListener(new TagTabClickListener(this));
        findViewById(R.id.user_indicator).setOnClickListener(new UserTabClickListener(this));
        viewPager = (ViewPager)findViewById(R.id.view_pager);
        viewPager.setAdapter(new UserConcernViewPagerAdapter(getSupportFragmentManager(), userId, userGender));
        // The page-change listener is added only after this call, so the initial selection does
        // not trigger an indicator animation.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }
}
