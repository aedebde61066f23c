/*
 * Applies one batch of questions, as LabeledItem rows, to TagQuestionListFragment. Loading and
 * empty states are cleared and both list indicators are stopped. The batch is then appended and
 * page is advanced, or an empty batch shows the no-content text when page is 0 and ends the footer
 * otherwise.
 */
package com.valmeto.mike.micourse.tag.tabcontent;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.model.LabeledItem;

import java.util.List;

final class QuestionListSuccessListener implements Response.Listener {
    private TagQuestionListFragment fragment;

    QuestionListSuccessListener(TagQuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        List<LabeledItem> questions = (List<LabeledItem>)response;

        if (fragment.loadingBar != null) {
            fragment.loadingBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();

            int count = questions.size();
            if (count != 0) {
                fragment.emptyText.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);

                // Batches under 10 end the footer; for example, 4 rows turn it off here but are
                // still appended below, moving page from 0 to 1.
                if (count < 10) {   // has reached the end
                    fragment.listView.setFooterState(3);
                    fragment.listView.getFooter().setOnClickListener(null);
                }
                // Appended to the fragment's questions list, the one given to the adapter at
                // setup, before the list is asked to redraw.
                fragment.questions.addAll(questions);
                fragment.adapter.notifyDataSetChanged();
                fragment.page++;
            } else {
                if (fragment.page == 0) {
                    fragment.emptyText.setText("此标签下还没有文章");
                    fragment.emptyText.setVisibility(View.VISIBLE);
                    fragment.listView.setVisibility(View.GONE);
                } else {
                    fragment.listView.setFooterState(3);
                    fragment.listView.getFooter().setOnClickListener(null);
                    fragment.page++;
                }
            }
        }
    }

}
