package com.pelrorio.youtu.classroom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表实体类
 *
 * The whole answer of course/get_home_course_info.do (one page of a class's course feed), read with
 * Gson, so the field names are the JSON keys. userCourseModel carries the class header (the same
 * keys as ClassRoomTop), the notice flags and the page of pushed courses.
 */
public class CourseList implements Serializable {
    private UserCourseModelBean userCourseModel;

    public UserCourseModelBean getUserCourseModel() {
        return userCourseModel;
    }

    public void setUserCourseModel(UserCourseModelBean userCourseModel) {
        this.userCourseModel = userCourseModel;
    }

    /**
     * The class header and one page of pushes. allCount is the number of pushes of the class, for
     * paging; the flags are "1" or "0".
     */
    public static class UserCourseModelBean implements Serializable {
        private String classID;
        private String className;
        private String topImage; // header image URL
        private String isClassOver; // "0" open, "1" over
        private String isNeedExam;
        private String tvClassroomTitle;
        private String dayNum; // days of study
        private String percentNum; // learned share, e.g. "25%"
        private String imgUserHead;
        private String sex;
        private String userName;
        private String attentionGdt; // "1" shows the apply-for-graduation bar
        private String isSelectedCourse; // "0" when no big course is chosen yet
        private String isSelectNotice; // "1" shows the select-course panel
        private String isLearnedNotice; // "1" shows the study-next panel
        private String allCount;
        private List<UserCoursePushListBean> userCoursePushList;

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

        public String getAttentionGdt() {
            return attentionGdt;
        }

        public void setAttentionGdt(String attentionGdt) {
            this.attentionGdt = attentionGdt;
        }

        public String getIsSelectedCourse() {
            return isSelectedCourse;
        }

        public void setIsSelectedCourse(String isSelectedCourse) {
            this.isSelectedCourse = isSelectedCourse;
        }

        public String getIsSelectNotice() {
            return isSelectNotice;
        }

        public void setIsSelectNotice(String isSelectNotice) {
            this.isSelectNotice = isSelectNotice;
        }

        public String getIsLearnedNotice() {
            return isLearnedNotice;
        }

        public void setIsLearnedNotice(String isLearnedNotice) {
            this.isLearnedNotice = isLearnedNotice;
        }

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public List<UserCoursePushListBean> getUserCoursePushList() {
            return userCoursePushList;
        }

        public void setUserCoursePushList(List<UserCoursePushListBean> userCoursePushList) {
            this.userCoursePushList = userCoursePushList;
        }

        /**
         * One course pushed to the user. Statuses are "1" or "0"; counts are decimal strings.
         */
        public static class UserCoursePushListBean implements Serializable {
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
            private String testCount;
            private String teacherName;
            private String teacherIntro;
            private String teacherIcon;
            private String createTime;
            private String chapterName;
            private CourseInfoBean courseInfo;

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

            public String getTestCount() {
                return testCount;
            }

            public void setTestCount(String testCount) {
                this.testCount = testCount;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTeacherIntro() {
                return teacherIntro;
            }

            public void setTeacherIntro(String teacherIntro) {
                this.teacherIntro = teacherIntro;
            }

            public String getTeacherIcon() {
                return teacherIcon;
            }

            public void setTeacherIcon(String teacherIcon) {
                this.teacherIcon = teacherIcon;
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

            /**
             * The course itself: courseType "0" course, "1" exam; courseForm "1" article, "2" comic,
             * "3" video, "4" audio.
             */
            public static class CourseInfoBean implements Serializable {
                private String courseType;
                private String courseForm;
                private String messageShowImage;
                private String title;
                private String summary;
                private String leadContent;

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

                public String getLeadContent() {
                    return leadContent;
                }

                public void setLeadContent(String leadContent) {
                    this.leadContent = leadContent;
                }
            }
        }
    }
}
