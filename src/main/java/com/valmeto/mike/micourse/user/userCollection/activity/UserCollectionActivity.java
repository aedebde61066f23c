/*
 * Shows one user's collections in a two-page ViewPager, with tappable tabs and a sliding indicator
 * beneath them. onCreate reads the user id from the launching Intent (-1 if it is missing), wires
 * tab clicks to page changes and hands the id to the pager adapter. The package-private fields are
 * shared state, read and written by the tab, page-change and width listeners in this package.
 */
package com.valmeto.mike.micourse.user.userCollection.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TableLayout;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.userCollection.adapter.UserCollectionViewPagerAdapter;
import com.valmeto.mike.micourse.widget.CommonUtils;

public class UserCollectionActivity extends FragmentActivity {
    ViewPager viewPager;
    private View docTab;
    private View paperTab;
    View indicatorView;
    int currentPage = 0;
    boolean widthSet = false;
    TableLayout tabLayout;
    int tabWidth;
    int translateOffset;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collection);
        CommonUtils.setTransparentStatusBarWithResColor(this);


        userId = getIntent().getIntExtra("UserId", -1);
        int userGender = getIntent().getIntExtra("UserGender", 1);

        docTab = findViewById(R.id.collection_doc_tab);
        docTab.setOnClickListener(new FirstTabClickListener(this));
        paperTab = findViewById(R.id.collection_paper_tab);
        paperTab.setOnClickListener(new SecondTabClickListener(this));

        tabLayout = ((TableLayout)findViewById(R.id.user_collection_tab_layout));

        indicatorView = findViewById(R.id.user_collection_tab_indicator);

        // The indicator width and the slide offset are only known once the tab row is measured, so
        // they are filled in just before drawing.
        tabLayout.getViewTreeObserver().addOnPreDrawListener(new WidthMeasureListener(this));


        viewPager = (ViewPager)findViewById(R.id.collection_view_pager);
        viewPager.setAdapter(new UserCollectionViewPagerAdapter(getSupportFragmentManager(), userId));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

    }


}
