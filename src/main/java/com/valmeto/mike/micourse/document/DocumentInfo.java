/*
 * Minimal record of id, name and extension, filled by DocumentInfoListParser.
 */
package com.valmeto.mike.micourse.document;

public final class DocumentInfo {
    public int id;
    public String name;
    public String ext;
}
