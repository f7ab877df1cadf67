/*
 * Serializable holder for one big course, filled by Gson under the same field names. Every value
 * is a string, so the code that reads a flag or number compares it as text or parses it.
 * ClassBigCourseBean extends it for course selection.
 */
package com.pelrorio.youtu.userscore.bean;

import java.io.Serializable;

/**
 * 学分大课实体类
 *
 * One big course in a class's credits. isSelected and isExamed are "1" or "0"; hours are the
 * studied hours; assessScore "0" means not rated yet.
 */
public class ClassBigCource implements Serializable {
    /**
     * A fixed serialVersionUID stops Java deserialization from rejecting older serialized data
     * after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * SelectCourseActivity joins these IDs with commas into bigCourseIDs.
     */
    private String bigCourseID;
    private String bigCourseName;
    private String showImage;
    private String isSelected;
    private String isExamed;
    /**
     * CreditsItemChildAdapter parses this as a double and multiplies it by the class coefficient:
     * 2 hours times 1.5 gives "3.0". An empty value shows 暂无.
     */
    private String hours;
    private String testScore;
    private String assessScore;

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

    public String getShowImage() {
        return showImage;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getIsExamed() {
        return isExamed;
    }

    public void setIsExamed(String isExamed) {
        this.isExamed = isExamed;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getTestScore() {
        return testScore;
    }

    public void setTestScore(String testScore) {
        this.testScore = testScore;
    }

    public String getAssessScore() {
        return assessScore;
    }

    public void setAssessScore(String assessScore) {
        this.assessScore = assessScore;
    }
}
