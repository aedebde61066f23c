/*
 * Drives search from the input screen to the six-tab result screen against server.store.
 * SearchActivity fills its suggestion box from tags. Each search, whether typed, tapped as a
 * suggestion or chosen from history, starts SearchResultActivity with a searchKey extra and
 * records the key in SearchHistory, which a later screen or a new SearchHistory reads back. On the
 * result screen each tab caption carries its count, and each tab's list loads ten rows at a time
 * through its footer. The helpers here find that list, count its data rows and tap rows by data
 * index.
 */
package com.valmeto.mike.micourse.search;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;
import com.valmeto.mike.micourse.paper.PaperDetailActivity;
import com.valmeto.mike.micourse.search.activity.SearchActivity;
import com.valmeto.mike.micourse.search.activity.SearchResultActivity;
import com.valmeto.mike.micourse.search.history.SearchHistory;
import com.valmeto.mike.micourse.tag.tabcontent.TagContentActivity;
import com.valmeto.mike.micourse.user.info.UserInfoActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.PaperSetDetailActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.ResourceSetDetailActivity;
import com.valmeto.mike.micourse.widget.refreshList.XListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The search screen (suggestions, history) and the six tabs of results. */
public class SearchTest extends AppTest {

    /** Opened as MainActivity's search button does (OpenSearchListener: no extras). */
    private static SearchActivity openSearch() {
        return start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    private static List<String> suggestions(SearchActivity a) {
        // Each child of the suggestion box is cast to TextView and read in child order, so index 1
        // is the second suggestion shown.
        ViewGroup box = (ViewGroup) a.findViewById(R.id.suggestion_container);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < box.getChildCount(); i++) out.add(((TextView) box.getChildAt(i)).getText().toString());
        return out;
    }

    /**
     * R.id.input exists on both the search and the result screen, which is why this takes any
     * Activity; the last test types a new key into the result screen through it.
     */
    private static void type(android.app.Activity a, String text) {
        ((EditText) a.findViewById(R.id.input)).setText(text);
    }

    private static XListView list(Fragment f) {
        View lv = f.getView().findViewById(R.id.lv);
        // Result tabs use one of two list ids: R.id.lv is tried first, and R.id.docListView is
        // used when it is absent.
        return (XListView) (lv != null ? lv : f.getView().findViewById(R.id.docListView));
    }

