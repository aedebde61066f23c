/*
 * ApiRequest calls this with the raw response headers before it parses the body.
 */
package com.valmeto.mike.micourse.network;

import java.util.Map;

public interface HeadersCallback {
    void onHeaders(Map<String, String> headers);
}
