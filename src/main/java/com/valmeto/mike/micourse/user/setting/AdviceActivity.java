/*
 * Declares an activity with no behavior beyond the platform Activity.
 */
package com.valmeto.mike.micourse.user.setting;

import android.app.Activity;

public class AdviceActivity extends Activity {


}
