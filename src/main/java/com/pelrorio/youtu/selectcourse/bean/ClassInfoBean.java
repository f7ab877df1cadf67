package com.pelrorio.youtu.selectcourse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 选课班级实体类
 *
 * One class of class/get_user_class_list.do as the select-course tab reads it. The term dates
 * contain "年" (e.g. "2024年03月01日"); basicScore and courseXishu are decimal strings.
 */
public class ClassInfoBean implements Serializable {
    private String classID;
    private String className;
    private String termInfo;
    private String termStartDate;
    private String termEndDate;
    private String basicScore;
    private String courseXishu;
    private String isSelectCourseOver;
    private String isLearning;
    private List<ClassBigCourseBean> bigCourseList;

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTermInfo() {
        return termInfo;
    }

    public void setTermInfo(String termInfo) {
        this.termInfo = termInfo;
    }

    public String getTermStartDate() {
        return termStartDate;
    }

    public void setTermStartDate(String termStartDate) {
        this.termStartDate = termStartDate;
    }

    public String getTermEndDate() {
        return termEndDate;
    }

    public void setTermEndDate(String termEndDate) {
        this.termEndDate = termEndDate;
    }

    public String getBasicScore() {
        return basicScore;
    }

    public void setBasicScore(String basicScore) {
        this.basicScore = basicScore;
    }

    public String getCourseXishu() {
        return courseXishu;
    }

    public void setCourseXishu(String courseXishu) {
        this.courseXishu = courseXishu;
    }

    public String getIsSelectCourseOver() {
        return isSelectCourseOver;
    }

    public void setIsSelectCourseOver(String isSelectCourseOver) {
        this.isSelectCourseOver = isSelectCourseOver;
    }

    public String getIsLearning() {
        return isLearning;
    }

    public void setIsLearning(String isLearning) {
        this.isLearning = isLearning;
    }

    public List<ClassBigCourseBean> getBigCourseList() {
        return bigCourseList;
    }

    public void setBigCourseList(List<ClassBigCourseBean> bigCourseList) {
        this.bigCourseList = bigCourseList;
    }
}
