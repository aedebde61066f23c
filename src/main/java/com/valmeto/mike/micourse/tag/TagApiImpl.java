/*
 * Implements TagApi by building one Volley request per call and handing it to RequestManager. Raw
 * JSON responses pass through a converting listener before they reach the caller. These converters
 * are TagListListener, TagNameListListener, DocumentBriefListParser, PaperListParser and
 * TagSearchRequest, and each turns the JSON into typed objects. getTagDetail, getDocumentsByTag
 * and getPapersByTag use addRequest, and the other request calls use addRequestWithCookie.
 * getQuestions makes no request and hands its work to DelayedRunner instead.
 */
package com.valmeto.mike.micourse.tag;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.remote.DocumentBriefListParser;
import com.valmeto.mike.micourse.model.LabeledItem;
import com.valmeto.mike.micourse.network.ApiRequest;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonArrayGetRequest;
import com.valmeto.mike.micourse.network.request.JsonListRequest;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;
import com.valmeto.mike.micourse.network.request.JsonResultObjectRequest;
import com.valmeto.mike.micourse.network.request.PlainStringRequest;
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.data.PaperListParser;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.search.TagSearchRequest;
import com.valmeto.mike.micourse.util.DelayedRunner;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.util.TimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TagApiImpl implements TagApi {
    /**
     * Taken from RequestManager.getInstance at construction and used by every request-building
     * method.
     */
    private RequestManager requestQueue;

    /**
     * Private, so instances come only from create, which returns them typed as the TagApi
     * interface.
     */
    private TagApiImpl(Context context) {
        this.requestQueue = RequestManager.getInstance(context);
    }

    public static TagApi create(Context context) {
        TagApiImpl api = new TagApiImpl(context);
        return api;
    }

    @Override
    public final void suggestTagNames(String keywords, Response.Listener<List<String>> listener,
            Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("name", keywords);
        // The keywords go out as the "name" form parameter, and StringListListener turns the raw
        // response into the List<String> the caller expects.
        PlainStringRequest request = new PlainStringRequest(ApiUrls.searchHottestKeysUrl,
                params, new StringListListener(listener), errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void getRecommendTags(Response.Listener<List<Tag>> listener,
            Response.ErrorListener errorListener) {
        // The count is fixed at six by the num query parameter; the method takes no count
        // argument.
        String url = ApiUrls2.recommendTagsUrl + "?num=6";
        JsonResultArrayRequest request = new JsonResultArrayRequest(Request.Method.GET,
                url, null, new TagListListener(listener), errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void getAllTags(Response.Listener<List<Tag>> listener,
            Response.ErrorListener errorListener) {
        // No HTTP method is passed here, unlike getRecommendTags, so JsonResultArrayRequest's
        // constructor without one decides it.
        JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls.myAttentionsUrl, null,
                new TagListListener(listener), errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void followTag(int tagId, int tagType, Response.Listener<Response2> listener,
            Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        // Both numbers are sent as decimal strings, for example tagId 42 becomes "42". unfollowTag
        // builds the same pair with String.valueOf.
        params.put("tagId", Integer.toString(tagId));
        params.put("type", Integer.toString(tagType));
        ApiRequest request = new ApiRequest(ApiUrls.followTagUrl, params,
                listener, errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void unfollowTag(int tagId, int tagType, Response.Listener<Response2> listener,
            Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tagId", String.valueOf(tagId));
        params.put("type", String.valueOf(tagType));
        ApiRequest request = new ApiRequest(ApiUrls2.unfollowTagUrl, params, listener, errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void searchTags(String keywords, int page, Response.Listener<SearchResult<Tag>> listener, Response.ErrorListener errorListener) {
        // The keywords are run through TimeUtil.encode because they are concatenated into the
        // query string. The page number goes in as is, for example "?key=<encoded>&page=2".
        keywords = TimeUtil.encode(keywords);
        String url = ApiUrls2.searchTagsUrl + "?key=" + keywords + "&page=" + page;
        // The errorListener is passed twice: once to the request itself and once to
        // TagSearchRequest, which builds the SearchResult<Tag> from the result object.
        JsonResultObjectRequest request = new JsonResultObjectRequest(url, new TagSearchRequest(listener, errorListener), errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void getTagDetail(int tagId, Response.Listener<List<Tag>> listener, Response.ErrorListener errorListener) {
        // The request reads a JSON array, so even a single tag reaches the caller as a List<Tag>
        // through TagListListener.
        String url = ApiUrls2.tagDetailUrl + "?id=" + tagId;
        JsonArrayGetRequest request = new JsonArrayGetRequest(url, new TagListListener(listener), errorListener);
        requestQueue.addRequest(request);
    }

    @Override
    public final void getTagsByName(String keywords, Response.Listener<List<Tag>> listener,
            Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("name", keywords);
        // Unlike getAllTags, the response array is read as plain strings, and TagNameListListener
        // wraps each string in a Tag that has only its name set.
        JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls.searchTagsUrl,
                params, new TagNameListListener(listener), errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    @Override
    public final void getDocumentsByTag(int tagId, int tagType, int page, Response.Listener<List<DocumentBrief>> listener, Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tagId", Integer.toString(tagId));
        params.put("type", Integer.toString(tagType));
        params.put("page", Integer.toString(page));
        // Sent as form parameters tagId, type and page, and DocumentBriefListParser turns the
        // result into a DocumentBrief list.
        JsonListRequest request = new JsonListRequest(ApiUrls.tagResourcesUrl, params, new DocumentBriefListParser(listener), errorListener);
        requestQueue.addRequest(request);
    }

    @Override
    public final void getPapersByTag(int tagId, int page, Response.Listener<List<PaperBrief>> listener,
            Response.ErrorListener errorListener) {
        // The tag id goes in the key parameter and condition is always 4; for example tagId 7 and
        // page 1 append "?key=7&page=1&condition=4" to the base URL.
        String url = ApiUrls2.papersByTagUrl + "?key=" + tagId + "&page=" + page + "&condition=4";
        JsonResultArrayRequest request = new JsonResultArrayRequest(Request.Method.GET,
                url, null, new PaperListParser(listener), errorListener);
        requestQueue.addRequest(request);
    }

    @Override
    public final void getQuestions(Response.Listener<List<LabeledItem>> listener) {
        // No network request is made: the FakeQuestionTask goes to DelayedRunner, which decides
        // when its ten items reach the listener.
        DelayedRunner.runDelayed(new FakeQuestionTask(listener));
    }
}
