/*
 * Shows the user's coupons on two pager pages, one per tab, with an underline tracking the
 * selected page. onCreate hands this activity to small listener classes that read and write its
 * package-private fields: tab clicks set the pager page, the pre-draw listener measures tabAll
 * once to set tabWidth and tabOffset, and the page listener slides the indicator by tabOffset.
 */
package com.valmeto.mike.micourse.print.coupon.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.coupon.adapter.CouponViewPagerAdapter;
import com.valmeto.mike.micourse.widget.CommonUtils;

public class MyCouponActivity extends AppCompatActivity {
    /**
     * 当前页面索引
     */
    int currentPage = 0;

    /**
     * 标签宽度
     */
    int tabWidth;

    /**
     * 选项卡下划线偏移量
     */
    int tabOffset;

    /**
     * 是否已经测量过宽度
     */
    boolean indicatorMeasured = false;

    /**
     * 第一个标签
     */
    View tabAll;

    /**
     * 第二个标签
     */
    private View tabHistory;

    /**
     * 标签容器
     */
    private View tabContainer;

    /**
     * 标签下划线
     */
    View indicator;

    /**
     * 优惠券 ViewPager
     */
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_my_coupon);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        this.tabAll = this.findViewById(R.id.tab_valid);
        this.tabAll.setOnClickListener(new FirstTabClickListener(this));

        this.tabHistory = this.findViewById(R.id.tab_history);
        this.tabHistory.setOnClickListener(new SecondTabClickListener(this));

        this.tabContainer = this.findViewById(R.id.tab_container);
        this.indicator = this.findViewById(R.id.indicator);
        // Registered before the first layout, so the underline is sized from the measured tab
        // before the screen is first drawn.
        this.tabContainer.getViewTreeObserver().addOnPreDrawListener(new IndicatorPreDrawListener(this));

        this.viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        this.viewPager.setAdapter(new CouponViewPagerAdapter(this.getSupportFragmentManager()));
        // Page 0 is selected before the page listener is added, so this start-up selection runs no
        // animation; currentPage already starts at 0 to match.
        this.viewPager.setCurrentItem(0);
        this.viewPager.addOnPageChangeListener(new CouponPageChangeListener(this));
    }

}
