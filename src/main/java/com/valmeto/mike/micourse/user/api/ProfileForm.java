/*
 * Collects optional profile changes for UserApiImpl.updateProfile, which sends only the fields
 * that are set. The boxed and String fields stay null until their setter is called. Each setter
 * returns the form so calls can be chained.
 */
package com.valmeto.mike.micourse.user.api;

public final class ProfileForm {
    private String nickName;
    private Integer schoolId;
    private Integer departmentId;
    private String birthday;
    private Integer degree;
    private String introduce;
    private String iconUrl;
    /**
     * Public like sex and with no setter; leaving it null keeps email out of the update.
     */
    public String email;
    /**
     * -1 means no sex is given; updateProfile sends this field only when it is 0 or more.
     */
    public int sex = -1;

    public final String getNickName() {
        return nickName;
    }

    public final ProfileForm setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public final Integer getSchoolId() {
        return schoolId;
    }

    public final ProfileForm setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
        return this;
    }

    public final Integer getDepartmentId() {
        return departmentId;
    }

    public final ProfileForm setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
        return this;
    }

    public final String getBirthday() {
        return birthday;
    }

    public final ProfileForm setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public final Integer getDegree() {
        return degree;
    }

    public final ProfileForm setDegree(Integer degree) {
        this.degree = degree;
        return this;
    }

    public final String getIntroduce() {
        return introduce;
    }

    public final ProfileForm setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final ProfileForm setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }
}
