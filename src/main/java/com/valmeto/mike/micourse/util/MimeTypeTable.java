/*
 * Maps lowercase file extensions to MIME type strings, filled once in the constructor and read
 * like any HashMap.
 */
package com.valmeto.mike.micourse.util;

import java.util.HashMap;

/**
 * 文件扩展名到MIME类型的对照表（扩展名小写）
 */
final class MimeTypeTable extends HashMap<String, String> {

    /**
     * Lookups are case-sensitive, so a caller must lowercase the extension first: "PDF" finds
     * nothing while "pdf" gives application/pdf; an unlisted extension gives null.
     */
    MimeTypeTable() {
        put("doc", "application/msword");
        put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        put("xls", "application/vnd.ms-excel");
        put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        put("ppt", "application/vnd.ms-powerpoint");
        put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        put("pdf", "application/pdf");
        put("txt", "text/plain");
        put("rtf", "application/rtf");
        put("csv", "text/csv");
        put("xml", "text/xml");
        // Several extensions share one type: htm and html, jpg and jpeg, eps and ai.
        put("htm", "text/html");
        put("html", "text/html");
        put("css", "text/css");
        put("js", "application/javascript");
        // Source and config files are given text/plain, so they open as plain text.
        put("php", "text/plain");
        put("sql", "text/plain");
        put("ini", "text/plain");
        put("odt", "application/vnd.oasis.opendocument.text");
        put("ods", "application/vnd.oasis.opendocument.spreadsheet");
        put("odp", "application/vnd.oasis.opendocument.presentation");
        put("odg", "application/vnd.oasis.opendocument.graphics");
        put("jpg", "image/jpeg");
        put("jpeg", "image/jpeg");
        put("png", "image/png");
        put("gif", "image/gif");
        put("bmp", "image/bmp");
        put("tiff", "image/tiff");
        put("svg", "image/svg+xml");
        put("psd", "image/vnd.adobe.photoshop");
        put("eps", "application/postscript");
        put("ai", "application/postscript");
        put("mp3", "audio/mpeg");
        put("wav", "audio/x-wav");
        put("wma", "audio/x-ms-wma");
        put("ogg", "audio/ogg");
        put("mp4", "video/mp4");
        put("avi", "video/x-msvideo");
        put("mkv", "video/x-matroska");
        put("mov", "video/quicktime");
        put("mpg", "video/mpeg");
        put("wmv", "video/x-ms-wmv");
        put("zip", "application/zip");
        put("rar", "application/x-rar-compressed");
        put("tar", "application/x-tar");
        put("iso", "application/x-iso9660-image");
        // Later puts with the same key would replace earlier ones; each extension appears once
        // here.
        put("apk", "application/vnd.android.package-archive");
    }
}
