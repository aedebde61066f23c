/*
 * Callback taking a switch's new on/off state after SwitchButton toggles it by click or drag.
 */
package com.valmeto.mike.micourse.widget;

public interface OnStateChangeListener {
    void onStateChanged(boolean state);
}
