/*
 * Shows one comment with its author, avatar, text, time, and like and reply counts, above a paged
 * list of replies, with a reply input that switches between the soft keyboard and an emoji panel.
 * onCreate reads the id, type and category extras, wires the views to the listener classes, and
 * calls loadDetail to request page 0. DetailResponseListener then fills the header and replaces
 * the replies. Each pull-up load goes through onLoadMore, and DetailReplyResponseListener appends
 * to items. The listener classes read and write the package-private fields directly, so page,
 * items, commentCount and hasMore are state shared between them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.CommentApi;
import com.valmeto.mike.micourse.comment.CommentApiImpl;
import com.valmeto.mike.micourse.comment.adapter.ReplyListAdapter;
import com.valmeto.mike.micourse.comment.reply.Reply;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.LoginPromptListener;
import com.valmeto.mike.micourse.widget.MyTitle;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailActivity extends FragmentActivity implements XListViewListener,
        com.rockerhieu.emojicon.c_2, com.rockerhieu.emojicon.k {
    ImageView avatarView;
    TextView nameView;
    EmojiconTextView contentView;
    TextView timeView;
    TextView commentCountView;
    TextView likeCountView;
    TextView replyCountView;
    FrameLayout emojiContainer;
    private XListView listView;
    LinearLayout inputLayout;
    EmojiconEditText inputEditText;
    Button sendButton;
    private MyTitle titleBar;
    private LinearLayout inputBarLayout;
    private ProgressBar loadingBar;
    private ImageView likeButton;
    private ImageView replyButton;

    /**
     * Taken from the "category" extra, default 1. A value of 0 switches the title to the
     * feedback-detail text, and the value is passed unchanged to every getCommentPage call.
     */
    int category;
    CommentApi commentApi;
    /**
     * Taken from the "id" extra, default 0, and used as the comment id in every page request.
     */
    int commentId;
    ArrayAdapter listAdapter;
    /**
     * The adapter holds this same list. It is therefore changed in place (clear, addAll, remove)
     * and never reassigned, and each change is followed by notifyDataSetChanged.
     */
    List<Reply> items = new ArrayList<>();
    int selectedIndex;
    int maxInputLength;
    /**
     * Index of the next reply page to request. loadDetail resets it to 0. The response listeners
     * advance it only after a full page of 10 replies, so a short last page is requested again.
     */
    int page = 0;
    String userName = "";
    String time = "";
    String avatarUrl = "";
    String content = "";
    int likeCount = 0;
    /**
     * Total replies reported by the server. Every detail response refreshes it, and updateHasMore
     * compares it with items.size().
     */
    int commentCount = 0;
    /**
     * True when nothing is left to load, that is when items.size() >= commentCount. It is false
     * while replies remain.
     */
    boolean hasMore = false;
    boolean liked = false;
    /**
     * True while the emoji panel is shown. showKeyboard clears it and showEmojiKeyboard sets it.
     */
    boolean emojiVisible = false;
    /**
     * Taken from the "type" extra, default 0, and sent as the type argument of getCommentPage.
     */
    int commentType;

    // set once every reply has been loaded
    static void updateHasMore(CommentDetailActivity activity) {
        // Example: commentCount 13 with 13 items gives true, and 10 items gives false. Using >=
        // keeps it true if the reported count drops below what is already loaded.
        if (activity.items.size() >= activity.commentCount) {
            activity.hasMore = true;
        } else {
            activity.hasMore = false;
        }
    }

    // drop the replies of an incomplete last page, which is requested again
    static void trimIncompletePage(CommentDetailActivity activity) {
        int replyCount = activity.items.size();
        // Example: 23 replies leave a remainder of 3. The loop removes index 20 three times,
        // leaving 20, so the re-requested page 2 is not added twice.
        int remainder = replyCount % 10;
        if (remainder != 0) {
            for (int i = 0; i < remainder; i++) {
                // The index stays the same because each removal shifts the next trailing reply
                // down into it.
                activity.items.remove(replyCount - remainder);
            }
        }
    }

    /**
     * Hides the soft keyboard, collapses inputLayout and throws away any typed text.
     * emojiContainer and emojiVisible are not changed here.
     */
    static void hideReplyInput(CommentDetailActivity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.inputEditText.getWindowToken(), 0);
        activity.inputLayout.setVisibility(View.GONE);
        activity.inputEditText.setText("");
    }

    /**
     * Makes the reply bar visible and focused with the given hint. It does not open the keyboard
     * itself.
     */
    static void showReplyInput(CommentDetailActivity activity, String hint) {
        activity.inputLayout.setVisibility(View.VISIBLE);
        activity.inputEditText.setFocusableInTouchMode(true);
        activity.inputEditText.requestFocus();
        activity.inputEditText.setHint(hint);
    }

    static void showNetworkError(CommentDetailActivity activity) {
        Toast.makeText(activity, "网络错误!", Toast.LENGTH_SHORT).show();
    }

    static void showKeyboard(CommentDetailActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.inputEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // ADJUST_PAN makes the window pan instead of resizing while the keyboard is up. It is set
        // before the keyboard is shown.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        imm.showSoftInput(activity.inputEditText, 0);
        // Keyboard and emoji panel are kept exclusive: opening one hides the other, and
        // emojiVisible records which one is showing.
        activity.emojiContainer.setVisibility(View.GONE);
        activity.emojiVisible = false;
    }

    static void showEmojiKeyboard(CommentDetailActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        activity.emojiContainer.setVisibility(View.VISIBLE);
        // Each call puts a new EmojiconsFragment in place of whatever the container holds. commit
        // applies the change asynchronously.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.emoji_input_container, EmojiconsFragment.a()).commit();
        activity.emojiVisible = true;
        // The soft keyboard is hidden after the panel is made visible, so only the panel remains
        // on screen.
        imm.hideSoftInputFromWindow(activity.inputEditText.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        //initialize some view and view logic
        Intent intent = getIntent();
        commentId = intent.getIntExtra("id", 0);
        commentType = intent.getIntExtra("type", 0);
        category = intent.getIntExtra("category", 1);
        titleBar = (MyTitle) findViewById(R.id.title_bar);
        // Category 0 marks feedback, so the title is switched to the feedback-detail text. Any
        // other value keeps the layout's title.
        if (category == 0) {
            titleBar.setTitle("反馈详情");
        }
        //hide reply input when the input bar layout is clicked
        inputBarLayout = (LinearLayout) findViewById(R.id.activity_comment_detail_input_bar_layout);
        // Tapping the input bar area closes the reply input through hideReplyInput.
        inputBarLayout.setOnClickListener(new HideInputClickListener(this));
        loadingBar = (ProgressBar) findViewById(2131624038);
        loadingBar.setVisibility(View.GONE);
        avatarView = (ImageView) findViewById(R.id.comment_detail_user_avatar);
        nameView = (TextView) findViewById(R.id.comment_detail_user_name);
        contentView = (EmojiconTextView) findViewById(2131624073);
        timeView = (TextView) findViewById(R.id.comment_detail_time);
        commentCountView = (TextView) findViewById(2131624074);
        likeButton = (ImageView) findViewById(R.id.comment_detail_like_layout);
        likeButton.setOnClickListener(new LikeClickListener(this));
        likeCountView = (TextView) findViewById(R.id.comment_detail_like);
        replyButton = (ImageView) findViewById(R.id.comment_detail_layout_comment_count);
        replyCountView = (TextView) findViewById(2131624078);
        replyButton.setOnClickListener(new ReplyButtonClickListener(this));
        replyCountView.setOnClickListener(new ReplyCountClickListener(this));
        listView = (XListView) findViewById(2131624079);
        // The adapter is built on items itself, so later changes to items only need
        // notifyDataSetChanged.
        listAdapter = new ReplyListAdapter(this, items);
        listView.setAdapter(listAdapter);
        // Only pull-up loading is enabled. Pull-down refresh is off, which is why onRefresh does
        // not reload anything.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new ReplyItemClickListener(this)
        );

        emojiContainer = (FrameLayout) findViewById(R.id.emoji_input_container);
        inputEditText = (EmojiconEditText) findViewById
                (2131624081);
        inputLayout = (LinearLayout) findViewById(2131624080);
        inputEditText.setOnClickListener(new ReplyInputClickListener(this)
        );
        inputEditText.setOnTouchListener(new ReplyInputTouchListener(this)
        );
        inputEditText.addTextChangedListener(new ReplyTextWatcher(this)
        );
        sendButton = (Button) findViewById(2131624082);
        sendButton.setClickable(false);
        sendButton.setOnClickListener(new ReplySendClickListener(this)
        );

        MyApplication application = (MyApplication) getApplication();
        Integer userId = application.getLoginUserId();
        // With no logged-in user, the like and send buttons get a LoginPromptListener instead.
        // This must run after the normal listeners are set, because a view keeps only the last
        // click listener.
        if (userId == null) {
            likeButton.setOnClickListener(new LoginPromptListener(this));
            sendButton.setOnClickListener(new LoginPromptListener(this));
        }

        // The API must exist before loadDetail, which uses it at once.
        commentApi = CommentApiImpl.create(this);
        loadDetail();
    }

    final void loadDetail() {
        // Page 0 goes with DetailResponseListener, which clears items. A reload therefore starts
        // the reply list from scratch.
        page = 0;
        commentApi.getCommentPage(category, commentType, commentId, page, new DetailResponseListener(this),
                new DetailErrorListener(this));
    }

    /**
     * Stops both the refresh and load-more indicators and labels the refresh time with the fixed
     * "just now" text. When hasMore is true, meaning all replies are loaded, the footer is set to
     * state 3.
     */
    final void finishRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
        if (hasMore) {
            listView.setFooterState(3);
        }
    }

    @Override
    public final void onRefresh() {
        // Pull-down refresh is disabled in onCreate, so this only resets the list's indicators.
        finishRefresh();
    }

    @Override
    public final void onLoadMore() {
        // Requests the current page. Because page advances only after a full page, this either
        // fetches the next page or fetches a short last page again. DetailReplyResponseListener
        // trims that short page before appending.
        commentApi.getCommentPage(category, commentType, commentId, page, new DetailReplyResponseListener(this),
                new DetailReplyErrorListener(this));
    }

    //emoji listener
    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // A backspace from the emoji panel is applied to inputEditText.
        EmojiconsFragment.a(inputEditText);
    }

    @Override
    public final void a(Emojicon emojicon) {
        EmojiconsFragment.a(inputEditText, emojicon);
    }

}
