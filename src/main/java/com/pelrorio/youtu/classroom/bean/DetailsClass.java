/*
 * Gson model of a single push's detail. The wrapper holds userCoursePush, whose type extends the
 * feed's push type, so it gets every push field and the CourseInfoBean, including content and
 * videoLink, and adds one page of comments. CuorseDetailsActivity reads courseForm, learnStatus
 * and videoLink from it to decide between marking the course learned and building the video
 * player. As with the feed model, field names must equal the JSON keys.
 */
package com.pelrorio.youtu.classroom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情实体类
 *
 * The whole answer of course/get_course_push_detail.do, read with Gson, so the field names are the
 * JSON keys: the push with its course and one page of comments.
 */
public class DetailsClass implements Serializable {
    /**
     * Null if the answer has no userCoursePush key; the detail screen reads through it without a
     * check.
     */
    private UserCoursePushBean userCoursePush;

    public UserCoursePushBean getUserCoursePush() {
        return userCoursePush;
    }

    public void setUserCoursePush(UserCoursePushBean userCoursePush) {
        this.userCoursePush = userCoursePush;
    }

    /**
     * The push as the course feed has it, with its course's content, and one page of comments.
     */
    public static class UserCoursePushBean extends CourseList.UserCourseModelBean.UserCoursePushListBean {
        /**
         * Null when the answer has no msgCommentList key; entries stay in the order the server
         * sent them.
         */
        private List<MsgCommentListBean> msgCommentList;

        public List<MsgCommentListBean> getMsgCommentList() {
            return msgCommentList;
        }

        public void setMsgCommentList(List<MsgCommentListBean> msgCommentList) {
            this.msgCommentList = msgCommentList;
        }

        /**
         * commentType "1" a comment, "2" a reply (then receiveUserName names the replied user).
         */
        public static class MsgCommentListBean implements Serializable {
            /**
             * Kept as a string, as the server sent it.
             */
            private String commentID;
            private String commentType;
            /**
             * The author's id, name and image describe who wrote the entry, whatever its
             * commentType.
             */
            private String sendUserID;
            private String sendUserName;
            private String sendUserImage;
            /**
             * Like every field here, filled only from a key spelled exactly as the field name.
             */
            private String reviceUserID;
            /**
             * Set for replies (commentType "2").
             */
            private String receiveUserName;
            /**
             * Plain text as sent, with no formatting applied here.
             */
            private String contents;
            /**
             * Kept as the server's string, with no date parsing.
             */
            private String createTime;

            public String getCommentID() {
                return commentID;
            }

            public void setCommentID(String commentID) {
                this.commentID = commentID;
            }

            public String getCommentType() {
                return commentType;
            }

            public void setCommentType(String commentType) {
                this.commentType = commentType;
            }

            public String getSendUserID() {
                return sendUserID;
            }

            public void setSendUserID(String sendUserID) {
                this.sendUserID = sendUserID;
            }

            public String getSendUserName() {
                return sendUserName;
            }

            public void setSendUserName(String sendUserName) {
                this.sendUserName = sendUserName;
            }

            public String getSendUserImage() {
                return sendUserImage;
            }

            public void setSendUserImage(String sendUserImage) {
                this.sendUserImage = sendUserImage;
            }

            public String getReviceUserID() {
                return reviceUserID;
            }

            public void setReviceUserID(String reviceUserID) {
                this.reviceUserID = reviceUserID;
            }

            public String getReceiveUserName() {
                return receiveUserName;
            }

            public void setReceiveUserName(String receiveUserName) {
                this.receiveUserName = receiveUserName;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
