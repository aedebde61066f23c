package com.valmeto.mike.micourse.document.edit.activity;

import android.text.Editable;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread. Results come back to the activity as listener and error listener.
 */
final class SearchTask extends TimerTask {

    private SearchTextWatcher watcher;
    private Editable text;

    SearchTask(SearchTextWatcher watcher, Editable text){
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public final void run() {
            // The text is read when the task fires, not when it was scheduled.
            watcher.activity.tagSearcher.getTagsByName("" + text, watcher.activity,watcher.activity);
    }
}
