/*
 * Responds to a tap on any row of the question list by showing one fixed toast in the fragment's
 * activity; the tapped position and item are not read.
 */
package com.valmeto.mike.micourse.tag.tabcontent;

import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.widget.ToastUtil;

final class QuestionItemClickListener implements AdapterView.OnItemClickListener {
    private TagQuestionListFragment fragment;

    QuestionItemClickListener(TagQuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ToastUtil.show(fragment.getActivity(), "未实现");
    }

}
