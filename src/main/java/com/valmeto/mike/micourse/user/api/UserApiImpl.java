/*
 * Implements UserApi by building one Volley request per call and queuing it on the shared
 * RequestManager. Each method picks a URL from ApiUrls or ApiUrls2 and packs its arguments as a
 * parameter map, a query string or a multipart body. For most calls it also wraps the listener in
 * a parser that turns the reply into the caller's type. All calls but fetchUserFriends are queued
 * with addRequestWithCookie.
 */
package com.valmeto.mike.micourse.user.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.remote.DocumentBriefListParser;
import com.valmeto.mike.micourse.network.ApiRequest;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.BooleanRequest;
import com.valmeto.mike.micourse.network.request.JsonArrayRequest;
import com.valmeto.mike.micourse.network.request.JsonObjectRequest2;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;
import com.valmeto.mike.micourse.network.request.JsonResultObjectRequest;
import com.valmeto.mike.micourse.network.request.MultipartStringRequest;
import com.valmeto.mike.micourse.network.request.PlainStringRequest;
import com.valmeto.mike.micourse.network.request.RawJsonObjectRequest;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.search.UserSearchRequest;
import com.valmeto.mike.micourse.user.UserBrief;
import com.valmeto.mike.micourse.user.UserDetail;
import com.valmeto.mike.micourse.user.api.parser.UserBriefListParser;
import com.valmeto.mike.micourse.user.api.parser.UserInfoParser;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.util.TimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserApiImpl implements UserApi {
    /**
     * Every request this class builds is queued here.
     */
    private RequestManager requestQueue;

    public UserApiImpl(Context context) {
        requestQueue = RequestManager.getInstance(context);
    }

    /**
     * Returns the interface type, which is how UserListAdapter obtains its UserApi.
     */
    public static UserApi create(Context context) {
        return new UserApiImpl(context);
    }

    @Override
    public final Request fetchCurrentUser(Response.Listener<UserDetail> listener,
                                             Response.ErrorListener errorListener) {
        // No parameters are sent. The request is returned after queuing so the caller can keep it,
        // e.g. to cancel it.
        JsonObjectRequest2 request = new JsonObjectRequest2(ApiUrls2.CURRENT_USER, null,
                new UserInfoParser(listener), errorListener);
        requestQueue.addRequestWithCookie(request);
        return request;
    }

    @Override
    public final void fetchUserInfo(int id, Response.Listener<UserDetail> listener,
                                    Response.ErrorListener errorListener) {
        // fetchUserInfo and fetchUserDetail call the same USER_INFO URL with the same userId. They
        // read the profile from the reply's result, as every call on that URL does.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", Integer.toString(id));
        JsonObjectRequest2 request = new JsonObjectRequest2(ApiUrls2.USER_INFO,
                params, new UserInfoParser(listener), errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public void searchUsers(String key, final int page, Response.Listener<SearchResult<UserBrief>> listener,
                            Response.ErrorListener errorListener) {
        // The key is replaced by TimeUtil.encode's result before it goes into the query string;
        // e.g. page 2 gives SEARCH_USER?key=<encoded key>&page=2.
        key = TimeUtil.encode(key);
        String url = ApiUrls2.SEARCH_USER + "?key=" + key + "&page=" + page;
        // The caller's one error callback is passed both to the UserSearchRequest parsing step and
        // to the request itself.
        JsonResultObjectRequest request = new JsonResultObjectRequest(url, new UserSearchRequest(listener, errorListener), errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void fetchUserDetail(int id, Response.Listener<UserDetail> listener,
                                         Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", Integer.toString(id));
        JsonObjectRequest2 request = new JsonObjectRequest2(
                ApiUrls2.USER_INFO, params, new UserInfoParser(listener), errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void fetchUserList(Response.Listener<List<UserBrief>> listener,
                                    Response.ErrorListener errorListener) {
        JsonArrayRequest request = new JsonArrayRequest(
                ApiUrls2.USER_LIST, new HashMap<String, String>(),
                new UserBriefListParser(listener), errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void markUser(int id, Response.Listener<Response2> listener,
                          Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        // markUser and unmarkUser post to the same MARK_USER URL and differ only in the action
        // parameter, PUT here and DELETE in unmarkUser.
        params.put("id", Integer.toString(id));
        params.put("action", "PUT");
        ApiRequest request = new ApiRequest(ApiUrls2.MARK_USER, params, listener, errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void unmarkUser(int id, Response.Listener<Response2> listener,
                            Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", Integer.toString(id));
        params.put("action", "DELETE");
        ApiRequest request = new ApiRequest(ApiUrls2.MARK_USER, params, listener, errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void fetchUserFriends(int id, Response.Listener<List<UserBrief>> listener,
                                       Response.ErrorListener errorListener) {
        // The id goes in the query string, e.g. id 7 gives USER_FRIENDS?id=7, and the GET carries
        // no parameter map.
        String url = ApiUrls2.USER_FRIENDS + "?id=" + id;
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url,
                null, new UserBriefListParser(listener), errorListener);
        requestQueue.addRequest(request);
    }

    @Override
    public final void fetchAllDocuments(Response.Listener<List<DocumentBrief>> listener,
                                        Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        // Page 0 with num set to Integer.MAX_VALUE, sent as "2147483647", makes the one page
        // requested as large as an int allows.
        params.put("page", Integer.toString(0));
        params.put("num", Integer.toString(Integer.MAX_VALUE));
        JsonResultArrayRequest request = new JsonResultArrayRequest(
                ApiUrls.myUploadsUrl, params, new DocumentBriefListParser(listener), errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final Request fetchUnreadCount(Response.Listener<Integer> listener, Response.ErrorListener errorListener) {
        // A plain GET with no parameters. IntResponseListener reads the integer result field from
        // the reply, and errorListener is given to both, so parse and network failures land in one
        // place.
        PlainStringRequest request = new PlainStringRequest(PlainStringRequest.Method.GET,
                ApiUrls2.UNREAD_COUNT, null, new IntResponseListener(listener, errorListener), errorListener);
        requestQueue.addRequestWithCookie(request);
        return request;
    }

    @Override
    public final void uploadPicture(byte[] data,String fileName,String ext,
                              Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The body is built by hand as a single form-data part named resource.
        MultipartStringRequest request = new MultipartStringRequest(
                ApiUrls2.UPLOAD_PICTURE,  new UrlResponseListener(listener, errorListener), errorListener);
        // The boundary declared here must match the delimiter lines in the body, which are that
        // boundary with two more leading dashes, as multipart form data requires.
        request.setContentType("multipart/form-data; boundary=----WebKitFormBoundaryc4qBhRsE3ytw4QXz");
        String contentDisposition = "Content-Disposition: form-data; name=\"resource\"; filename=\"" + fileName + "\"\r\n";
        // ext is the image subtype, e.g. png gives Content-Type: image/png. The blank line after
        // it separates the part headers from the raw bytes.
        String contentType = "Content-Type: image/" + ext +"\r\n\r\n";
        // Body layout: delimiter line, disposition and type headers, a blank line, the image bytes
        // unchanged, then CRLF CRLF and the delimiter again.
        byte[] body = concatBytes(("------WebKitFormBoundaryc4qBhRsE3ytw4QXz\r\n" + contentDisposition + contentType).getBytes(),
                data, "\r\n\r\n------WebKitFormBoundaryc4qBhRsE3ytw4QXz\r\n".getBytes());
        request.setBody(body);
        Log.i("UPLOAD PIC", "name:" + fileName);
        Log.i("UPLOAD EXT", "ext:" + ext);
        Log.i("UPLOAD PIC", "body:" + ("------WebKitFormBoundaryc4qBhRsE3ytw4QXz\r\n" + contentDisposition + contentType));
        Log.i("UPLOAD RAW", new String(body));
        Log.i("UPLOAD END", new String("\r\n\r\n\r\n------WebKitFormBoundaryc4qBhRsE3ytw4QXz\r\n".getBytes()));
        requestQueue.addRequestWithCookie(request);
    }

    /**
     * Copies the three arrays back to back into one new array; e.g. lengths 3, 5 and 2 give 10
     * bytes, with the second array starting at index 3 and the third at index 8. A null argument
     * throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] bytes1, byte[] bytes2, byte[] bytes3) {
        byte[] result = new byte[bytes1.length + bytes2.length + bytes3.length];
        for (int i = 0; i < bytes1.length; ++i) {
            result[i] = bytes1[i];
        }
        for (int i = 0; i < bytes2.length; ++i) {
            result[bytes1.length + i] = bytes2[i];
        }
        for (int i = 0; i < bytes3.length; ++i) {
            result[bytes1.length + bytes2.length + i] = bytes3[i];
        }
        return result;
    }

    @Override
    public final void updateProfile(ProfileForm profileForm, Response.Listener<Response2> listener,
                                   Response.ErrorListener errorListener) {
        // Only fields the form has set are added; e.g. a form with nickName A and sex 1 sends
        // nickName=A and sex=1 and nothing else.
        final Map<String, String> params = new HashMap<>();
        if (profileForm.getNickName() != null) {
            params.put("nickName",profileForm.getNickName());
        }
        if (profileForm.getSchoolId() != null) {
            params.put("schoolId",profileForm.getSchoolId().toString());
        }
        if (profileForm.getDepartmentId() != null) {
            params.put("departmentId", profileForm.getDepartmentId().toString());
        }
        if (profileForm.getBirthday() != null) {
            params.put("birthday", profileForm.getBirthday());
        }
        if (profileForm.getDegree() != null) {
            params.put("degree",profileForm.getDegree().toString());
        }
        if (profileForm.getIntroduce() != null) {
            params.put("introduce",profileForm.getIntroduce().toString());
        }
        if (profileForm.getIconUrl() != null) {
            params.put("iconUrl",profileForm.getIconUrl());
        }
        if (profileForm.email != null) {
            params.put("email", profileForm.email);
        }
        // sex defaults to -1 in ProfileForm, so an untouched form leaves it out, while 0 counts as
        // set.
        if (profileForm.sex >= 0) {
            params.put("sex", "" + profileForm.sex);
        }

        // The caller's listener goes straight to ApiRequest, which yields the Response2.
        ApiRequest request = new ApiRequest(ApiUrls2.UPDATE_PROFILE,
                params , listener, errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void isLoggedIn(Response.Listener<Boolean> listener,
                           Response.ErrorListener errorListener) {
        // The Boolean comes from a BooleanRequest on ApiUrls.signInUrl, and no parameters are
        // sent.
        BooleanRequest request = new BooleanRequest(ApiUrls.signInUrl, listener, errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void fetchUserDocuments(int page, Response.Listener<List<DocumentBrief>> listener,
                                         Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        // Only the page number is sent. This call reads ApiUrls.myDownloadsUrl, while
        // fetchAllDocuments reads myUploadsUrl.
        params.put("page", Integer.toString(page));
        JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls.myDownloadsUrl,
                params, new DocumentBriefListParser(listener), errorListener);
        requestQueue.addRequestWithCookie(request);
    }

}
