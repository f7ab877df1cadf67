/*
 * Holds the app's process-wide state in one Application object that other code reaches through the
 * static getInstance. onCreate first sets up the HTTP library, the Realm database and the location
 * service. It then rebuilds the logged-in user from the "record" preferences, but only when both
 * an id and a login state are stored. Everything else is a plain holder for the user, a class
 * list, a result code and the payment and course-reselection flags, kept in memory only and lost
 * when the process ends.
 */
package com.pelrorio.youtu;

import android.app.Application;
import android.content.SharedPreferences;

import com.pelrorio.youtu.classroom.bean.ClassList;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.me.common.service.LocationService;
import com.pelrorio.youtu.me.bean.UserInfo;
import com.yolanda.nohttp.NoHttp;

import io.realm.Realm;

/**
 * The application: holds the logged-in user, restored from the "record" prefs that the login
 * writes, and the flags the screens share.
 */
public class MyApplication extends Application {
    /** -1 until MainActivity has started; screens reached with -1 go back to MainActivity. */
    public static int flag = -1;
    /**
     * Assigned in onCreate, so getInstance returns null for any code that runs before the
     * application object has been created.
     */
    private static MyApplication instance;

    /**
     * Public and built in onCreate with the application context, so it outlives any single
     * activity.
     */
    public LocationService locationService;

    /**
     * Stays null when the preferences hold no usable login, until setUserInfo is called.
     */
    private UserInfo userInfo;
    private ClassList classList;
    private boolean reselectCourse;
    private boolean onPay;
    private boolean weixinPay;
    private String retCode;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // NoHttp and Realm both need this one-time setup before any request or database access
        // elsewhere, so these calls come first.
        NoHttp.initialize(this);
        Realm.init(this);
        locationService = new LocationService(getApplicationContext());
        SharedPreferences record = getSharedPreferences("record", MODE_PRIVATE);
        String userID = record.getString("id", "");
        // A user is built only when both the stored id and the stored state are non-empty; if
        // either is missing, nothing is restored.
        if (!DataUtil.isEmpty(userID) && !DataUtil.isEmpty(record.getString("state", ""))) {
            UserInfo user = new UserInfo();
            user.setUserID(userID);
            // The stored "state" value becomes the user's login identifier.
            user.setLoginIdentifier(record.getString("state", ""));
            // Keys that were never written come back as empty strings rather than null, because of
            // the "" defaults.
            user.setUserImage(record.getString("image", ""));
            user.setSex(record.getString("sex", ""));
            user.setUserName(record.getString("name", ""));
            user.setClassId(record.getString("classId", ""));
            user.setIdNumber(record.getString("idNumber", ""));
            userInfo = user;
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setClassList(ClassList classList) {
        this.classList = classList;
    }

    public boolean isReselectCourse() {
        return reselectCourse;
    }

    public void setReselectCourse(boolean reselectCourse) {
        this.reselectCourse = reselectCourse;
    }

    public boolean isOnPay() {
        return onPay;
    }

    public void setOnPay(boolean onPay) {
        this.onPay = onPay;
    }

    public boolean isWeixinPay() {
        return weixinPay;
    }

    public void setWeixinPay(boolean weixinPay) {
        this.weixinPay = weixinPay;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
}
