/*
 * Exercises the Home tab of MainActivity. startMain builds its launch intent, optionally with a
 * logged-in UserInfo2. waitForHome blocks until the banner pager has an adapter, both lists hold
 * three rows and both set grids hold two table rows. Tests then tap grid cells, list rows, theme
 * icons, navigation items, the banner and the scan button, checking started intents, followed
 * activities and the test server's store, and fake touches to drive refresh and paging. scan
 * starts the capture screen, sets the text it will return, and hands that result back to
 * MainActivity.
 */
package com.valmeto.mike.micourse.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.dtr.zxing.activity.CaptureActivity;
import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.BindPhoneActivity;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.main.PageInfo;
import com.valmeto.mike.micourse.main.home.PreferActivity;
import com.valmeto.mike.micourse.main.home.recomend.RecomendDetailActivity;
import com.valmeto.mike.micourse.paper.PaperDetailActivity;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.user.myCollection.activity.PaperSetDetailActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.ResourceSetDetailActivity;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.activity.WebViewActivity;
import com.valmeto.mike.micourse.widget.refreshList.XListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab of MainActivity: its five sections, theme columns, "more" lists, bind prompt, banner, scan, guide. */
public class HomeTest extends AppTest {

    /** MainActivity as BootActivity/LoginActivity launch it (user null: as the first-run guide opens it). */
    private static MainActivity startMain(UserInfo2 user) {
        // With no user extra the screen starts as a guest, which is also how the first-run guide
        // state is reached.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (user != null) intent.putExtra("userLoginInfo", user);
        return start(MainActivity.class, intent);
    }

    private static int listCount(Activity a, int id) {
        // Reads the list's adapter count, which is what waitForHome compares against 3.
        return ((ListView) a.findViewById(id)).getAdapter().getCount();
    }

    /** The clickable cover frame of grid cell n (row-major) of a home table. */
    private static View gridCell(Activity a, int tableId, int n) {
        // Tables hold three cells per row, so n / 3 picks the row and n % 3 the column; cell 4 is
        // row 1, column 1. Child 0 of the cell is the frame that takes the click.
        TableRow row = (TableRow) ((TableLayout) a.findViewById(tableId)).getChildAt(n / 3);
        return ((ViewGroup) row.getChildAt(n % 3)).getChildAt(0);
    }

    private static ViewPager bannerPager(Activity a) {
        return a.findViewById(R.id.viewPager);
    }

    private static void waitForHome(MainActivity main) {
        // All four sections load separately, so the wait holds until each has filled.
        waitFor(() -> bannerPager(main) != null && bannerPager(main).getAdapter() != null
                && listCount(main, R.id.list_document) == 3 && listCount(main, R.id.list_paper) == 3
                && ((TableLayout) main.findViewById(R.id.table_paper_collection)).getChildCount() == 2
                && ((TableLayout) main.findViewById(R.id.docCollection)).getChildCount() == 2);
    }

