/*
 * Handles taps on question search rows by showing the same fixed toast message through ToastUtil
 * for every row.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * 问题搜索结果项目点击监听器
 *
 */
final class QuestionItemClickListener implements AdapterView.OnItemClickListener {
    private QuestionSearchFragment fragment;

    QuestionItemClickListener(QuestionSearchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ToastUtil.show(fragment.getContext(), "未实现");
    }
}
