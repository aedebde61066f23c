/*
 * A Runnable that, when run, builds ten LabeledItem objects that share one fixed text. It passes
 * that list straight to the listener given at construction, on whichever thread runs it.
 */
package com.valmeto.mike.micourse.tag;

import com.android.volley.Response;
import com.valmeto.mike.micourse.model.LabeledItem;

import java.util.ArrayList;
import java.util.List;

final class FakeQuestionTask implements Runnable {
    private Response.Listener<List<LabeledItem>> listener;

    FakeQuestionTask(Response.Listener<List<LabeledItem>> listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        List<LabeledItem> list = new ArrayList<>();
        for (int i = 0; i < 10; ++i) {
            LabeledItem labeledItem = new LabeledItem();
            labeledItem.text = "问题标题问题标题问题标题问题标题问题标题问题标题问题标题问题标题";
            list.add(labeledItem);
        }
        this.listener.onResponse(list);
    }
}
