/*
 * Data holder for one school, filled from the id and name keys by SchoolListParser.
 */
package com.valmeto.mike.micourse.school;

/**
 * 大学类
 */
public final class School {
    
    public int id;
    
    public String name;

}
