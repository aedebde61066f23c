/*
 * Plain data holder for a user's avatar, name, school, major, grade, gender and an update time,
 * with no methods.
 */
package com.valmeto.mike.micourse.user;

public final class UserSummary {
    public String avatarUrl;
    public String nickname;
    public String school;
    public String major;
    public int grade;
    public int gender;
    public long updateTime;
}
