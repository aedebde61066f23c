/*
 * Holds the server endpoint URLs as static constants, each built by appending a fixed path to
 * baseUrl when the class is first initialized. Both roots read the system property micourse.server
 * and fall back to different built-in defaults, so setting that property gives both the same
 * value. Only serverRoot feeds the endpoint paths; bannerRoot is exposed on its own. The values
 * are computed once, at class initialization, so the property must be set before any code touches
 * this class; later changes have no effect.
 */
package com.valmeto.mike.micourse.api;

/**
 * 应用程序接口地址
 */
public final class ApiUrls {

    /**
     * 服务器根地址，可由系统属性 micourse.server 指定
     */
    public static final String serverRoot = System.getProperty("micourse.server", "http://203.0.113.10:81");

    /**
     * 活动横幅服务器根地址，同样由系统属性 micourse.server 指定
     */
    public static final String bannerRoot = System.getProperty("micourse.server", "http://www.courseapp.example");

    /**
     * Every endpoint is serverRoot, then this prefix, then a path. For example, a root R gives
     * R/index.php/Home/tag/searchTags for searchTagsUrl. This field must stay declared above the
     * constants that use it, because a static initializer that names a later-declared field by its
     * simple name does not compile. Path segments keep their case as written, such as tag/ next to
     * Tag/.
     */
    private static final String baseUrl = serverRoot + "/index.php/Home/";

    // 以下拼接的地址构建后未被保存
    static {
        new StringBuilder().append(baseUrl).append("User/login");
        new StringBuilder().append(baseUrl).append("User/loginByToken");
        new StringBuilder().append(baseUrl).append("User/register");
        new StringBuilder().append(baseUrl).append("User/getToken");
    }

    /**
     * 获取热门搜索Tag
     */
    public static final String searchHottestKeysUrl = baseUrl + "tag/searchHottestKeys";

    static {
        new StringBuilder().append(baseUrl).append("tag/searchAllTags");
    }

    /**
     * 搜索Tag
     */
    public static final String searchTagsUrl = baseUrl + "tag/searchTags";

    /**
     * 关注Tag
     */
    public static final String followTagUrl = baseUrl + "tag/follow";

    static {
        new StringBuilder().append(baseUrl).append("User/changeMyInfo");
    }

    /**
     * 签到接口
     */
    public static final String signInUrl = baseUrl + "User/signIn";

    /**
     * 我的关注
     */
    public static final String myAttentionsUrl = baseUrl + "User/getMyAttentions";

    /**
     * 我的下载记录
     */
    public static final String myDownloadsUrl = baseUrl + "User/getMyDownloads";

    /**
     * 我的上传记录
     */
    public static final String myUploadsUrl = baseUrl + "User/getMyUploads";

    /**
     * 获取资源详情
     */
    public static final String resourceDetailUrl = baseUrl + "Resource/getResourceDetail";

    /**
     * 获取资源评分情况
     */
    public static final String resourceScoreUrl = baseUrl + "Resource/getResourceScore";

    static {
        new StringBuilder().append(baseUrl).append("Resource/changeResourceInfo");
    }

    /**
     * 删除资源
     */
    public static final String deleteResourceUrl = baseUrl + "Resource/deleteResource";


    /**
     * 对某个资源评分
     */
    public static final String judgeResourceUrl = baseUrl + "Resource/judgeResource";

    /**
     * 获取某个资源的评论列表
     */
    public static final String resourceCommentUrl = baseUrl + "Resource/getResourceComment";

    static {
        new StringBuilder().append(baseUrl).append("Resource/getResourcesByTagId");
    }

    /**
     * 获得某个Tag的资源列表
     */
    public static final String tagResourcesUrl = baseUrl + "Tag/getResourcesOfTag";

    /**
     * 回复评论
     */
    public static final String replyCommentUrl = baseUrl + "comment/replyComment";

    /**
     * 点赞评论
     */
    public static final String praiseCommentUrl = baseUrl + "comment/praiseComment";

    /**
     * 评价资源
     */
    public static final String commentResourceUrl = baseUrl + "Resource/commentResource";

    /**
     * 我的评论列表
     */
    public static final String myCommentsUrl = baseUrl + "comment/getMyComments";

    static {
        new StringBuilder().append(baseUrl).append("Resource/searchResourcesByKey");
    }

    /**
     * 获得最新的APP版本信息
     */
    public static final String latestVersionUrl = baseUrl + "app/getLatestVersionInfo";

    /**
     * 获得所有学校
     */
    public static final String allSchoolsUrl = baseUrl + "School/getAllSchools";

    /**
     * 获得学校的下属院系
     */
    public static final String departmentsBySchoolUrl = baseUrl + "Department/getDepartmentsBySchoolId";

    static {
        new StringBuilder().append(baseUrl).append("Course/getCoursesByDepartmentId");
    }

    /**
     * 下载指定的资源
     */
    public static final String downloadResourceUrl = baseUrl + "Resource/downloadResource";
}
