/*
 * Exercises the message tab of MainActivity against the test server: helpers open the tab, find
 * its nested sub-pages, read, tap and pull their XListView rows, and push feeds JPush broadcasts
 * to the app's receiver. Rows are read through the list, so every helper shifts indexes by one for
 * the header and takes two off the count for the header and footer. Tests seed the server store or
 * set a call failing before opening the tab, because the sub-pages ask for their first page when
 * they open. The last test follows the unread dot and the print pushes through the main screen.
 */
package com.valmeto.mike.micourse.message;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.LoginActivity;
import com.valmeto.mike.micourse.comment.activity.CommentDetailActivity;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.message.fragment.AnnounceFragment;
import com.valmeto.mike.micourse.message.fragment.CommentFragment;
import com.valmeto.mike.micourse.message.fragment.PraiseFragment;
import com.valmeto.mike.micourse.message.model.MessageEntry;
import com.valmeto.mike.micourse.paper.PaperDetailActivity;
import com.valmeto.mike.micourse.print.SendBriberyDialogActivity;
import com.valmeto.mike.micourse.print.unfinishPrint.UnFinishPrintOrderActivity;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.widget.refreshList.XListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab (announcements, comments to me, likes), push messages and the unread dot. */
public class MessageTest extends AppTest {

    /** Opens the main screen as the login does (MainActivity.launch) and taps the message tab. */
    private static MainActivity openMessageTab(UserInfo2 user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Leaving the extra out is how the logged-out cases are set up.
        if (user != null) intent.putExtra("userLoginInfo", user);
        MainActivity main = start(MainActivity.class, intent);
        main.findViewById(R.id.message_tab_bottom).performClick();
        // The inner pager may not exist yet when the click returns, so the wait polls until it
        // exists and is shown.
        waitFor(() -> main.findViewById(R.id.message_viewpager) != null && main.findViewById(R.id.message_viewpager).isShown());
        return main;
    }

