package com.pelrorio.youtu.me.bean;

import java.io.Serializable;

/**
 * 系统版本实体类
 *
 * The "systemVerson" object of system/get_sys_version_new.do: the latest version code and the
 * URL of its download.
 */
public class SystemUpdate implements Serializable {
    private String versionInt;
    private String versionName;
    private String updateUrl;

    public String getVersionInt() {
        return versionInt;
    }

    public void setVersionInt(String versionInt) {
        this.versionInt = versionInt;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
