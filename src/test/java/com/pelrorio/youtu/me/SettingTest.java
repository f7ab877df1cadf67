/*
 * Covers the settings screen opened from the 我的 tab: changing the password, the guide and about
 * pages, feedback, both outcomes of the version check, and logout. Each test starts from
 * openSettings, which logs in and waits for SettingActivity. Several tests confirm the result on
 * the fake server or in app state rather than on screen.
 */
package com.pelrorio.youtu.me;

import android.content.pm.PackageInfo;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.web.WebActivity;
import com.pelrorio.youtu.host.AppTest;
import com.pelrorio.youtu.me.activity.FeedBackActivity;
import com.pelrorio.youtu.me.activity.SettingActivity;
import com.pelrorio.youtu.register.activity.ChangePwdActivity;
import com.pelrorio.youtu.register.activity.RegisterActivity;

import org.junit.Test;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen, from the 我的 tab after a login. */
public class SettingTest extends AppTest {

    private void openSettings() {
        login();
        host.tap("tab_me").tap("tv_me_setting");
        host.waitFor(SettingActivity.class);
    }

    @Test
    public void thePasswordIsChangedForTheLoggedInUser() {
        openSettings();
        host.tap("ly_password");
        host.waitFor(ChangePwdActivity.class);
        // The back label names the screen the change was opened from; when opened from the login
        // flow it reads 登录 instead.
        assertEquals("设置", host.text("tv_top_back_button"));
        host.type("edt_forget_pw_new", "abc123").type("edt_forget_pw_confirm", "abc123").tap("tv_button_right");
        host.waitForToast("修改成功");
        host.waitFor(SettingActivity.class);
        assertTrue(host.server.requests.contains("POST http://aserver.example:8080/youtu_encrypt/user/reset_user_password.do"));
        // Logging in with the new password returns error_code "00000", which shows that the server
        // kept it.
        assertEquals("00000", host.server.call("/youtu_encrypt/user/login.do",
                Map.of("idNumber", PHONE, "password", "abc123")).get("error_code").getAsString());
    }

    @Test
    public void theGuideAndAboutUsOpenTheirPages() {
        openSettings();
        host.tap("ly_operation");
        host.waitFor(WebActivity.class);
        assertEquals("操作指南", host.text("tv_title"));
        host.back().waitFor(SettingActivity.class);
        host.tap("ly_about_us");
        host.waitFor(WebActivity.class);
        assertEquals("关于我们", host.text("tv_title"));
    }

    @Test
    public void feedbackIsSent() {
        openSettings();
        host.tap("ly_feedback");
        host.waitFor(FeedBackActivity.class);
        host.tap("tv_button_right").waitForToast("反馈内容不能为空");
        host.type("et_feedback", "希望增加夜间模式").tap("tv_button_right");
        host.waitForToast("提交成功");
        host.waitFor(SettingActivity.class);
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        openSettings();
        host.tap("ly_version_update").waitForText("发现新版本，建议您立即更新！");
        host.tapText("立即更新");
        assertEquals("开始下载", host.toast());
        // The download lands in the app's files folder under the offered version's name, and the
        // wait ends as soon as the file has any bytes.
        File apk = new File(host.app().getFilesDir(), "youtu-3.0.13.apk");
        host.waitFor("the download", () -> apk.length() > 0);
    }

    @Test
    public void theNewestVersionIsSaidSo() {
        PackageInfo info = shadowOf(host.app().getPackageManager()).getInternalMutablePackageInfo(host.app().getPackageName());
        // Raising the installed versionCode to 113 through the Robolectric shadow before the check
        // makes the app count itself current.
        info.versionCode = 113;
        openSettings();
        host.tap("ly_version_update").waitForToast("已经是最新版本");
    }

    @Test
    public void logoutAsksThenLeadsToTheLoginScreen() {
        openSettings();
        // Cancel must leave the user on the settings screen; only confirm logs out.
        host.tap("tv_sets_exits").tapText("取消");
        host.waitFor(SettingActivity.class);
        host.tap("tv_sets_exits").tapText("确定");
        host.waitFor(RegisterActivity.class);
        assertNull(((MyApplication) host.app()).getUserInfo());
        // The null default tells a missing key apart from an empty one, so this checks that logout
        // wrote an empty id rather than removing the key.
        assertEquals("", host.app().getSharedPreferences("record", 0).getString("id", null));
    }
}
