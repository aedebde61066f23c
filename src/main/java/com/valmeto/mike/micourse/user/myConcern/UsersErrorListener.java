/*
 * On a failed user-list request, shows a network-error toast and keeps whatever the list already
 * holds.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class UsersErrorListener implements Response.ErrorListener {
    private UserFragment fragment;

    UsersErrorListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(fragment.activity, "网络错误!", Toast.LENGTH_SHORT).show();
    }
}
