/*
 * Contract for the tag-related server calls. It covers fetching followed, recommended, searched or
 * single tags, following and unfollowing by id and type, and loading documents, papers, questions
 * and name suggestions for a tag. Every method returns nothing and delivers its result through a
 * Volley Response.Listener. All methods except getQuestions also take a Response.ErrorListener for
 * failures.
 */
package com.valmeto.mike.micourse.tag;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.model.LabeledItem;
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.util.Response2;

import java.util.List;

/**
 * followTag and unfollowTag need the tag's type as well as its id; TagAdapter passes both from the
 * Tag it is binding.
 */
public interface TagApi {
    /**
     * 获取用户关注的标签列表
     */
    void getAllTags(Response.Listener<List<Tag>> listener, Response.ErrorListener errorListener);

    /**
     * 采用给定的名称查询标签
     */
    void getTagsByName(String keywords, Response.Listener<List<Tag>> listener, Response.ErrorListener errorListener);

    /**
     * 获取给定id的标签的信息
     */
    void getTagDetail(int tagId, Response.Listener<List<Tag>> listener, Response.ErrorListener errorListener);

    /**
     * 关注一个标签
     */
    void followTag(int tagId,int tagType, Response.Listener<Response2> listener, Response.ErrorListener errorListener);

    /**
     * 取消关注一个标签
     */
    void unfollowTag(int tagId,int tagType, Response.Listener<Response2> listener, Response.ErrorListener errorListener);

    /**
     * 搜索标签
     */
    void searchTags(String keywords, int page, Response.Listener<SearchResult<Tag>> listener, Response.ErrorListener errorListener);

    /**
     * 获取问题列表
     */
    void getQuestions(Response.Listener<List<LabeledItem>> listener);

    /**
     * 获取给定tagId的相关文档
     */
    void getDocumentsByTag(int tagId, int tagType, int page, Response.Listener<List<DocumentBrief>> listener, Response.ErrorListener errorListener);

    /**
     * 获取给定tag的相关论文
     */
    void getPapersByTag(int tagId, int page, Response.Listener<List<PaperBrief>> listener, Response.ErrorListener errorListener);

    /**
     * 获取推荐的标签
     */
    void getRecommendTags(Response.Listener<List<Tag>> listener,
            Response.ErrorListener errorListener);

    /**
     * 根据输入的关键词，查询热门的标签名
     */
    void suggestTagNames(String keywords, Response.Listener<List<String>> listener, Response.ErrorListener errorListener);
}
