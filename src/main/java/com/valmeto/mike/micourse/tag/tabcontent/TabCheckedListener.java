/*
 * Moves TagContentActivity's pager to the page matching the checked radio tab: the document tab
 * shows page 0 and the paper tab shows page 1. Any other checked id is only logged under the
 * activity's TAG.
 */
package com.valmeto.mike.micourse.tag.tabcontent;

import android.util.Log;
import android.widget.RadioGroup;

import com.valmeto.mike.micourse.R;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private TagContentActivity activity;

    TabCheckedListener(TagContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.docTab:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.paperTab:
                activity.viewPager.setCurrentItem(1);
                break;
            default:
                Log.e(TagContentActivity.TAG, "error switch");
                break;
        }
    }

}
