/*
 * Pairs an integer id with the name that SearchAdapter shows and matches against.
 */
package com.valmeto.mike.micourse.user.adapter;

public final class SearchEntry {
    public int id;
    public String name;

    public SearchEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
