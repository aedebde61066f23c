package com.valmeto.mike.micourse.comment.list;

/**
 * 评论类
 * <p>
 * One comment as CommentItemParser reads it from a comment list (the board, a resource, an
 * article, a set, or the user's own comments). The getters are what the comment list rows read.
 */
public final class Comment {

    /** 评论id (commentId) */
    public int id;

    /** 评论人id */
    public int userId;

    /** 评论人 */
    public String userName;

    /** 评论人头像 (userIcon) */
    public String avatarUrl;

    /** 评论时间 */
    public String time;

    /** 评论类别: 0 反馈, 1 资料, 2 文章, 3 文章集, 4 资料集 */
    public int category;

    /** 评论对象的名称 (objectName) */
    public String sourceTitle;

    /** 内容 */
    public String content;

    /** 回复数 (commentNum) */
    public int replyCount;

    /** 点赞数 (praiseNum) */
    public int praiseCount;

    public int getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getLikeCount() {
        return praiseCount;
    }
}