    private static void pullUp(View v) {
        // The finger goes down at y 400, moves to y 200 and lifts, a 200-pixel upward drag that
        // asks the list for its next page.
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 200, 0));
    }

    @Test
    public void homeLoadsItsSectionsTapsOpenTheirScreensAndPullReloads() throws Exception {
        MainActivity main = startMain(null);
        waitForHome(main);
        // Three banners of the asked size: looping pager with a copy at each end.
        assertEquals(5, bannerPager(main).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_banner).getVisibility());
        // Hot public sets, most favourited first: "计算机资料" (1 favourite) then "数学资料".
        View home = main.findViewById(R.id.xscrollview);
        assertTrue(shows(home, "计算机资料"));
        assertTrue(shows(home, "操作系统实验报告"));   // newest document
        assertTrue(shows(home, "学习方法"));           // public article set

        gridCell(main, R.id.docCollection, 0).performClick();
        Intent set = nextStarted();
        assertEquals(ResourceSetDetailActivity.class.getName(), set.getComponent().getClassName());
        // The first set cell carries the set's id, name and type 4 in its extras.
        assertEquals(3, set.getIntExtra("id", 0));
        assertEquals("计算机资料", set.getStringExtra("name"));
        assertEquals(4, set.getIntExtra("type", 0));

        ListView papers = main.findViewById(R.id.list_paper);
        papers.performItemClick(papers.getChildAt(0), 0, 0);
        Intent paper = nextStarted();
        assertEquals(PaperDetailActivity.class.getName(), paper.getComponent().getClassName());
        // The first article row is article 3, passed as id with its title.
        assertEquals(3, paper.getIntExtra("id", 0));
        assertEquals("英语四级备考经验", paper.getStringExtra("title"));

        ListView docs = main.findViewById(R.id.list_document);
        docs.performItemClick(docs.getChildAt(0), 0, 0);
        Intent doc = nextStarted();
        assertEquals(DocDetailActivity.class.getName(), doc.getComponent().getClassName());
        // The first recent-document row is document 5.
        assertEquals(5, doc.getIntExtra("DOCUMENT_ID", 0));

        gridCell(main, R.id.table_paper_collection, 0).performClick();
        Intent articleSet = nextStarted();
        assertEquals(PaperSetDetailActivity.class.getName(), articleSet.getComponent().getClassName());
        int newest = 0;
        // Takes the id of the last public article set the store returns; that set must be behind
        // the first article-set cell.
        for (JSONObject r : server.store.where("articleSets", r -> r.optInt("private") == 0)) newest = r.getInt("id");
        assertEquals(newest, articleSet.getIntExtra("id", 0));

        // A newer upload shows after a pull to refresh.
        server.store.insert("documents", new JSONObject().put("name", "新上传的笔记").put("ext", "pdf")
                .put("uploadTime", "2016-06-01 10:00:00").put("tagIds", new JSONArray()));
        pullDown(home);
        ListAdapter recent = ((ListView) main.findViewById(R.id.list_document)).getAdapter();
        // After a pull-down the recent list reloads and the new document is first.
        waitFor(() -> "新上传的笔记".equals(((DocumentBrief) recent.getItem(0)).name));
    }

    @Test
    public void themeColumnsOpenTheirPagesAndAreKeptForTheNextStart() throws Exception {
        MainActivity main = startMain(null);
        // Waits until the column titles have loaded from the server before tapping.
        waitFor(() -> "四六级".equals(text(main, R.id.title_color_two)));
        assertEquals("考研专栏", text(main, R.id.title_color_one));
        main.findViewById(R.id.home_icon_two).performClick();
        PreferActivity prefer = follow(PreferActivity.class);
        assertTrue(shows(prefer.findViewById(R.id.titleBar), "四六级"));
        WebView web = prefer.findViewById(R.id.webView);
        // The second column's page loads the server's theme URL ending in 2.
        assertEquals(server.root() + "/app/theme/2", shadowOf(web).getLastLoadedUrl());

        // The columns are kept in the cache file the home reads on its next start.
        File cache = DownloadManager.getInstance(RuntimeEnvironment.getApplication()).findCacheFile("rcmdposition");
        // The cache is a serialized List of PageInfo; its third entry must be the third column.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(cache))) {
            assertEquals("编程入门", ((List<PageInfo>) in.readObject()).get(2).name);
        }
    }

    @Test
    public void moreListsPageByTenAndEndOnAShortPage() throws Exception {
        // Eighteen more documents, dated the 1st to the 18th of one month, give enough rows for
        // more than two pages.
        for (int i = 0; i < 18; i++) {
            server.store.insert("documents", new JSONObject().put("name", "笔记" + i).put("ext", "txt")
                    .put("uploadTime", String.format("2016-04-%02d 10:00:00", i + 1)).put("tagIds", new JSONArray()));
        }
        MainActivity main = startMain(null);
        main.findViewById(R.id.navigate_item_four).performClick();
        RecomendDetailActivity docs = follow(RecomendDetailActivity.class);
        assertTrue(shows(docs.findViewById(R.id.title), "精彩资料"));
        XListView list = docs.findViewById(R.id.listview_with_empty);
        // header + 10 rows + footer
        waitFor(() -> list.getAdapter().getCount() == 12);
        // A failed load-more stops the footer, and the next asks again.
        server.failing("Resource/getRecentResources", true);
        list.getFooter().performClick();
        waitFor(() -> footerIdle(list));
        server.failing("Resource/getRecentResources", false);
        // A second pull-up while the first load-more runs asks for nothing more.
        list.setSelection(11);
        settle(50);
        pullUp(list);
        pullUp(list);
        // 22 is one more page of ten on top of the first twelve.
        waitFor(() -> list.getAdapter().getCount() == 22);
        settle(300);
        // The count is still 22 after 300 ms, so the second pull-up during the running load asked
        // for nothing.
        assertEquals(22, list.getAdapter().getCount());
        list.getFooter().performClick();
        // 25 means only three rows came on the third page, a short page that ends the list.
        waitFor(() -> list.getAdapter().getCount() == 25);
        assertFalse(shows(list.getFooter(), "加载失败"));
        // Position 13 is a document row past the header and must open the detail screen.
        list.performItemClick(null, 13, 0);
        assertEquals(DocDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Each entry holds the navigation index, the expected screen title, and a name that must
        // appear in that list.
        String[][] others = {{"1", "推荐资料集", "计算机资料"}, {"2", "精彩文章", "如何高效复习高数"}, {"3", "推荐文集", "学习方法"}};
        int[] nav = {R.id.navigate_item_one, R.id.navigate_item_two, R.id.navigate_item_three};
        for (int i = 0; i < 3; i++) {
            main.findViewById(nav[i]).performClick();
            RecomendDetailActivity more = follow(RecomendDetailActivity.class);
            assertTrue(shows(more.findViewById(R.id.title), others[i][1]));
            // Copied to a local so the lambda below captures a fixed value.
            String expected = others[i][2];
            waitFor(() -> shows(more.findViewById(R.id.listview_with_empty), expected));
        }
    }

    @Test
    public void bindPromptShowsForAUserWithoutAPhoneAndOpensBinding() throws Exception {
        UserInfo2 user = loginAs("13800000001", "123456");
        // Clearing user 1's binds makes the home treat the account as having no phone.
        server.store.find("users", 1).put("binds", new JSONArray());
        MainActivity main = startMain(user);
        waitFor(() -> main.findViewById(R.id.setting_page_bind_panel) != null);
        // The cancel-labelled button starts BindPhoneActivity.
        main.findViewById(R.id.setting_page_bind_panel_cancel_button).performClick();
        Intent bind = nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        main.findViewById(R.id.setting_page_bind_panel_confirm_button).performClick();
        // The confirm button hides the panel only after time passes, so the main looper is run 1.5
        // s forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, main.findViewById(R.id.setting_page_bind_panel).getVisibility());

        // A user with a phone gets no prompt.
        UserInfo2 other = loginAs("13800000002", "abcdef");
        MainActivity second = startMain(other);
        waitForHome(second);
        settle(300);
        // For a user with a bound phone the panel view is never added, so findViewById returns
        // null.
        assertNull(second.findViewById(R.id.setting_page_bind_panel));
    }

    @Test
    public void bannerTapOpensTheEventPageInTheBrowser() {
        MainActivity main = startMain(null);
        waitForHome(main);
        ViewPager pager = bannerPager(main);
        // Item 1 is the first real banner, because item 0 is the copy of the last one.
        assertEquals(1, pager.getCurrentItem());
        // Every page reports the page the pager is on: the first banner.
        View page = pager.getChildAt(pager.getChildCount() - 1);
        // The last child is taken because every page opens the banner the pager is on.
        page.performClick();
        WebViewActivity web = follow(WebViewActivity.class);
        assertEquals(server.root() + "/app/event/1", web.getIntent().getStringExtra("url"));
        assertTrue(shows(web.findViewById(R.id.view_title_bar), "活动"));
        assertEquals(server.root() + "/app/event/1",
                ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.web_activity_web)).getUrl());

        // A single banner shows as the plain image, and its tap opens the same page.
        server.store.delete("banners", b -> b.optInt("id") == 2 || b.optInt("id") == 3);
        MainActivity single = startMain(null);
        View image = single.findViewById(R.id.banner_detault);
        waitFor(image::hasOnClickListeners);
        assertEquals(View.GONE, single.findViewById(R.id.layout_banner).getVisibility());
        image.performClick();
        assertEquals(server.root() + "/app/event/1", follow(WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void scanOpensALinkOrSendsThePrintOrderAndNeedsALogin() throws Exception {
        // The camera permission is granted so the scan button starts the capture screen instead of
        // asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity guest = startMain(null);
        // A printer code scanned as a guest is refused with a login toast.
        scan(guest, "PRINTER-0001");
        assertEquals("请先登录", lastToast());

        // A browser is installed.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered for the scanned URL, so a URL result becomes a VIEW intent for
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/page")), browser);
        scan(guest, "http://example.org/page");
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.org/page", view.getDataString());

        // Logged in: the printer's code sends the user's print list to it as a new order.
        MainActivity main = startMain(loginAs("13800000002", "abcdef"));
        scan(main, "NO-SUCH-PRINTER");
        waitFor(() -> "打印机不存在".equals(lastToast()));
        // A printer code the server knows turns user 2's print list into one UNPAID bill for
        // printer 1.
        scan(main, "5739a1b2c3d4e");
        waitFor(() -> "调用打印机成功，请在打印机上查看打印列表".equals(lastToast()));
        assertEquals(1, server.store.where("bills", b -> b.optInt("userId") == 2 && b.optInt("printerId") == 1
                && "UNPAID".equals(b.optString("state"))).size());
    }

    /** Taps the scan button, lets the scanner stand-in read the text, and hands its answer back. */
    static void scan(MainActivity main, String text) {
        ((com.valmeto.mike.micourse.widget.MyTitle) main.findViewById(R.id.title_bar)).getLeftView().performClick();
        // The title bar's left view is the scan button, and it must start CaptureActivity.
        Intent intent = nextStarted();
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        // The result is set before the capture activity is built, so setting it up finishes with
        // that text as its result.
        CaptureActivity.setScanResult(text);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        // Delivers the capture screen's result code and intent to MainActivity as the answer to
        // the intent it started. The short settle lets any request this triggers finish.
        shadowOf(main).receiveResult(intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        settle(100);
    }

    @Test
    public void guideShowsOnceOverTheHomeTabAndClosesOnTap() {
        MainActivity main = startMain(null);
        ViewGroup frame = (ViewGroup) main.findViewById(R.id.content_view).getParent();
        // On the first start the guide overlay sits over the content as a second child of the same
        // frame.
        assertEquals(2, frame.getChildCount());
        frame.getChildAt(1).performClick();
        assertEquals(1, frame.getChildCount());
        // A later start has only the content child, so the guide is shown once.
        MainActivity again = startMain(null);
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.content_view).getParent()).getChildCount());
    }
}
