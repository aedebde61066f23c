/*
 * Data holder for one category, filled from the id and name keys by CategoryListParser.
 */
package com.valmeto.mike.micourse.school;

/**
 * 学科类
 */
public final class Category {
    
    public int id;
    
    public String name;

}
