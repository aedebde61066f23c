/*
 * Data holder for one document collection; a new instance starts public, not collected, with count
 * 0 and documents null.
 */
package com.valmeto.mike.micourse.docCollection;

import com.valmeto.mike.micourse.document.DocumentBrief;

import java.util.List;

/**
 * 文档收集类
 */
public final class DocCollection {
    
    public int id;
    
    public String name;
    
    public boolean isCollected = false;
    
    public boolean isPrivate = false;
    
    public int count = 0;
    
    public List<DocumentBrief> documents;
    
    public String summary;
}
