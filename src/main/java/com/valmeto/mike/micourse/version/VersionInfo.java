/*
 * Holds the latest version's number, name, update message and url; Serializable, so it can be
 * written with Java serialization.
 */
package com.valmeto.mike.micourse.version;

import java.io.Serializable;

/**
 * 最新版本的信息
 */
public class VersionInfo implements Serializable {
    public int versionCode;
    public String version;
    public String updateMessage;
    public String url;
}
