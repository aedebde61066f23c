/*
 * Lists the comments for one target, given by the id and type extras, with pull-down refresh,
 * pull-up paging, and a comment input that switches between the soft keyboard and an emoji panel.
 * Loading runs in two steps. loadFirstPage resets page and asks for the comment count;
 * CommentCountResponseListener stores total and calls loadComments; CommentsListResponseListener
 * then replaces items and advances page. The listener classes work on the package-private fields
 * directly, so items, page, total and hasMore are state shared between them.
 */
package com.valmeto.mike.micourse.comment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.CommentApi;
import com.valmeto.mike.micourse.comment.CommentApiImpl;
import com.valmeto.mike.micourse.comment.adapter.CommentListAdapter;
import com.valmeto.mike.micourse.comment.list.Comment;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.LoginPromptListener;
import com.valmeto.mike.micourse.widget.MyTitle;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivity extends FragmentActivity implements XListViewListener,
        com.rockerhieu.emojicon.c_2, com.rockerhieu.emojicon.k {
    private MyTitle titleBar;
    private TextView titleView;
    XListView listView;
    ProgressBar loadingBar;
    TextView countView;
    EmojiconEditText inputEditText;
    Button sendButton;
    FrameLayout emojiContainer;

    CommentApi commentApi;
    /**
     * The adapter holds this same list. It is changed in place and never reassigned, and
     * notifyDataSetChanged follows each change.
     */
    List<Comment> items = new ArrayList<>();
    ArrayAdapter adapter;
    int id;
    /**
     * Taken from the "type" extra, default 0. A value of 0 switches both title texts to the
     * feedback wording, and the value is sent with every count and page request.
     */
    int type = 0;
    /**
     * Index of the next page to request. loadFirstPage resets it to 0 and
     * CommentsListResponseListener increments it.
     */
    int page = 0;
    /**
     * Set from the comment-count response. updateHasMore compares it with items.size().
     */
    int total = 0;
    boolean hasMore = false;
    boolean emojiVisible = false;

    /**
     * Closes the keyboard and the emoji panel together, clears the typed text, and resets
     * emojiVisible so the next input starts from the keyboard state.
     */
    static void hideInput(CommentsActivity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.inputEditText.getWindowToken(), 0);
        activity.emojiContainer.setVisibility(View.GONE);
        activity.inputEditText.setText("");
        activity.emojiVisible = false;
    }

    /**
     * Shows the soft keyboard and hides the emoji panel, with the window panning rather than
     * resizing.
     */
    static void showKeyboard(CommentsActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.inputEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        imm.showSoftInput(activity.inputEditText, 0);
        activity.emojiContainer.setVisibility(View.GONE);
        activity.emojiVisible = false;
    }

    /**
     * Shows the emoji panel with a new EmojiconsFragment and then hides the soft keyboard, so only
     * one of the two is visible.
     */
    static void showEmojiKeyboard(CommentsActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        activity.emojiContainer.setVisibility(View.VISIBLE);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.emoji_input_container, EmojiconsFragment.a()).commit();
        activity.emojiVisible = true;
        imm.hideSoftInputFromWindow(activity.inputEditText.getWindowToken(), 0);
    }

    static void showNetworkError(CommentsActivity activity) {
        Toast.makeText(activity, "网络错误!", Toast.LENGTH_SHORT).show();
    }

    // stop loading more once every comment has been loaded
    static void updateHasMore(CommentsActivity activity) {
        // Example: total 25 with 25 items turns pull-up loading off and sets hasMore to true. With
        // 10 items, loading stays on and hasMore is false. A true value here means nothing is
        // left.
        if (activity.items.size() >= activity.total) {
            activity.listView.setPullLoadEnable(false);
            activity.hasMore = true;
        } else {
            activity.listView.setPullLoadEnable(true);
            activity.hasMore = false;
        }
    }

    /**
     * Stops both list indicators, stamps the refresh time from TimeUtil.getCurrentTime, and sets
     * footer state 3 once everything is loaded.
     */
    static void finishRefresh(CommentsActivity activity) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.listView.setRefreshTime(TimeUtil.getCurrentTime());
        if (activity.hasMore) {
            activity.listView.setFooterState(3);
        }
    }

    /**
     * Requests the current page with CommentsListResponseListener, which replaces items rather
     * than appending. It is therefore used for the first page after a count.
     */
    static void loadComments(CommentsActivity activity) {
        activity.commentApi.getCommentsByCategory(activity.type, activity.id, activity.page,
                new CommentsListResponseListener(activity), new CommentsListErrorListener(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        //initialize some view and view logic
        titleBar = (MyTitle) findViewById(R.id.title_bar);
        titleView = (TextView) findViewById(R.id.comment_activity_title_textview);

        listView = (XListView) findViewById(2131624079);
        loadingBar = (ProgressBar) findViewById(2131624038);
        adapter = new CommentListAdapter(this, items);
        listView.setAdapter(adapter);
        // Both pull directions start enabled. updateHasMore later turns pull-up loading on or off
        // from the loaded count.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new CommentItemClickListener(this));

        countView = (TextView) findViewById(2131624074);
        emojiContainer = (FrameLayout) findViewById(R.id.emoji_input_container);
        inputEditText = (EmojiconEditText) findViewById(2131624081);
        findViewById(2131624080);
        // A view keeps one touch listener, so the CommentEditTouchListener set on the next line
        // replaces this one.
        inputEditText.setOnTouchListener(new CommentInputTouchListener(this)
        );
        inputEditText.setOnTouchListener(new CommentEditTouchListener(this)
        );
        inputEditText.addTextChangedListener(new CommentTextWatcher(this)
        );
        sendButton = (Button) findViewById(2131624082);
        sendButton.setClickable(false);
        sendButton.setOnClickListener(new CommentSendClickListener(this)
        );

        MyApplication application = (MyApplication) getApplication();
        Integer userId = application.getLoginUserId();
        // With no logged-in user, the send button prompts for login instead. This has to follow
        // the normal setOnClickListener, because a view keeps only the last click listener.
        if (userId == null) {
            sendButton.setOnClickListener(new LoginPromptListener(this));
        }

        //get extra data from intent
        Intent intent = getIntent();
        // Both extras default to 0 when absent.
        id = intent.getIntExtra("id", 0);
        type = intent.getIntExtra("type", 0);
        // The API is created before loadFirstPage, which uses it at once.
        commentApi = CommentApiImpl.create(this);
        if (type == 0) {
            titleBar.setTitle("反馈");
            titleView.setText("条反馈");
        }
        loadFirstPage();
    }

    final void loadFirstPage() {
        // The comments request waits for the count callback, so updateHasMore always compares
        // against a fresh total.
        page = 0;
        commentApi.getCommentCount(type, id, new CommentCountResponseListener(this), new CommentCountErrorListener(this));
    }


    @Override
    public final void onRefresh() {
        // A pull-down refresh repeats the whole count-then-page sequence from page 0.
        loadFirstPage();
    }

    @Override
    public final void onLoadMore() {
        // Asks for the current page, which the first-page listener has already advanced, using the
        // separate load-more listeners.
        commentApi.getCommentsByCategory(type, id, page, new MoreCommentsResponseListener(this),
                new MoreCommentsErrorListener(this));
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.a(inputEditText);
    }

    @Override
    public final void a(Emojicon emojicon) {
        EmojiconsFragment.a(inputEditText, emojicon);
    }

}
