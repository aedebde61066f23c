/*
 * Holds one collection entry: name, id, description, privacy flag, group and child position
 * numbers, and a list of document briefs whose size is the child count. The three constructors
 * differ in which positions they fill, and any they omit stay 0. Only name, description, privacy,
 * documents and count can change after construction.
 */
package com.valmeto.mike.micourse.user.myCollection.model;

import com.valmeto.mike.micourse.document.DocumentBrief;

import java.util.ArrayList;
import java.util.List;

/***
 * 文集的实体类
 */

public final class CollectionSet
{
    /**
     * Short form: the description becomes an empty string, isPrivate is false, and groupPos and
     * childPos stay 0.
     */
    public CollectionSet(String name,int id)
    {
        this.name=(name);
        this.id=id;
        this.description="";
        this.isPrivate=false;
    }
    /**
     * This form leaves childPos at 0.
     */
    public CollectionSet(String name,int id,int groupPos,String description,boolean isPrivate){
        this.name=(name);
        this.id=id;
        this.groupPos=groupPos;
        this.description=description;
        this.isPrivate=isPrivate;
    }

    public CollectionSet(String name,int id,int groupPos,String description,boolean isPrivate,int childPos){
        this.name=(name);
        this.id=id;
        this.groupPos=groupPos;
        this.description=description;
        this.isPrivate=isPrivate;
        this.childPos=childPos;
    }

    private String name;
    private int id;
    private String description;
    private boolean isPrivate;
    private int groupPos;
    private int childPos;

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final boolean isPrivate() {
        return isPrivate;
    }

    public final void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public final List<DocumentBrief> getDocuments() {
        return documents;
    }

    public final void setDocuments(List documents) {
        this.documents = documents;
    }

    /**
     * Starts as an empty list, so getChildCount is 0 until setDocuments stores another list
     * itself; storing null would make getChildCount throw.
     */
    private List<DocumentBrief> documents = (List)(new ArrayList());

    public final int getGroupPos() {
        return groupPos;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String n) {
        name=n;
    }

    public final int getChildPos() {
        return childPos;
    }

    /**
     * The type code given as the second constructor argument (0 add new, 1 my uploads, 2 default,
     * 3 own set, 4 favourite); it is the same value getId() returns.
     */
    public final int getType() {
        return id;
    }

    private String count;

    public final void setCount(String count) {
        this.count = count;
    }

    public final int getChildCount() {
        return documents.size();
    }

}
