/*
 * An Activity subclass that adds no fields or methods of its own.
 */
package com.valmeto.mike.micourse.user;

import android.app.Activity;

public class FindPasswordActivity extends Activity {
}
