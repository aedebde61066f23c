package com.valmeto.mike.micourse.document;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;
import com.valmeto.mike.micourse.user.MyCommentsActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DbgTest extends AppTest {
    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println("DBG " + ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " shown=" + v.isShown() + " h=" + v.getHeight() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void detail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocDetailActivity.class).putExtra("DOCUMENT_ID", 1);
        DocDetailActivity a = start(DocDetailActivity.class, intent);
        settle(3000);
        dump(a.getWindow().getDecorView(), "");
    }
    @Test
    public void mine() {
        loginAs("13800000001", "123456");
        MyCommentsActivity a = start(MyCommentsActivity.class, null);
        settle(3000);
        dump(a.getWindow().getDecorView(), "");
    }
}
