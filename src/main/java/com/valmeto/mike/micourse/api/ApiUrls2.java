/*
 * Holds the server's endpoint addresses as string constants, with no logic of its own. Every
 * public constant is baseUrl followed by a controller and action name, so the whole set follows
 * the server root kept in ApiUrls. Paths are used exactly as written, including the lower-case
 * controller names of the comment entries and of unfollowTagUrl. WAITING_ORDERS and SUCCESS_ORDERS
 * hold the same address, so the URL alone does not tell those two order lists apart.
 */
package com.valmeto.mike.micourse.api;

/**
 * 应用程序接口地址（续）
 */
public final class ApiUrls2 {

    /**
     * Computed once, when the class is initialized, from ApiUrls.serverRoot, so every constant
     * below shares this one prefix and a change to either part moves all of them together. The
     * trailing slash belongs to the prefix, which is why each appended path starts without one;
     * for a root R, loginUrl becomes R followed by "/index.php/Home/User/login". A root that
     * already ends in a slash would give a doubled slash in every address.
     */
    private static final String baseUrl = ApiUrls.serverRoot + "/index.php/Home/";

    /**
     * 登录（Digest认证）
     */
    public static final String loginUrl = baseUrl + "User/login";

    /**
     * 第三方账号登录
     */
    public static final String thirdPartyUrl = baseUrl + "User/loginByThirdParty";

    /**
     * 手机号注册
     */
    public static final String phoneLoginUrl = baseUrl + "User/register";

    /**
     * 修改密码
     */
    public static final String changePasswordUrl = baseUrl + "User/changePassword";

    /**
     * 已绑定的账号类型
     */
    public static final String bindTypesUrl = baseUrl + "User/getBindTypes";

    /**
     * 绑定第三方账号或手机
     */
    public static final String bindThirdPartyUrl = baseUrl + "User/bindThirdParty";

    /**
     * 发送绑定手机的验证码
     */
    public static final String sendBindCodeUrl = baseUrl + "Sms/sendBindCode";

    /**
     * 校验绑定手机的验证码
     */
    public static final String bindPhoneUrl = baseUrl + "Sms/checkBindCode";

    /**
     * 举报
     */
    public static final String complaintUrl = baseUrl + "Complaint/addComplaint";

    /**
     * 当前用户的资料
     */
    public static final String CURRENT_USER = baseUrl + "User/getMyInfo";

    /**
     * 某个用户的资料
     */
    public static final String USER_INFO = baseUrl + "User/getUserInfo";

    /**
     * 搜索用户
     */
    public static final String SEARCH_USER = baseUrl + "Search/searchUsers";

    /**
     * 我关注的用户
     */
    public static final String USER_LIST = baseUrl + "User/getMyFriends";

    /**
     * 关注或取消关注用户
     */
    public static final String MARK_USER = baseUrl + "User/markUser";

    /**
     * 某个用户关注的用户
     */
    public static final String USER_FRIENDS = baseUrl + "User/getUserFriends";

    /**
     * 我的米粒数
     */
    public static final String UNREAD_COUNT = baseUrl + "User/getMyPoint";

    /**
     * 上传头像
     */
    public static final String UPLOAD_PICTURE = baseUrl + "User/uploadPicture";

    /**
     * 修改我的资料
     */
    public static final String UPDATE_PROFILE = baseUrl + "User/changeMyInfo";

    /**
     * 首页主题栏目
     */
    public static final String THEME_LIST_URL = baseUrl + "Theme/getThemeList";

    /**
     * 系统通知
     */
    public static final String announceMessagesUrl = baseUrl + "Message/getAnnounces";

    /**
     * 收到的赞
     */
    public static final String praiseMessagesUrl = baseUrl + "Message/getPraises";

    /**
     * 推荐的Tag
     */
    public static final String recommendTagsUrl = baseUrl + "Tag/getRecommendTags";

    /**
     * 取消关注Tag
     */
    public static final String unfollowTagUrl = baseUrl + "tag/unfollow";

    /**
     * 搜索Tag
     */
    public static final String searchTagsUrl = baseUrl + "Search/searchTags";

    /**
     * 某个用户关注的Tag
     */
    public static final String tagDetailUrl = baseUrl + "Tag/getUserTags";

    /**
     * 某个Tag的文章
     */
    public static final String papersByTagUrl = baseUrl + "Article/getArticlesByTag";

    /**
     * 评论详情
     */
    public static final String commentDetailUrl = baseUrl + "comment/getCommentDetail";

    /**
     * 某类评论的详情
     */
    public static final String categoryCommentDetailUrl = baseUrl + "comment/getCategoryCommentDetail";

    /**
     * 我的评论（分页）
     */
    public static final String myCommentPageUrl = baseUrl + "comment/getMyCommentPage";

    /**
     * 反馈板的评论
     */
    public static final String boardCommentsUrl = baseUrl + "comment/getBoardComments";

    /**
     * 资料的评论
     */
    public static final String resourceCommentsUrl = baseUrl + "comment/getResourceComments";

