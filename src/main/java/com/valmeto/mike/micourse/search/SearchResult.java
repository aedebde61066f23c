/*
 * Result container filled by BaseSearchRequest: the parsed items plus the total match count from
 * "num".
 */
package com.valmeto.mike.micourse.search;

import java.util.ArrayList;

public final class SearchResult<T> {
    public ArrayList<T> items;
    public int count;
}
