/*
 * Keeps MainActivity's paired top and bottom tab buttons and its title bar in step with the
 * ViewPager, which the four Show*TabListener classes drive by index. Each index from 0 to 3 checks
 * its own tab pair and sets a title: home 首页, follow 关注, messages 消息, me 我.
 */
package com.valmeto.mike.micourse.main;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    private MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public final void onPageSelected(int position) {
        switch (position) {
            // Pages 0, 1 and 3 uncheck only the message pair by hand before checking their own
            // pair; every other pair is left as it was.
            case 0:
                activity.messageTabTop.setChecked(false);
                activity.messageTabBottom.setChecked(false);

                activity.homeTabTop.setChecked(true);
                activity.homeTabBottom.setChecked(true);

                activity.titleBar.setTitle("首页");
                break;
            case 1:
                activity.messageTabTop.setChecked(false);
                activity.messageTabBottom.setChecked(false);

                activity.concernTabTop.setChecked(true);
                activity.concernTabBottom.setChecked(true);

                activity.titleBar.setTitle("关注");
                break;
            // Page 2 unchecks all three other pairs itself, then clears tabRadioGroup, so
            // afterwards no button in that group stays checked.
            case 2:
                activity.homeTabTop.setChecked(false);
                activity.homeTabBottom.setChecked(false);

                activity.concernTabTop.setChecked(false);
                activity.concernTabBottom.setChecked(false);

                activity.userTabTop.setChecked(false);
                activity.userTabBottom.setChecked(false);

                activity.messageTabTop.setChecked(true);
                activity.messageTabBottom.setChecked(true);
                activity.tabRadioGroup.clearCheck();

                activity.messagePointView.setVisibility(View.GONE);
                activity.titleBar.setTitle("消息");
                break;
            case 3:
                activity.messageTabTop.setChecked(false);
                activity.messageTabBottom.setChecked(false);

                activity.userTabTop.setChecked(true);
                activity.userTabBottom.setChecked(true);

                activity.titleBar.setTitle("我");
                break;
            // An index outside 0 to 3 is only logged; the tabs and the title keep their previous
            // state.
            default:
                Log.e("MainActivity", "switch error");
                break;
        }
    }
}
