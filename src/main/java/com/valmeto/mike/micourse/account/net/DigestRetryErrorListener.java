/*
 * Handles the failure of the first login POST. When the server answers 401 with a Digest
 * challenge, it reads realm, nonce and opaque, computes the digest response from the stored
 * username and password, and re-posts the login with an Authorization header. The retry's result
 * goes to the caller's listener through UserLoginListener, and its Set-Cookie is saved by
 * DigestCookieListener. Any other failure goes straight to the caller's error listener.
 */
package com.valmeto.mike.micourse.account.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.account.login.parse.UserLoginListener;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.network.request.RawJsonObjectRequest;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.util.TimeUtil;

import java.util.Map;

public final class DigestRetryErrorListener implements Response.ErrorListener{
    private Response.Listener<UserInfo2> listener;
    private Response.ErrorListener errorListener;

    private String username;
    private String password;
    /**
     * Package-visible so DigestCookieListener can reach its RequestManager.
     */
    final LoginNetServiceImpl service;

    public DigestRetryErrorListener(LoginNetServiceImpl service, Response.Listener<UserInfo2> listener,
                              Response.ErrorListener errorListener, String username,
                              String password) {
        this.service = service;
        this.listener = listener;
        this.errorListener = errorListener;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        new StringBuilder("here:").append(error.getMessage());
        if(error.networkResponse != null) {
            if(error.networkResponse.statusCode == 401) {
                Map<String, String> headers = error.networkResponse.headers;
                String authorization = headers.get("WWW-Authenticate");
                // Splits off the scheme: for a challenge of Digest realm="r",nonce="n",opaque="o",
                // digest[1] is the comma-separated parameter list.
                String[] digest = authorization.split(" ");

                String[] split = digest[1].split(",");
                String realm = null;
                String nonce = null;
                String opaque = null;
                for(String value: split) {
                    // Each parameter's value is the text between its first pair of quotes, so
                    // realm="r" yields r; a parameter absent from the challenge leaves its
                    // variable null.
                    if(value.startsWith("realm"))
                        realm = value.split("\"")[1];
                    else if(value.startsWith("nonce"))
                        nonce = value.split("\"")[1];
                    else if(value.startsWith("opaque"))
                        opaque = value.split("\"")[1];
                }

                StringBuilder sb = new StringBuilder();
                // The response is encrypt(encrypt(username:realm:password) + ":" + nonce + ":" +
                // encrypt("POST:/index.php/Home/User/login")); the method and URI hashed here must
                // match the uri field sent in the header below.
                sb.append(TimeUtil.encrypt(username+":"+realm+":"+password)).append(":").
                        append(nonce).append(":").
                        append(TimeUtil.encrypt("POST"+":"+"/index.php/Home/User/login"));
                String response = TimeUtil.encrypt(sb.toString());

                RawJsonObjectRequest request = new RawJsonObjectRequest(ApiUrls2.loginUrl, null,
                        new UserLoginListener(listener), errorListener);

                // The header is put into the map returned by getHeaders, so it is set before the
                // request is queued.
                Map<String, String> reHeaders = request.getHeaders();
                StringBuilder sb1 = new StringBuilder(256);
                reHeaders.put("Authorization",
                        sb1.append("Digest ").append("username=\""+username+"\",").
                                append("realm=\""+realm+"\",").
                                append("nonce=\""+nonce+"\",").
                                append("uri=\"/index.php/Home/User/login\",").
                                append("response=\""+response+"\",").
                                append("opaque=\""+opaque+"\"").toString());

                request.setHeaderCallback(new DigestCookieListener(this));
                service.httpSession.addRequest(request);
            } else
                errorListener.onErrorResponse(error);
        } else
            errorListener.onErrorResponse(error);
    }
}
