package com.valmeto.mike.micourse.document.edit.activity;

import android.text.Editable;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread. Results come back to the activity as listener and error listener.
 */
final class SearchTask extends TimerTask {

    private SearchTextWatcher watcher;
    private Editable text;
    private String query;

    SearchTask(SearchTextWatcher watcher, Editable text){
        this.watcher = watcher;
        this.text = text;
        this.query = "" + text;
    }

    @Override
    public final void run() {
            // The text is read when the task is scheduled, not when it fires.
            watcher.activity.tagSearcher.getTagsByName(query, watcher.activity,watcher.activity);
    }
}
