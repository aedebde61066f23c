/*
 * Builds an error value from a JSON object and keeps its code and message strings; optString gives
 * an empty string for absent keys, not null.
 */
package com.valmeto.mike.micourse.util;

import org.json.JSONObject;

public final class ApiError {


    private String code;

    private String message;

    public ApiError(JSONObject json) {
        this.code = json.optString("code");
        this.message = json.optString("message");
        json.optString("advice");

        json.optString("handel");
        json.optString("level");
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
