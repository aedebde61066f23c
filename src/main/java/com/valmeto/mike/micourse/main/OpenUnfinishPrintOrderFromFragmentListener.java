/*
 * Opens the unfinished print orders screen from the user center fragment. It takes the context
 * from fragment.getActivity(), which is null once the fragment is detached, so clicks must come
 * while it is attached.
 */
package com.valmeto.mike.micourse.main;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.print.unfinishPrint.UnFinishPrintOrderActivity;

final class OpenUnfinishPrintOrderFromFragmentListener implements View.OnClickListener {

    private UserCenterFragment fragment;

    OpenUnfinishPrintOrderFromFragmentListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), UnFinishPrintOrderActivity.class);
        fragment.startActivity(intent);
    }
}
