/*
 * Robolectric tests drive the comment screens against the test server and then read its store: the
 * board list with its emoji input and send button, paging on a document-set board, the detail
 * screen with likes, replies and the author link, and the user's own comment list. Each test logs
 * in or stays logged out, then starts an activity with the extras the app passes. It waits for the
 * asynchronous load to show known text, acts on views directly, and checks toasts, launched
 * intents and store rows. The helpers build board intents and count list rows net of header and
 * footer views.
 */
package com.valmeto.mike.micourse.comment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.activity.CommentDetailActivity;
import com.valmeto.mike.micourse.comment.activity.CommentsActivity;
import com.valmeto.mike.micourse.user.MyCommentsActivity;
import com.valmeto.mike.micourse.user.info.UserInfoActivity;
import com.valmeto.mike.micourse.widget.refreshList.XListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Comment boards, comment detail with replies and likes, my comments. */
public class CommentsTest extends AppTest {

    /**
     * The id extra is the board's target and type is its category, matching the targetId and
     * category fields written by addComments; for example, board(2, 4) shows comments stored with
     * targetId 2 and category 4.
     */
    private static Intent board(int id, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra("id", id).putExtra("type", type);
    }

    private static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    private static int rows(android.app.Activity a, int listId) {
        ListView list = a.findViewById(listId);
        // The adapter count includes header and footer views, so they are subtracted to leave only
        // data rows; with one header, one footer and ten comments the adapter reports 12 and this
        // returns 10.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Inserts count top-level comments (replyTo 0, empty likes) for one user on one board,
     * numbering their contents from 0. They go straight into the store, so the screen only sees
     * them by fetching.
     */
    private void addComments(int userId, int category, int target, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            server.store.insert("comments", new JSONObject().put("userId", userId).put("category", category)
                    .put("targetId", target).put("content", "第" + i + "条").put("time", "2016-06-01 10:00:00")
                    .put("replyTo", 0).put("likes", new JSONArray()));
        }
    }

