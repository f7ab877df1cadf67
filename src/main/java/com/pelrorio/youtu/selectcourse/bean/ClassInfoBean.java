package com.pelrorio.youtu.selectcourse.bean;

import com.pelrorio.youtu.classroom.bean.ClassInfo;

import java.util.List;

/**
 * 选课班级实体类
 *
 * One class of class/get_user_class_list.do as the select-course tab reads it: the class, with its
 * big courses. The term dates contain "年" (e.g. "2024年03月01日").
 */
public class ClassInfoBean extends ClassInfo {
    private List<ClassBigCourseBean> bigCourseList;

    public List<ClassBigCourseBean> getBigCourseList() {
        return bigCourseList;
    }

    public void setBigCourseList(List<ClassBigCourseBean> bigCourseList) {
        this.bigCourseList = bigCourseList;
    }
}