    /** The message sub-page of that class, once the message tab's inner pager has made it. */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // A one-element array lets the lambda hand the match out, since a lambda can only capture
        // effectively final locals.
        Object[] found = new Object[1];
        waitFor(() -> {
            // Sub-pages live in the child fragment manager of a top-level fragment, so both levels
            // are scanned; if several match, the last one found is kept.
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) found[0] = c;
            // The wait also needs the fragment's view, so callers can look up widgets in it right
            // away.
            return found[0] != null && ((Fragment) found[0]).getView() != null;
        });
        return type.cast(found[0]);
    }

    private static XListView list(Fragment f) {
        return (XListView) f.getView().findViewById(R.id.pullListView);
    }

    /** The message rows the list shows (the list has a header and a footer around them). */
    private static MessageEntry row(XListView lv, int i) {
        // Position 0 is the header, so message row i sits at list position i + 1.
        return (MessageEntry) lv.getItemAtPosition(i + 1);
    }

    private static int rows(XListView lv) {
        ListAdapter a = lv.getAdapter();
        // An adapter count of 12 gives 10 message rows; a list with no adapter yet counts as
        // empty.
        return a == null ? 0 : a.getCount() - 2;
    }

    private static void tap(XListView lv, int i) {
        // Builds the row view at the same shifted position and clicks it with id 0, which reaches
        // the list's item-click listener as a user tap would.
        lv.performItemClick(lv.getAdapter().getView(i + 1, null, lv), i + 1, 0);
    }

    /** A pull-down gesture on the list's top. */
    private static void pull(XListView lv) {
        // Down at y 0, move to y 600, a settle so the header can react to the drag, then up at y
        // 600: a 600-pixel pull from the top, which the announcement test relies on to reload the
        // list.
        lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 600, 0));
        settle(50);
        lv.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 600, 0));
    }

    /** A push as JPush hands it to the app's receiver: its action and the custom JSON in EXTRA_EXTRA. */
    private static void push(JSONObject message) {
        Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        intent.addCategory("com.valmeto.mike.micourse");
        // The action and the app's package as category are what a receiver registered for JPush
        // messages matches; the message JSON travels as a string in EXTRA_EXTRA.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, message.toString());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The settle lets the receiver's work finish before the caller asserts on it.
        settle(100);
    }

    @Test
    public void loggedOutEachSubTabPromptsLoginAndTheTabsMoveThePager() {
        MainActivity main = openMessageTab(null);
        ViewPager inner = (ViewPager) main.findViewById(R.id.message_viewpager);
        // The sub-tab buttons move the inner pager: notify to page 2, system info to page 1, and
        // inbox back to page 0 below.
        main.findViewById(R.id.ll_message_notify).performClick();
        settle(100);
        assertEquals(2, inner.getCurrentItem());
        main.findViewById(R.id.ll_system_info).performClick();
        settle(100);
        assertEquals(1, inner.getCurrentItem());
        // By now the pager has visited all three pages; logged out, each one shows its empty view,
        // and tapping it starts LoginActivity.
        for (Class<? extends Fragment> type : new Class[]{AnnounceFragment.class, CommentFragment.class, PraiseFragment.class}) {
            View empty = page(main, type).getView().findViewById(R.id.empty_view);
            assertEquals(View.VISIBLE, empty.getVisibility());
            empty.performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        main.findViewById(R.id.ll_inbox).performClick();
        settle(100);
        assertEquals(0, inner.getCurrentItem());
    }

    @Test
    public void announcementsArePagedRefreshedAndToastOnTap() throws Exception {
        // Ten extra announcements dated on days 1 to 9 (i % 9 + 1: i = 0 gives day 1 and i = 9
        // gives day 1 again), all older than the store's own newest announcement.
        for (int i = 0; i < 10; i++) {
            server.store.insert("announcements", new JSONObject().put("name", "系统公告").put("content", "旧公告" + i)
                    .put("time", "2016-04-0" + (i % 9 + 1) + " 08:00:00").put("iconUrl", ""));
        }
        // A failed first page stops the loading bar, and a refresh tries again.
        server.failing("Message/getAnnounces", true);
        MainActivity main = openMessageTab(loginAs("13800000001", "123456"));
        AnnounceFragment f = page(main, AnnounceFragment.class);
        XListView lv = list(f);
        // The hidden loading bar is the only sign that the failed first request has finished; the
        // failure is lifted only after that.
        waitFor(() -> f.getView().findViewById(R.id.listLoadingBar).getVisibility() == View.GONE);
        server.failing("Message/getAnnounces", false);
        f.onRefresh();
        // A page holds ten rows.
        waitFor(() -> rows(lv) == 10);
        // The first row is the store's own newest announcement, not one added above, and its
        // avatar field carries the sender name.
        assertEquals("系统公告", row(lv, 0).getAvatarUrl());
        assertEquals("打印服务上线", row(lv, 0).getContent());
        assertTrue(shows(lv, "系统通知"));
        // The footer loads the next page: 12 rows, the 10 added here plus the 2 the store starts
        // with, as the logged-out test shows.
        lv.getFooter().performClick();
        waitFor(() -> rows(lv) == 12);
        server.store.insert("announcements", new JSONObject().put("name", "系统公告").put("content", "新功能")
                .put("time", "2016-06-01 08:00:00").put("iconUrl", ""));
        // A pull reloads from page one, so the count drops back to 10 with the just-added
        // announcement first.
        pull(lv);
        waitFor(() -> rows(lv) == 10 && "新功能".equals(row(lv, 0).getContent()));
        tap(lv, 0);
        // Tapping an announcement only shows a toast and starts no screen.
        assertEquals("朕已阅", lastToast());
    }

    @Test
    public void commentsAndRepliesToMeOpenTheCommentThread() throws Exception {
        // 小红 replies to 小明's reply under her own comment on 小明's document: a reply to 小明.
        server.store.insert("comments", new JSONObject().put("userId", 2).put("category", 1).put("targetId", 2)
                .put("content", "再问一下").put("time", "2016-05-10 10:00:00").put("replyTo", 2).put("likes", new JSONArray()));
        MainActivity main = openMessageTab(loginAs("13800000001", "123456"));
        main.findViewById(R.id.ll_system_info).performClick();
        XListView lv = list(page(main, CommentFragment.class));
        // Three rows: the inserted reply plus the store's two comments on the user's content.
        waitFor(() -> rows(lv) == 3);
        // Newest first: the reply, then 小红's comments on 小明's article and on his document.
        assertEquals(1, row(lv, 0).getType());
        assertTrue(shows(lv, "回复了您的评论"));
        assertTrue(shows(lv, "评论了您的文章"));
        assertTrue(shows(lv, "评论了您的资料"));
        assertEquals("小红", row(lv, 2).getAvatarUrl());
        assertEquals("很有用，谢谢", row(lv, 2).getContent());
        tap(lv, 0);
        Intent reply = nextStarted();
        assertEquals(CommentDetailActivity.class.getName(), reply.getComponent().getClassName());
        // The reply row starts CommentDetailActivity with id 1, type 1 and category 1; the article
        // comment row below carries id 3, type 0 and category 2.
        assertEquals(1, reply.getIntExtra("id", 0));
        assertEquals(1, reply.getIntExtra("type", -1));
        assertEquals(1, reply.getIntExtra("category", -1));
        tap(lv, 1);
        Intent onArticle = nextStarted();
        assertEquals(3, onArticle.getIntExtra("id", 0));
        assertEquals(0, onArticle.getIntExtra("type", -1));
        assertEquals(2, onArticle.getIntExtra("category", -1));
    }

    @Test
    public void likesOpenTheScreenOfWhatWasLiked() throws Exception {
        // Adds user 2 to comment 2's likes, which gives the third like in the list.
        server.store.find("comments", 2).getJSONArray("likes").put(2);
        server.failing("Message/getPraises", true);
        MainActivity main = openMessageTab(loginAs("13800000001", "123456"));
        main.findViewById(R.id.ll_message_notify).performClick();
        PraiseFragment f = page(main, PraiseFragment.class);
        XListView lv = list(f);
        // As with announcements, the failed first request must end before the failure is lifted
        // and the list refreshed.
        waitFor(() -> f.getView().findViewById(R.id.listLoadingBar).getVisibility() == View.GONE);
        server.failing("Message/getPraises", false);
        f.onRefresh();
        waitFor(() -> rows(lv) == 3);
        assertTrue(shows(lv, "赞了您的文章"));
        assertTrue(shows(lv, "赞了您的资料"));
        assertTrue(shows(lv, "赞了您的评论"));
        // Newest first: the article (05-08), the document (05-07), then the comment (05-04).
        tap(lv, 0);
        Intent article = nextStarted();
        assertEquals(PaperDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2, article.getIntExtra("id", 0));
        tap(lv, 1);
        Intent doc = nextStarted();
        assertEquals(DocDetailActivity.class.getName(), doc.getComponent().getClassName());
        // The document screen takes its id under DOCUMENT_ID, not id.
        assertEquals(2, doc.getIntExtra("DOCUMENT_ID", 0));
        tap(lv, 2);
        Intent comment = nextStarted();
        assertEquals(CommentDetailActivity.class.getName(), comment.getComponent().getClassName());
        // 小明's liked comment is a reply, so its thread (comment 1) opens.
        assertEquals(1, comment.getIntExtra("id", 0));
        assertEquals(1, comment.getIntExtra("category", -1));
    }

    @Test
    public void loggedOutTheServerRefusesMessageLists() throws Exception {
        UserInfo2 user = loginAs("13800000001", "123456");
        // The session has ended on the server: announcements still come, comments and likes don't.
        server.store.sessions.clear();
        MainActivity main = openMessageTab(user);
        XListView lv = list(page(main, AnnounceFragment.class));
        // The two rows are the store's own announcements, which need no session.
        waitFor(() -> rows(lv) == 2);
        main.findViewById(R.id.ll_message_notify).performClick();
        XListView comments = list(page(main, CommentFragment.class));
        XListView likes = list(page(main, PraiseFragment.class));
        // There is nothing to wait for when a list is meant to stay empty, so a fixed settle is
        // used before counting.
        settle(500);
        assertEquals(0, rows(comments));
        assertEquals(0, rows(likes));
    }

    @Test
    public void pushMessagesShowTheDotOpenScreensAndToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The alias is cleared first, so the check below shows that opening MainActivity with the
        // user set it.
        JPushInterface.setAlias(app, null, null);
        UserInfo2 user = loginAs("13800000001", "123456");
        Intent intent = new Intent(app, MainActivity.class).putExtra("userLoginInfo", user);
        MainActivity main = start(MainActivity.class, intent);
        assertEquals("user_1", JPushInterface.getAlias());
        View dot = main.findViewById(R.id.message_point);
        assertEquals(View.GONE, dot.getVisibility());
        // Each of the four types shows the dot; opening the message tab hides it, and returning
        // home means the next push arrives with the tab not shown.
        for (String type : new String[]{"comment", "reply", "like", "system"}) {
            push(new JSONObject().put("mes_type", type));
            assertEquals(type, View.VISIBLE, dot.getVisibility());
            main.findViewById(R.id.message_tab_bottom).performClick();
            settle(50);
            assertEquals(View.GONE, dot.getVisibility());
            main.findViewById(R.id.home_tab_bottom).performClick();
            settle(50);
        }
        // A BILL_GEN push starts the unfinished print order screen.
        push(new JSONObject().put("mes_type", "BILL_GEN"));
        assertEquals(UnFinishPrintOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A PRINT_FINISH push carries a red envelope of 3 coupons, which sends the printFinish
        // broadcast and opens the coupon dialog.
        push(new JSONObject().put("mes_type", "PRINT_FINISH").put("additional",
                new JSONObject().put("RedEnvelope", new JSONObject().put("id", 7).put("num", 3))));
        boolean finished = false;
        // Every broadcast sent so far is scanned for the printFinish action.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            finished |= "com.valmeto.mike.micourseprintFinish".equals(sent.getAction());
        }
        assertTrue(finished);
        SendBriberyDialogActivity dialog = follow(SendBriberyDialogActivity.class);
        // The dialog text carries the envelope's num of 3.
        assertEquals("恭喜你获得了3个打印券红包", text(dialog, R.id.show_briberies_info));
        // A STATE_CHANGE push only toasts its mes_content and leaves the dot hidden.
        push(new JSONObject().put("mes_type", "STATE_CHANGE").put("mes_content", "订单已开始打印"));
        assertEquals("订单已开始打印", lastToast());
        assertFalse(dot.isShown());
    }
}
