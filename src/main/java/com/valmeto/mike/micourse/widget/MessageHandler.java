/*
 * Empty Handler subclass that CycleHandler extends; it adds no behavior.
 */
package com.valmeto.mike.micourse.widget;

import android.os.Handler;

public class MessageHandler extends Handler {
}