    /**
     * 文章的评论
     */
    public static final String postCommentsUrl = baseUrl + "comment/getArticleComments";

    /**
     * 文集的评论
     */
    public static final String setCommentsUrl = baseUrl + "comment/getArticleSetComments";

    /**
     * 资料集的评论
     */
    public static final String resourceSetCommentsUrl = baseUrl + "comment/getResourceSetComments";

    /**
     * 反馈板的评论数
     */
    public static final String boardCommentCountUrl = baseUrl + "comment/getBoardCommentCount";

    /**
     * 资料集的评论数
     */
    public static final String resourceSetCommentCountUrl = baseUrl + "comment/getResourceSetCommentCount";

    /**
     * 评论反馈板
     */
    public static final String addBoardCommentUrl = baseUrl + "comment/commentBoard";

    /**
     * 评论文章
     */
    public static final String addPostCommentUrl = baseUrl + "comment/commentArticle";

    /**
     * 评论文集
     */
    public static final String addSetCommentUrl = baseUrl + "comment/commentArticleSet";

    /**
     * 评论资料集
     */
    public static final String addResourceSetCommentUrl = baseUrl + "comment/commentResourceSet";

    /**
     * 搜索资料
     */
    public static final String searchUrl = baseUrl + "Search/searchResources";

    /**
     * 相关资料
     */
    public static final String documentInfosUrl = baseUrl + "Resource/getRelatedResources";

    /**
     * 最新资料
     */
    public static final String recentDocumentsUrl = baseUrl + "Resource/getRecentResources";

    /**
     * 关注的Tag下的资料更新
     */
    public static final String historyUrl = baseUrl + "Resource/getHistory";

    /**
     * 收藏的资料
     */
    public static final String favoritesUrl = baseUrl + "Resource/getFavorites";

    /**
     * 下载资料
     */
    public static final String downloadUrl = baseUrl + "Resource/downloadResource";

    /**
     * 新建资料集
     */
    public static final String createResourceSetUrl = baseUrl + "ResourceSet/createResourceSet";

    /**
     * 修改资料集
     */
    public static final String updateResourceSetUrl = baseUrl + "ResourceSet/updateResourceSet";

    /**
     * 向资料集添加资料
     */
    public static final String addResourcesUrl = baseUrl + "ResourceSet/addResources";

    /**
     * 从资料集移除资料
     */
    public static final String removeResourcesUrl = baseUrl + "ResourceSet/removeResources";

    /**
     * 移动资料
     */
    public static final String moveResourceUrl = baseUrl + "ResourceSet/moveResource";

    /**
     * 删除资料集
     */
    public static final String deleteResourceSetUrl = baseUrl + "ResourceSet/deleteResourceSet";

    /**
     * 收藏资料集
     */
    public static final String fetchResourceSetUrl = baseUrl + "ResourceSet/collect";

    /**
     * 取消收藏资料集
     */
    public static final String fetchResourceSetItemsUrl = baseUrl + "ResourceSet/uncollect";

    /**
     * 资料集详情
     */
    public static final String fetchCollectionDetailUrl = baseUrl + "ResourceSet/getResourceSetDetail";

    /**
     * 默认收藏
     */
    public static final String fetchDefaultCollectionUrl = baseUrl + "ResourceSet/getDefaultResourceSet";

    /**
     * 我创建的资料集
     */
    public static final String fetchAllCollectionsUrl = baseUrl + "ResourceSet/getMyResourceSets";

    /**
     * 某个用户创建的资料集
     */
    public static final String fetchUserCollectionsUrl = baseUrl + "ResourceSet/getUserResourceSets";

    /**
     * 我收藏的资料集
     */
    public static final String fetchCollectionListUrl = baseUrl + "ResourceSet/getCollectedResourceSets";

    /**
     * 某个用户收藏的资料集
     */
    public static final String fetchCollectionDocumentsUrl = baseUrl + "ResourceSet/getUserCollectedResourceSets";

    /**
     * 搜索资料集
     */
    public static final String searchCollectionsUrl = baseUrl + "Search/searchResourceSets";

    /**
     * 热门资料集
     */
    public static final String hotCollectionsUrl = baseUrl + "ResourceSet/getHotResourceSets";

    /**
     * 向文集添加文章
     */
    public static final String ADD_ARTICLE_TO_SET = baseUrl + "ArticleSet/addArticle";

    /**
     * 从文集移除文章
     */
    public static final String REMOVE_ARTICLE_FROM_SET = baseUrl + "ArticleSet/removeArticle";

    /**
     * 移动文章
     */
    public static final String MOVE_ARTICLE = baseUrl + "ArticleSet/moveArticle";

    /**
     * 新建文集
     */
    public static final String CREATE_SET = baseUrl + "ArticleSet/createArticleSet";

    /**
     * 搜索文集
     */
    public static final String SEARCH_SETS = baseUrl + "Search/searchArticleSets";

