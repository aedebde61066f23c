/*
 * Serializable holder of three plain strings, name, time and description, with no behavior.
 */
package com.valmeto.mike.micourse.main;

import java.io.Serializable;

public final class PageInfo implements Serializable {
    public String name;
    public String time;
    public String description;
}
