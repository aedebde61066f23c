/*
 * Shows a document's rating summary: a total score, three bars with percentages, and three buttons
 * for rating 0, 1 or 2. It also lets a logged-in user submit a rating. The constructor inflates
 * the layout and immediately requests stats for docId; ScoreLoadListener then fills the bars and
 * either wires up the buttons or marks the existing rating. The helper listeners in this package
 * read and write this view's package-private fields directly, so those fields are the shared state
 * of the whole rating flow.
 */
package com.valmeto.mike.micourse.document.info.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.DocumentJudgeStats;
import com.valmeto.mike.micourse.document.remote.DocumentRemoteService;
import com.valmeto.mike.micourse.document.remote.DocumentService;
import com.valmeto.mike.micourse.util.Response2;

public class DocumentRateView extends LinearLayout {
    Context context;
    DocumentService rateRepository;

    TextView totalScoreText;
    ImageView zeroBar;
    TextView zeroPercentText;
    ImageView twoBar;
    TextView twoPercentText;
    ImageView zeroButton;
    ImageView oneButton;
    ImageView twoButton;
    Response.Listener<DocumentJudgeStats> scoreLoadListener;
    Response.ErrorListener scoreLoadErrorListener;
    Response.Listener<Response2> rateListener;
    Response.ErrorListener rateErrorListener;
    ImageView oneBar;
    TextView onePercentText;
    DocumentJudgeStats scoreInfo;
    /**
     * null means the loaded stats carry no rating from this user. The click listeners set it to 0,
     * 1 or 2 before submitting.
     */
    Integer myScore;
    int docId;
    private LinearLayout rootLayout;
    private TextView commentCountText;

    public DocumentRateView(Context context, int docId) {
        super(context);
        this.context = context;
        this.docId = docId;

        rootLayout = (LinearLayout) inflate(this.context, R.layout.view_document_rate, null);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setLayoutTransition(new LayoutTransition());
        totalScoreText = (TextView) rootLayout.findViewById(R.id.document_score);
        zeroBar = (ImageView) rootLayout.findViewById(R.id.zeroBar);
        onePercentText = (TextView) rootLayout.findViewById(2131624424);
        oneBar = (ImageView) rootLayout.findViewById(R.id.linearLayout);
        zeroPercentText = (TextView) rootLayout.findViewById(2131624427);
        twoBar = (ImageView) rootLayout.findViewById(R.id.twoBar);
        twoPercentText = (TextView) rootLayout.findViewById(R.id.twoPercent);
        zeroButton = (ImageView) rootLayout.findViewById(R.id.zeroButton);
        oneButton = (ImageView) rootLayout.findViewById(R.id.oneButton);
        twoButton = (ImageView) rootLayout.findViewById(R.id.twoButton);
        commentCountText = (TextView) rootLayout.findViewById(R.id.commentCountText);

        // The views must be looked up before the stats request below, because ScoreLoadListener
        // writes to them when the stats arrive.
        addView(rootLayout);
        System.out.println("RateView :start initData");

        rateRepository = DocumentRemoteService.create(this.context);
        // The four listeners are created once and reused. The same score listeners serve both the
        // first load and the refresh after a successful rating, so they must exist before
        // fetchStats is called.
        scoreLoadListener = new ScoreLoadListener(this);
        scoreLoadErrorListener = new ScoreLoadErrorListener(this);
        rateListener = new RateSubmitListener(this);
        rateErrorListener = new RateSubmitErrorListener(this);
        rateRepository.fetchStats(docId, scoreLoadListener, scoreLoadErrorListener);
    }

    /**
     * Sets the comment count text. The caller supplies the string already formatted.
     */
    public void setCommentNumberText(String number) {
        commentCountText.setText(number);
    }
}
