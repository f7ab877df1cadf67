/*
 * Gson maps the root of the score answer onto this class, so the four user fields and classList
 * must match the JSON key names.
 */
package com.pelrorio.youtu.userscore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户学分实体类
 *
 * The whole answer of score/get_user_score.do: the user's header and the credits of each class.
 */
public class UserScore implements Serializable {
    private String userName;
    private String sex;
    private String subject;
    private String userSchool;
    /**
     * ClassInfo is not imported, so this is the userscore.bean type from this package, not the
     * classroom.bean.ClassInfo that SelectCourseActivity reads.
     */
    private List<ClassInfo> classList;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getUserSchool() {
        return userSchool;
    }

    public void setUserSchool(String userSchool) {
        this.userSchool = userSchool;
    }

    public List<ClassInfo> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassInfo> classList) {
        this.classList = classList;
    }
}
