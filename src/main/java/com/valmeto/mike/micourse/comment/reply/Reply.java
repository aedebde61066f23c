/*
 * Data holder for one reply; ReplyParser fills each field from the JSON key of the same name.
 */
package com.valmeto.mike.micourse.comment.reply;

/**
 * 回复类
 */
public final class Reply {
    
    /** 回复id */
    public int id;
    
    /** 评论人头像 */
    public String posterIcon;
    
    /** 评论人 */
    public String poster;
    
    /** 评论时间 */
    public String time;
    
    /** 内容 */
    public String content;
    
    public String posted;
}
