/*
 * Holds one shared map from extension to MIME type, which DownloadManager reads to open files.
 */
package com.valmeto.mike.micourse.util;

import java.util.HashMap;

public final class MimeTypes {
    public static final HashMap<String, String> mimeTypes = new MimeTypeTable();
}
