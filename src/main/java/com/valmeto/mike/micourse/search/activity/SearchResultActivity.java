/*
 * Search result screen with six tabbed pages: resources, paper collections, documents, doc
 * collections, tags and users. The radio tabs and the ViewPager keep each other in sync through
 * two listeners. The initial keyword comes from the launch intent, and the search box can re-run
 * the query in place. Each page reports its total through one of the count callbacks, which writes
 * a capped count into its tab label.
 */
package com.valmeto.mike.micourse.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.search.adapter.SearchResultPapeAdapter;
import com.valmeto.mike.micourse.search.fragment.DocCollectionCountCallback;
import com.valmeto.mike.micourse.search.fragment.DocCountCallback;
import com.valmeto.mike.micourse.search.fragment.PaperCountCallback;
import com.valmeto.mike.micourse.search.fragment.PaperSetCountCallback;
import com.valmeto.mike.micourse.search.fragment.TagSearchCallback;
import com.valmeto.mike.micourse.search.fragment.UserSearchCountCallback;
import com.valmeto.mike.micourse.search.history.SearchHistory;
import com.valmeto.mike.micourse.widget.CommonUtils;

public class SearchResultActivity extends FragmentActivity implements TagSearchCallback,
        UserSearchCountCallback, DocCollectionCountCallback, DocCountCallback,
        PaperSetCountCallback, PaperCountCallback {
    /**
     * Shared with the page and tab listeners for their error logging.
     */
    static String logTag = "SearchResultActivity";
    private static String EXTRA_KEY = "searchKey";
    RadioButton resourcesTab;
    EditText searchInput;
    RadioButton documentTab;
    RadioButton userTab;
    RadioButton docCollectionTab;
    RadioButton paperCollectionTab;
    RadioButton tagTab;
    ViewPager pager;
    SearchResultPapeAdapter pagerAdapter;
    private String searchKey;
    SearchHistory history;

    /**
     * The only shown way to pass the query, under EXTRA_KEY, which onCreate reads back.
     */
    public static void launch(String key, Context context) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(EXTRA_KEY, key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        // Null when the activity is started without the extra.
        searchKey = getIntent().getStringExtra(EXTRA_KEY);

        resourcesTab = (RadioButton) findViewById(R.id.resources_tab);
        documentTab = (RadioButton) findViewById(R.id.document_tab);
        userTab = (RadioButton) findViewById(R.id.user_tab);
        docCollectionTab = (RadioButton) findViewById(R.id.doc_collection_tab);
        paperCollectionTab = (RadioButton) findViewById(R.id.paper_collection_tab);
        tagTab = (RadioButton) findViewById(R.id.tag_tab);
        // Checked before the group listener is attached, so this initial check does not move the
        // pager.
        resourcesTab.setChecked(true);
        ((RadioGroup) findViewById(R.id.tabGruop)).
                setOnCheckedChangeListener(new ResultTabCheckListener(this));
        // The pager adapter receives this activity as the target for the count callbacks.
        pagerAdapter = new SearchResultPapeAdapter(getSupportFragmentManager(), searchKey, this);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ResultPageChangeListener(this));

        String key = searchKey;
        searchInput = (EditText) findViewById(R.id.input);
        searchInput.setText(key);
        // Sets the launch keyword and refreshes, so every page loads results when the screen
        // opens.
        pagerAdapter.updateKeyword(key);
        pagerAdapter.refresh();

        searchInput.setOnEditorActionListener(new ResultEditorActionListener(this));
        findViewById(R.id.search_button).setOnClickListener(new ResultSearchClickListener(this));
        findViewById(android.R.id.home).setOnClickListener(new ResultBackClickListener(this));
        findViewById(R.id.close).setOnClickListener(new ResultCloseClickListener(this));
        // A separate SearchHistory instance reading the same preferences, used when the search is
        // re-run here.
        history = new SearchHistory(this);
    }

    /**
     * Count for the resources tab, page 0.
     */
    @Override
    public final void setTotalCount3(int totalCount) {
        resourcesTab.setText("资料\n(" + formatCount(totalCount) + ")");
    }

    /**
     * Count for the users tab, page 5.
     */
    @Override
    public final void setTotalCount5(int totalCount) {
        userTab.setText("用户\n(" + formatCount(totalCount) + ")");
    }

    /**
     * Count for the tags tab, page 4.
     */
    @Override
    public final void onCountLoaded(int totalCount) {
        tagTab.setText("标签\n(" + formatCount(totalCount) + ")");
    }

    /**
     * Count for the doc collections tab, page 3.
     */
    @Override
    public final void setTotalCount2(int totalCount) {
        docCollectionTab.setText("文章集\n(" + formatCount(totalCount) + ")");
    }

    /**
     * Count for the documents tab, page 2.
     */
    @Override
    public final void setTotalCount(int totalCount) {
        documentTab.setText("文章\n(" + formatCount(totalCount) + ")");
    }

    /**
     * Count for the paper collections tab, page 1.
     */
    @Override
    public final void setTotalCount4(int totalCount) {
        paperCollectionTab.setText("资料集\n(" + formatCount(totalCount) + ")");
    }

    /**
     * Caps the shown count: 42 gives "42", while 100 or more gives "99+".
     */
    private static String formatCount(int totalCount) {
        return totalCount < 100 ? Integer.toString(totalCount) : "99+";
    }
}
