/*
 * Turns each document-collection API call into a Volley request and hands it to the RequestManager
 * held in requestQueue. Calls that change a set build a form-parameter map and report a Response2
 * to the caller. Reads pick an object or array request by the shape of the reply and wrap the
 * caller's listener in a parser, so the listener receives DocCollection or DocCollectionBrief
 * objects rather than raw JSON. Some reads put the id and paging into the URL query instead of a
 * map. Every method only enqueues and returns; the outcome arrives later through listener or
 * errorListener.
 */
package com.valmeto.mike.micourse.docCollection.api;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.docCollection.DocCollection;
import com.valmeto.mike.micourse.docCollection.DocCollectionBrief;
import com.valmeto.mike.micourse.docCollection.parser.DocCollectionBriefListParser;
import com.valmeto.mike.micourse.docCollection.parser.DocCollectionDetailParser;
import com.valmeto.mike.micourse.docCollection.parser.DocCollectionListParser;
import com.valmeto.mike.micourse.docCollection.parser.OperationResultListener;
import com.valmeto.mike.micourse.search.DocCollectionSearchRequest;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.network.ApiRequest;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonArrayRequest;
import com.valmeto.mike.micourse.network.request.JsonResultObjectRequest;
import com.valmeto.mike.micourse.network.request.RawJsonObjectRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文档收集相关API实现类
 */
public final class DocCollectionApiImpl implements DocCollectionApi {

    /**
     * The only way to get an instance, since the constructor is private; the declared return type
     * is the DocCollectionApi interface, so callers never depend on this class directly.
     */
    public static DocCollectionApi create(Context context) {
        return new DocCollectionApiImpl(context);
    }
    
    /**
     * Looks up the RequestManager once per instance; every method below enqueues into this one
     * manager instead of fetching it per call.
     */
    private DocCollectionApiImpl(Context context) {
        this.requestQueue = RequestManager.getInstance(context);
    }

