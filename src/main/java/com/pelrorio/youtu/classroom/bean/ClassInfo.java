/*
 * Holds one record of settings and state as String properties, each reachable only through a plain
 * getter and setter with no checks or other logic. Every value is kept as text, including those
 * that look like counts, scores, fees, dates and flags, so callers must parse and validate them.
 * Implementing Serializable lets the whole record be written and read with Java object
 * serialization, which covers every field since none is transient.
 */
package com.pelrorio.youtu.classroom.bean;

import java.io.Serializable;

/**
 * 课堂信息实体类
 */
public class ClassInfo implements Serializable {

    /**
     * Each field stays null until its setter runs or a deserializer fills it, so any getter may
     * return null.
     */
    private String classID;
    private String className;
    private String managerID;
    private String classTeacherID;
    private String province;
    private String city;
    private String immediateType;
    private String industryKey;
    private String acceptIndustry;
    private String classType;
    private String classStatus;
    /**
     * memberCount and countLimit are both text, and nothing here compares them, so a member count
     * above the limit is not rejected.
     */
    private String memberCount;
    private String companyOverview;
    private String shortName;
    private String classDes;
    private String classActivity;
    private String classIcon;
    private String countLimit;
    private String showImage;
    private String overviewShowImage;
    private String courseStepDay;
    private String termInfo;
    /**
     * Term start and end dates are stored as given, with no check on their format or on their
     * order.
     */
    private String termStartDate;
    private String termEndDate;
    private String basicScore;
    /**
     * courseXishu is plain text and is not combined with any score in this type.
     */
    private String courseXishu;
    private String createTime;
    private String updateTime;
    /**
     * learnHoursConversion, learnHours and registerHours are independent strings, and no value
     * here is derived from another.
     */
    private String learnHoursConversion;
    private String learnScore;
    private String selectCourseWarn;
    /**
     * The fields starting with "is" hold flag values as strings. Nothing here defines which
     * strings mean yes, so readers must match the values the data source sends.
     */
    private String isPushCourse;
    private String isPushOver;
    private String isSelectCourseOver;
    private String isClassOver;
    /**
     * totalScore, totalJifen, daBiaoScore and haveScore are stored separately, and no total is
     * computed from the others.
     */
    private String totalScore;
    private String totalJifen;
    private String isLearning;
    private String selectCourseIntro;
    private String daBiaoScore;
    private String haveScore;
    private String isDaBiao;
    private String registerIntro;   //报名介绍
    private String registerHours;       //报名课时数
    private String isJoin;          //是否加入班级
    private String isNeedPay;   //是否需付费
    private String payStatus;   //付费状态
    /**
     * classFee is text as well, so any arithmetic on the amount needs parsing first and must allow
     * for null or an empty string.
     */
    private String classFee;
    private String wxShowImage;//微信邀请分享的图片
    private String learnHours;//学习时长

    /**
     * Getters return the stored reference unchanged.
     */
    public String getClassID() {
        return classID;
    }

    /**
     * Setters store any argument, including null or an empty string, without validation.
     */
    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getManagerID() {
        return managerID;
    }

    public void setManagerID(String managerID) {
        this.managerID = managerID;
    }

    public String getClassTeacherID() {
        return classTeacherID;
    }

