/*
 * Covers two screens started by class with an empty intent. HomeworkActivity lists the documents
 * of the user's first document set, paged from the server. DocEditActivity has a tag input whose
 * suggestions appear in a popup. The popup helpers read the latest popup window Robolectric
 * recorded for the application and treat its content view as the suggestion list.
 */
package com.valmeto.mike.micourse.document;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.edit.activity.DocEditActivity;
import com.valmeto.mike.micourse.document.homework.HomeworkActivity;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The favourite documents list and the tag editor. Nothing in the app starts either screen (no
 * control names them), so each is started as the manifest declares it, with no extras.
 */
public class DocumentScreensTest extends AppTest {

    /**
     * Null until some popup has been shown, which is why the wait checks for null before touching
     * it.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static ListView suggestions() {
        // Casts the popup's content view, so it holds only while that content is a ListView.
        return (ListView) popup().getContentView();
    }

    @Test
    public void favouritesListPagedFromServerOpensDocument() throws Exception {
        loginAs("13800000001", "123456");
        // Appending document 4 leaves set 1 with two documents, 1 and then 4.
        server.store.find("docSets", 1).getJSONArray("documentIds").put(4);
        HomeworkActivity a = start(HomeworkActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeworkActivity.class));
        ListView list = a.findViewById(R.id.homework_doc_list);
        // The adapter count includes the list's header and footer views, so two data rows are
        // counted with those added.
        waitFor(() -> list.getAdapter().getCount() == 2 + list.getHeaderViewsCount() + list.getFooterViewsCount());
        // Item positions are offset by the header count; the second data row is document 4.
        assertEquals("大学英语四级词汇", ((DocumentBrief) list.getItemAtPosition(list.getHeaderViewsCount() + 1)).name);
        // Load more asks for the next page, which is empty: the list keeps its two rows.
        a.onLoadMore();
        settle(300);
        assertEquals(2 + list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getAdapter().getCount());
        // Clicking the first data row (position equal to the header count) must start the detail
        // screen for document 1.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent detail = nextStarted();
        assertEquals(DocDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("DOCUMENT_ID", -1));
    }

    @Test
    public void tagEditorSuggestsWhileTypingAndAddsTag() {
        loginAs("13800000001", "123456");
        DocEditActivity a = start(DocEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), DocEditActivity.class));
        EditText input = a.findViewById(R.id.tag_search_input);
        // Typing one character brings up a popup with three suggestions, the second being the
        // expected tag.
        input.setText("数");
        waitFor(() -> popup() != null && popup().isShowing()
                && suggestions().getAdapter().getCount() == 3);
        assertEquals("线性代数", suggestions().getAdapter().getItem(1));
        // Picking a suggestion copies it into the input. The add button then puts exactly one tag
        // view holding that text into the container.
        suggestions().performItemClick(null, 1, 1);
        assertEquals("线性代数", input.getText().toString());
        a.findViewById(R.id.add_tag_button).performClick();
        ViewGroup tags = a.findViewById(R.id.tags_container);
        assertEquals(1, tags.getChildCount());
        assertEquals("线性代数", ((TextView) tags.getChildAt(0)).getText().toString());
    }
}
