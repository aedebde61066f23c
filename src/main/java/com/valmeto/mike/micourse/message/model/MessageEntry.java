/*
 * Mutable holder for one message row. It keeps unread and total counts, an int type, and author,
 * avatar URL, content and title strings. Each field is read and written through a plain getter and
 * setter with no checks.
 */
package com.valmeto.mike.micourse.message.model;

public final class MessageEntry {

    /**
     * The counts and the type stay 0, and the strings stay null, until their setters are called.
     */
    private int unread;
    private int total;
    private int type;

    private String author;
    private String avatarUrl;
    private String content;
    private String title;

    /*************** Getters ****************/
    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUnread() {
        return unread;
    }

    public int getTotal() {
        return total;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /*************** Setters ****************/
    public void setType(int type) {
        this.type = type;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setAuthor(String title) {
        this.author = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAvatarUrl(String url) {
        this.avatarUrl = url;
    }
}
