/*
 * Fragment showing a print order's number, page and sheet counts, and its rice cost with the
 * number enlarged. The summary can come from the "data" argument, which is bound once the view is
 * inflated. It can also come from a host calling bindSummary directly, which PrintPayActivity and
 * UnFinishPrintOrderActivity both do.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.PrintSummary;
import com.valmeto.mike.micourse.util.TimeUtil;

public class PrintSumaryFragment extends Fragment {
    private PrintSummary summary;

    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            summary = getArguments().getParcelable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_print_order_summary, container, false);

        // Covers a summary that was given as an argument before the view existed.
        if (summary != null) {
            bindSummary(summary);
        }

        return view;
    }

    public final void bindSummary(PrintSummary summary) {
        // Before onCreateView the call does nothing and the summary is not stored, so hosts must
        // call it after the view exists.
        if (view != null) {
            this.summary = summary;

            TextView orderNo = (TextView) view.findViewById(R.id.order_number);
            orderNo.setText("订单号：" + summary.pipeNo);

            String sheets = "总页数：" + summary.pageCount + "页  总张数：" + summary.sheetCount + "张";

            TextView sheetsText = (TextView) view.findViewById(R.id.sheet_text);
            sheetsText.setText(sheets);

            SpannableString costText = new SpannableString(summary.cost + "米粒");
            // The span runs from 0 to the count that digitCount returns for cost. With cost 125
            // and a count of 3, "125" is drawn three times larger and the suffix stays at normal
            // size.
            int length = TimeUtil.digitCount(summary.cost);
            RelativeSizeSpan bigger = new RelativeSizeSpan(3.0f);
            costText.setSpan(bigger, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView costView = (TextView) view.findViewById(R.id.cost_text);
            costView.setText(costText);

        }
    }

}
