/*
 * Holds one lesson as Gson fills it from the lesson list in ClassCourseDataSource, field by field
 * under the same names. Every value stays the string the server sent, and keys missing from the
 * JSON leave fields null. Being Serializable, a lesson can be carried in an Intent extra or a
 * Bundle.
 */
package com.pelrorio.youtu.selectcourse.bean;

import java.io.Serializable;

/**
 * 大课课程实体类
 *
 * One lesson of a big course, from the "messageInfoList" of course/get_big_course_push_list.do.
 * courseType "0" course, "1" exam; courseForm "1" article, "2" comic, "3" video, "4" audio;
 * learnStatus "1" learned (an exam: taken), "0" not yet.
 */
public class MessageInfoBean implements Serializable {
    private String pushID;
    private String messageID;
    /**
     * Shown on CourseItemAdapter's second line, two spaces before the learned mark.
     */
    private String chapterName;
    /**
     * Shown as the first line of a CourseItemAdapter row.
     */
    private String title;
    private String summary;
    private String messageShowImage;
    private String courseType;
    private String courseForm;
    /**
     * CourseItemAdapter only tests for "1"; null or any other value shows 未学.
     */
    private String learnStatus;
    private String createTime;

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMessageShowImage() {
        return messageShowImage;
    }

    public void setMessageShowImage(String messageShowImage) {
        this.messageShowImage = messageShowImage;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCourseForm() {
        return courseForm;
    }

    public void setCourseForm(String courseForm) {
        this.courseForm = courseForm;
    }

    public String getLearnStatus() {
        return learnStatus;
    }

    public void setLearnStatus(String learnStatus) {
        this.learnStatus = learnStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
