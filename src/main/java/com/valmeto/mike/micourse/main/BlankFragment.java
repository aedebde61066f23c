/*
 * Fragment that inflates an empty layout and, as a side effect of every view creation, starts the
 * user activity.
 */
package com.valmeto.mike.micourse.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.UserActivity;

public class BlankFragment extends Fragment {
    public BlankFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_blank, container, false);
        Intent intent = new Intent();
        intent.setClass(getContext(), UserActivity.class);
        // Runs each time onCreateView is called, so recreating this fragment's view launches
        // UserActivity again.
        startActivity(intent);
        return rootView;
    }
}
