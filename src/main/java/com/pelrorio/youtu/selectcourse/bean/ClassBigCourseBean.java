package com.pelrorio.youtu.selectcourse.bean;

import java.io.Serializable;

/**
 * 选课大课实体类
 *
 * One big course of a class; isSelected "1" when the user chose it.
 */
public class ClassBigCourseBean implements Serializable {
    private String bigCourseID;
    private String bigCourseName;
    private String isSelected;
    private String courseCount;
    private String hours;

    public String getBigCourseID() {
        return bigCourseID;
    }

    public void setBigCourseID(String bigCourseID) {
        this.bigCourseID = bigCourseID;
    }

    public String getBigCourseName() {
        return bigCourseName;
    }

    public void setBigCourseName(String bigCourseName) {
        this.bigCourseName = bigCourseName;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }
}
