/*
 * Robolectric tests cover document sets: the collection screen's two tabs, the set tab's groups of
 * own and favourite sets with each row's menu, creating and editing a set, and the set detail
 * screen. On the detail screen they drive its document list, favourite star, print and share
 * buttons and the per-document menu. Helpers open activities with the extras the app passes, wait
 * for rows that arrive asynchronously, and read rows straight from adapters, unwrapping header
 * adapters. Dialogs opened by rows and buttons are taken as the most recently shown dialog.
 * Assertions check toasts, launched intents, downloaded files, and rows in the docSets,
 * setFavorites, documents and printItems tables of the server store.
 */
package com.valmeto.mike.micourse.docset;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.LoginActivity;
import com.valmeto.mike.micourse.comment.activity.CommentsActivity;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.CreateResourceSetActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.MyCollectionActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.ResourceSetDetailActivity;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.user.userCollection.activity.UserCollectionActivity;
import com.valmeto.mike.micourse.util.download.DownloadManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My collections, document sets: the tab, create/edit, the row menu, and the set detail screen. */
public class DocSetTest extends AppTest {

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** MyCollectionActivity as main/OpenCollectionListener starts it (no extras). */
    private static MyCollectionActivity openMyCollections() {
        return start(MyCollectionActivity.class, new Intent(app(), MyCollectionActivity.class));
    }

