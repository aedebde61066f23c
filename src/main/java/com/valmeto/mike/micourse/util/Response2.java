/*
 * Mutable result holder with public fields; a new one starts unsuccessful, with an empty suffix
 * and a null error and text.
 */
package com.valmeto.mike.micourse.util;

public final class Response2 {
    @Deprecated
    public int legacyCode;
    public int resultCode;
    public ApiError error;
    public String text;
    public String suffix = "";
    public boolean success = false;

    /** The argument is ignored. */
    public Response2(byte unused) {
    }

    public Response2() {
        this((byte) 0);
    }

}
