/*
 * Serializable bean that holds one class's score summary as strings: the total, whether the target
 * is met, the hours score held, the score needed, hours-card details, attention and graduate
 * flags, and the list of big-course entries. All fields are plain get/set pairs with no validation
 * or parsing.
 */
package com.pelrorio.youtu.userscore.bean;

import java.io.Serializable;
import java.util.List;

public class ClassInfo implements Serializable {
	/**
	 * Fixed version id, so stored or transmitted instances still deserialize after compatible
	 * field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String className; // 班级名
	private String classID;
	private String courseXishu;

	private String totalScore; // 当前课的总分
	private String isDaBiao; // 是否达标
	private String haveScore; // 总共有的课时分
	private String daBiaoScore; // 达标需要的分数
	private String hoursCardIntro; // hours card的介绍
	private String hoursCardNo;
	private String attentionGdt;
	private String graduateStatus;
	/**
	 * Package-private, so same-package code can read or replace it without the setter; it is null
	 * until set.
	 */
	List<ClassBigCource> bigCourseList;

	public ClassInfo(){
		// Only this field gets a default; every other field stays null until its setter runs.
		attentionGdt = "0";
	}
	public String getGraduateStatus() {
		return graduateStatus;
	}

	public void setGraduateStatus(String graduateStatus) {
		this.graduateStatus = graduateStatus;
	}

	public String getAttentionGdt() {
		return attentionGdt;
	}

	public void setAttentionGdt(String attentionGdt) {
		this.attentionGdt = attentionGdt;
	}

	public String getHoursCardNo() {
		return hoursCardNo;
	}

	public void setHoursCardNo(String hoursCardNo) {
		this.hoursCardNo = hoursCardNo;
	}

	public String getHoursCardIntro() {
		return hoursCardIntro;
	}

	public void setHoursCardIntro(String hoursCardIntro) {
		this.hoursCardIntro = hoursCardIntro;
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

	/**
	 * Returns the stored list itself, so a caller's edits change this object.
	 */
	public List<ClassBigCource> getBigCourseList() {
		return bigCourseList;
	}

	/**
	 * Keeps the caller's list reference as given, with no copy or null check.
	 */
	public void setBigCourseList(List<ClassBigCource> bigCourseList) {
		this.bigCourseList = bigCourseList;
	}

	public String getCourseXishu() {
		return courseXishu;
	}

	public void setCourseXishu(String courseXishu) {
		this.courseXishu = courseXishu;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getClassID() {
		return classID;
	}

	public void setClassID(String classID) {
		this.classID = classID;
	}

}
