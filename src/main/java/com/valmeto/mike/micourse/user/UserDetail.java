/*
 * Serializable profile snapshot that UserEditActivity writes to and reads from its "user_detail"
 * cache file and shows in its edit fields. The two methods turn the numeric degree and gender
 * codes into the labels shown there.
 */
package com.valmeto.mike.micourse.user;

import java.io.Serializable;

public final class UserDetail implements Serializable{
    public String avatarUrl;
    public String nickname;
    public String school;
    public String major;
    public int gender;
    public int followCount;
    public int degreeLevel;
    public String signature;
    public int pointCount;
    public int grade;
    public String hobby;
    public boolean verified;
    public String birthday;
    public int status;

    public final String degreeName(){
        String name;
        // Ids 0 to 2 give the same labels as degreeOptions in UserEditActivity. Every other value,
        // including 3, gives the label that option list uses for 3.
        switch(degreeLevel){
            case 0:
                name = "本科生";
                break;
            case 1:
                name = "研究生";
                break;
            case 2:
                name = "博士生";
                break;
            default:
                name = "其他";
                break;
        }
        return name;
    }

    public final  String genderName(){
        String name;
        // Codes 0 and 1 match genderOptions; any other value gives a label that list does not
        // offer.
        switch(gender){
            case 0:
                name = "男生";
                break;
            case 1:
                name = "女生";
                break;
            default:
                name = "未知";
                break;
        }
        return name;
    }
}
