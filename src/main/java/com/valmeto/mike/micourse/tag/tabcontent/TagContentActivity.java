/*
 * Shows one tag: its name in the title bar, its info row in a one-item list, and a pager with a
 * document page and a paper page tied to two radio tabs. TabCheckedListener turns the pager when a
 * tab is checked, and TabPageListener checks the tab when the page changes. Both reach back
 * through the package fields viewPager, docTab and paperTab.
 */
package com.valmeto.mike.micourse.tag.tabcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.tag.Tag;
import com.valmeto.mike.micourse.tag.TagAdapter;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;

import java.util.Arrays;

public class TagContentActivity extends FragmentActivity {
    static String TAG = "TagContentActivity";
    private static String EXTRA_TAG = "tagId";

    ViewPager viewPager;
    RadioButton docTab;
    RadioButton paperTab;

    /**
     * The whole Tag goes under EXTRA_TAG, which onCreate reads back as a Parcelable, so the
     * activity expects to be opened through this method.
     */
    public static void start(Tag tag, Context context) {
        Intent intent = new Intent(context, TagContentActivity.class);
        intent.putExtra(EXTRA_TAG, tag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_content);

        CommonUtils.setTransparentStatusBarWithResColor(this);

        Tag tag = getIntent().getParcelableExtra(EXTRA_TAG);
        MyTitle title = (MyTitle)findViewById(R.id.tagContentTitle);
        title.setTitle(tag.getDisplayName());

        TagAdapter adapter = new TagAdapter(this, Arrays.asList(tag));
        ListView listView = (ListView)findViewById(R.id.infoTag);
        listView.setAdapter(adapter);

        this.docTab = (RadioButton)findViewById(R.id.docTab);
        this.paperTab = (RadioButton)findViewById(R.id.paperTab);
        // Done before the group listener is attached below, so no TabCheckedListener runs while
        // viewPager is still unset.
        this.docTab.setChecked(true);

        RadioGroup tabGroup = (RadioGroup)findViewById(R.id.tabGroup);
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));

        int tagId = tag.id;
        int tagType = tag.type;
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        this.viewPager.setAdapter(
                new TabContentPagerAdapter(getSupportFragmentManager(), tagId, tagType));
        this.viewPager.addOnPageChangeListener(new TabPageListener(this));
    }


}
