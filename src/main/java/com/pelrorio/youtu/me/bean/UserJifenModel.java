/*
 * Holds a user's points summary: four totals, two course counts, and two per-class lists of
 * ClassJifenBean, one for classes already learned and one for classes in progress. All values stay
 * strings as received. Each getter returns its field untouched, or null when it was never set. The
 * per-class lists feed MyScoreListAdapter, which shows a null list as no rows.
 */
package com.pelrorio.youtu.me.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户积分实体类
 *
 * The "userJifenModel" object of score/get_user_jifen_info.do. Totals are decimal strings.
 */
public class UserJifenModel implements Serializable {
    /**
     * Decimal text; parse it before doing arithmetic, since + on Strings joins them, so "1.5" +
     * "2" gives "1.52".
     */
    private String historyTotalJifen;
    private String todayTotalJifen;
    private String learnedTotalJifen;
    private String learningTotalJifen;
    private String learnCourse; // count of courses in study
    private String yantaoCourse; // count of seminar courses
    /**
     * Null when not set; MyScoreListAdapter turns a null list into an empty one, so a screen can
     * pass this straight in and get no rows.
     */
    private List<ClassJifenBean> learnedClassJifen;
    private List<ClassJifenBean> learningClassJifen;

    public String getHistoryTotalJifen() {
        return historyTotalJifen;
    }

    public void setHistoryTotalJifen(String historyTotalJifen) {
        this.historyTotalJifen = historyTotalJifen;
    }

    public String getTodayTotalJifen() {
        return todayTotalJifen;
    }

    public void setTodayTotalJifen(String todayTotalJifen) {
        this.todayTotalJifen = todayTotalJifen;
    }

    public String getLearnedTotalJifen() {
        return learnedTotalJifen;
    }

    public void setLearnedTotalJifen(String learnedTotalJifen) {
        this.learnedTotalJifen = learnedTotalJifen;
    }

    public String getLearningTotalJifen() {
        return learningTotalJifen;
    }

    public void setLearningTotalJifen(String learningTotalJifen) {
        this.learningTotalJifen = learningTotalJifen;
    }

    public String getLearnCourse() {
        return learnCourse;
    }

    public void setLearnCourse(String learnCourse) {
        this.learnCourse = learnCourse;
    }

    public String getYantaoCourse() {
        return yantaoCourse;
    }

    public void setYantaoCourse(String yantaoCourse) {
        this.yantaoCourse = yantaoCourse;
    }

    public List<ClassJifenBean> getLearnedClassJifen() {
        return learnedClassJifen;
    }

    public void setLearnedClassJifen(List<ClassJifenBean> learnedClassJifen) {
        this.learnedClassJifen = learnedClassJifen;
    }

    public List<ClassJifenBean> getLearningClassJifen() {
        return learningClassJifen;
    }

    public void setLearningClassJifen(List<ClassJifenBean> learningClassJifen) {
        this.learningClassJifen = learningClassJifen;
    }

    /**
     * The points of one class.
     */
    public static class ClassJifenBean implements Serializable {
        /**
         * ClassJifenBean is Serializable too, because serializing the model also writes every
         * element of both lists.
         */
        private String classID;
        private String className;
        /**
         * MyScoreListAdapter shows this text as-is in tv_score_class_jifen, so whatever arrives
         * here is what the row displays.
         */
        private String classJifen;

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

        public String getClassJifen() {
            return classJifen;
        }

        public void setClassJifen(String classJifen) {
            this.classJifen = classJifen;
        }
    }
}
