/*
 * Plain holder for one listed document's id, title, type, author and tag, which DocumentAdapter
 * and the click listener read.
 */
package com.valmeto.mike.micourse.main.model;

public final class Document {
    private int id;
    private String title;
    /**
     * One string serves both for the icon lookup and, with a suffix, as the shown type.
     */
    private String type;
    private String author;
    private String tag;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getAuthor() {
        return author;
    }

    public final void setAuthor(String author) {
        // Keeps only the text before the first space: "a b" becomes "a", a leading space gives an
        // empty string, and a null author throws NullPointerException.
        this.author = author.split(" ")[0];
    }

    public final String getTag() {
        return tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }
}
