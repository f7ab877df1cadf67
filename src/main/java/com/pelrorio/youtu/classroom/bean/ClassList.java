package com.pelrorio.youtu.classroom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 班级列表实体类
 *
 * The whole answer of class/get_user_class_list.do, read with Gson, so the field names are the
 * JSON keys. The list is null when the answer has no "classList" key.
 */
public class ClassList implements Serializable {
    private List<ClassListBean> classList;

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    /**
     * One class of the user.
     */
    public static class ClassListBean extends ClassInfo {
    }
}
