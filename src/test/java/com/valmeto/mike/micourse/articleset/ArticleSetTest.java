/*
 * Drives the article-set part of my collections against the in-test server. tab finds the
 * PaperCollectionFragment and waits for its two groups: group 0 holds the created sets after an
 * add row and a my-creations row, and group 1 holds favourited sets. rowMenu and tapRow act on
 * child views built straight from the adapter. openSet, loaded and articles drive
 * PaperSetDetailActivity, while articleOption and pick work its row sheet and set chooser.
 * Outcomes are read back from the server's articleSets, setFavorites and articles rows through
 * inSet and favourite.
 */
package com.valmeto.mike.micourse.articleset;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.activity.CommentsActivity;
import com.valmeto.mike.micourse.paper.PaperDetailActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.CreatePaperSetActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.MyCollectionActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.PaperSetDetailActivity;
import com.valmeto.mike.micourse.user.myCollection.fragment.PaperCollectionFragment;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.widget.MyTitle;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My collections, article sets: the tab and its row menu, create/edit, and the set detail screen. */
public class ArticleSetTest extends AppTest {

    /** The article-set tab of MyCollectionActivity (as main/OpenCollectionListener starts it). */
    private static ExpandableListView tab(MyCollectionActivity a, int created, int favourites) {
        // If several fragments match, the last one in the manager's list is kept; none would leave
        // f null and fail on the next line.
        PaperCollectionFragment f = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof PaperCollectionFragment) f = (PaperCollectionFragment) x;
        ExpandableListView list = (ExpandableListView) f.getView().findViewById(R.id.expandableListView);
        ExpandableListAdapter ad = list.getExpandableListAdapter();
        // The counts are minimums, so rows loaded beyond them don't keep the wait going.
        waitFor(() -> ad.getChildrenCount(0) >= created && ad.getChildrenCount(1) >= favourites);
        return list;
    }

    private static MyCollectionActivity myCollections() {
        return start(MyCollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
    }

    private static CollectionSet row(ExpandableListView list, int group, int child) {
        return (CollectionSet) list.getExpandableListAdapter().getChild(group, child);
    }

    private static Dialog rowMenu(ExpandableListView list, int group, int child) {
        // The child view is built straight from the adapter rather than found on screen, so the
        // row doesn't need to be laid out to open its menu.
        list.getExpandableListAdapter().getChildView(group, child, false, null, list).findViewById(R.id.widget_more).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void tapRow(ExpandableListView list, int group, int child) {
        View v = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        // The click needs the flat list position, for example group 0 child 0 is the first row
        // after group 0's header; it is worked out from the packed position for that group and
        // child.
        list.performItemClick(v, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
    }

    private static ListAdapter unwrap(ListAdapter ad) {
        // ListViews with header or footer views wrap the adapter, so positions and counts are read
        // from the wrapped one.
        return ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
    }

    /** PaperSetDetailActivity as PaperChildClickListener starts it, once its articles are listed. */
    private static PaperSetDetailActivity openSet(int id, String name, int type, int articles) {
        // The extras copy what the tab's row click passes, so the detail screen opens as it would
        // from the tab.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaperSetDetailActivity.class);
        i.putExtra("name", name);
        i.putExtra("id", id);
        i.putExtra("description", "");
        i.putExtra("type", type);
        return loaded(start(PaperSetDetailActivity.class, i), articles);
    }

    private static PaperSetDetailActivity loaded(PaperSetDetailActivity a, int articles) {
        // The list must be shown and hold at least the expected number of articles, which keeps
        // the test from reading a half-loaded screen.
        waitFor(() -> a.findViewById(R.id.listView).isShown() && articles(a).getCount() >= articles);
        return a;
    }

    private static ListAdapter articles(Activity a) {
        return unwrap(((ListView) a.findViewById(R.id.listView)).getAdapter());
    }

    /** The row's sheet, then the option with that id. */
    private static void articleOption(Activity a, int pos, int option) {
        ListView list = (ListView) a.findViewById(R.id.listView);
        articles(a).getView(pos, null, list).findViewById(R.id.more_paper).performClick();
        // The sheet is the latest dialog, and the option is clicked by its view id.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    /** In the set chooser, taps the row with that name once it is listed. */
    private static void pick(String name, int rowsExpected) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = (ListView) d.findViewById(R.id.list);
        // The chooser loads its sets asynchronously, so rows are counted only after at least
        // rowsExpected have arrived.
        waitFor(() -> unwrap(list.getAdapter()).getCount() >= rowsExpected);
        ListAdapter ad = unwrap(list.getAdapter());
        for (int i = 0; i < ad.getCount(); i++) {
            if (((CollectionSet) ad.getItem(i)).getName().equals(name)) {
                ad.getView(i, null, list).findViewById(R.id.fd_title).performClick();
                return;
            }
        }
        // No row carries the name, so the test fails here instead of silently clicking nothing.
        throw new AssertionError("no set " + name);
    }

    private boolean inSet(int setId, int articleId) {
        // The word boundaries keep ids from matching inside longer numbers: looking for 3 in
        // "[13]" fails, since 1 and 3 have no boundary between them, while "[1,3]" matches.
        return server.store.find("articleSets", setId).optJSONArray("articleIds").toString().matches(".*\\b" + articleId + "\\b.*");
    }

    private JSONObject favourite(int userId, int setId) {
        // Only article favourites count; the kind filter keeps another kind of favourite on the
        // same set id from matching.
        return server.store.first("setFavorites", r -> r.optInt("userId") == userId && r.optString("kind").equals("article") && r.optInt("setId") == setId);
    }

    @Test
    public void tabListsSetsAndRowMenuDeletesAndUnfavourites() {
        loginAs("13800000001", "123456");
        // User 1 has four rows in group 0 and one favourited set in group 1.
        ExpandableListView list = tab(myCollections(), 4, 1);
        // add new, my creations, the default set, my set; the set I favourited.
        assertEquals("我的默认文集", row(list, 0, 2).getName());
        assertEquals("考试资料", row(list, 0, 3).getName());
        assertEquals("学习方法", row(list, 1, 0).getName());
        // Row 0,3 is set 4, and deleting it drops group 0 to three rows and removes the server
        // row.
        rowMenu(list, 0, 3).findViewById(R.id.delete_layout).performClick();
        waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) == 3);
        assertNull(server.store.find("articleSets", 4));
        // For a favourited set, the same menu entry removes the favourite instead of deleting the
        // set.
        rowMenu(list, 1, 0).findViewById(R.id.delete_layout).performClick();
        waitFor(() -> list.getExpandableListAdapter().getChildrenCount(1) == 0);
        assertNull(favourite(1, 2));
        assertEquals("删除成功!", lastToast());
    }

    @Test
    public void tabLoggedOutShowsTheLoginPrompt() {
        MyCollectionActivity a = myCollections();
        PaperCollectionFragment f = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof PaperCollectionFragment) f = (PaperCollectionFragment) x;
        assertTrue(f.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertFalse(f.getView().findViewById(R.id.expandableListView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void createSetWithTheNameRules() {
        loginAs("13800000001", "123456");
        MyCollectionActivity a = myCollections();
        ExpandableListView list = tab(a, 4, 1);
        // Row 0,0 is the add row; it starts the create screen for a result.
        tapRow(list, 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The create screen is started with the intent that was asked for, so its result can be
        // handed back below.
        CreatePaperSetActivity c = start(CreatePaperSetActivity.class, started.intent);
        View ok = ((MyTitle) c.findViewById(R.id.title_view)).getRightView();
        // The name rules run in order: empty first, then length, where ten characters is already
        // too long, then a save with a two-character name.
        ok.performClick();
        waitFor(() -> "文集名不能为空!".equals(lastToast()));
        ((EditText) c.findViewById(R.id.name_edit)).setText("一二三四五六七八九十");
        ok.performClick();
        waitFor(() -> "文集名长度必须小于10!".equals(lastToast()));
        ((EditText) c.findViewById(R.id.name_edit)).setText("英语");
        ((EditText) c.findViewById(R.id.desc_edit)).setText("四六级");
        ok.performClick();
        // The screen finishes only after the server has saved the set.
        waitFor(c::isFinishing);
        JSONObject set = server.store.first("articleSets", r -> r.optString("title").equals("英语"));
        assertEquals("四六级", set.optString("summary"));
        assertEquals(1, set.optInt("ownerId"));
        // The result intent is handed back to the collection screen as the system would, after
        // which the new set appears as row 0,4.
        shadowOf(a).receiveResult(started.intent, 0, shadowOf(c).getResultIntent());
        assertEquals("英语", row(list, 0, 4).getName());
        // The row's getGroupPos holds the server id of the new set.
        assertEquals(set.optInt("id"), row(list, 0, 4).getGroupPos());
    }

    @Test
    public void editSetFromTheRowMenu() {
        loginAs("13800000001", "123456");
        MyCollectionActivity a = myCollections();
        ExpandableListView list = tab(a, 4, 1);
        // Row 0,3 is set 4; its edit entry opens the same create screen, filled in from the set.
        rowMenu(list, 0, 3).findViewById(R.id.edit_layout).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Id 4 in the extra is how the screen knows to update rather than create.
        assertEquals(4, started.intent.getIntExtra("id", 0));
        CreatePaperSetActivity c = start(CreatePaperSetActivity.class, started.intent);
        assertEquals("考试资料", ((EditText) c.findViewById(R.id.name_edit)).getText().toString());
        ((EditText) c.findViewById(R.id.name_edit)).setText("期末资料");
        ((MyTitle) c.findViewById(R.id.title_view)).getRightView().performClick();
        waitFor(c::isFinishing);
        assertEquals("期末资料", server.store.find("articleSets", 4).optString("title"));
        shadowOf(a).receiveResult(started.intent, 0, shadowOf(c).getResultIntent());
        assertEquals("期末资料", row(list, 0, 3).getName());
    }

    @Test
    public void detailFromTheTabListsArticlesAndTogglesTheFavourite() {
        loginAs("13800000001", "123456");
        MyCollectionActivity a = myCollections();
        // Row 1,0 is set 2, which user 1 has favourited and which holds two articles.
        tapRow(tab(a, 4, 1), 1, 0);
        // The detail screen is started from the intent the tap asked to start for a result.
        PaperSetDetailActivity d = loaded(start(PaperSetDetailActivity.class, shadowOf(a).getNextStartedActivityForResult().intent), 2);
        assertEquals(2, articles(d).getCount());
        d.findViewById(R.id.favoriteButton).performClick();
        waitFor(() -> favourite(1, 2) == null);
        // The brief pause lets the first toggle finish before the second tap, so the two requests
        // don't overlap.
        settle(100);
        d.findViewById(R.id.favoriteButton).performClick();
        waitFor(() -> favourite(1, 2) != null);
        // A row opens the article.
        ListView listView = (ListView) d.findViewById(R.id.listView);
        // The first position after the header rows is the first article, which opens with id 1 and
        // its title.
        listView.performItemClick(null, listView.getHeaderViewsCount(), 0);
        Intent next = nextStarted();
        assertEquals(PaperDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
        assertEquals("如何高效复习高数", next.getStringExtra("title"));
    }

    @Test
    public void ownSetByViewLinkRefusesTheStarAndOffersCommentsAndShare() {
        loginAs("13800000001", "123456");
        // The set id comes from the link's path, here 4, a set user 1 owns.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("action://set/4"));
        i.setClass(RuntimeEnvironment.getApplication(), PaperSetDetailActivity.class);
        PaperSetDetailActivity d = loaded(start(PaperSetDetailActivity.class, i), 1);
        d.findViewById(R.id.favoriteButton).performClick();
        assertEquals("不能收藏自己的文集哦!", lastToast());
        d.findViewById(R.id.shareButton).performClick();
        Intent next = nextStarted();
        assertEquals(CommentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("id", 0));
        // Comments open for the set as type 3.
        assertEquals(3, next.getIntExtra("type", 0));
        d.findViewById(R.id.iv_paper_set_edit).performClick();
        // The edit icon here opens the share sheet, and sharing through its QQ entry ends with the
        // success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_qq).performClick();
        waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.share_success).equals(lastToast()));
    }

    @Test
    public void moveAnArticleToTheDefaultSet() {
        loginAs("13800000001", "123456");
        PaperSetDetailActivity d = openSet(4, "考试资料", 3, 1);
        // The chooser lists the add row, the default set and user 1's own set, three rows in all.
        articleOption(d, 0, R.id.move);
        // new set, the default set, my set
        pick("我的默认文集", 3);
        // A move empties set 4 on screen, and the server then has article 3 in set 1 and no longer
        // in set 4.
        waitFor(() -> articles(d).getCount() == 0);
        assertTrue(inSet(1, 3));
        assertFalse(inSet(4, 3));
    }

    @Test
    public void copyAnArticleToANewSet() {
        loginAs("13800000001", "123456");
        PaperSetDetailActivity d = openSet(4, "考试资料", 3, 1);
        articleOption(d, 0, R.id.copy);
        // Picking the first row, whatever its name, opens the dialog for creating a new set.
        pick(((CollectionSet) unwrap(((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getAdapter()).getItem(0)).getName(), 1);
        // The copy goes into the set created here; the wait below lasts until the new set holds
        // article 3.
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edit_dialog_input)).setText("收藏夹");
        create.findViewById(R.id.edit_dialog_create).performClick();
        waitFor(() -> server.store.first("articleSets", r -> r.optString("title").equals("收藏夹")) != null);
        int id = server.store.first("articleSets", r -> r.optString("title").equals("收藏夹")).optInt("id");
        waitFor(() -> inSet(id, 3));
        // A copy leaves the source set as it was, both on the server and on screen.
        assertTrue(inSet(4, 3));
        assertEquals(1, articles(d).getCount());
    }

    @Test
    public void removeAnArticleFromMySet() {
        loginAs("13800000001", "123456");
        PaperSetDetailActivity d = openSet(4, "考试资料", 3, 1);
        articleOption(d, 0, R.id.delete);
        waitFor(() -> articles(d).getCount() == 0);
        assertFalse(inSet(4, 3));
    }

    @Test
    public void myCreationsDeleteAnArticleAfterConfirm() {
        loginAs("13800000001", "123456");
        // Id 0 with type 1 opens my creations, the articles the user wrote, not a set row.
        PaperSetDetailActivity d = openSet(0, "我的创作", 1, 1);
        assertEquals(1, articles(d).getCount());
        articleOption(d, 0, R.id.delete);
        // Deleting from my creations needs a confirm, and it removes the article itself, including
        // from set 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> articles(d).getCount() == 0);
        assertNull(server.store.find("articles", 2));
        // The deleted article 2 no longer appears in set 1's articleIds either.
        assertFalse(inSet(1, 2));
    }

    @Test
    public void anotherUsersPrivateSetIsRefused() {
        loginAs("13800000001", "123456");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaperSetDetailActivity.class);
        // Set 3 belongs to another user and is private, so loading it fails.
        i.putExtra("id", 3);
        PaperSetDetailActivity d = start(PaperSetDetailActivity.class, i);
        // The server refuses the set, the screen shows its network error toast and the list stays
        // hidden.
        waitFor(() -> "网络错误!".equals(lastToast()));
        assertFalse(d.findViewById(R.id.listView).isShown());
    }
}
