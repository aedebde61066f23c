/*
 * Keeps the recent search keys in a list backed by private shared preferences. Every change is
 * written straight back as a string set.
 */
package com.valmeto.mike.micourse.search.history;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public final class SearchHistory {
    private SharedPreferences prefs;
    private LinkedList<String> history;

    public SearchHistory(Context context) {
        prefs = context.getSharedPreferences("SearchHistory", android.content.Context.MODE_PRIVATE);
        // Loaded from a set, so after a reload the order follows the set's iteration rather than
        // most-recent-first.
        history = new LinkedList<>(prefs.getStringSet("historys", new HashSet<String>()));
    }

    // Adds a new key at the front; keeps at most 10 entries by dropping the last one.
    public final void add(String key) {
        // A key that is already present is ignored, so repeating a search neither moves it nor
        // adds it again.
        if (history.indexOf(key) < 0) {
            if (history.size() < 10) {
                history.push(key);
                persist();
            } else {
                // At 10 entries the last one is dropped before the push, which keeps the size at
                // 10.
                history.pollLast();
                history.push(key);
                persist();
            }
        }
    }

    public final void remove(int pos) {
        history.remove(pos);
        persist();
    }

    public final void clear() {
        history.clear();
        // Clears every key in this preferences file, not only "historys".
        prefs.edit().clear().commit();
    }

    public final List<String> getHistory() {
        // Returns the live list, so callers see later add and remove calls.
        return history;
    }

    private void persist() {
        // A copy into a HashSet is stored, and commit writes synchronously.
        prefs.edit().putStringSet("historys", new HashSet<>(history)).commit();
    }
}