    /**
     * 修改文集
     */
    public static final String UPDATE_SET = baseUrl + "ArticleSet/updateArticleSet";

    /**
     * 文集信息
     */
    public static final String GET_SET = baseUrl + "ArticleSet/getArticleSet";

    /**
     * 删除文集
     */
    public static final String DELETE_SET = baseUrl + "ArticleSet/deleteArticleSet";

    /**
     * 文集详情
     */
    public static final String SET_DETAIL = baseUrl + "ArticleSet/getArticleSetDetail";

    /**
     * 我创建的文集
     */
    public static final String ALL_BRIEFS = baseUrl + "ArticleSet/getMyArticleSets";

    /**
     * 默认文集
     */
    public static final String BRIEF = baseUrl + "ArticleSet/getDefaultArticleSet";

    /**
     * 某个用户创建的文集
     */
    public static final String USER_SETS = baseUrl + "ArticleSet/getUserArticleSets";

    /**
     * 我收藏的文集
     */
    public static final String ALL_SETS = baseUrl + "ArticleSet/getCollectedArticleSets";

    /**
     * 某个用户收藏的文集
     */
    public static final String USER_COLLECTIONS = baseUrl + "ArticleSet/getUserCollectedArticleSets";

    /**
     * 最新文集
     */
    public static final String LATEST_SETS = baseUrl + "ArticleSet/getLatestArticleSets";

    /**
     * 收藏文集
     */
    public static final String COLLECT_SET = baseUrl + "ArticleSet/collect";

    /**
     * 取消收藏文集
     */
    public static final String UNCOLLECT_SET = baseUrl + "ArticleSet/uncollect";

    /**
     * 文章列表
     */
    public static final String PAPER_LIST_URL = baseUrl + "Article/getArticles";

    /**
     * 删除自己的文章
     */
    public static final String PAPER_DETAIL_URL = baseUrl + "Article/deleteArticle";

    /**
     * 文章统计
     */
    public static final String PAPER_STATS_URL = baseUrl + "Article/getArticleStats";

    /**
     * 我收藏的文章
     */
    public static final String MY_PAPERS_URL = baseUrl + "Article/getMyArticles";

    /**
     * 搜索文章（分页）
     */
    public static final String SEARCH_PAPER_URL = baseUrl + "Search/searchArticlesByPage";

    /**
     * 搜索文章
     */
    public static final String SEARCH_URL = baseUrl + "Search/searchArticles";

    /**
     * 打印列表
     */
    public static final String PRINT_ITEM_PAGE = baseUrl + "Print/getPrintItems";

    /**
     * 提交打印项目
     */
    public static final String SUBMIT_ITEMS = baseUrl + "Print/submitItems";

    /**
     * 提交单个打印项目
     */
    public static final String CHECK_PRINT_ITEM = baseUrl + "Print/checkPrintItem";

    /**
     * 查询打印情况
     */
    public static final String QUERY_PRINT_STATUS = baseUrl + "Print/queryPrintStatus";

    /**
     * 加入打印列表
     */
    public static final String ITEM_DETAIL = baseUrl + "Print/addItem";

    /**
     * 未完成的订单
     */
    public static final String WAITING_ORDERS = baseUrl + "Print/getOrders";

    /**
     * 已完成的订单
     */
    public static final String SUCCESS_ORDERS = baseUrl + "Print/getOrders";

    /**
     * 按流水号查订单
     */
    public static final String ORDER_BY_PIPE_NO = baseUrl + "Print/getOrderByPipeNo";

    /**
     * 米粒折算价格
     */
    public static final String PRICE_BY_MILI = baseUrl + "Print/getPriceByMili";

    /**
     * 扫码打印
     */
    public static final String ORDER_BY_UNIQID = baseUrl + "Print/getOrderByUniqid";

    /**
     * 取消账单（按账单编号）
     */
    public static final String BILL_DETAIL = baseUrl + "Print/cancelBill";

    /**
     * 支付账单
     */
    public static final String BILL_PAY_URL = baseUrl + "Pay/payBill";

    /**
     * 支付宝订单参数
     */
    public static final String ALIPAY_PARAMETER_URL = baseUrl + "Pay/getAlipayParameter";

    /**
     * 米粒充值
     */
    public static final String MILI_REFILL_URL = baseUrl + "Pay/refillMili";

    /**
     * 充值
     */
    public static final String REFILL_RECHARGE_URL = baseUrl + "Pay/refillRecharge";

    /**
     * 充值套餐
     */
    public static final String RECHARGE_PLAN_LIST_URL = baseUrl + "Pay/getRechargePlans";

    /**
     * 优惠券列表
     */
    public static final String couponListUrl = baseUrl + "Coupon/getCoupons";

    /**
     * 可用的优惠券
     */
    public static final String couponAmountUrl = baseUrl + "Coupon/getUsableCoupons";

    /**
     * 兑换优惠券
     */
    public static final String couponRedeemUrl = baseUrl + "Coupon/redeem";
}
