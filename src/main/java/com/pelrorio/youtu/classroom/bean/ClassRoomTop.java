/*
 * Plain Gson holder for the header of a class's course feed: eleven String fields with getters and
 * setters and no logic. CourseDataSource parses the same userCourseModel JSON twice, once into
 * this class and once into CourseList.UserCourseModelBean, so each class picks up only the keys it
 * names and ignores the rest. Because both are filled from one object, a key that both need must
 * have the same spelling in each.
 */
package com.pelrorio.youtu.classroom.bean;

import java.io.Serializable;

/**
 * 课堂头部实体类
 *
 * The header row of the course feed, read from the userCourseModel object of
 * course/get_home_course_info.do. isClassOver "0" means the class is open, isNeedExam "1" shows the day count, sex "1" is male.
 */
public class ClassRoomTop implements Serializable {
    /**
     * Gson matches fields by name, so renaming any field here silently leaves its value null; a
     * key missing from the answer also leaves the field null.
     */
    private String topImage;
    private String isClassOver;
    private String classID;
    private String className;
    private String isNeedExam;
    /**
     * Filled from the JSON key of exactly this name, like every field here.
     */
    private String tvClassroomTitle;
    /**
     * Kept as the string the server sent, so whoever shows or compares it must parse it first; the
     * same applies to percentNum.
     */
    private String dayNum;
    private String percentNum;
    private String imgUserHead;
    /**
     * Compared as a string, as with the other flags; only "1" has a stated meaning.
     */
    private String sex;
    private String userName;

    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public String getIsClassOver() {
        return isClassOver;
    }

    public void setIsClassOver(String isClassOver) {
        this.isClassOver = isClassOver;
    }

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

    public String getIsNeedExam() {
        return isNeedExam;
    }

    public void setIsNeedExam(String isNeedExam) {
        this.isNeedExam = isNeedExam;
    }

    public String getTvClassroomTitle() {
        return tvClassroomTitle;
    }

    public void setTvClassroomTitle(String tvClassroomTitle) {
        this.tvClassroomTitle = tvClassroomTitle;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getPercentNum() {
        return percentNum;
    }

    public void setPercentNum(String percentNum) {
        this.percentNum = percentNum;
    }

    public String getImgUserHead() {
        return imgUserHead;
    }

    public void setImgUserHead(String imgUserHead) {
        this.imgUserHead = imgUserHead;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
