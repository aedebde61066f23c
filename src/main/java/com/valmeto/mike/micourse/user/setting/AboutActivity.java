/*
 * Builds the about screen: it attaches listeners to four rows and loads a saved VersionInfo from a
 * cache file into updateInfo. The listeners read and write this activity's package-visible fields.
 * ShowUpdateRecordListener reads updateInfo. UpdateResponseListener replaces updateInfo after a
 * version request and serializes it back through infoFileStore into the same file that
 * infoFileName names.
 */
package com.valmeto.mike.micourse.user.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.version.VersionInfo;
import com.valmeto.mike.micourse.widget.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class AboutActivity extends Activity {

    private RelativeLayout updateCheckLayout;
    private RelativeLayout updateRecordLayout;
    private RelativeLayout helpLayout;
    private RelativeLayout rulesLayout;

    /**
     * Cache store shared with UpdateResponseListener, which uses it to create and locate this same
     * file when it saves fresh version info.
     */
    DownloadManager infoFileStore;
    String infoFileName = "app_info.ser";
    /**
     * Stays null until a cached copy is read here or a version response arrives;
     * ShowUpdateRecordListener and StartUpdateListener both read it.
     */
    VersionInfo updateInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        infoFileStore = DownloadManager.getInstance(getApplicationContext());
        findViewById(R.id.who_am);
        findViewById(R.id.welcome_to);
        findViewById(R.id.about_uptime);
        findViewById(R.id.about_record_text);

        updateCheckLayout = (RelativeLayout) findViewById(R.id.about_update_check);
        updateRecordLayout = (RelativeLayout) findViewById(R.id.about_update_record);
        helpLayout = (RelativeLayout) findViewById(R.id.about_help);
        rulesLayout = (RelativeLayout) findViewById(R.id.about_rules);

        updateCheckLayout.setOnClickListener(new AboutCheckUpdateListener(this));
        updateRecordLayout.setOnClickListener(new ShowUpdateRecordListener(this));
        helpLayout.setOnClickListener(new OpenHelpListener(this));
        rulesLayout.setOnClickListener(new OpenRulesListener(this));

        File infoFile = infoFileStore.findCacheFile(infoFileName);

        //read to updateInfo
        ObjectInputStream objectInputStream = null;
        // If the file is missing, unreadable or holds another type, the exception is only printed
        // and updateInfo stays null, so the update-record row reports that no record exists.
        try {
            objectInputStream = new ObjectInputStream(new FileInputStream(infoFile));
            updateInfo = (VersionInfo) objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
