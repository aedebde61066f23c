/*
 * Reads duplicate and bad-format counts from a JSON object into a read-only pair; fromJson is the
 * only way to fill it.
 */
package com.valmeto.mike.micourse.print.completedOrder.model;

import org.json.JSONObject;

public final class RepeatStats {
    private int repeat;
    private int badFormat;

    public final int getRepeat() {
        return this.repeat;
    }

    public final int getBadFormat() {
        return this.badFormat;
    }

    public static RepeatStats fromJson(JSONObject data) {
        RepeatStats obj = new RepeatStats();

        // the success count is read but not kept
        data.optInt("success");

        // optInt yields 0 when a key is missing or cannot be read as a number, so absent counts
        // read as 0.
        obj.repeat = data.optInt("repeat");
        obj.badFormat = data.optInt("badFormat");

        return obj;
    }

}
