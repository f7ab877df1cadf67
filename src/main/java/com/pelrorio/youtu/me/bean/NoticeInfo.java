/*
 * Holds one notice as a Realm object, so instances live in the default Realm store, where
 * MessageDataSource finds them by receiveUserID and orders them by unixTime. Every field is a
 * String except commentInfo, which links to a CommentInfo object. Each getter and setter only
 * reads or writes its own field.
 */
package com.pelrorio.youtu.me.bean;

import io.realm.RealmObject;

/**
 * A notice pushed to a user, kept in the Realm store: noticeType "1" is a system notice; a comment
 * notice carries its commentInfo. unixTime (seconds) orders them; isRead is "1" once read.
 */
public class NoticeInfo extends RealmObject {
    private String noticeID;
    private String noticeType;
    /**
     * MessageDataSource filters on the literal name "receiveUserID", so renaming this field breaks
     * that query.
     */
    private String receiveUserID;
    /**
     * Kept as text, so the newest-first sort in MessageDataSource compares strings; second counts
     * of the same length, such as "1600000000" against "1500000000", order the same way they would
     * as numbers.
     */
    private String unixTime;
    private String noticeTitle;
    private String noticeContent;
    private String isCourse;
    private String pushID;
    private String isRead;
    private String sendUserID;
    private String beCommentID;
    /**
     * getCommentInfo returns null while no CommentInfo is linked.
     */
    private CommentInfo commentInfo;

    public String getNoticeID() {
        return noticeID;
    }

    public void setNoticeID(String noticeID) {
        this.noticeID = noticeID;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getReceiveUserID() {
        return receiveUserID;
    }

    public void setReceiveUserID(String receiveUserID) {
        this.receiveUserID = receiveUserID;
    }

    public String getUnixTime() {
        return unixTime;
    }

    public void setUnixTime(String unixTime) {
        this.unixTime = unixTime;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getIsCourse() {
        return isCourse;
    }

    public void setIsCourse(String isCourse) {
        this.isCourse = isCourse;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getSendUserID() {
        return sendUserID;
    }

    public void setSendUserID(String sendUserID) {
        this.sendUserID = sendUserID;
    }

    public String getBeCommentID() {
        return beCommentID;
    }

    public void setBeCommentID(String beCommentID) {
        this.beCommentID = beCommentID;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }
}