    /** Swipes the pager to that page and returns its fragment, once its view is there. */
    private static Fragment page(SearchResultActivity a, int position) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        // Setting the current item makes the pager show that page. The wait then holds until the
        // fragment's view exists and is on screen, since the lists below are read from that view.
        pager.setCurrentItem(position);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        waitFor(() -> f.getView() != null && f.getView().isShown());
        return f;
    }

    private static int rows(XListView lv) {
        // Two adapter positions are not data: one before the rows, which is why tap adds 1, and
        // one after. So 10 loaded results give a count of 12.
        return lv.getAdapter().getCount() - 2;
    }

    private static Intent tap(XListView lv, int i) {
        // Data row i sits at adapter position i + 1; a freshly built view for that position is
        // passed with the click, and the intent of the activity it starts is returned.
        lv.performItemClick(lv.getAdapter().getView(i + 1, null, lv), i + 1, 0);
        return nextStarted();
    }

    private static String caption(SearchResultActivity a, int id) {
        // Newlines are removed so that a caption drawn over two lines compares equal to the
        // one-line strings in the asserts.
        return text(a, id).replace("\n", "");
    }

    @Test
    public void suggestionsFollowTheTextAndASearchOpensResultsAndIsKept() {
        SearchActivity a = openSearch();
        // Before typing: the hottest tags; then those that hold the text.
        waitFor(() -> suggestions(a).contains("大学英语"));
        type(a, "数");
        // Waiting for the popular tag to leave marks the filtered list as loaded; after that,
        // every suggestion must hold the typed character.
        waitFor(() -> !suggestions(a).contains("大学英语"));
        assertTrue(suggestions(a).contains("数据结构"));
        for (String s : suggestions(a)) assertTrue(s, s.contains("数"));
        a.findViewById(R.id.search_button).performClick();
        Intent results = nextStarted();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("数", results.getStringExtra("searchKey"));
        // Once it has started the results, the search screen is finishing.
        assertTrue(a.isFinishing());
        // A suggestion tap searches for it too.
        SearchActivity b = openSearch();
        // The wait is for at least two suggestions, so that index 1 exists.
        waitFor(() -> suggestions(b).size() > 1);
        String second = suggestions(b).get(1);
        ((ViewGroup) b.findViewById(R.id.suggestion_container)).getChildAt(1).performClick();
        assertEquals(second, nextStarted().getStringExtra("searchKey"));
        // Two keys are now kept: the typed one and the tapped suggestion.
        assertEquals(2, new SearchHistory(b).getHistory().size());
    }

    @Test
    public void emptyKeyToastsAndTheHistoryKeepsTenWithDeleteAndClear() {
        SearchActivity a = openSearch();
        // With the input empty, the button only shows a toast and starts nothing.
        a.findViewById(R.id.search_button).performClick();
        assertEquals("请输入搜索内容", lastToast());
        // Eleven keys are searched in order, one more than the history keeps.
        for (int i = 1; i <= 11; i++) {
            type(a, "键" + i);
            a.findViewById(R.id.search_button).performClick();
        }
        // A new screen reads the kept history: the ten latest keys, the first one dropped.
        SearchActivity b = openSearch();
        ListView history = (ListView) b.findViewById(R.id.history_list);
        assertEquals(10, history.getAdapter().getCount());
        // The oldest key is the one dropped, and the screen's list and a new SearchHistory agree
        // on the ten that remain.
        assertFalse(new SearchHistory(b).getHistory().contains("键1"));
        View row = history.getAdapter().getView(0, null, history);
        String first = ((TextView) row.findViewById(R.id.search_word)).getText().toString();
        // The row's delete icon removes that key from both the visible list and the stored
        // history, leaving 9.
        row.findViewById(R.id.iv_delete).performClick();
        assertEquals(9, history.getAdapter().getCount());
        assertFalse(new SearchHistory(b).getHistory().contains(first));
        // A history row searches for its key.
        String second = (String) history.getAdapter().getItem(0);
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        assertEquals(second, nextStarted().getStringExtra("searchKey"));
        SearchActivity c = openSearch();
        View clear = c.findViewById(R.id.clear_history);
        assertTrue(clear.isShown());
        // Clearing empties both the list and the stored history and hides the clear control.
        clear.performClick();
        assertEquals(0, ((ListView) c.findViewById(R.id.history_list)).getAdapter().getCount());
        assertFalse(clear.isShown());
        assertTrue(new SearchHistory(c).getHistory().isEmpty());
    }

    @Test
    public void everyTabIsSearchedCountedPagedAndOpensItsScreen() throws Exception {
        // The counts differ per table: 12 documents, 2 public document sets plus 1 private one, 3
        // articles, 4 article sets, 5 tags and 120 users. That way each tab's caption proves which
        // table it counted.
        for (int i = 0; i < 12; i++) {
            server.store.insert("documents", new JSONObject().put("name", "量子力学笔记" + i).put("ext", "pdf").put("size", 1024)
                    .put("uploaderId", 2).put("uploadTime", "2016-06-01 10:00:00").put("tagIds", new JSONArray()));
        }
        for (int i = 0; i < 2; i++) {
            server.store.insert("docSets", new JSONObject().put("name", "量子资料" + i).put("summary", "").put("ownerId", 2)
                    .put("private", 0).put("documentIds", new JSONArray().put(1)).put("iconUrl", ""));
        }
        // The private set matches the key but is not counted, so its tab reads 2, not 3.
        server.store.insert("docSets", new JSONObject().put("name", "私人量子").put("summary", "").put("ownerId", 2)
                .put("private", 1).put("documentIds", new JSONArray()).put("iconUrl", ""));
        for (int i = 0; i < 3; i++) {
            server.store.insert("articles", new JSONObject().put("title", "量子论" + i).put("summary", "入门").put("authorId", 2)
                    .put("time", "2016-06-01 10:00:00").put("tagIds", new JSONArray()));
        }
        for (int i = 0; i < 4; i++) {
            server.store.insert("articleSets", new JSONObject().put("title", "量子文集" + i).put("summary", "").put("ownerId", 2)
                    .put("private", 0).put("articleIds", new JSONArray()));
        }
        for (int i = 0; i < 5; i++) {
            server.store.insert("tags", new JSONObject().put("name", "量子" + i).put("type", 1).put("subName", "物理"));
        }
        // 120 users exceed what the caption prints, so the user tab shows 99+ instead of a number.
        for (int i = 0; i < 120; i++) {
            server.store.insert("users", new JSONObject().put("nickname", "量子迷" + i).put("icon", ""));
        }
        SearchActivity search = openSearch();
        type(search, "量子");
        search.findViewById(R.id.search_button).performClick();
        SearchResultActivity a = follow(SearchResultActivity.class);
        waitFor(() -> caption(a, R.id.user_tab).equals("用户(99+)") && caption(a, R.id.tag_tab).equals("标签(5)")
                && caption(a, R.id.resources_tab).equals("资料(12)"));
        assertEquals("资料集(2)", caption(a, R.id.paper_collection_tab));
        assertEquals("文章(3)", caption(a, R.id.document_tab));
        assertEquals("文章集(4)", caption(a, R.id.doc_collection_tab));

        // The tab order is documents, document sets, articles, article sets, tags, users. The
        // documents list first shows 10 of the 12, and the footer loads the last 2.
        XListView docs = list(page(a, 0));
        waitFor(() -> rows(docs) == 10);
        docs.getFooter().performClick();
        waitFor(() -> rows(docs) == 12);
        int docId = server.store.first("documents", d -> d.optString("name").equals("量子力学笔记0")).getInt("id");
        // Data row 0 is the first document inserted, and its id arrives as DOCUMENT_ID.
        assertEquals(docId, tap(docs, 0).getIntExtra("DOCUMENT_ID", 0));
        // A card's thumbnail opens that card's document.
        docs.getAdapter().getView(2, null, docs).findViewById(R.id.iv_coll_thumb).performClick();
        assertEquals(server.store.first("documents", d -> d.optString("name").equals("量子力学笔记1")).getInt("id"),
                nextStarted().getIntExtra("DOCUMENT_ID", 0));

        // Row 1 of the sets tab opens the second set by name, and row 2 of the articles tab opens
        // the third article by title.
        Intent set = tap(list(page(a, 1)), 1);
        assertEquals(ResourceSetDetailActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("量子资料1", set.getStringExtra("name"));
        Intent paper = tap(list(page(a, 2)), 2);
        assertEquals(PaperDetailActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("量子论2", paper.getStringExtra("title"));
        XListView paperSets = list(page(a, 3));
        // All four article sets fit in the first page of ten.
        waitFor(() -> rows(paperSets) == 4);
        Intent paperSet = tap(paperSets, 0);
        assertEquals(PaperSetDetailActivity.class.getName(), paperSet.getComponent().getClassName());
        assertEquals(server.store.first("articleSets", r -> r.optString("title").equals("量子文集0")).getInt("id"),
                paperSet.getIntExtra("id", 0));
        assertEquals(TagContentActivity.class.getName(), tap(list(page(a, 4)), 0).getComponent().getClassName());
        XListView users = list(page(a, 5));
        waitFor(() -> rows(users) == 10);
        // A failed load-more stops the footer, and the next one asks for the same page.
        server.failing("Search/searchUsers", true);
        users.getFooter().performClick();
        waitFor(() -> footerIdle(users));
        server.failing("Search/searchUsers", false);
        users.getFooter().performClick();
        waitFor(() -> rows(users) == 20);
        // Row 3 opens the fourth user inserted, passed by id as USER_ID.
        Intent user = tap(users, 3);
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(server.store.first("users", u -> u.optString("nickname").equals("量子迷3")).getInt("id"),
                user.getIntExtra("USER_ID", 0));
    }

    @Test
    public void reSearchingInPlaceReloadsEveryTabAndShowsNotFound() {
        SearchActivity search = openSearch();
        type(search, "数据");
        search.findViewById(R.id.search_button).performClick();
        SearchResultActivity a = follow(SearchResultActivity.class);
        // The seed data holds one document and one tag for this key; waiting for both means the
        // first search has finished before the second starts.
        waitFor(() -> caption(a, R.id.resources_tab).equals("资料(1)") && caption(a, R.id.tag_tab).equals("标签(1)"));
        // The new key is typed into the result screen itself and searched from there.
        type(a, "没有这个词");
        a.findViewById(R.id.search_button).performClick();
        String[] tabs = {"资料(0)", "资料集(0)", "文章(0)", "文章集(0)", "标签(0)", "用户(0)"};
        int[] ids = {R.id.resources_tab, R.id.paper_collection_tab, R.id.document_tab, R.id.doc_collection_tab, R.id.tag_tab, R.id.user_tab};
        waitFor(() -> {
            for (int i = 0; i < ids.length; i++) if (!caption(a, ids[i]).equals(tabs[i])) return false;
            return true;
        });
        // Each tab's empty text names its own kind; for the article sets tab, that noun differs
        // from the one in its caption.
        String[] nouns = {"资料", "资料集", "文章", "文集", "标签", "用户"};
        for (int i = 0; i < nouns.length; i++) {
            Fragment f = page(a, i);
            String expected = "没有查找到和\"没有这个词\"相关的" + nouns[i];
            waitFor(() -> shows(f.getView(), expected));
        }
        // A search started from the result screen is stored in history as well.
        assertTrue(new SearchHistory(a).getHistory().contains("没有这个词"));
    }
}
