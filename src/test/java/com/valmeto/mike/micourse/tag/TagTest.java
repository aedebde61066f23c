/*
 * Robolectric tests for the concern tab of the main screen, the followed-tags screen and a tag's
 * content page, run against the test server whose store they seed and read. Each test starts an
 * activity, clicks views, then polls with waitFor until the asynchronous answer shows in the UI or
 * in server.store. Two tests switch server.failing on for a list endpoint, click the footer, wait
 * for it to go idle and switch failing off again. The second load must then bring the page the
 * failed one missed. The private helpers build the main intent, read an image's drawable id, query
 * tag follows and reach a list inside a fragment.
 */
package com.valmeto.mike.micourse.tag;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.LoginActivity;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.paper.PaperDetailActivity;
import com.valmeto.mike.micourse.tag.tabcontent.TagContentActivity;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.user.myConcern.MyConcernActivity;
import com.valmeto.mike.micourse.widget.refreshList.XListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Concern tab, the tag page, following tags, and what I follow. */
public class TagTest extends AppTest {

    /**
     * Starts MainActivity with the user under the userLoginInfo extra; a null user leaves the
     * extra out, so the screen opens as a guest, which the guest test relies on.
     */
    private static MainActivity startMain(UserInfo2 user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (user != null) intent.putExtra("userLoginInfo", user);
        return start(MainActivity.class, intent);
    }

