/*
 * Common base for the document info and comment fragments. Each subclass implements
 * canScrollVertically from CanScrollVerticallyDelegate, so it can be asked through that interface
 * whether its list can scroll further.
 */
package com.valmeto.mike.micourse.document.info.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.valmeto.mike.micourse.widget.ru.noties.scrollable.CanScrollVerticallyDelegate;

public abstract class BaseFragment extends Fragment implements CanScrollVerticallyDelegate {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);

    }
}
