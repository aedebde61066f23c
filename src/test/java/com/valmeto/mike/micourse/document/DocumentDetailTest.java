/*
 * Drives the document detail screen end to end under Robolectric. Each test opens
 * DocDetailActivity for a document id or a view link, waits for its button bar, then clicks
 * controls. It then asserts on the views, toasts, started intents and the rows in the test
 * server's store. The static helpers walk the view tree depth-first: find matches exact text,
 * holds matches part of it, and listHolds draws every adapter row so rows that are not laid out
 * still count. Tests that act as a user call loginAs before open, so the screen starts with that
 * login in place.
 */
package com.valmeto.mike.micourse.document;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.ComplaintActivity;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;
import com.valmeto.mike.micourse.document.info.activity.DocumentCommentActivity;
import com.valmeto.mike.micourse.recharge.activity.RechargeActivity;
import com.valmeto.mike.micourse.tag.tabcontent.TagContentActivity;
import com.valmeto.mike.micourse.user.info.UserInfoActivity;
import com.valmeto.mike.micourse.util.download.DownloadManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Document detail: view, rate, comment, collect, download, preview, print. */
public class DocumentDetailTest extends AppTest {

    /**
     * Starts the screen with the id in the DOCUMENT_ID extra and returns only once button_layout
     * is visible. Tests treat that as the details having loaded, so every click starts from a
     * filled screen.
     */
    private static DocDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocDetailActivity.class).putExtra("DOCUMENT_ID", id);
        DocDetailActivity a = start(DocDetailActivity.class, intent);
        waitFor(() -> a.findViewById(R.id.button_layout).getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * The decor view spans the whole window, so searches from it also reach views outside the
     * content layout.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The first view under v showing exactly that text. */
    private static View find(View v, String text) {
        // A view matches only when its whole text equals the argument. Children are searched in
        // index order, so the first match depth-first wins, and null comes back when nothing
        // matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Unlike find, this matches any TextView whose text contains the argument, and it only answers
     * whether one exists.
     */
    private static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Whether a row of the first list under v, as its adapter draws it, shows the text. */
    private static boolean listHolds(View v, String text) {
        // Only the first ListView met depth-first is checked, because the method returns after it
        // whatever the outcome. getView(i, null, list) builds a fresh row for each position, so
        // rows scrolled away or never laid out are still checked.
        if (v instanceof ListView) {
            ListView list = (ListView) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (holds(list.getAdapter().getView(i, null, list), text)) return true;
            }
            return false;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (listHolds(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Counts the store rows of the table that pass the predicate. It is used to prove an action
     * wrote exactly one row, or none.
     */
    private int countRows(String table, java.util.function.Predicate<JSONObject> test) {
        return server.store.where(table, test).size();
    }

    @Test
    public void detailShowsDocumentTabsUploaderAndTag() {
        DocDetailActivity a = open(1);
        assertEquals("高等数学期末复习提纲", text(a, R.id.title_text));
        assertEquals("BY 小红", text(a, R.id.author_text));
        // Info page: description, tags, the related document (shares the tag 期末复习).
        waitFor(() -> shows(root(a), "第一章到第八章的重点") && listHolds(a.findViewById(R.id.view_pager), "大学英语四级词汇"));
        // Tabs switch the pager.
        a.findViewById(R.id.comment_tab).performClick();
        // The comment tab moves the pager to page 1 and the info tab back to page 0, so the tabs
        // and pages are paired by index.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        a.findViewById(R.id.info_tab).performClick();
        assertEquals(0, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        // The uploader opens his page.
        a.findViewById(R.id.author_text).performClick();
        // The uploader of document 1 is user 2, so the started UserInfoActivity must carry USER_ID
        // 2; -1 is the default if the extra is missing.
        Intent user = nextStarted();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(2, user.getIntExtra("USER_ID", -1));
        // A tag opens its content page.
        View tag = find(root(a), "高等数学 数学");
        assertNotNull(tag);
        tag.performClick();
        assertEquals(TagContentActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void relatedDocumentsFailingKeepsTheDetailsShown() {
        // With the related-documents call failing, the info page must show its
        // empty-recommendation message and still keep the description from the detail call.
        server.failing("Resource/getRelatedResources", true);
        DocDetailActivity a = open(1);
        waitFor(() -> shows(root(a), "暂无相关推荐"));
        assertTrue(shows(root(a), "第一章到第八章的重点"));
    }

    @Test
    public void viewLinkOpensTheDocumentOfItsPath() {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("action://resource/3"));
        link.setClass(RuntimeEnvironment.getApplication(), DocDetailActivity.class);
        DocDetailActivity a = start(DocDetailActivity.class, link);
        waitFor(() -> a.findViewById(R.id.button_layout).getVisibility() == View.VISIBLE);
        assertEquals("数据结构课件", text(a, R.id.title_text));
    }

    @Test
    public void rateStoresScoreAndUpdatesStats() {
        // User 1 (first login) is the voter, so the stored rating must carry userId 1.
        loginAs("13800000001", "123456");
        DocDetailActivity a = open(1);
        a.findViewById(R.id.comment_tab).performClick();
        // Waits until the rating widgets exist and the stats have loaded: the store's one earlier
        // vote, for score 2, shows as 100%.
        waitFor(() -> a.findViewById(R.id.oneButton) != null && "100%".equals(text(a, R.id.twoPercent)));
        a.findViewById(R.id.oneButton).performClick();
        waitFor(() -> "评价成功".equals(lastToast()));
        // Exactly one matching row proves the score-1 vote was stored once for this user and
        // document.
        assertEquals(1, countRows("ratings", r -> r.optInt("userId") == 1 && r.optInt("documentId") == 1 && r.optInt("score") == 1));
        // Stats reload: one vote each for 1 and 2.
        waitFor(() -> "100%".equals(text(a, 2131624424)));
    }

    @Test
    public void rateLoggedOutAsksForLogin() {
        // No loginAs here, so the screen is anonymous.
        DocDetailActivity a = open(1);
        waitFor(() -> a.findViewById(R.id.oneButton) != null && "100%".equals(text(a, R.id.twoPercent)));
        a.findViewById(R.id.zeroButton).performClick();
        assertEquals("请登录后再评价", lastToast());
        // After 300 ms the ratings table still holds only its one earlier row, so the refused vote
        // sent nothing.
        settle(300);
        assertEquals(1, server.store.rows("ratings").size());
    }

    @Test
    public void documentCommentsListAndPost() {
        loginAs("13800000001", "123456");
        DocDetailActivity d = open(2);
        // The recall button leads to the comment screen, and follow picks up the started activity.
        d.findViewById(R.id.recall_button).performClick();
        DocumentCommentActivity a = follow(DocumentCommentActivity.class);
        waitFor(() -> shows(root(a), "很有用，谢谢"));
        assertEquals("共有 1条评论", text(a, R.id.comment_number_text));
        // An empty comment box is refused with a toast before any request is made.
        a.findViewById(R.id.send_button).performClick();
        assertEquals("评论内容不能为空", lastToast());
        ((EditText) a.findViewById(R.id.comment_edit_text)).setText("第三题有误");
        a.findViewById(R.id.send_button).performClick();
        // The count text goes from 1 to 2 and the new text appears in the list, so the list
        // reloads after posting.
        waitFor(() -> "共有 2条评论".equals(text(a, R.id.comment_number_text)) && shows(a.findViewById(R.id.comment_list_view), "第三题有误"));
        // Exactly one row must hold the text, user 1, category 1 and document 2 as its target.
        assertEquals(1, countRows("comments", r -> r.optString("content").equals("第三题有误") && r.optInt("userId") == 1
                && r.optInt("category") == 1 && r.optInt("targetId") == 2));
    }

    @Test
    public void collectIntoSetsAndNewSet() throws Exception {
        loginAs("13800000001", "123456");
        DocDetailActivity a = open(2);
        a.findViewById(R.id.collect_button).performClick();
        // The dialog's list fills asynchronously, so the test waits for the dialog first and then
        // for the default set's row.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view);
        waitFor(() -> find(list, "默认收藏") != null);
        find(list, "默认收藏").performClick();
        waitFor(() -> "收藏成功".equals(lastToast()));
        // Set 1 is the user's default set, whose id list must now include document 2.
        assertTrue(server.store.find("docSets", 1).getJSONArray("documentIds").toString().contains("2"));
        // "new set": name it, the dialog comes back listing it, tapping it adds the document.
        a.findViewById(R.id.collect_button).performClick();
        // A second click builds a new dialog instance, so the wait compares against the first one.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog second = ShadowDialog.getLatestDialog();
        waitFor(() -> find(second.findViewById(R.id.list_view), "新建资料集") != null);
        find(second.findViewById(R.id.list_view), "新建资料集").performClick();
        // Tapping the create row makes the naming dialog the latest one.
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.ed_collection_info)).setText("线代复习");
        create.findViewById(R.id.tv_create).performClick();
        // After creation a further dialog must appear and list the new set's name.
        waitFor(() -> ShadowDialog.getLatestDialog() != create && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().findViewById(R.id.list_view), "线代复习") != null);
        // The new set must belong to user 1.
        JSONObject set = server.store.first("docSets", r -> r.optString("name").equals("线代复习"));
        assertEquals(1, set.optInt("ownerId"));
        find(ShadowDialog.getLatestDialog().findViewById(R.id.list_view), "线代复习").performClick();
        waitFor(() -> set.optJSONArray("documentIds").length() == 1);
    }

    @Test
    public void downloadChargesOnceAndOpensFile() throws Exception {
        loginAs("13800000001", "123456");
        DocDetailActivity a = open(1);
        a.findViewById(R.id.download_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation must show the figure 120.
        assertTrue(shows(confirm.getWindow().getDecorView(), "120"));
        // In this dialog the negative-button view is the one that goes ahead with the download.
        confirm.findViewById(R.id.tv_dialog_negative_button).performClick();
        File file = new File(DownloadManager.getInstance(a).getDownloadPath("高等数学期末复习提纲.pdf"));
        waitFor(() -> "下载完成".equals(lastToast()));
        // 204800 bytes is 200 × 1024, the size the test server serves for this document.
        assertEquals(204800, file.length());
        assertEquals(118, server.store.find("users", 1).optInt("point"));
        // One download row together with the single point deduction shows the document was charged
        // once.
        assertEquals(1, countRows("downloads", r -> r.optInt("userId") == 1 && r.optInt("documentId") == 1));
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download notification is posted under id 1.
        assertNotNull(shadowOf(nm).getNotification(1));
        // The button now opens the file with its MIME type, in a viewer once one takes it.
        a.findViewById(R.id.download_button).performClick();
        // With no app resolving the open intent, a second click shows the cannot-open toast
        // instead of starting anything.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cannot_find_for_open_type), lastToast());
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        // The viewer is registered for exactly the intent buildOpenIntent builds for this path, so
        // the next click resolves and starts it.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(DownloadManager.buildOpenIntent(file.getPath()), viewer);
        a.findViewById(R.id.download_button).performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void downloadRefusedWhenPointsShortOrLoggedOut() throws Exception {
        loginAs("13800000002", "abcdef");
        server.store.find("users", 2).put("point", 1);
        DocDetailActivity a = open(3);
        a.findViewById(R.id.download_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Going ahead with too few points starts RechargeActivity instead of downloading.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_negative_button).performClick();
        Intent recharge = nextStarted();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The server itself refuses a short or anonymous download.
        String url = ApiUrls.serverRoot + "/index.php/Home/Resource/downloadResource?id=3";
        // A bare connection carries no login, so the server answers 401 on its own. No download
        // row appears for user 2 either way.
        assertEquals(401, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        assertEquals(0, countRows("downloads", r -> r.optInt("userId") == 2));
    }

    @Test
    public void downloadedFileOpensDirectly() throws Exception {
        loginAs("13800000001", "123456");
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        try (FileOutputStream out = new FileOutputStream(dm.getDownloadPath("线性代数习题解答.doc"))) {
            out.write(1);
        }
        DocDetailActivity a = open(2);
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(
                DownloadManager.buildOpenIntent(dm.getDownloadPath("线性代数习题解答.doc")), viewer);
        // With the file present the button starts the viewer at once, and the .doc extension gives
        // the application/msword type.
        a.findViewById(R.id.download_button).performClick();
        Intent open = nextStarted();
        assertEquals("application/msword", open.getType());
    }

    @Test
    public void previewOpensServerPage() throws Exception {
        // Document 4 is opened without a login.
        DocDetailActivity a = open(4);
        Intent browse = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(ApiUrls.serverRoot + "/"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        // A browser is registered for document 4's preview URL, so the preview click resolves to a
        // VIEW intent.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(ApiUrls.serverRoot
                        + "/index.php/Home/FilePreview/previewResource/resourceId/4")), info);
        a.findViewById(R.id.preview_view).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The started intent's URL is fetched for real, and the page must name document 4.
        HttpURLConnection page = (HttpURLConnection) new URL(view.getDataString()).openConnection();
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("大学英语四级词汇"));
        }
        // The preview picture endpoint for the same document must answer with a PNG content type.
        HttpURLConnection pic = (HttpURLConnection) new URL(ApiUrls.serverRoot
                + "/index.php/Home/FilePreview/picture/resourceId/4").openConnection();
        assertEquals("image/png", pic.getContentType());
    }

    @Test
    public void addToPrintListOnceSameToast() {
        loginAs("13800000001", "123456");
        DocDetailActivity a = open(2);
        a.findViewById(R.id.print_button).performClick();
        waitFor(() -> "已加入打印列表".equals(lastToast()));
        // Clearing toasts makes the second wait need a toast produced by the second click.
        org.robolectric.shadows.ShadowToast.reset();
        a.findViewById(R.id.print_button).performClick();
        waitFor(() -> "已加入打印列表".equals(lastToast()));
        assertEquals(1, countRows("printItems", r -> r.optInt("userId") == 1 && r.optInt("objectId") == 2));
    }

    @Test
    public void shareSheetHandsLinkToEachTarget() {
        loginAs("13800000001", "123456");
        DocDetailActivity a = open(2);
        String link = "http://docs.example/resource/2";
        a.findViewById(R.id.share_button).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.btn_qq).performClick();
        sheet.findViewById(R.id.btn_qzone).performClick();
        // The sharing SDK records each share bundle. The btn_qq and btn_qzone clicks are the last
        // two, in that order.
        List<Bundle> shared = Tencent.getSharedBundles();
        assertEquals(link, shared.get(shared.size() - 2).getString("targetUrl"));
        assertEquals(link, shared.get(shared.size() - 1).getString("targetUrl"));
        sheet.findViewById(R.id.btn_wechat).performClick();
        sheet.findViewById(R.id.btn_moments).performClick();
        // The two newest sent requests come from btn_wechat and btn_moments. Only the second must
        // use the timeline scene.
        List<BaseReq> sent = WXAPIFactory.getSentRequests();
        SendMessageToWX.Req session = (SendMessageToWX.Req) sent.get(sent.size() - 2);
        SendMessageToWX.Req moments = (SendMessageToWX.Req) sent.get(sent.size() - 1);
        assertEquals(link, ((WXWebpageObject) session.message.mediaObject).webpageUrl);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals(link, ((WXWebpageObject) moments.message.mediaObject).webpageUrl);
        sheet.findViewById(R.id.btn_clipboard).performClick();
        assertEquals(link, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        sheet.findViewById(R.id.btn_complain).performClick();
        Intent complaint = nextStarted();
        assertEquals(ComplaintActivity.class.getName(), complaint.getComponent().getClassName());
        // The complaint screen gets document 2's id and the RESOURCE target type through its own
        // extra keys.
        assertEquals(2, complaint.getIntExtra(ComplaintActivity.KEY_ID, -1));
        assertEquals("RESOURCE", complaint.getStringExtra(ComplaintActivity.KEY_TARGET_TYPE));
    }
}
