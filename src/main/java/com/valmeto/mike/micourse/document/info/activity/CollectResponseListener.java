/*
 * Turns a Response2 result into a short toast on the detail screen. DocDetailActivity registers it
 * as printListener, so it receives the result of the print request.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

final class CollectResponseListener implements Response.Listener<Response2> {

    private DocDetailActivity hostActivity ;

    CollectResponseListener(DocDetailActivity host) {
        this.hostActivity = host;
    }

    @Override
    public final void onResponse(Response2 response) {
        if (response.success) {
            Toast.makeText(hostActivity, 2131165307, Toast.LENGTH_SHORT).show();
        } else {
            String msg;
            // A failure with code 0006 shows the same string resource as success; any other code
            // shows the server's own error message.
            switch (response.error.getCode()) {
                case "0006":
                    msg = hostActivity.getString(2131165307);
                    break;
                default:
                    msg = response.error.getMessage();
            }
            Toast.makeText(hostActivity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