    /** The document-set tab once its rows have come: 2 fixed + default + own sets; favourites. */
    private static ExpandableListView setsTab(Activity a, int created, int favourites) {
        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.expandableListView);
        ExpandableListAdapter ad = list.getExpandableListAdapter();
        // The adapter is taken once and its counts polled; both counts are lower bounds, so extra
        // rows do not stall the wait. Group 0 holds own sets and group 1 favourites.
        waitFor(() -> ad.getChildrenCount(0) >= created && ad.getChildrenCount(1) >= favourites);
        return list;
    }

    private static List<String> names(ExpandableListView list, int group) {
        List<String> out = new ArrayList<>();
        ExpandableListAdapter ad = list.getExpandableListAdapter();
        // Every child is cast to CollectionSet, so both groups must hold only CollectionSet items,
        // including the fixed add and uploads rows.
        for (int i = 0; i < ad.getChildrenCount(group); i++) out.add(((CollectionSet) ad.getChild(group, i)).getName());
        return out;
    }

    private static void tapRow(ExpandableListView list, int group, int child) {
        // The row view is built by the adapter, not found on screen, and clicked at the flat
        // position derived from the packed group/child position. ExpandableListView maps that flat
        // position back to group and child and dispatches its child-click listener.
        View v = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        list.performItemClick(v, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
    }

    /** Opens a row's menu (choose_layout) and returns it. */
    private static Dialog rowMenu(ExpandableListView list, int group, int child) {
        // Because the view comes from getChildView, the more button's listener must be attached
        // there; the menu it opens is then read as the latest dialog.
        View v = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        v.findViewById(R.id.item_more_img_button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** ResourceSetDetailActivity with the extras main/home/ResourceSetClickListener gives. */
    private static ResourceSetDetailActivity openSet(int id, String name, int type, int docs) {
        Intent i = new Intent(app(), ResourceSetDetailActivity.class);
        i.putExtra("id", id);
        i.putExtra("name", name);
        i.putExtra("type", type);
        i.putExtra("description", "资料集描述");
        // The returned screen already has at least docs rows.
        return loaded(start(ResourceSetDetailActivity.class, i), docs);
    }

    private static ResourceSetDetailActivity loaded(ResourceSetDetailActivity a, int docs) {
        // Both conditions must hold before a test acts on the list: enough rows in the adapter and
        // the list itself shown.
        waitFor(() -> rows(a).getCount() >= docs && a.findViewById(R.id.resource_set_detail_list).isShown());
        return a;
    }

    private static ListAdapter unwrap(ListView list) {
        ListAdapter ad = list.getAdapter();
        // ListView wraps its adapter in HeaderViewListAdapter when headers or footers are added;
        // unwrapping counts positions from the first data row, so getView(0) is the first
        // document.
        return ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
    }

    private static ListAdapter rows(Activity a) {
        return unwrap((ListView) a.findViewById(R.id.resource_set_detail_list));
    }

    /** Opens the "more" sheet of a document row on the detail screen and returns it. */
    private static Dialog docMenu(Activity a, int pos) {
        ListView list = (ListView) a.findViewById(R.id.resource_set_detail_list);
        // Builds the row view for pos from the unwrapped adapter and clicks its more button; the
        // sheet that opens is the latest dialog.
        rows(a).getView(pos, null, list).findViewById(R.id.button_more).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the picker row with that name in the set chooser, once it is listed. */
    private static void pickSet(Dialog chooser, String name) {
        ListView list = (ListView) chooser.findViewById(R.id.list_collection_selection);
        ListAdapter ad = unwrap(list);
        // A one-element array lets the lambda record the matched index; if names repeat, the last
        // match wins.
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; i < ad.getCount(); i++) if (((CollectionSet) ad.getItem(i)).getName().equals(name)) at[0] = i;
            return at[0] >= 0;
        });
        // The click goes to the row's title view, not the list item, so the chooser must handle
        // clicks on that view.
        ad.getView(at[0], null, list).findViewById(R.id.fd_title).performClick();
    }

    private static boolean clickText(View v, String text) {
        // Clicks the first TextView in depth-first order whose text equals text and returns its
        // performClick result; false means no such view was found.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private JSONObject set(int id) {
        return server.store.find("docSets", id);
    }

    private boolean setHas(int setId, int docId) {
        // The set must exist: find returns null for a missing set, as the delete test shows, and
        // then reading documentIds throws.
        JSONArray ids = set(setId).optJSONArray("documentIds");
        for (int i = 0; i < ids.length(); i++) if (ids.optInt(i) == docId) return true;
        return false;
    }

    private boolean favourited(int userId, int setId) {
        // A favourite counts only with kind doc, so other kinds of rows for the same user and set
        // are ignored.
        return server.store.first("setFavorites", r -> r.optInt("userId") == userId && r.optInt("setId") == setId
                && "doc".equals(r.optString("kind"))) != null;
    }

    private static File downloaded(String name) {
        // The path the download manager uses for that file name; tests check that a file exists
        // there after a download.
        return new File(DownloadManager.getInstance(app()).getDownloadPath(name));
    }

    // ---- job 1: My collections ----

    @Test
    public void myCollectionsShowsTwoTabs() {
        loginAs("13800000001", "123456");
        MyCollectionActivity a = openMyCollections();
        assertEquals("资料集", text(a, R.id.th_tab1));
        assertEquals("文集", text(a, R.id.th_tab2));
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(R.id.my_collection_vessel);
        // Tab clicks move the pager: the second tab to page 1, the first back to page 0.
        a.findViewById(R.id.th_tab2).performClick();
        assertEquals(1, pager.getCurrentItem());
        a.findViewById(R.id.th_tab1).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void loggedOutShowsLoginPrompt() {
        MyCollectionActivity a = openMyCollections();
        View empty = a.findViewById(R.id.empty_view);
        // Logged out, the empty view is shown instead of the list, and clicking it starts
        // LoginActivity.
        assertTrue(empty.isShown());
        assertFalse(a.findViewById(R.id.expandableListView).isShown());
        empty.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- job 2: the document-set tab and its row menu ----

    @Test
    public void setsTabListsMySetsAndFavourites() {
        loginAs("13800000001", "123456");
        ExpandableListView list = setsTab(openMyCollections(), 4, 1);
        // Group 0 has a fixed order: the add row, the uploads row, the default set, then user 1's
        // own set; group 1 holds its one favourite.
        assertEquals(List.of("添加新的资料集", "我的上传文件", "默认收藏", "我的复习资料"), names(list, 0));
        assertEquals(List.of("计算机资料"), names(list, 1));
        CollectionSet own = (CollectionSet) list.getExpandableListAdapter().getChild(0, 3);
        // The own set has type 3 and carries the set id 5 in groupPos, which the delete and edit
        // tests depend on.
        assertEquals(3, own.getType());
        assertEquals(5, own.getGroupPos());
    }

    @Test
    public void deleteMySetFromRowMenu() {
        loginAs("13800000001", "123456");
        ExpandableListView list = setsTab(openMyCollections(), 4, 1);
        // On an own set, item_delete3 deletes set 5 on the server and removes the row from the
        // list.
        rowMenu(list, 0, 3).findViewById(R.id.item_delete3).performClick();
        waitFor(() -> "删除成功！".equals(lastToast()));
        assertEquals(List.of("添加新的资料集", "我的上传文件", "默认收藏"), names(list, 0));
        assertNull(set(5));
    }

    @Test
    public void removeFavouriteFromRowMenu() {
        loginAs("13800000001", "123456");
        ExpandableListView list = setsTab(openMyCollections(), 4, 1);
        // On a favourite, the same item only removes user 1's favourite of set 3; the set row
        // itself stays.
        rowMenu(list, 1, 0).findViewById(R.id.item_delete3).performClick();
        waitFor(() -> names(list, 1).isEmpty());
        assertFalse(favourited(1, 3));
        assertTrue("the set itself stays", set(3) != null);
    }

    @Test
    public void downloadWholeFavouriteSet() {
        loginAs("13800000001", "123456");
        ExpandableListView list = setsTab(openMyCollections(), 4, 1);
        // On the favourite, item_delete2 downloads every document of set 3; the files are checked
        // right after the click, with no wait.
        rowMenu(list, 1, 0).findViewById(R.id.item_delete2).performClick();
        assertTrue(downloaded("数据结构课件.ppt").exists());
        assertTrue(downloaded("操作系统实验报告.docx").exists());
    }

    @Test
    public void downloadWholeSetWithTooFewPointsAsksThenStops() throws Exception {
        // With user 1's point field lowered to 3, a warning dialog comes before any download;
        // confirming shows the out-of-points toast and writes no file.
        server.store.find("users", 1).put("point", 3);
        loginAs("13800000001", "123456");
        ExpandableListView list = setsTab(openMyCollections(), 4, 1);
        rowMenu(list, 1, 0).findViewById(R.id.item_delete2).performClick();
        Dialog warn = ShadowDialog.getLatestDialog();
        assertEquals("你的米粒不足以下载该资料集，继续下载会被中断，确定下载吗？",
                ((TextView) warn.findViewById(R.id.dialog_message)).getText().toString());
        warn.findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals("米粒不够了!", lastToast());
        assertFalse(downloaded("数据结构课件.ppt").exists());
    }

    @Test
    public void downloadAllMyUploadsFromRowMenu() {
        loginAs("13800000001", "123456");
        ExpandableListView list = setsTab(openMyCollections(), 4, 1);
        // On the uploads row, item_delete2 downloads the user's uploads; the test waits for one
        // file, then expects the other too.
        rowMenu(list, 0, 1).findViewById(R.id.item_delete2).performClick();
        waitFor(() -> downloaded("线性代数习题解答.doc").exists());
        assertTrue(downloaded("操作系统实验报告.docx").exists());
    }

    // ---- job 3: create and edit a set ----

    @Test
    public void createSetFromAddNewRow() {
        loginAs("13800000001", "123456");
        MyCollectionActivity tab = openMyCollections();
        ExpandableListView list = setsTab(tab, 4, 1);
        tapRow(list, 0, 0);
        // The launched request is kept so the create screen's result can later be delivered back
        // against the same intent.
        Intent req = nextStarted();
        CreateResourceSetActivity create = start(CreateResourceSetActivity.class, req);
        ((EditText) create.findViewById(R.id.name_edit)).setText("考研资料");
        ((EditText) create.findViewById(R.id.desc_edit)).setText("数学一");
        // The privacy switch is toggled once, so the stored set gets private 1.
        create.findViewById(R.id.privateSwitch).performClick();
        // The confirm label sits in the title bar and is clicked by its text.
        clickText(create.findViewById(R.id.title_view), "确定");
        waitFor(create::isFinishing);
        JSONObject made = server.store.first("docSets", r -> "考研资料".equals(r.optString("name")));
        assertEquals(1, made.optInt("ownerId"));
        assertEquals("数学一", made.optString("summary"));
        assertEquals(1, made.optInt("private"));
        // Delivering the result makes the tab append the new set as the fifth row of group 0, with
        // the new set's id in groupPos.
        shadowOf(tab).receiveResult(req, 0, shadowOf(create).getResultIntent());
        CollectionSet row = (CollectionSet) list.getExpandableListAdapter().getChild(0, 4);
        assertEquals("考研资料", row.getName());
        assertEquals(made.optInt("id"), row.getGroupPos());
    }

    @Test
    public void editMySetFromRowMenu() {
        loginAs("13800000001", "123456");
        MyCollectionActivity tab = openMyCollections();
        ExpandableListView list = setsTab(tab, 4, 1);
        // On an own set, item_delete1 starts the edit screen with id 5, and the screen is filled
        // with the stored name.
        rowMenu(list, 0, 3).findViewById(R.id.item_delete1).performClick();
        Intent req = nextStarted();
        assertEquals(5, req.getIntExtra("id", 0));
        CreateResourceSetActivity edit = start(CreateResourceSetActivity.class, req);
        assertEquals("我的复习资料", text(edit, R.id.name_edit));
        ((EditText) edit.findViewById(R.id.name_edit)).setText("复习资料二");
        clickText(edit.findViewById(R.id.title_view), "确定");
        waitFor(edit::isFinishing);
        assertEquals("复习资料二", set(5).optString("name"));
        // The switch is not touched while editing, so private stays 0.
        assertEquals(0, set(5).optInt("private"));
        shadowOf(tab).receiveResult(req, 0, shadowOf(edit).getResultIntent());
        // After the result is delivered, the fourth row of group 0 shows the new name in place.
        assertEquals("复习资料二", names(list, 0).get(3));
    }

    @Test
    public void createRefusesEmptyOrLongName() {
        loginAs("13800000001", "123456");
        CreateResourceSetActivity create = start(CreateResourceSetActivity.class, new Intent(app(), CreateResourceSetActivity.class));
        int before = server.store.rows("docSets").size();
        // An empty name and a ten-character name are each refused locally with their own toast;
        // names must be shorter than 10 characters, so exactly ten fail. Afterwards no set row is
        // added and the screen stays open.
        clickText(create.findViewById(R.id.title_view), "确定");
        assertEquals("资料集名不能为空!", lastToast());
        ((EditText) create.findViewById(R.id.name_edit)).setText("一二三四五六七八九十");
        clickText(create.findViewById(R.id.title_view), "确定");
        assertEquals("资料集名长度必须小于10!", lastToast());
        settle(300);
        assertEquals(before, server.store.rows("docSets").size());
        assertFalse(create.isFinishing());
    }

    @Test
    public void createLoggedOutShowsServerRefusal() {
        CreateResourceSetActivity create = start(CreateResourceSetActivity.class, new Intent(app(), CreateResourceSetActivity.class));
        ((EditText) create.findViewById(R.id.name_edit)).setText("新集");
        // Logged out, the name passes the local checks and the request is sent; the server's
        // refusal text comes back as a toast and the screen stays open.
        clickText(create.findViewById(R.id.title_view), "确定");
        waitFor(() -> "未登录".equals(lastToast()));
        assertFalse(create.isFinishing());
    }

    // ---- job 4: the set detail ----

    @Test
    public void detailFromTabShowsDocumentsAndOpensOne() {
        loginAs("13800000001", "123456");
        // Tapping own set 5 in group 0 launches its detail, which is then started and waited on
        // for 2 documents.
        tapRow(setsTab(openMyCollections(), 4, 1), 0, 3);
        ResourceSetDetailActivity a = loaded(follow(ResourceSetDetailActivity.class), 2);
        assertEquals("资料集描述：期末用", text(a, R.id.resource_set_detail_description));
        ListView list = (ListView) a.findViewById(R.id.resource_set_detail_list);
        assertEquals("线性代数习题解答", ((TextView) rows(a).getView(0, null, list).findViewById(R.id.text_doc_title)).getText().toString());
        // Item position 1 is expected to open document 2, the document whose title the first
        // adapter row shows.
        list.performItemClick(list, 1, 0);
        Intent open = nextStarted();
        assertEquals(DocDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("DOCUMENT_ID", 0));
        // The comment button opens the board for this set, with the set id 5 as id and type 4, the
        // board type CommentsTest also uses for sets.
        a.findViewById(R.id.resource_set_detail_comment).performClick();
        Intent comments = nextStarted();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(5, comments.getIntExtra("id", 0));
        assertEquals(4, comments.getIntExtra("type", 0));
    }

    @Test
    public void detailFromViewLink() {
        loginAs("13800000001", "123456");
        // A VIEW intent whose URI ends in a set id opens that set, here 3, with no extras at all.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.root() + "/3"));
        link.setClass(app(), ResourceSetDetailActivity.class);
        ResourceSetDetailActivity a = loaded(start(ResourceSetDetailActivity.class, link), 2);
        assertEquals("资料集描述：专业课", text(a, R.id.resource_set_detail_description));
    }

    @Test
    public void anotherUsersSetOpensThatSetNotMyUploads() {
        loginAs("13800000002", "abcdef");
        Intent sets = new Intent(app(), UserCollectionActivity.class).putExtra("UserId", 1);
        ExpandableListView list = (ExpandableListView) start(UserCollectionActivity.class, sets).findViewById(R.id.collection_list);
        waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) > 0);
        // On another user's collection page, the description text of the first row opens that set,
        // and the document shown is the set's own first document.
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.desc_text).performClick();
        ResourceSetDetailActivity a = loaded(follow(ResourceSetDetailActivity.class), 2);
        ListView docs = (ListView) a.findViewById(R.id.resource_set_detail_list);
        assertEquals("线性代数习题解答", ((TextView) rows(a).getView(0, null, docs).findViewById(R.id.text_doc_title)).getText().toString());
    }

    @Test
    public void favouriteStarUncollectsAndCollects() {
        loginAs("13800000001", "123456");
        ResourceSetDetailActivity a = openSet(3, "计算机资料", 4, 2);
        View star = a.findViewById(R.id.resource_set_detail_star);
        // Set 3 starts as a favourite, so the first tap removes it and the second adds it back.
        star.performClick();
        waitFor(() -> !favourited(1, 3));
        settle(300); // the answer reaches the screen, which then knows the set is not collected
        star.performClick();
        waitFor(() -> favourited(1, 3));
    }

    @Test
    public void favouriteOwnSetOrLoggedOutIsRefused() {
        // Logged out, the star asks for login; logged in on own set 5 it refuses with a toast, and
        // no favourite is stored.
        openSet(2, "数学资料", 4, 2).findViewById(R.id.resource_set_detail_star).performClick();
        assertEquals("请先登录!", lastToast());
        loginAs("13800000001", "123456");
        openSet(5, "我的复习资料", 3, 2).findViewById(R.id.resource_set_detail_star).performClick();
        assertEquals("不能收藏自己的资料集哦!", lastToast());
        settle(200);
        assertFalse(favourited(1, 5));
    }

    @Test
    public void addWholeSetToPrintList() {
        loginAs("13800000001", "123456");
        ResourceSetDetailActivity a = openSet(2, "数学资料", 4, 2);
        // The share-id button opens the print-list confirmation; confirming adds both documents of
        // set 2 as print items for user 1.
        a.findViewById(R.id.resource_set_detail_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_confirm_button).performClick();
        waitFor(() -> "成功添加 2 项".equals(lastToast()));
        assertEquals(2, server.store.where("printItems", r -> r.optInt("userId") == 1).size());
    }

    @Test
    public void shareSheetOpens() {
        loginAs("13800000001", "123456");
        ResourceSetDetailActivity a = openSet(2, "数学资料", 4, 2);
        // The download-id button opens the share sheet; tapping btn_qq ends with the share_success
        // string as a toast.
        a.findViewById(R.id.resource_set_detail_download).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_qq).performClick();
        waitFor(() -> app().getString(R.string.share_success).equals(lastToast()));
    }

    @Test
    public void moveDocumentToDefaultSet() {
        loginAs("13800000001", "123456");
        ResourceSetDetailActivity a = openSet(5, "我的复习资料", 3, 2);
        // Moving row 0 (document 2) to the default set takes it out of set 5 and puts it in set 1,
        // and the list drops to one row.
        docMenu(a, 0).findViewById(R.id.move).performClick();
        pickSet(ShadowDialog.getLatestDialog(), "我的默认资料集");
        waitFor(() -> "移动成功！".equals(lastToast()));
        assertEquals(1, rows(a).getCount());
        assertFalse(setHas(5, 2));
        assertTrue(setHas(1, 2));
    }

    @Test
    public void copyDocumentToNewSet() {
        loginAs("13800000001", "123456");
        ResourceSetDetailActivity a = openSet(5, "我的复习资料", 3, 2);
        docMenu(a, 1).findViewById(R.id.copy).performClick();
        // Choosing the new-set entry opens a name dialog; creating the set copies document 4 into
        // it, and set 5 keeps its copy.
        pickSet(ShadowDialog.getLatestDialog(), "新建资料集");
        Dialog named = ShadowDialog.getLatestDialog();
        ((EditText) named.findViewById(R.id.edit_dialog_input)).setText("英语");
        named.findViewById(R.id.edit_dialog_create).performClick();
        waitFor(() -> "复制成功！".equals(lastToast()));
        JSONObject made = server.store.first("docSets", r -> "英语".equals(r.optString("name")));
        assertTrue(setHas(made.optInt("id"), 4));
        assertTrue(setHas(5, 4));
        // Finishing puts the new set's id in the result intent, so the caller can learn which set
        // was created.
        a.finish();
        assertEquals(made.optInt("id"), shadowOf(a).getResultIntent().getIntExtra("id", 0));
    }

    @Test
    public void removeAndDownloadDocumentFromSet() {
        loginAs("13800000001", "123456");
        ResourceSetDetailActivity a = openSet(5, "我的复习资料", 3, 2);
        // Row 1 is document 4; its download writes the named file under the download path.
        docMenu(a, 1).findViewById(R.id.download).performClick();
        waitFor(() -> "下载完成".equals(lastToast()));   // before the delete, whose toast it would hide
        assertTrue(downloaded("大学英语四级词汇.txt").exists());
        // Removing from the set only drops the link: set 5 loses document 4 and one row remains.
        docMenu(a, 1).findViewById(R.id.delete).performClick();
        waitFor(() -> "移除成功！".equals(lastToast()));
        assertEquals(1, rows(a).getCount());
        assertFalse(setHas(5, 4));
    }

    @Test
    public void deleteMyUploadAsksFirst() {
        loginAs("13800000001", "123456");
        // The uploads row opens the user's uploads; deleting a document there asks for
        // confirmation first, then removes document 2 itself and takes it out of set 5.
        tapRow(setsTab(openMyCollections(), 4, 1), 0, 1);
        ResourceSetDetailActivity a = loaded(follow(ResourceSetDetailActivity.class), 2);
        docMenu(a, 0).findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("资料删除将不能恢复，你确定要删除资料线性代数习题解答吗？",
                ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        confirm.findViewById(R.id.confirm).performClick();
        waitFor(() -> "删除成功！".equals(lastToast()));
        assertNull(server.store.find("documents", 2));
        assertFalse(setHas(5, 2));
    }
}
