/*
 * Activity that only sets the courses_errors_tabs layout as its content; no views are wired.
 */
package com.valmeto.mike.micourse.user.setting;

import android.app.Activity;
import android.os.Bundle;

import com.valmeto.mike.micourse.R;

public class DailyActivity extends  Activity{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.courses_errors_tabs);
    }
}