    @Test
    public void boardListsPostsWithEmojiAndOpensDetail() {
        loginAs("13800000002", "abcdef");
        CommentsActivity a = start(CommentsActivity.class, board(0, 0));
        waitFor(() -> shows(root(a), "希望增加夜间模式"));
        // The board starts with one post, so the count label reads 1 before anything is sent.
        assertEquals("1", text(a, R.id.num));
        EditText input = a.findViewById(R.id.editEmojicon);
        // An empty send is refused with a toast and nothing is posted; the count later goes from 1
        // to exactly 2 after the one real send.
        a.findViewById(R.id.send).performClick();
        assertEquals("评论内容不能为空", lastToast());
        // The emoji icon at the input's right end opens the panel; a tap types, backspace deletes.
        input.setText("加油");
        // The caret is put at the end so the picked emoji are inserted after the existing two
        // characters.
        input.setSelection(2);
        long t = SystemClock.uptimeMillis();
        // A raw down/up pair two pixels inside the right edge acts as a tap on the icon there;
        // performClick would carry no touch position.
        input.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, input.getWidth() - 2, 5, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, input.getWidth() - 2, 5, 0));
        // The panel and its grid appear only after the touch, so the test waits for both before
        // using the grid.
        waitFor(() -> a.findViewById(R.id.emoji_input_container).getVisibility() == View.VISIBLE
                && findGrid(a.findViewById(R.id.emoji_input_container)) != null);
        GridView grid = findGrid(a.findViewById(R.id.emoji_input_container));
        // Item 8 and then item 0 are picked, so the expected text is the original two characters
        // followed by those two surrogate pairs in click order.
        grid.performItemClick(grid.getChildAt(8), 8, 8);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("加油\uD83D\uDC4D\uD83D\uDE00", input.getText().toString());
        // One backspace removes the whole last emoji, both chars of its surrogate pair, leaving
        // only the first pick.
        findText(a.findViewById(R.id.emoji_input_container), "\u232B").performClick();
        assertEquals("加油\uD83D\uDC4D", input.getText().toString());
        a.findViewById(R.id.send).performClick();
        // Posting reloads the board, so both the count label and the data rows must reach 2 before
        // the store is checked.
        waitFor(() -> "2".equals(text(a, R.id.num)) && rows(a, R.id.list) == 2);
        assertTrue(server.store.first("comments", r -> r.optInt("userId") == 2 && r.optInt("category") == 0
                && r.optString("content").equals("加油\uD83D\uDC4D")) != null);
        // A row opens its detail.
        ListView list = a.findViewById(R.id.list);
        // Item positions include headers, so the second data row sits at the header count plus 1;
        // that row is expected to open comment 4 in category 0.
        int pos = list.getHeaderViewsCount() + 1;
        list.performItemClick(list.getChildAt(pos), pos, pos);
        Intent detail = nextStarted();
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("id", -1));
        assertEquals(0, detail.getIntExtra("category", -1));
    }

    /**
     * Depth-first search returning the first GridView under v, or null while none exists, which
     * lets waitFor poll until the panel's grid is built.
     */
    private static GridView findGrid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        // Matches a TextView only on its whole text; the first match in child order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void boardLoggedOutPromptsLoginAndStoresNothing() {
        // Logged out, the send is refused with a login toast; after settling the store still holds
        // its 4 comment rows, so no post went through.
        CommentsActivity a = start(CommentsActivity.class, board(2, 1));
        waitFor(() -> shows(root(a), "很有用，谢谢"));
        ((EditText) a.findViewById(R.id.editEmojicon)).setText("匿名评论");
        a.findViewById(R.id.send).performClick();
        assertEquals("请先登录!", lastToast());
        settle(300);
        assertEquals(4, server.store.rows("comments").size());
    }

    @Test
    public void documentSetBoardPagesAndLoadsMore() throws Exception {
        // Twelve comments on target 2 in category 4 exceed one page: the first load shows 10 rows
        // while the total label reads 12, and onLoadMore brings the remaining 2.
        addComments(1, 4, 2, 12);
        CommentsActivity a = start(CommentsActivity.class, board(2, 4));
        waitFor(() -> rows(a, R.id.list) == 10);
        assertEquals("12", text(a, R.id.num));
        a.onLoadMore();
        waitFor(() -> rows(a, R.id.list) == 12);
    }

    @Test
    public void detailShowsRepliesLikesOnceAndReplies() {
        loginAs("13800000002", "abcdef");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class).putExtra("id", 1);
        CommentDetailActivity a = start(CommentDetailActivity.class, intent);
        waitFor(() -> shows(root(a), "很有用，谢谢") && shows(root(a), "不客气"));
        // Comment 1 starts with one like; the label puts the count in parentheses.
        assertEquals("(1)", text(a, R.id.comment_detail_like));
        a.findViewById(R.id.comment_detail_like_layout).performClick();
        waitFor(() -> "(2)".equals(text(a, R.id.comment_detail_like)));
        // The like appends user 2's id to the stored likes array, which then reads [1,2].
        assertEquals("[1,2]", server.store.find("comments", 1).optJSONArray("likes").toString());
        // A second tap by the same user must not add another like, so the array length stays at 2
        // after settling.
        a.findViewById(R.id.comment_detail_like_layout).performClick();
        settle(300);
        assertEquals(2, server.store.find("comments", 1).optJSONArray("likes").length());
        // Reply: stored under the comment, shown after the reload.
        a.findViewById(R.id.comment_detail_layout_comment_count).performClick();
        ((EditText) a.findViewById(R.id.editEmojicon)).setText("再补充一点");
        // The tap on the comment-count area before typing prepares a reply; the sent text is
        // stored with replyTo 1 and user 2, and the reloaded list shows it.
        a.findViewById(R.id.send).performClick();
        waitFor(() -> "回复成功".equals(lastToast()) && shows(a.findViewById(R.id.list), "再补充一点"));
        assertTrue(server.store.first("comments", r -> r.optInt("replyTo") == 1 && r.optInt("userId") == 2
                && r.optString("content").equals("再补充一点")) != null);
        // The avatar opens the author's page.
        a.findViewById(R.id.comment_detail_user_avatar).performClick();
        // The avatar opens the user page with USER_ID 2.
        Intent user = nextStarted();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(2, user.getIntExtra("USER_ID", -1));
    }

    @Test
    public void detailLoggedOutLikeAndSendPromptLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class).putExtra("id", 1);
        CommentDetailActivity a = start(CommentDetailActivity.class, intent);
        waitFor(() -> shows(root(a), "很有用，谢谢"));
        // Both the like and the reply send are refused while logged out; afterwards the like count
        // is still 1 and the store still has 4 comment rows.
        a.findViewById(R.id.comment_detail_like_layout).performClick();
        assertEquals("请先登录!", lastToast());
        ((EditText) a.findViewById(R.id.editEmojicon)).setText("匿名回复");
        a.findViewById(R.id.send).performClick();
        settle(300);
        assertEquals(1, server.store.find("comments", 1).optJSONArray("likes").length());
        assertEquals(4, server.store.rows("comments").size());
    }

    @Test
    public void myCommentsPagedAndOpenDetail() throws Exception {
        // Ten added comments by user 1 fill the first page of their list, so the older comment
        // only arrives as the eleventh row after the footer loads the next page.
        addComments(1, 1, 1, 10);
        loginAs("13800000001", "123456");
        MyCommentsActivity a = start(MyCommentsActivity.class, null);
        waitFor(() -> rows(a, R.id.comments) == 10);
        XListView list = a.findViewById(R.id.comments);
        list.getFooter().performClick();
        waitFor(() -> rows(a, R.id.comments) == 11);
        // Scrolling to the last row makes the list build that row's view, which findText needs to
        // find the text.
        list.setSelection(list.getAdapter().getCount() - 1);
        waitFor(() -> shows(root(a), "希望增加夜间模式"));
        // findText returns the inner TextView; the loop that follows climbs to the list's direct
        // child so the row's own click handler runs and opens comment 4 in category 0.
        View row = findText(root(a), "希望增加夜间模式");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        Intent detail = nextStarted();
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("id", -1));
        assertEquals(0, detail.getIntExtra("category", -1));
    }
}
