/*
 * Builds a tag editor with a title bar holding Cancel and Done, a text input, an add button and a
 * container of tag chips. Typing feeds SearchTextWatcher, which schedules a delayed tag search;
 * its results come back through onResponse and fill the suggestion popup. The package-visible
 * fields are state that the listener classes in this package read and write directly: tags mirrors
 * the chips in tagContainer, suggestions backs the popup list, and searchEnabled lets a picked
 * suggestion skip one search.
 */
package com.valmeto.mike.micourse.document.edit.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.tag.Tag;
import com.valmeto.mike.micourse.tag.TagApi;
import com.valmeto.mike.micourse.tag.TagApiImpl;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;
import com.valmeto.mike.micourse.widget.WrapListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class DocEditActivity extends FragmentActivity implements Response.ErrorListener,Response.Listener{

    EditText tagInput;
    ViewGroup tagContainer;
    /**
     * Tag names in the order added, kept in step with the chip views in tagContainer by the add
     * and remove listeners.
     */
    List<String> tags = new ArrayList<>();

    PopupWindow popupWindow;
    WrapListView suggestionList;
    /**
     * SuggestionAdapter reads this list directly, and onResponse refills it in place so the
     * adapter sees the new items.
     */
    ArrayList<String> suggestions = new ArrayList<>();
    private BaseAdapter suggestionAdapter;
    /**
     * A new Timer is created on each edit that searches, and the previous one is cancelled first,
     * so only the latest query runs.
     */
    Timer searchTimer ;
    TagApi tagSearcher ;
    /**
     * SuggestionClickListener clears this flag, and the watcher sets it back after skipping one
     * search.
     */
    boolean searchEnabled = true;

    private MyTitle titleBar;
    private ImageView addButton;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_doc_edit);
        CommonUtils.setTransparentStatusBarWithResColor(this);
        getWindow().setSoftInputMode(32);

        titleBar = (MyTitle) findViewById(R.id.title_bar);

        TextView cancelView = new TextView(this);
        cancelView.setText("Cancel");
        cancelView.setTextSize(16);
        cancelView.setPadding(15,0,0,5);
        cancelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        cancelView.setOnClickListener(new CancelClickListener(this));

        TextView doneView = new TextView(this);
        doneView.setText("Done");
        doneView.setTextSize(16);
        doneView.setPadding(0,0,15,5);
        doneView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        doneView.setOnClickListener(new DoneClickListener(this));

        titleBar.setLeftView(cancelView);
        titleBar.setRightView(doneView);

        View selectCourseContainer = findViewById(R.id.select_course_container);
        View topLevelSpinner = findViewById(R.id.top_level_course_category);
        View secondLevelSpinner = findViewById(R.id.second_level_course_category);

        tagInput = (EditText) findViewById(R.id.tag_search_input);
        tagInput.addTextChangedListener(new SearchTextWatcher(this));
        addButton = (ImageView) findViewById(R.id.add_tag_button);
        tagContainer = (ViewGroup) findViewById(R.id.tags_container);
        addButton.setOnClickListener(new AddTagClickListener(this));

        suggestionAdapter = new SuggestionAdapter(this);

        suggestionList = (WrapListView) LayoutInflater.from(this).inflate(R.layout.selector_layout,null);
        suggestionList.setAdapter(suggestionAdapter);
        suggestionList.setOnItemClickListener(new SuggestionClickListener(this));
        suggestionList.setListWidth(tagInput.getWidth());
        suggestionList.setDividerHeight(15);

        popupWindow = new PopupWindow(suggestionList,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View spinnerContainer = findViewById(R.id.secondlevel_spinner_container);

        // This activity is passed to the search client as both the result listener and the error
        // listener for every query.
        tagSearcher = TagApiImpl.create((Context) this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the popup here keeps it from staying attached to a window that is going away.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(Object response) {

        // The response is cast without a check; a null list simply leaves the suggestions empty.
        List<Tag> tags = (List<Tag>) response;
        suggestions.clear();
        if(tags != null) {
            for(Tag tag : tags){
                suggestions.add(tag.name);
            }
        }
        suggestionAdapter.notifyDataSetChanged();
        // With no matches the popup is hidden; otherwise it drops down under the input, 5 pixels
        // lower.
        if(suggestions.size() == 0){
            popupWindow.dismiss();
        }else{
            popupWindow.showAsDropDown(tagInput,0,5);
        }
    }
}