    /**
     * 创建资源集合
     * 
     * @param name 资源集合名
     * @param isPrivate 标记是否私有 1:私有 0:非私有
     * @param summary 摘要
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    @Override
    public void createResourceSet(String name, boolean isPrivate,
            String summary, Listener<Response2> listener,
            ErrorListener errorListener) {
        // 生成请求参数
        Map<String, String> params = new HashMap<String, String>();
        // Name and summary go into the form body exactly as the caller passed them.
        params.put("name", name);
        // Privacy is sent as a flag string: true gives "1" and false gives "0", the 1 = private, 0
        // = not private encoding named in the parameter doc.
        params.put("private", isPrivate ? "1" : "0");
        params.put("summary", summary);
        // A new set is created with an empty icon URL, so no icon is set at creation time.
        params.put("iconUrl", "");
        // The resource list is a JSON array serialised into one form value; "[]" makes the set
        // start with no documents, whereas addResources sends one {"id":…} object in the same kind
        // of value.
        params.put("resourceList", "[]");
        // Unlike updateResourceSet and the other write calls, which give the Response2 listener
        // straight to an ApiRequest, this one uses a RawJsonObjectRequest and reaches the caller's
        // listener through an OperationResultListener wrapper.
        RawJsonObjectRequest req = new RawJsonObjectRequest(
                ApiUrls2.createResourceSetUrl, params, 
                new OperationResultListener(listener), errorListener);
        // Queued through addRequestWithCookie, like every call here that changes a set; nothing is
        // sent until the queue dispatches it.
        requestQueue.addRequestWithCookie(req);
    }
    
    /**
     * 更新资源集合
     * 
     * @param resourceSetId 资源集合ID
     * @param name 资源集合名
     * @param isPrivate 标记是否私有 1:私有 0:非私有
     * @param summary 摘要
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    @Override
    public void updateResourceSet(int resourceSetId, String name,
            boolean isPrivate, String summary, 
            Listener<Response2> listener,
            ErrorListener errorListener) {
        // 生成请求参数
        Map<String, String> params = new HashMap<String, String>();
        // Uses the same name, privacy and summary encoding as createResourceSet; the icon and
        // resource list are not sent on update.
        params.put("name", name);
        params.put("private", isPrivate ? "1" : "0");
        params.put("summary", summary);
        // The set id goes in as decimal text, e.g. 15 gives "15"; String.valueOf and
        // Integer.toString, both used in this class, give the same text for an int.
        params.put("resourceSetId", String.valueOf(resourceSetId));
        // ApiRequest receives the caller's Response2 listener directly, with no parser or wrapper
        // between them.
        ApiRequest req = new ApiRequest(ApiUrls2.updateResourceSetUrl, params,
                        listener, errorListener);
        requestQueue.addRequestWithCookie(req);
    }
    
    /**
     * 放置资源(加入收集)
     * 
     * @param resourceSetId 资源集合ID
     * @param resourceId 资源ID
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    @Override
    public void addResources(int resourceSetId, int resourceId,
            Listener<Response2> listener, ErrorListener errorListener) {
        // 生成请求参数
        Map<String, String> params = new HashMap<String, String>();
        // The set id is sent as decimal text next to a one-element JSON list naming the resource.
        params.put("resourceSetId", Integer.toString(resourceSetId));
        // Built by string concatenation: for resourceId 42 the value is [{"id":42}]. Only one
        // resource is sent per call, even though the parameter is a list.
        String resourceIdList = "[{\"id\":" + resourceId + "}]";
        params.put("resourceIdList", resourceIdList);

        // 声明请求
        ApiRequest req = new ApiRequest(ApiUrls2.addResourcesUrl, params,
                listener, errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }
    
    /**
     * 取排资源(取消收集)
     * @param resourceSetId
     * @param resourceId
     * @param listener
     * @param errorListener
     */
    @Override
    public void removeResources(int resourceSetId,  int resourceId,
            Listener<Response2> listener, ErrorListener errorListener) {
        // 生成请求参数
        Map<String, String> params = new HashMap<String, String>();
        // Takes the same two parameters as addResources and encodes them the same way; only the
        // target URL differs.
        params.put("resourceSetId", Integer.toString(resourceSetId));
        // resourceIdList holds a single entry built from resourceId, in JSON as addResources sends it.
        String resourceIdList = "[{\"id\":" + resourceId + "}]";
        params.put("resourceIdList", resourceIdList);

        // 声明请求
        ApiRequest req = new ApiRequest(ApiUrls2.removeResourcesUrl, params,
                listener, errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }
    
    /**
     * 移动资源
     * @param fromSetId
     * @param toSetId
     * @param resourceId
     * @param listener
     * @param errorListener
     */
    @Override
    public void moveResource(int fromSetId, int toSetId, int resourceId, 
            Listener<Response2> listener, ErrorListener errorListener) {
        // 生成请求参数
        HashMap<String, String> params = new HashMap<String, String>();
        // All three ids are plain decimal strings; unlike add and remove, the resource id here is
        // a bare number, not a JSON list, e.g. resourceId 42 is sent as "42".
        params.put("fromSetId", String.valueOf(fromSetId));
        params.put("toSetId", String.valueOf(toSetId));
        params.put("resourceId", String.valueOf(resourceId));

        // 声明请求
        ApiRequest req = new ApiRequest(ApiUrls2.moveResourceUrl, params,
                listener, errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }
    
    /**
     * 删除资源集合
     * @param resourceSetId
     * @param listener
     * @param errorListener
     */
    @Override
    public void deleteResourceSet(int resourceSetId,
            Listener<Response2> listener, ErrorListener errorListener) {
        // 生成请求参数
        Map<String, String> params = new HashMap<String, String>();
        // The set id is the only parameter, under the same resourceSetId key used by update, add
        // and remove.
        params.put("resourceSetId", Integer.toString(resourceSetId));
        
        // 声明请求
        ApiRequest req = new ApiRequest(ApiUrls2.deleteResourceSetUrl, params,
                listener, errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }
    
    /**
     * 收藏资源集合
     * @param resourceSetId 资源集合ID
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    @Override
    public void fetchResourceSet(int resourceSetId,
            Listener<Response2> listener, ErrorListener errorListener) {
        // 生成请求参数
        Map<String, String> params = new HashMap<String, String>();
        // Sends only the set id and hands the Response2 reply to the caller unparsed, the same
        // shape as deleteResourceSet but aimed at fetchResourceSetUrl.
        params.put("resourceSetId", Integer.toString(resourceSetId));
        
        // 声明请求
        ApiRequest req = new ApiRequest(ApiUrls2.fetchResourceSetUrl, params,
                listener, errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }

    /**
     * 取消收藏资源集合
     * @param resourceSetId 资源集合ID
     * @param listener
     * @param errorListener
     */
    @Override
    public void fetchResourceSetItems(int resourceSetId,
            Listener<Response2> listener, ErrorListener errorListener) {
        // 生成请求参数
        Map<String, String> params = new HashMap<String, String>();
        // Identical in shape to fetchResourceSet; which operation runs is decided entirely by
        // fetchResourceSetItemsUrl.
        params.put("resourceSetId", Integer.toString(resourceSetId));
        
        // 声明请求
        ApiRequest req = new ApiRequest(ApiUrls2.fetchResourceSetItemsUrl,
                params, listener, errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }

    /**
     * The id goes into the query string and no body parameters are sent. The request carries the
     * cookie, so collectState can tell whether this user has favourited the set.
     */
    @Override
    public void fetchCollectionDetail(int id,
            Listener<DocCollection> listener, 
            ErrorListener errorListener) {
        // For id 7 the URL is fetchCollectionDetailUrl followed by "?id=7".
        // DocCollectionDetailParser then turns the JSON object reply into one DocCollection for
        // the listener, the same parser fetchDefaultCollection uses.
        String commentsUrl = ApiUrls2.fetchCollectionDetailUrl + "?id=" + id;

        // 声明请求
        RawJsonObjectRequest req = new RawJsonObjectRequest(commentsUrl, null,
                new DocCollectionDetailParser(listener), errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }
    
    /**
     * 获得默认收集
     * 
     * @param listener
     * @param errorListener
     */
    @Override
    public void fetchDefaultCollection(Listener<DocCollection> listener, 
            ErrorListener errorListener) {
        // 声明请求
        RawJsonObjectRequest req = new RawJsonObjectRequest(
                ApiUrls2.fetchDefaultCollectionUrl, null,
                new DocCollectionDetailParser(listener), errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }
    
    /**
     * 获得所有文档收集
     * 
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    @Override
    public void fetchAllCollections(
            Listener<List<DocCollection>> listener,
            ErrorListener errorListener) {
        // 生成请求参数
        Map<String, String> params = new HashMap<String, String>();
        // Page 0 with num set to Integer.MAX_VALUE, sent as "2147483647", asks for all collections
        // in one page rather than in chunks. DocCollectionListParser turns the reply array into
        // full DocCollection objects.
        params.put("page", Integer.toString(0));
        params.put("num", Integer.toString(Integer.MAX_VALUE));

        // 声明请求
        JsonArrayRequest req = new JsonArrayRequest(ApiUrls2.fetchAllCollectionsUrl,
                params, new DocCollectionListParser(listener), errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }
    
    /**
     * 获得某个用户创建的所有文档收集
     * 
     * @param userId
     * @param listener
     * @param errorListener
     */
    @Override
    public void fetchUserCollections(int userId, 
            Listener<List<DocCollectionBrief>> listener,
            ErrorListener errorListener) {
        // 生成请求参数
        Map<String, String> params = new HashMap<String, String>();
        // Uses the same single-page paging as fetchAllCollections, narrowed by userId. The reply
        // goes through DocCollectionBriefListParser, so the listener gets DocCollectionBrief items
        // rather than full DocCollection objects.
        params.put("userId", Integer.toString(userId));
        params.put("page", Integer.toString(0));
        params.put("num", Integer.toString(Integer.MAX_VALUE));

        // 声明请求
        JsonArrayRequest req = new JsonArrayRequest(ApiUrls2.fetchUserCollectionsUrl,
                params, new DocCollectionBriefListParser(listener), errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }

    /**
     * 获取所有文档收集的信息
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    @Override
    public void fetchCollectionList(Listener<List<DocCollection>> listener,
            ErrorListener errorListener) {
        // 声明请求
        JsonArrayRequest req = new JsonArrayRequest(
                ApiUrls2.fetchCollectionListUrl,
                null, new DocCollectionListParser(listener), errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }

    /**
     * 根据文档收集id获取其所有文档
     * @param id id
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    @Override
    public void fetchCollectionDocuments(int id,
            Listener<List<DocCollectionBrief>> listener,
            ErrorListener errorListener) {
        // Uses the same page-0, maximum-num paging, but it goes into the query string of a GET:
        // for id 7 the suffix is "?id=7&page=0&num=2147483647". The params argument is null
        // because everything is in the URL, and the request is queued with addRequest rather than
        // addRequestWithCookie.
        String url = ApiUrls2.fetchCollectionDocumentsUrl + "?id=" + id
                + "&page=0&num=" + Integer.MAX_VALUE;

        // 声明请求
        JsonArrayRequest req = new JsonArrayRequest(Method.GET, url, null,
                new DocCollectionBriefListParser(listener), errorListener);

        // 添加到请求队列
        requestQueue.addRequest(req);
    }
    
    /**
     * 根据关键字搜索文档收集
     * 
     * @param key 关键字
     * @param page 页数
     * @param listener 搜索结果监听器
     * @param errorListener 异常监听器
     */
    @Override
    public void searchCollections(String key, int page,
            Listener<SearchResult<DocCollectionBrief>> listener,
            ErrorListener errorListener) {
        // 合并URL
        String encodedKey = TimeUtil.encode(key);
        // The key goes through TimeUtil.encode before being appended, and page is appended as
        // given, so page 2 ends the URL with "&page=2". errorListener is given both to
        // DocCollectionSearchRequest and to the request itself.
        String url = ApiUrls2.searchCollectionsUrl + "?key=" + encodedKey + 
                "&page=" + page;
        
        // 声明请求
        JsonResultObjectRequest req = new JsonResultObjectRequest(
                url, 
                new DocCollectionSearchRequest(listener, errorListener), 
                errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }

    /**
     * 获得热门的文档收集
     * @param listener
     * @param errorListener
     */
    @Override
    public void fetchHotCollections(Listener<List<DocCollectionBrief>> listener,
            ErrorListener errorListener) {
        // 声明请求
        JsonArrayRequest req = new JsonArrayRequest(
                ApiUrls2.hotCollectionsUrl,
                null, new DocCollectionBriefListParser(listener), errorListener);

        // 添加到请求队列
        requestQueue.addRequest(req);
    }
    
    /**
     * 分页获得热门的文档收集
     * @param listener
     * @param errorListener
     */
    @Override
    public void fetchHotCollectionsPage(int page,
            Listener<List<DocCollectionBrief>> listener,
            ErrorListener errorListener) {
        // Uses the same URL as fetchHotCollections with a page query added, e.g. page 3 gives
        // hotCollectionsUrl + "?page=3". No num is sent, so the size of a page is not set here; it
        // is a GET queued through addRequest.
        String url = ApiUrls2.hotCollectionsUrl + "?page=" + page;

        // 声明请求
        JsonArrayRequest req = new JsonArrayRequest(Method.GET, url, null,
                new DocCollectionBriefListParser(listener), errorListener);

        // 添加到请求队列
        requestQueue.addRequest(req);
    }
    
    /**
     * 请求队列
     */
    private RequestManager requestQueue;
}
