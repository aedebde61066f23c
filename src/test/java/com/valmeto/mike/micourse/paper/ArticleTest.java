/*
 * Tests the article detail screen and the article set services against the test server. open and
 * loaded start PaperDetailActivity and wait for the stats reply before any test touches the
 * screen. The collect dialog is read through rows, which unwraps the header adapter, and results
 * are checked in the server store with inSet. The last test calls the set and paper services
 * directly, with callbacks that collect replies into lists and turn an error into an
 * AssertionError.
 */
package com.valmeto.mike.micourse.paper;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.smtt.sdk.WebView;
import com.tencent.tauth.Tencent;
import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.activity.CommentsActivity;
import com.valmeto.mike.micourse.paper.data.PaperRepositoryImpl;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApiImpl;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Article detail: the stats call and page, collect into a set, comment, share; the set services. */
public class ArticleTest extends AppTest {

    /** PaperDetailActivity as search/fragment/PaperItemClickListener starts it, after the stats reply. */
    private static PaperDetailActivity open(int id, String title) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaperDetailActivity.class);
        i.putExtra("id", id);
        i.putExtra("title", title);
        // An empty preview; the share test passes a real one.
        i.putExtra("previewUrl", "");
        return loaded(start(PaperDetailActivity.class, i));
    }

    private static PaperDetailActivity loaded(PaperDetailActivity a) {
        // Polling for a click listener on the share button is how the test knows the screen is
        // ready.
        waitFor(() -> a.findViewById(R.id.paper_detail_share).hasOnClickListeners());
        return a;
    }

    private static int icon(PaperDetailActivity a) {
        // Compares the resource id the collect drawable was made from, which tells the active icon
        // from the inactive one.
        return shadowOf(((ImageView) a.findViewById(R.id.paper_detail_collect)).getDrawable()).getCreatedFromResId();
    }

    private static ListAdapter rows(Dialog d) {
        ListAdapter ad = ((ListView) d.findViewById(R.id.collectionsListView)).getAdapter();
        // Unwrapping the header adapter makes index 0 the first set item, with or without header
        // views.
        return ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
    }

    /** Opens the collect dialog and taps the set row with that name once all sets are listed. */
    private static void collectInto(PaperDetailActivity a, String name, int rowsExpected) {
        a.findViewById(R.id.paper_detail_collect).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Waits for at least rowsExpected rows so the wanted set is listed before the search.
        waitFor(() -> rows(d).getCount() >= rowsExpected);
        ListView list = (ListView) d.findViewById(R.id.collectionsListView);
        for (int i = 0; i < rows(d).getCount(); i++) {
            if (((CollectionSet) rows(d).getItem(i)).getName().equals(name)) {
                // The click goes to the row's fd_title widget, which reacts to it, in a freshly
                // built row view.
                rows(d).getView(i, null, list).findViewById(R.id.fd_title).performClick();
                return;
            }
        }
        // Reaching here means no listed set had that name.
        throw new AssertionError("no set " + name);
    }

    private boolean inSet(int setId, int articleId) {
        // Word boundaries keep ids apart: article 1 does not match [12], since there is no
        // boundary between 1 and 2, but it does match [4,1].
        return server.store.find("articleSets", setId).optJSONArray("articleIds").toString().matches(".*\\b" + articleId + "\\b.*");
    }

    @Test
    public void detailLoadsStatsAndThePageOnTheServer() throws Exception {
        loginAs("13800000001", "123456");
        PaperDetailActivity a = open(2, "数据结构学习心得");
        // The page URL is the server root plus /app/article/ and the article id.
        String page = server.root() + "/app/article/2";
        assertEquals(page, shadowOf(((WebView) a.findViewById(R.id.paper_detail_webview)).getView()).getLastLoadedUrl());
        // Article 2 is in the user's default set: shown collected.
        assertEquals(R.mipmap.ic_action_collect_active, icon(a));
        // Fetching the page checks that the server serves the article text itself.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("多画图，多写代码。"));
        }
    }

    @Test
    public void viewLinkOpensAnUncollectedArticle() {
        loginAs("13800000001", "123456");
        // A view link that carries only the article id in its path.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("action://article/1"));
        i.setClass(RuntimeEnvironment.getApplication(), PaperDetailActivity.class);
        PaperDetailActivity a = loaded(start(PaperDetailActivity.class, i));
        assertEquals(R.mipmap.ic_action_collect_inactive, icon(a));
    }

    @Test
    public void collectIntoAnExistingSet() {
        loginAs("13800000001", "123456");
        PaperDetailActivity a = open(1, "如何高效复习高数");
        // "new set", the default set, and the user's set 4.
        collectInto(a, "考试资料", 3);
        waitFor(() -> inSet(4, 1));
        waitFor(() -> "收藏成功！".equals(lastToast()));
        // The default set, set 1, is left untouched.
        assertFalse(inSet(1, 1));
    }

    @Test
    public void collectIntoANewSet() {
        loginAs("13800000001", "123456");
        PaperDetailActivity a = open(1, "如何高效复习高数");
        a.findViewById(R.id.paper_detail_collect).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Row 0 is the new-set entry; tapping it opens a naming dialog, which becomes the latest
        // dialog.
        rows(d).getView(0, null, (ListView) d.findViewById(R.id.collectionsListView)).findViewById(R.id.fd_title).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edit_dialog_input)).setText("高数");
        create.findViewById(R.id.edit_dialog_create).performClick();
        // Waits for the set to appear on the server, then reads it to get its id.
        waitFor(() -> server.store.first("articleSets", r -> r.optString("title").equals("高数")) != null);
        JSONObject set = server.store.first("articleSets", r -> r.optString("title").equals("高数"));
        waitFor(() -> inSet(set.optInt("id"), 1));
        // The new set belongs to user 1 and gets a default summary when none is typed.
        assertEquals(1, set.optInt("ownerId"));
        assertEquals("暂无描述", set.optString("summary"));
    }

    @Test
    public void collectLoggedOutListsOnlyNewSetAndToasts() {
        PaperDetailActivity a = open(1, "如何高效复习高数");
        a.findViewById(R.id.paper_detail_collect).performClick();
        // Logged out, the set list request fails: a network error toast and only the new-set row
        // remain.
        waitFor(() -> "网络错误!".equals(lastToast()));
        assertEquals(1, rows(ShadowDialog.getLatestDialog()).getCount());
    }

    @Test
    public void commentOpensCommentsOfTypeArticle() {
        PaperDetailActivity a = open(3, "英语四级备考经验");
        a.findViewById(R.id.paper_detail_comment).performClick();
        Intent next = nextStarted();
        assertEquals(CommentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("id", 0));
        // Type 2 marks the article as what the comments are about.
        assertEquals(2, next.getIntExtra("type", 0));
    }

    @Test
    public void shareToQqSendsThePageLink() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaperDetailActivity.class);
        i.putExtra("id", 3);
        i.putExtra("title", "英语四级备考经验");
        i.putExtra("previewUrl", server.root() + "/preview/3.png");
        PaperDetailActivity a = loaded(start(PaperDetailActivity.class, i));
        // The count before the tap lets the wait spot the new share bundle.
        int before = Tencent.getSharedBundles().size();
        a.findViewById(R.id.paper_detail_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btn_qq).performClick();
        waitFor(() -> Tencent.getSharedBundles().size() > before);
        // The newest bundle is the one this share produced.
        Bundle b = Tencent.getSharedBundles().get(Tencent.getSharedBundles().size() - 1);
        assertTrue(b.toString().contains(server.root() + "/app/article/3"));
        // The sheet's middle argument carries the preview picture: it must land in imageUrl, the page title in summary.
        assertEquals(server.root() + "/preview/3.png", b.getString("imageUrl"));
        assertEquals("英语四级备考经验", b.getString("summary"));
        assertEquals("【米盒】 属于你的资料收割机", b.getString("title"));
        // The share ends with the success toast.
        waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.share_success).equals(lastToast()));
    }

    @Test
    public void setServicesOtherScreensCallParseTheServerReplies() {
        List<List<PaperCollectionBrief>> got = new ArrayList<>();
        // User 2's sets, as another user sees them.
        PaperCollectionApiImpl.create(RuntimeEnvironment.getApplication()).listUserSets(2, got::add, e -> { throw new AssertionError(e); });
        waitFor(() -> got.size() == 1);
        // Page 0 of the latest public sets.
        PaperCollectionApiImpl.create(RuntimeEnvironment.getApplication()).listPagedSets(0, got::add, e -> { throw new AssertionError(e); });
        waitFor(() -> got.size() == 2);
        // Another user's public sets only: set 2, with its owner and article count under the names the screens read.
        assertEquals(1, got.get(0).size());
        PaperCollectionBrief b = got.get(0).get(0);
        assertEquals("学习方法", b.name);
        assertEquals("小红", b.ownerName);
        assertEquals(2, b.paperCount);
        // Latest public sets, newest first.
        assertEquals("考试资料", got.get(1).get(0).title);
        List<List<PaperBrief>> papers = new ArrayList<>();
        // Page 0 of the article list holds three articles, each with a title.
        PaperRepositoryImpl.create(RuntimeEnvironment.getApplication()).loadPapersPage(0, papers::add, e -> { throw new AssertionError(e); });
        waitFor(() -> papers.size() == 1);
        assertEquals(3, papers.get(0).size());
        assertNotNull(papers.get(0).get(0).title);
    }
}
