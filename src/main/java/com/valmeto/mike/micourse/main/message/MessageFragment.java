/*
 * Builds a three-tab message screen from a TableLayout tab bar, an indicator line and a ViewPager
 * fed by MessageViewPagerAdapter. Tab clicks select pages, and a one-time pre-draw listener sizes
 * the indicator and computes the offsets. A page listener then animates the indicator between
 * those offsets. The listeners read and write this fragment's package-private fields directly, and
 * the offsets stay 0 until the pre-draw pass has run.
 */
package com.valmeto.mike.micourse.main.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.message.adapter.MessageViewPagerAdapter;

public class MessageFragment extends Fragment {

    private LinearLayout firstTab;
    private LinearLayout secondTab;
    private LinearLayout thirdTab;
    ViewPager viewPager;
    private View rootView;
    /**
     * Index of the selected page, 0 to 2. The page listener uses it as the start of each indicator
     * slide and then overwrites it.
     */
    int currentPage = 0;
    /**
     * One third of the tab bar's measured width, which is also the indicator's width.
     */
    int tabWidth;
    View indicator;
    TableLayout tabBar;
    /**
     * Set by the pre-draw listener so that the measurement runs only once.
     */
    boolean widthMeasured = false;
    /**
     * Indicator x offset for page 1 (tabWidth); thirdOffset is the offset for page 2 (twice
     * tabWidth).
     */
    int secondOffset;
    int thirdOffset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and listener wiring happen only on the first call; later calls reuse the kept
        // rootView.
        if (rootView == null) {
            getActivity();
            rootView = inflater.inflate(R.layout.fragment_message, null);
            firstTab = (LinearLayout) rootView.findViewById(R.id.ll_inbox);
            secondTab = (LinearLayout) rootView.findViewById(R.id.ll_system_info);
            thirdTab = (LinearLayout) rootView.findViewById(R.id.ll_message_notify);
            firstTab.setOnClickListener(new MessageFragmentFirstTabClickListener(this));
            secondTab.setOnClickListener(new MessageFragmentSecondTabClickListener(this));
            thirdTab.setOnClickListener(new MessageFragmentThirdTabClickListener(this));
            tabBar = (TableLayout) rootView.findViewById(R.id.table_tab);
            indicator = rootView.findViewById(R.id.view_line);
            tabBar.getViewTreeObserver().addOnPreDrawListener(new MessageFragmentPreDrawListener(this));
            viewPager = (ViewPager) rootView.findViewById(R.id.message_viewpager);
            viewPager.setAdapter(new MessageViewPagerAdapter(getChildFragmentManager()));
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(new MessageFragmentPageListener(this));
        } else {
            // A reused root view may still be attached to its previous parent, and adding a child
            // that already has a parent throws. Detaching it first lets the container add it
            // again.
            ViewGroup group = (ViewGroup) rootView.getParent();
            if (group != null) {
                group.removeView(rootView);
            }
        }
        return rootView;
    }
}
