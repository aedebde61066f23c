package com.valmeto.mike.micourse.docCollection.api;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.valmeto.mike.micourse.docCollection.DocCollection;
import com.valmeto.mike.micourse.docCollection.DocCollectionBrief;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.util.Response2;

import java.util.List;

/**
 * 文档收集相关API
 */
public interface DocCollectionApi {
    
    /**
     * 创建资源集合
     * 
     * @param name 资源集合名
     * @param isPrivate 标记是否私有 1:私有 0:非私有
     * @param summary 摘要
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    public void createResourceSet(String name, boolean isPrivate, String summary,
            Listener<Response2> listener, ErrorListener errorListener);
    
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
    public void updateResourceSet(int resourceSetId, String name, boolean isPrivate, String summary,
            Listener<Response2> listener, ErrorListener errorListener);
    
    /**
     * 放置资源(加入收集)
     * 
     * @param resourceSetId 资源集合ID
     * @param resourceId 资源ID
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    public void addResources(int resourceSetId, int resourceId,
            Listener<Response2> listener, ErrorListener errorListener);
    
    /**
     * 移动资源
     * @param fromSetId
     * @param toSetId
     * @param resourceId
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    public void moveResource(int fromSetId, int toSetId, int resourceId, 
            Listener<Response2> listener, ErrorListener errorListener);
    
    /**
     * 取排资源(取消收集)
     * @param resourceSetId
     * @param resourceId
     * @param listener
     * @param errorListener
     */
    public void removeResources(int resourceSetId, int resourceId,
            Listener<Response2> listener, ErrorListener errorListener);
    
    /**
     * 删除资源集合
     * @param resourceSetId
     * @param listener
     * @param errorListener
     */
    public void deleteResourceSet(int resourceSetId,
            Listener<Response2> listener, ErrorListener errorListener);
    
    /**
     * 收藏资源集合
     * @param resourceSetId 资源集合ID
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    public void fetchResourceSet(int resourceSetId, 
            Listener<Response2> listener, ErrorListener errorListener);
    
    /**
     * 取消收藏资源集合
     * @param resourceSetId 资源集合ID
     * @param listener
     * @param errorListener
     */
    public void fetchResourceSetItems(int resourceSetId,
            Listener<Response2> listener, ErrorListener errorListener);
    
    /**
     * 根据文档收集id获取其所有文档
     * @param id id
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    public void fetchCollectionDocuments(int id, 
            Listener<List<DocCollectionBrief>> listener, ErrorListener errorListener);
    
    /**
     * 根据文档收集id获取其详情
     * @param id id
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    public void fetchCollectionDetail(int id, 
            Listener<DocCollection> listener, ErrorListener errorListener);
    
    /**
     * 获得某个用户创建的所有文档收集
     * @param userId
     * @param listener
     * @param errorListener
     */
    public void fetchUserCollections(int userId, 
            Listener<List<DocCollectionBrief>> listener, ErrorListener errorListener);
    
    /**
     * 获取所有文档收集的信息
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    public void fetchCollectionList(Listener<List<DocCollection>> listener, 
            ErrorListener errorListener);
    
    /**
     * 获得所有文档收集
     * 
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    public void fetchAllCollections(Listener<List<DocCollection>> listener, 
            ErrorListener errorListener);
    
    /**
     * 获得用户默认文档收集
     * 
     * @param listener 监听器
     * @param errorListener 异常监听器
     */
    public void fetchDefaultCollection(Listener<DocCollection> listener, 
            ErrorListener errorListener);
    
    /**
     * 根据关键字搜索文档收集
     * 
     * @param key 关键字
     * @param page 页数
     * @param listener 搜索结果监听器
     * @param errorListener 异常监听器
     */
    public void searchCollections(String key, int page,
            Listener<SearchResult<DocCollectionBrief>> listener,
            ErrorListener errorListener);
    
    /**
     * 获得热门的文档收集
     * @param listener
     * @param errorListener
     */
    public void fetchHotCollections(Listener<List<DocCollectionBrief>> listener,
            ErrorListener errorListener);
    
    /**
     * 分页获得热门的文档收集
     * @param listener
     * @param errorListener
     */
    public void fetchHotCollectionsPage(int page,  
            Listener<List<DocCollectionBrief>> listener,
            ErrorListener errorListener);
    
}
