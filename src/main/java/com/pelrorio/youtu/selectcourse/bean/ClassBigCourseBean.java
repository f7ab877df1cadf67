package com.pelrorio.youtu.selectcourse.bean;

import com.pelrorio.youtu.userscore.bean.ClassBigCource;

/**
 * 选课大课实体类
 *
 * One big course of a class, with its lesson count; isSelected "1" when the user chose it.
 */
public class ClassBigCourseBean extends ClassBigCource {
    private String courseCount;

    public String getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }
}
