/*
 * Maps the checked tab button to a pager page, the info tab to page 0 and the comment tab to page
 * 1; any other checked id leaves the pager unchanged.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.widget.RadioGroup;

import com.valmeto.mike.micourse.R;

/**
 * 当用户切换Tab时，Fragment页面也应该随之更新显示
 */
final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private DocDetailActivity activity;

    TabCheckedListener(DocDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.info_tab:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.comment_tab:
                activity.viewPager.setCurrentItem(1);
                break;
        }
    }
}
