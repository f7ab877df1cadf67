package com.pelrorio.youtu.me.bean;

import java.io.Serializable;

/**
 * 用户信息实体类
 *
 * Read with Gson from the "userInfo" object of user/login.do and user/get_user_detail.do, and
 * written back with Gson as the userInfoJson request value of user/exchange_user_info.do and
 * class/user_graduate.do, so the field names are the JSON keys both ways (null fields are left out
 * of the JSON). Every field is a String, codes included; every getter returns null until its
 * setter has run.
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userID;
    private String loginIdentifier; // the login account, sent back as identifier
    private String userName;
    private String sex; // "1" male, "2" female
    private String userImage; // avatar URL
    private String idNumber;
    private String birthday;
    private String mobile;
    private String companyName; // school or work unit
    private String companyDistrict;
    private String companyAddress;
    private String province;
    private String city;
    private String subject;
    private String position;
    private String zhicheng; // professional title
    private String topEducation; // code "1".."5"
    private String eduSection; // code "1".."7"
    private String trainingLevel; // code "1".."3"
    private String classId; // lower-case d, as the server sends it

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getLoginIdentifier() {
        return loginIdentifier;
    }

    public void setLoginIdentifier(String loginIdentifier) {
        this.loginIdentifier = loginIdentifier;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyDistrict() {
        return companyDistrict;
    }

    public void setCompanyDistrict(String companyDistrict) {
        this.companyDistrict = companyDistrict;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getZhicheng() {
        return zhicheng;
    }

    public void setZhicheng(String zhicheng) {
        this.zhicheng = zhicheng;
    }

    public String getTopEducation() {
        return topEducation;
    }

    public void setTopEducation(String topEducation) {
        this.topEducation = topEducation;
    }

    public String getEduSection() {
        return eduSection;
    }

    public void setEduSection(String eduSection) {
        this.eduSection = eduSection;
    }

    public String getTrainingLevel() {
        return trainingLevel;
    }

    public void setTrainingLevel(String trainingLevel) {
        this.trainingLevel = trainingLevel;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
