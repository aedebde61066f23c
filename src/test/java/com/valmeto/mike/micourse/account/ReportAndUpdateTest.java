/*
 * Covers two flows that reach the network from a logged-in app: reporting an article through its
 * share sheet, and updating to a newer version offered on start. openComplaint logs in, opens the
 * share sheet on a bare host activity and follows its complain button into ComplaintActivity. The
 * report tests then check the "complaints" rows on the server. update inserts a newer row into
 * "versions", accepts the dialog MainActivity shows, runs UpdateService by hand and returns the
 * final notification text, which the two update tests compare.
 */
package com.valmeto.mike.micourse.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.ComplaintActivity;
import com.valmeto.mike.micourse.account.login.activity.UpdateService;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.widget.share.ShareDialogs;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportAndUpdateTest extends AccountSteps {

    /** The share sheet of article 1, as its page opens it, then its complain button. */
    private ComplaintActivity openComplaint() {
        loginAs("13800000001", "123456");
        // A plain activity is enough to host the sheet, because the complain button only needs a
        // context from which to start ComplaintActivity.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The article URL carries the id, and the report stores it as targetId 1 with targetType
        // ARTICLE.
        Dialog sheet = ShareDialogs.showActionDialog(page, "http://articles.example/app/article/1", "如何高效复习高数", null);
        sheet.show();
        sheet.findViewById(R.id.btn_complain).performClick();
        return follow(ComplaintActivity.class);
    }

    @Test
    public void reportWithAReasonIsStored() throws Exception {
        ComplaintActivity a = openComplaint();
        // The custom reason maps to complaintTypeId 4 in the stored row, and the detail text goes
        // into "content".
        click(a, R.id.complaint_type_custom);
        type(a, R.id.input_complaint_detail, "内容抄袭");
        click(a, R.id.button_text);
        toast("举报成功");
        assertTrue(a.isFinishing());
        List<JSONObject> rows = server.store.rows("complaints");
        assertEquals(1, rows.size());
        assertEquals("ARTICLE", rows.get(0).getString("targetType"));
        assertEquals(1, rows.get(0).getInt("targetId"));
        assertEquals(4, rows.get(0).getInt("complaintTypeId"));
        assertEquals("内容抄袭", rows.get(0).getString("content"));
    }

    @Test
    public void aReportSwitchedToInvalidSendsItsContactAlone() throws Exception {
        ComplaintActivity a = openComplaint();
        click(a, R.id.complaint_type_custom);
        // After switching from the custom reason to the invalid one, the stored row has type 1 and
        // carries the typed contact.
        click(a, R.id.complaint_type_invalid);
        type(a, R.id.input_contact, "13800000009");
        click(a, R.id.button_text);
        toast("举报成功");
        JSONObject row = server.store.rows("complaints").get(0);
        assertEquals(1, row.getInt("complaintTypeId"));
        assertEquals("13800000009", row.getString("contact"));
    }

    @Test
    public void reportWithoutAReasonIsRefused() {
        ComplaintActivity a = openComplaint();
        click(a, R.id.button_text);
        // Without a chosen reason, the screen shows the failure toast, stays open and sends
        // nothing, so the table stays empty.
        toast("举报失败");
        assertFalse(a.isFinishing());
        assertTrue(server.store.rows("complaints").isEmpty());
    }

    /** Opens Main with a newer version on the server, accepts the update and runs the service. */
    private String update(boolean fileGone) throws Exception {
        // versionCode 2 is newer than the running app, so MainActivity offers the update, and the
        // dialog text includes the "1.1" version name.
        JSONObject v = server.store.insert("versions", new JSONObject().put("versionCode", 2).put("version", "1.1")
                .put("updateMessage", "修复问题").put("file", "micourse-2.apk"));
        start(MainActivity.class, new Intent(app(), MainActivity.class));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("1.1"));
        // The server row's file name is changed only after the dialog is shown. The offer still
        // appears, but the download that follows asks for a file the server no longer lists, which
        // produces the failure notification.
        if (fileGone) v.put("file", "micourse-2b.apk");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the waiting lambda keep the started service intent, since a
        // local variable captured by a lambda can't be reassigned.
        Intent[] service = new Intent[1];
        waitFor(() -> (service[0] = shadowOf(app()).getNextStartedService()) != null);
        assertEquals(UpdateService.class.getName(), service[0].getComponent().getClassName());
        // The started intent is only recorded, so the test builds UpdateService with it and
        // delivers the start command itself.
        Robolectric.buildService(UpdateService.class, service[0]).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        String[] text = new String[1];
        // The service posts notification id 0 and updates it several times; the wait ends on the
        // first text starting with the download prefix, and this prefix only marks the finished or
        // failed states these tests expect.
        waitFor(() -> {
            Notification n = shadowOf(nm).getNotification(0);
            text[0] = n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
            return text[0] != null && text[0].startsWith("下载");
        });
        return text[0];
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        // On success the notification reads that the download is complete and tapping installs it.
        assertEquals("下载完成，点击安装", update(false));
        File apk = new File(Environment.getExternalStorageDirectory(), "micourse/download/Mebox.apk");
        // The file saved under external storage must hold the body the server serves for version
        // 1.1.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("micourse 1.1\n"));
        // The tap hands the installer a content URI that it may read, not the file's own path.
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent install = shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent();
        // A content URI with the read grant flag lets the installer open the file without having
        // access to the storage path.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Cursor c = app().getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            // Querying the URI through the app's resolver checks that the provider answers with
            // the file's name and its exact byte length.
            assertEquals("Mebox.apk", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void failedDownloadIsReported() throws Exception {
        assertEquals("下载失败", update(true));
    }
}
