/*
 * Hosts one recommended-list fragment, chosen by the int "type" extra that start() puts into the
 * launch intent, and sets the title view to match. The fragment is added under the tag "fg" only
 * when no fragment with that tag exists, so after a recreation the restored fragment is kept and
 * no second one is added.
 */
package com.valmeto.mike.micourse.main.home.recomend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;

/**
 * Shows the full recommended list of one content type.
 */
public class RecomendDetailActivity extends FragmentActivity {

    /**
     * Opens this screen; fragType 1 to 4 picks documents, papers, document collections or paper
     * collections.
     */
    public static void start(Context context, int fragType) {
        Intent intent = new Intent(context, RecomendDetailActivity.class);
        intent.putExtra("type", fragType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recmommend_detail);
        CommonUtils.setTransparentStatusBarWithResColor(this);


        // Reads -1 when the extra is missing.
        int intExtra = getIntent().getIntExtra("type", -1);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment manager restores added fragments on recreation, so this tag lookup keeps a
        // duplicate from being added.
        Fragment fragment = fragmentManager.findFragmentByTag("fg");
        if (fragment == null) {

            switch (intExtra) {
                case 1: {
                    fragment = new DocFragment();
                    setToolbarTitle("精彩资料");
                    break;
                }
                case 2: {
                    fragment = new PaperFragment();
                    setToolbarTitle("精彩文章");
                    break;
                }
                case 3: {
                    fragment = new DocCollectionFragment();
                    setToolbarTitle("推荐资料集");
                    break;
                }
                case 4: {
                    fragment = new PaperColllectionFragment();
                    setToolbarTitle("推荐文集");
                    break;
                }
            }
            fragmentManager.beginTransaction().add(R.id.detail_container, fragment, "fg").commit();
        }
    }

    private void setToolbarTitle(String title) {
        ((MyTitle)findViewById(R.id.title)).setTitle(title);

    }
}