    /**
     * Reads, through Robolectric's shadow, the drawable resource the ImageView was built from; the
     * tag page uses it to tell the subscribed icon from the unsubscribed one.
     */
    private static int drawableOf(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /**
     * True when the store holds a tagFollows row linking this user id to this tag id; optInt gives
     * 0 for a missing field, so such rows never match a nonzero id.
     */
    private boolean follows(int user, int tag) {
        return server.store.first("tagFollows", r -> r.optInt("userId") == user && r.optInt("tagId") == tag) != null;
    }

    @Test
    public void concernTabListsNewDocumentsOfFollowedTagsPagedAndOpensThem() throws Exception {
        // Seeds ten more documents under tag 1, so together with the seed's documents the followed
        // tags fill more than one page; i % 9 + 1 keeps the day digit in 1..9, so i = 9 gives
        // 2016-01-01.
        for (int i = 0; i < 10; i++) {
            server.store.insert("documents", new JSONObject().put("name", "旧讲义" + i).put("ext", "pdf")
                    .put("uploadTime", "2016-01-0" + (i % 9 + 1) + " 10:00:00").put("tagIds", new JSONArray().put(1)));
        }
        MainActivity main = startMain(loginAs("13800000001", "123456"));
        main.findViewById(R.id.concern_tab_bottom).performClick();
        XListView list = main.findViewById(R.id.concern_list);
        // Counts adapter rows, which include the header and footer views around the ten documents
        // of page one.
        waitFor(() -> list.getAdapter().getCount() == 12);   // header + 10 + footer
        assertTrue(shows(list, "数据结构课件"));
        assertTrue(shows(list, "更新来自于你所关注的标签 数据结构"));
        // A failed load-more stops, and the next one asks for the same page.
        server.failing("Resource/getHistory", true);
        list.getFooter().performClick();
        // Lets the failed request finish before the endpoint answers normally again.
        waitFor(() -> footerIdle(list));
        server.failing("Resource/getHistory", false);
        list.getFooter().performClick();
        // 14 = header + 12 documents + footer: the retry adds the two left after the first ten,
        // which holds only if the failed call did not move on to the next page.
        waitFor(() -> list.getAdapter().getCount() == 14);
        // Position 1 skips the header; the first document row must open document 3.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent doc = nextStarted();
        assertEquals(DocDetailActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals(3, doc.getIntExtra("DOCUMENT_ID", 0));
    }

    @Test
    public void concernTabAsGuestShowsTheLoginHint() {
        MainActivity main = startMain(null);
        main.findViewById(R.id.concern_tab_bottom).performClick();
        View hint = main.findViewById(R.id.loading_login_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // As a guest, the hint replaces the list, and tapping the hint starts the login screen.
        assertEquals(View.GONE, main.findViewById(R.id.concern_list).getVisibility());
        hint.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** What I follow (MyConcernActivity, from the Me tab) as user 1, its tag list shown. */
    private static MyConcernActivity openMyConcern() {
        loginAs("13800000001", "123456");
        MyConcernActivity mine = start(MyConcernActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyConcernActivity.class));
        // Waits for the tag page of the pager to list a followed tag before any test clicks in it.
        waitFor(() -> shows(mine.findViewById(R.id.myConcern_viewPage), "数据结构"));
        return mine;
    }

    private static ListView listOf(FragmentActivity a, int page, int id) {
        // Looks the view up in the fragment at that index of the support fragment manager; the
        // tests use index 0 and 1 for the first and second pager page. getView is null until that
        // fragment has built its view.
        return a.getSupportFragmentManager().getFragments().get(page).getView().findViewById(id);
    }

    @Test
    public void whatIFollowListsMyTagsAndUsersAndAUserCanBeUnfollowed() {
        MyConcernActivity mine = openMyConcern();
        assertTrue(shows(mine.findViewById(R.id.myConcern_viewPage), "高等数学"));
        // Switches the pager to the followed users; the school name shows once that list has
        // loaded.
        mine.findViewById(R.id.myConcern_userButton).performClick();
        waitFor(() -> shows(mine.findViewById(R.id.myConcern_viewPage), "示例大学"));   // 小红's school
        // Row 1 sits after the list header and holds the followed user's follow icon.
        ImageView action = listOf(mine, 1, R.id.list_cells).getChildAt(1).findViewById(R.id.action_icon);
        action.performClick();
        // The click removes user 1's follow row from the store.
        waitFor(() -> server.store.first("userFollows", r -> r.optInt("userId") == 1) == null);
        // Once the answer lands, the same icon follows the user again.
        waitFor(action::isEnabled);
        action.performClick();
        // Target 2 is the user just unfollowed, so the second click restores the same row.
        waitFor(() -> server.store.first("userFollows", r -> r.optInt("userId") == 1 && r.optInt("targetId") == 2) != null);
    }

    @Test
    public void tagPageFromMyTagsListsItsDocumentsAndArticlesAndUnfollowsAndFollows() {
        MyConcernActivity mine = openMyConcern();
        ListView tags = listOf(mine, 0, R.id.list_view);
        // Row 1, after the header, opens the tag page for 高等数学, whose title also shows its parent
        // tag.
        tags.performItemClick(tags.getChildAt(1), 1, 1);
        TagContentActivity page = follow(TagContentActivity.class);
        assertTrue(shows(page.findViewById(R.id.tagContentTitle), "高等数学 数学"));
        View pager = page.findViewById(R.id.viewPager);
        waitFor(() -> shows(pager, "高等数学期末复习提纲"));
        // Page 0 of the tag's pager lists documents; row 1 must open document 1.
        ListView docs = listOf(page, 0, R.id.listView);
        docs.performItemClick(docs.getChildAt(1), 1, 1);
        Intent doc = nextStarted();
        assertEquals(DocDetailActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals(1, doc.getIntExtra("DOCUMENT_ID", 0));

        // The paper tab switches the pager to page 1, the articles, whose row 1 opens article 1
        // under the id extra.
        page.findViewById(R.id.paperTab).performClick();
        waitFor(() -> shows(pager, "如何高效复习高数"));
        ListView papers = listOf(page, 1, R.id.listView);
        papers.performItemClick(papers.getChildAt(1), 1, 1);
        Intent paper = nextStarted();
        assertEquals(PaperDetailActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals(1, paper.getIntExtra("id", 0));

        // infoTag holds the tag's own row; its image_id toggles the follow, showing the check icon
        // while user 1 follows tag 1 and the uncheck icon after.
        ListView row = page.findViewById(R.id.infoTag);
        assertEquals(R.drawable.ic_subscribe_check, drawableOf(row.getChildAt(0).findViewById(R.id.image_id)));
        row.getChildAt(0).findViewById(R.id.image_id).performClick();
        // Waits for the toast before reading the store, so the server has answered.
        waitFor(() -> "取消成功!".equals(lastToast()));
        assertFalse(follows(1, 1));
        assertEquals(R.drawable.ic_subscribe_uncheck, drawableOf(row.getChildAt(0).findViewById(R.id.image_id)));
        row.getChildAt(0).findViewById(R.id.image_id).performClick();
        waitFor(() -> "关注成功!".equals(lastToast()));
        assertTrue(follows(1, 1));
        assertEquals(R.drawable.ic_subscribe_check, drawableOf(row.getChildAt(0).findViewById(R.id.image_id)));
    }

    @Test
    public void aFailedLoadMoreOnTheTagPageStopsAndTheNextAsksForTheSamePage() throws Exception {
        // Twelve documents under tag 2 make page one full, with the rest left for a second page.
        for (int i = 0; i < 12; i++) {
            server.store.insert("documents", new JSONObject().put("name", "线代讲义" + i).put("ext", "pdf")
                    .put("uploadTime", "2016-02-0" + (i % 9 + 1) + " 10:00:00").put("tagIds", new JSONArray().put(2)));
        }
        Tag tag = new Tag();
        tag.id = 2;
        tag.name = "线性代数";
        // Opens the tag page through its static start from a plain activity, without any login.
        TagContentActivity.start(tag, Robolectric.setupActivity(Activity.class));
        TagContentActivity page = follow(TagContentActivity.class);
        XListView docs = (XListView) listOf(page, 0, R.id.listView);
        waitFor(() -> docs.getAdapter().getCount() == 12);   // header + 10 + footer
        server.failing("Tag/getResourcesOfTag", true);
        docs.getFooter().performClick();
        waitFor(() -> footerIdle(docs));
        server.failing("Tag/getResourcesOfTag", false);
        docs.getFooter().performClick();
        // 15 = header + 13 + footer: twelve seeded plus one from the seed, so the retry brings the
        // three after the first ten and none are skipped.
        waitFor(() -> docs.getAdapter().getCount() == 15);   // 13 with the seed's one
    }

    @Test
    public void followRefusedByTheServerShowsTheFailure() {
        Tag tag = new Tag();
        tag.id = 2;
        tag.name = "线性代数";
        // No login is made here; the server refuses the follow of tag 2.
        TagContentActivity.start(tag, Robolectric.setupActivity(Activity.class));
        TagContentActivity page = follow(TagContentActivity.class);
        View icon = ((ListView) page.findViewById(R.id.infoTag)).getChildAt(0).findViewById(R.id.image_id);
        icon.performClick();
        waitFor(() -> "关注失败!".equals(lastToast()));
        // After the refusal the icon is enabled again for another try, and the store gained no
        // tagFollows row for tag 2.
        assertTrue(icon.isEnabled());
        assertNull(server.store.first("tagFollows", r -> r.optInt("tagId") == 2));
    }
}
