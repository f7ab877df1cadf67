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
    private UserCoursePushBean userCoursePush;

    public UserCoursePushBean getUserCoursePush() {
        return userCoursePush;
    }

    public void setUserCoursePush(UserCoursePushBean userCoursePush) {
        this.userCoursePush = userCoursePush;
    }

    /**
     * Statuses are "1" or "0"; counts are decimal strings. msgCommentList is one page of comments.
     */
    public static class UserCoursePushBean implements Serializable {
        private String pushID;
        private String userID;
        private String messageID;
        private String learnStatus;
        private String agressStatus; // like status (sic)
        private String agreedCount;
        private String favoriteStatus;
        private String commentStatus;
        private String commentedCount;
        private String learnedCount;
        private String createTime;
        private String chapterName;
        private CourseInfoBean courseInfo;
        private List<MsgCommentListBean> msgCommentList;

        public String getPushID() {
            return pushID;
        }

        public void setPushID(String pushID) {
            this.pushID = pushID;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getMessageID() {
            return messageID;
        }

        public void setMessageID(String messageID) {
            this.messageID = messageID;
        }

        public String getLearnStatus() {
            return learnStatus;
        }

        public void setLearnStatus(String learnStatus) {
            this.learnStatus = learnStatus;
        }

        public String getAgressStatus() {
            return agressStatus;
        }

        public void setAgressStatus(String agressStatus) {
            this.agressStatus = agressStatus;
        }

        public String getAgreedCount() {
            return agreedCount;
        }

        public void setAgreedCount(String agreedCount) {
            this.agreedCount = agreedCount;
        }

        public String getFavoriteStatus() {
            return favoriteStatus;
        }

        public void setFavoriteStatus(String favoriteStatus) {
            this.favoriteStatus = favoriteStatus;
        }

        public String getCommentStatus() {
            return commentStatus;
        }

        public void setCommentStatus(String commentStatus) {
            this.commentStatus = commentStatus;
        }

        public String getCommentedCount() {
            return commentedCount;
        }

        public void setCommentedCount(String commentedCount) {
            this.commentedCount = commentedCount;
        }

        public String getLearnedCount() {
            return learnedCount;
        }

        public void setLearnedCount(String learnedCount) {
            this.learnedCount = learnedCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(CourseInfoBean courseInfo) {
            this.courseInfo = courseInfo;
        }

        public List<MsgCommentListBean> getMsgCommentList() {
            return msgCommentList;
        }

        public void setMsgCommentList(List<MsgCommentListBean> msgCommentList) {
            this.msgCommentList = msgCommentList;
        }

        /**
         * videoLink is the audio or video URL, content the HTML body.
         */
        public static class CourseInfoBean implements Serializable {
            private String courseType;
            private String courseForm;
            private String messageShowImage;
            private String title;
            private String summary;
            private String developTeam;
            private String content;
            private String videoLink;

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

            public String getMessageShowImage() {
                return messageShowImage;
            }

            public void setMessageShowImage(String messageShowImage) {
                this.messageShowImage = messageShowImage;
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

            public String getDevelopTeam() {
                return developTeam;
            }

            public void setDevelopTeam(String developTeam) {
                this.developTeam = developTeam;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getVideoLink() {
                return videoLink;
            }

            public void setVideoLink(String videoLink) {
                this.videoLink = videoLink;
            }
        }

        /**
         * commentType "1" a comment, "2" a reply (then receiveUserName names the replied user).
         */
        public static class MsgCommentListBean implements Serializable {
            private String commentID;
            private String commentType;
            private String sendUserID;
            private String sendUserName;
            private String sendUserImage;
            private String reviceUserID;
            private String receiveUserName;
            private String contents;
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