    public void setClassTeacherID(String classTeacherID) {
        this.classTeacherID = classTeacherID;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getImmediateType() {
        return immediateType;
    }

    public void setImmediateType(String immediateType) {
        this.immediateType = immediateType;
    }

    public String getIndustryKey() {
        return industryKey;
    }

    public void setIndustryKey(String industryKey) {
        this.industryKey = industryKey;
    }

    public String getAcceptIndustry() {
        return acceptIndustry;
    }

    public void setAcceptIndustry(String acceptIndustry) {
        this.acceptIndustry = acceptIndustry;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(String classStatus) {
        this.classStatus = classStatus;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getCompanyOverview() {
        return companyOverview;
    }

    public void setCompanyOverview(String companyOverview) {
        this.companyOverview = companyOverview;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getClassDes() {
        return classDes;
    }

    public void setClassDes(String classDes) {
        this.classDes = classDes;
    }

    public String getClassActivity() {
        return classActivity;
    }

    public void setClassActivity(String classActivity) {
        this.classActivity = classActivity;
    }

    public String getClassIcon() {
        return classIcon;
    }

    public void setClassIcon(String classIcon) {
        this.classIcon = classIcon;
    }

    public String getCountLimit() {
        return countLimit;
    }

    public void setCountLimit(String countLimit) {
        this.countLimit = countLimit;
    }

    public String getShowImage() {
        return showImage;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public String getOverviewShowImage() {
        return overviewShowImage;
    }

    public void setOverviewShowImage(String overviewShowImage) {
        this.overviewShowImage = overviewShowImage;
    }

    public String getCourseStepDay() {
        return courseStepDay;
    }

    public void setCourseStepDay(String courseStepDay) {
        this.courseStepDay = courseStepDay;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLearnHoursConversion() {
        return learnHoursConversion;
    }

    public void setLearnHoursConversion(String learnHoursConversion) {
        this.learnHoursConversion = learnHoursConversion;
    }

    public String getLearnScore() {
        return learnScore;
    }

    public void setLearnScore(String learnScore) {
        this.learnScore = learnScore;
    }

    public String getSelectCourseWarn() {
        return selectCourseWarn;
    }

    public void setSelectCourseWarn(String selectCourseWarn) {
        this.selectCourseWarn = selectCourseWarn;
    }

    public String getIsPushCourse() {
        return isPushCourse;
    }

    public void setIsPushCourse(String isPushCourse) {
        this.isPushCourse = isPushCourse;
    }

    public String getIsPushOver() {
        return isPushOver;
    }

    public void setIsPushOver(String isPushOver) {
        this.isPushOver = isPushOver;
    }

    public String getIsSelectCourseOver() {
        return isSelectCourseOver;
    }

    public void setIsSelectCourseOver(String isSelectCourseOver) {
        this.isSelectCourseOver = isSelectCourseOver;
    }

    public String getIsClassOver() {
        return isClassOver;
    }

    public void setIsClassOver(String isClassOver) {
        this.isClassOver = isClassOver;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getTotalJifen() {
        return totalJifen;
    }

    public void setTotalJifen(String totalJifen) {
        this.totalJifen = totalJifen;
    }

    public String getIsLearning() {
        return isLearning;
    }

    public void setIsLearning(String isLearning) {
        this.isLearning = isLearning;
    }

    public String getSelectCourseIntro() {
        return selectCourseIntro;
    }

    public void setSelectCourseIntro(String selectCourseIntro) {
        this.selectCourseIntro = selectCourseIntro;
    }

    public String getDaBiaoScore() {
        return daBiaoScore;
    }

    public void setDaBiaoScore(String daBiaoScore) {
        this.daBiaoScore = daBiaoScore;
    }

    public String getHaveScore() {
        return haveScore;
    }

    public void setHaveScore(String haveScore) {
        this.haveScore = haveScore;
    }

    public String getIsDaBiao() {
        return isDaBiao;
    }

    public void setIsDaBiao(String isDaBiao) {
        this.isDaBiao = isDaBiao;
    }

    public String getRegisterIntro() {
        return registerIntro;
    }

    public void setRegisterIntro(String registerIntro) {
        this.registerIntro = registerIntro;
    }

    public String getRegisterHours() {
        return registerHours;
    }

    public void setRegisterHours(String registerHours) {
        this.registerHours = registerHours;
    }

    public String getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(String isJoin) {
        this.isJoin = isJoin;
    }

    public String getClassFee() {
        return classFee;
    }

    public void setClassFee(String classFee) {
        this.classFee = classFee;
    }

    public String getWxShowImage() {
        return wxShowImage;
    }

    public void setWxShowImage(String wxShowImage) {
        this.wxShowImage = wxShowImage;
    }

    public String getIsNeedPay() {
        return isNeedPay;
    }

    public void setIsNeedPay(String isNeedPay) {
        this.isNeedPay = isNeedPay;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getLearnHours() {
        return learnHours;
    }

    public void setLearnHours(String learnHours) {
        this.learnHours = learnHours;
    }
}
