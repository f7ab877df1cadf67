/*
 * Gson model of one page of the course feed: a wrapper holding the userCourseModel object, whose
 * nested types carry the class's flags, the list of pushed courses and each push's course. Gson
 * fills fields by name, so every field name has to match its JSON key, and keys absent from the
 * answer leave fields null. CourseDataSource reads the userCourseModel object straight into
 * UserCourseModelBean and uses its flags and the first push of page 0. DetailsClass extends the
 * push type for a single push's detail. Every nested type implements Serializable, so the whole
 * tree can be serialized as long as any field added to it is serializable too.
 */
package com.pelrorio.youtu.classroom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表实体类
 *
 * The whole answer of course/get_home_course_info.do (one page of a class's course feed), read with
 * Gson, so the field names are the JSON keys. userCourseModel carries the class header (the
 * keys of ClassRoomTop), the notice flags and the page of pushed courses.
 */
public class CourseList implements Serializable {
    /**
     * Null if the answer carries no userCourseModel key.
     */
    private UserCourseModelBean userCourseModel;

    public UserCourseModelBean getUserCourseModel() {
        return userCourseModel;
    }

    public void setUserCourseModel(UserCourseModelBean userCourseModel) {
        this.userCourseModel = userCourseModel;
    }

    /**
     * The class's flags ("1" or "0") and one page of pushes; the class header in the same object is
     * read as ClassRoomTop.
     */
    public static class UserCourseModelBean implements Serializable {
        private String attentionGdt;
        /**
         * CourseDataSource passes the inverse of this to the fragment: "0" gives
         * appearSelect("1"), and any other value, null included, gives "0".
         */
        private String isSelectedCourse;
        /**
         * This flag and isLearnedNotice go unchanged, together with the class index, to the
         * fragment's dataBus on each first page.
         */
        private String isSelectNotice;
        private String isLearnedNotice;
        /**
         * CourseDataSource reads its size directly. A page with at least 10 entries keeps paging
         * on, and fewer ends it.
         */
        private List<UserCoursePushListBean> userCoursePushList;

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
            /**
             * Also the base class of DetailsClass.UserCoursePushBean, so a field added here is
             * read from both the feed answer and the detail answer.
             */
            private String pushID;
            private String userID;
            private String messageID;
            /**
             * On page 0, the first push's value goes to the fragment's dataBus2 and
             * studyNextClass. On the article or comic detail screen, "0" makes the screen call
             * onLearnOK as soon as it is shown.
             */
            private String learnStatus;
            private String agressStatus; // like status (sic)
            /**
             * Like commentedCount, learnedCount and testCount, this is kept as sent, so it must be
             * parsed before any arithmetic.
             */
            private String agreedCount;
            private String favoriteStatus;
            private String commentStatus;
            private String commentedCount;
            private String learnedCount;
            private String testCount;
            private String teacherName;
            private String teacherIntro;
            private String teacherIcon;
            /**
             * Kept as the string the server sent, with no parsing here.
             */
            private String createTime;
            private String chapterName;
            /**
             * CourseDataSource reads the first push's courseInfo.courseType on page 0. In the
             * detail answer the same object also carries content and videoLink.
             */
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
                /**
                 * When the first push of page 0 has "1" here, CourseDataSource passes that push's
                 * learnStatus as dataBus2's third argument; for any other value it passes "".
                 */
                private String courseType;
                /**
                 * CuorseDetailsActivity turns this into an array index with Integer.parseInt, for
                 * example "2" gives MARKS[2]. Only "1" to "3" fall inside that array, and only "3"
                 * builds the video player.
                 */
                private String courseForm;
                /**
                 * Like the other text fields here, taken as sent with no processing.
                 */
                private String messageShowImage;
                private String title;
                private String summary;
                private String leadContent;
                private String developTeam;
                private String content; // the HTML body, on the detail
                private String videoLink; // the audio or video URL, on the detail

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
        }
    }
}
