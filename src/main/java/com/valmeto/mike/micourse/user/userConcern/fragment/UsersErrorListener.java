/*
 * Volley error callback for the user request: shows a short toast on the fragment's activity and
 * leaves the list, the progress bar and the refresh state as they were.
 */
package com.valmeto.mike.micourse.user.userConcern.fragment;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class UsersErrorListener implements ErrorListener
{
    private UserFragment fragment;

    UsersErrorListener(UserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        Toast.makeText(fragment.activity, "网络错误!", Toast.LENGTH_SHORT).show();
    }
}
