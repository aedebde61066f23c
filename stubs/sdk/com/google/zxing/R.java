// Stand-in for the QR scanner library's resource class: the one resource of it the app names
// (the bottom sheet's slide animation style), pointing at the app's own style of that name.
package com.google.zxing;

public final class R {

    private R() {
    }

    public static final class style {
        public static final int popwindow_anim_style = com.valmeto.mike.micourse.R.style.popwindow_anim_style;

        private style() {
        }
    }
}
