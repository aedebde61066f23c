package com.valmeto.mike.micourse.comment.detail;

import com.valmeto.mike.micourse.comment.reply.Reply;

import java.util.List;

/**
 * 评论详情类
 * <p>
 * Filled by CommentDetailParser: the comment itself and one page of its replies.
 */
public final class CommentDetail {

    /** 评论人id */
    public int userId;

    /** 评论人 */
    public String userName;

    /** 评论人头像 (userIcon) */
    public String avatarUrl;

    /** 评论时间 */
    public String time;

    /** 内容 */
    public String content;

    /** 回复数 (commentNum) */
    public int commentCount;

    /** 点赞数 (praiseNum) */
    public int likeCount;

    /** 当前用户是否已点赞 (praised) */
    public boolean liked;

    /** 本页的回复 (relatedComments) */
    public List<Reply> replies;
}
