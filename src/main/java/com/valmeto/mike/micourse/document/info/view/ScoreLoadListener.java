/*
 * Renders loaded rating stats into DocumentRateView: it stores them, shows the total score, sizes
 * the three bars and sets up the rating buttons. It runs after the initial load and again after
 * each successful submission. Indexes 0, 1 and 2 of distribute map to the zero, one and two bars
 * and buttons.
 */
package com.valmeto.mike.micourse.document.info.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.DocumentJudgeStats;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class ScoreLoadListener implements Response.Listener<DocumentJudgeStats> {
    private DocumentRateView rateView;

    ScoreLoadListener(DocumentRateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public final void onResponse(DocumentJudgeStats response) {
        if (rateView.context != null) {
            rateView.scoreInfo = response;
            System.out.println("myscore: " + rateView.scoreInfo.myJudge);
            System.out.println("RateView: start setRateView");
            rateView.totalScoreText.setText(rateView.scoreInfo.score + "");

            // bars are scaled against the most frequent rating
            int[] percents = new int[3];
            // Percentages are relative to the largest count, not to the total, so the most
            // frequent rating shows 100%. For example, distribute {2, 5, 10} gives a maximum of 10
            // and percents 20, 50 and 100. distribute needs at least three entries.
            int maxvalue = 0;
            for (int v : rateView.scoreInfo.distribute) {
                System.out.println("doc Score  " + v);
                maxvalue = v > maxvalue ? v : maxvalue;
            }
            for (int i = 0; i < 3; i++) {
                // All-zero counts give 0% for every bar and avoid dividing by zero.
                if (maxvalue == 0) {
                    percents[i] = 0;
                } else {
                    percents[i] = (rateView.scoreInfo.distribute[i] * 100) / maxvalue;
                }
            }
            WindowManager wm = (WindowManager) rateView.context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics display = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(display);
            int width = display.widthPixels;
            ViewGroup.LayoutParams parames = rateView.oneBar.getLayoutParams();
            // The widest bar is two thirds of the screen width. On a 1080-pixel screen that is 720
            // pixels, so 20% gives 144 pixels and 50% gives 360. Integer arithmetic truncates at
            // each step.
            parames.width = (width * 2 / 3) * percents[1] / 100;
            rateView.oneBar.setLayoutParams(parames);
            rateView.onePercentText.setText(percents[1] + "%");

            parames = rateView.zeroBar.getLayoutParams();
            parames.width = (width * 2 / 3) * percents[0] / 100;
            rateView.zeroBar.setLayoutParams(parames);
            rateView.zeroPercentText.setText(percents[0] + "%");

            parames = rateView.twoBar.getLayoutParams();
            parames.width = (width * 2 / 3) * percents[2] / 100;
            rateView.twoBar.setLayoutParams(parames);
            rateView.twoPercentText.setText(percents[2] + "%");

            rateView.myScore = rateView.scoreInfo.myJudge;
            System.out.println(rateView.myScore);
            // With no rating from this user, all three buttons get click handlers that submit a
            // rating.
            if (rateView.myScore == null) {
                rateView.oneButton.setOnClickListener(new ScoreOneClickListener(rateView));
                rateView.zeroButton.setOnClickListener(new ScoreZeroClickListener(rateView));
                rateView.twoButton.setOnClickListener(new ScoreTwoClickListener(rateView));
            } else {
                // With a rating, the matching button is highlighted and all three buttons are
                // disabled. A value outside 0 to 2 shows only an error toast, but the buttons are
                // still disabled.
                switch (rateView.myScore) {
                    case 2:
                        rateView.twoButton.setImageResource(R.drawable.up_select);
                        break;
                    case 1:
                        rateView.oneButton.setImageResource(R.drawable.normal_select);
                        break;
                    case 0:
                        rateView.zeroButton.setImageResource(R.drawable.down_select);
                        break;
                    default:
                        ToastUtil.show(rateView.context, "my score error");
                }
                rateView.oneButton.setEnabled(false);
                rateView.zeroButton.setEnabled(false);
                rateView.twoButton.setEnabled(false);
            }
        }
    }
}
