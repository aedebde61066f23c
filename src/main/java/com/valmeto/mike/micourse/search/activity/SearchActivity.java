/*
 * Search entry screen. It shows tag-name suggestions that reload on every text change, plus a list
 * of past searches backed by SearchHistory. Submitting by button, keyboard action, suggestion or
 * history entry saves the query, opens SearchResultActivity and finishes this screen. The helper
 * listeners reach into the package-private fields declared here.
 */
package com.valmeto.mike.micourse.search.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.search.adapter.ClickableStringAdapter;
import com.valmeto.mike.micourse.search.history.SearchHistory;
import com.valmeto.mike.micourse.tag.TagApi;
import com.valmeto.mike.micourse.tag.TagApiImpl;
import com.valmeto.mike.micourse.widget.CommonUtils;

import java.util.List;

public class SearchActivity extends FragmentActivity {
    /**
     * Each suggestion response rebuilds the suggestion views, and failures show a network toast.
     */
    private Response.Listener<List<String>> suggestionListener =
            new SuggestionResponseListener(this);
    private Response.ErrorListener errorListener = new SearchErrorListener(this);
    EditText searchInput;
    ViewGroup suggestionContainer;
    private TagApi suggestionService;
    SearchHistory history;
    ClickableStringAdapter adapter;
    View clearButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        searchInput = (EditText) findViewById(R.id.input);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        findViewById(R.id.search_button).setOnClickListener(new SearchButtonClickListener(this));
        findViewById(android.R.id.home).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));

        suggestionContainer = (ViewGroup) findViewById(R.id.suggestion_container);
        suggestionService = TagApiImpl.create(this);
        // Requests suggestions for empty input right away, so some appear before anything is
        // typed.
        loadSuggestions("");

        ListView histroyList = (ListView) findViewById(R.id.history_list);
        history = new SearchHistory(this);
        // The adapter and the click listener share this live list, so changes through history show
        // up after notifyDataSetChanged.
        List<String> data = history.getHistory();
        adapter = new ClickableStringAdapter(this, data);
        adapter.setItemClickCallback(new HistoryRemoveListener(this));
        histroyList.setAdapter(adapter);
        histroyList.setOnItemClickListener(new HistoryItemClickListener(this, data));
        histroyList.setEmptyView(findViewById(R.id.history_list_empty));
        clearButton = findViewById(R.id.clear_history);
        // The clear button gets its listener and becomes visible only when history is non-empty at
        // creation.
        if (data.size() != 0) {
            clearButton.setOnClickListener(new ClearHistoryClickListener(this));
            clearButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called on create and after every text change, and each call issues a new suggestion request.
     */
    final void loadSuggestions(String input) {
        suggestionService.suggestTagNames(input, suggestionListener, errorListener);
    }
}
