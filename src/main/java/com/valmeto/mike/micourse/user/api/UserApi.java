/*
 * Declares the user-related calls the app makes to the server. Each call takes a success listener
 * and an error listener in Volley's style, and results come back through them as parsed objects
 * such as UserDetail, lists of UserBrief or DocumentBrief, a Response2, an Integer or a Boolean.
 * fetchCurrentUser and fetchUnreadCount also return the queued Request, so a caller can hold on to
 * it, for example to cancel it.
 */
package com.valmeto.mike.micourse.user.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.user.UserBrief;
import com.valmeto.mike.micourse.user.UserDetail;
import com.valmeto.mike.micourse.util.Response2;

import java.util.List;

/**
 * UserApiImpl implements this, and its create method returns this interface type.
 */
public interface UserApi {

    /**
     * Fetch user all information.
     */
    Request fetchCurrentUser(Response.Listener<UserDetail> listener,
                                Response.ErrorListener errorListener);

    /**
     * Fetch public user information.
     */
    void fetchUserInfo(int id,
                       Response.Listener<UserDetail> listener,
                       Response.ErrorListener errorListener);

    /**
     *search for  users.
     */
    void searchUsers(String key, int page,
                     Response.Listener<SearchResult<UserBrief>> listener,
                     Response.ErrorListener errorListener);

    /**
     * Fetch user detail.
     */
    void fetchUserDetail(int id,
                         Response.Listener<UserDetail> listener,
                         Response.ErrorListener errorListener);

    /**
     * Fetch user documents.
     */
    void fetchUserDocuments(int page,
                            Response.Listener<List<DocumentBrief>> listener,
                            Response.ErrorListener errorListener);

    /**
     * Fetch user list.
     */
    void fetchUserList(Response.Listener<List<UserBrief>> listener,
                       Response.ErrorListener errorListener);

    /**
     * Mark user
     */
    void markUser(int id,
                  Response.Listener<Response2> listener,
                  Response.ErrorListener errorListener);

    /**
     * Unmark user
     */
    void unmarkUser(int id,
                    Response.Listener<Response2> listener,
                    Response.ErrorListener errorListener);

    /**
     * Get all friends
     */
    void fetchUserFriends(int id,
                          Response.Listener<List<UserBrief>> listener,
                          Response.ErrorListener errorListener);

    /**
     * Get all documents
     */
    void fetchAllDocuments(Response.Listener<List<DocumentBrief>> listener,
                           Response.ErrorListener errorListener);

    /**
     * Get the user's points (米粒)
     */
    Request fetchUnreadCount(Response.Listener<Integer> listener,
                           Response.ErrorListener errorListener);

    /**
     * Upload user picture
     */
    void uploadPicture(byte[] data,String fileName,String ext,Response.Listener<String> listener,
                       Response.ErrorListener errorListener);

    /**
     * Update user profile
     * */
    void updateProfile(ProfileForm profileForm,
                       Response.Listener<Response2> listener,
                       Response.ErrorListener errorListener);

    /**
     * Delivers a Boolean answer. UserApiImpl gets it from a BooleanRequest on the sign-in URL,
     * sent with the cookie.
     */
    void isLoggedIn(Response.Listener<Boolean> listener,
                    Response.ErrorListener errorListener);
}
