package com.valmeto.mike.micourse.comment.model;

import com.valmeto.mike.micourse.comment.reply.Reply;

import java.util.List;

/**
 * 资料评论卡片
 * <p>
 * One comment of a resource as CommentListListener reads it from Resource/getResourceComment, in
 * the form the document comment cards show it.
 */
public final class CommentItem {

    /** 评论id (commentId) */
    public int id;

    /** 评论人头像 (userIcon) */
    public String thumbUrl;

    /** 评论人 (userName) */
    public String title;

    /** 评论内容 (content) */
    public String summary;

    /** 点赞数 (praiseNum) */
    public int rating;

    /** 回复 (relatedComments) */
    public List<Reply> replies;
}
