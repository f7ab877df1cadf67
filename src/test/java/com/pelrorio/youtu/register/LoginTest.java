/*
 * Covers the login screen: a good login, the order of the field checks, the agreement tick, a
 * refused password, an account with no class, the agreement page, the code screens for new users
 * and forgotten passwords, and replacing a forgotten password. Most tests launch straight onto
 * RegisterActivity and type through the host, while login() and typeLogin come from AppTest. On
 * screens that produce an image, readBitmap is polled until the code is drawn before the save
 * button is tapped.
 */
package com.pelrorio.youtu.register;

import android.content.SharedPreferences;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.web.WebActivity;
import com.pelrorio.youtu.config.AppConfig;
import com.pelrorio.youtu.host.AppTest;
import com.pelrorio.youtu.main.activity.MainActivity;
import com.pelrorio.youtu.me.activity.ToastForgetPassActivity;
import com.pelrorio.youtu.me.activity.ToastRegisterActivity;
import com.pelrorio.youtu.register.activity.ChangePwdActivity;
import com.pelrorio.youtu.register.activity.ChooseClassActivity;
import com.pelrorio.youtu.register.activity.ForgetPwdActivity;
import com.pelrorio.youtu.register.activity.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void loginKeepsTheUserAndOpensTheMainScreen() {
        // A login is kept in two places: the application's user info and idNumber in the record
        // preferences.
        MainActivity main = login();
        assertEquals(PHONE, ((MyApplication) main.getApplication()).getUserInfo().getLoginIdentifier());
        SharedPreferences record = main.getSharedPreferences("record", 0);
        assertEquals(PHONE, record.getString("idNumber", ""));
        assertTrue(host.view("tab_me").isShown());
        assertTrue(host.server.requests.contains("POST http://aserver.example:8080/youtu_encrypt/user/login.do"));
    }

    @Test
    public void loginChecksTheFieldsInOrder() {
        host.launch();
        host.waitFor(RegisterActivity.class);
        // Each tap stops at the first failing check: an empty account, then "12345" as not a phone
        // number, then an empty password, then a five-character password against the six-character
        // minimum.
        host.tap("tv_register_logo");
        assertEquals("请输入账号", host.toast());
        host.type("et_register_name", "12345").tap("tv_register_logo");
        assertEquals("请输入手机号", host.toast());
        host.type("et_register_name", PHONE).tap("tv_register_logo");
        assertEquals("请输入密码", host.toast());
        host.type("et_register_pwd", "12345").tap("tv_register_logo");
        assertEquals("密码不能少于6位", host.toast());
    }

    @Test
    public void loginIgnoresTapsUntilTheAgreementIsTicked() {
        host.launch();
        host.waitFor(RegisterActivity.class);
        host.type("et_register_name", PHONE).type("et_register_pwd", PASSWORD);
        // The tick starts set, so the first tap clears it and the login tap leaves the login
        // screen on top after pass(500). Ticking it again lets the same tap log in.
        host.tap("iv_register_select").tap("tv_register_logo").pass(500);
        assertTrue(host.top() instanceof RegisterActivity);
        host.tap("iv_register_select").tap("tv_register_logo");
        host.waitFor(MainActivity.class);
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        typeLogin(PHONE, "999999");
        host.waitForToast("密码错误");
        assertTrue(host.top() instanceof RegisterActivity);
    }

    @Test
    public void anAccountWithNoClassOpensChooseClassWhichSavesItsCode() {
        typeLogin(PHONE_NO_CLASS, PASSWORD_NO_CLASS);
        ChooseClassActivity choose = host.waitFor(ChooseClassActivity.class);
        // Saving needs the drawn code, so the test first waits for the private bitmap field to be
        // set.
        host.waitFor("the code", () -> readBitmap(choose) != null);
        host.tap("tv_zhuce");
        assertEquals("二维码保存成功", host.toast());
    }

    @Test
    public void theAgreementOpensInAWebPageThatBackCloses() {
        host.launch();
        host.waitFor(RegisterActivity.class);
        host.tap("tv_register_deal");
        host.waitFor(WebActivity.class);
        assertEquals("用户协议", host.text("tv_title"));
        host.tap("rl_back_button");
        host.waitFor(RegisterActivity.class);
    }

    @Test
    public void newUserAndForgottenPasswordShowTheirCodes() {
        host.launch();
        host.waitFor(RegisterActivity.class);
        host.tap("tv_register_zhuce");
        ToastRegisterActivity register = host.waitFor(ToastRegisterActivity.class);
        host.waitFor("the code", () -> readBitmap(register) != null);
        host.tap("tv_zhuce");
        assertEquals("二维码保存成功", host.toast());
        host.tap("rl_back_button").waitFor(RegisterActivity.class);
        host.tap("tv_register_forgetpwd_two");
        ToastForgetPassActivity forget = host.waitFor(ToastForgetPassActivity.class);
        host.waitFor("the code", () -> readBitmap(forget) != null);
        host.tap("tv_zhaohuimima");
        assertEquals("二维码保存成功", host.toast());
    }

    @Test
    public void aForgottenPasswordIsReplacedAndOnlyTheNewOneLogsIn() {
        // AppConfig is one shared instance, so the nurse type is set only around launching and
        // tapping the forgotten-password entry. The finally block resets it to youdo whatever
        // happens.
        AppConfig.getInstance().versonType = "nurse";
        try {
            host.launch();
            host.waitFor(RegisterActivity.class);
            host.tap("tv_register_forgetpwd");
        } finally {
            AppConfig.getInstance().versonType = "youdo";
        }
        host.waitFor(ForgetPwdActivity.class);
        host.type("et_forget_account", PHONE).tap("tv_button_right");
        host.waitFor(ChangePwdActivity.class);
        assertEquals("登录", host.text("tv_top_back_button"));
        // The checks run in order: empty new password, empty confirm, "abc12" as under six
        // characters, then "abc123" against the still-short confirm as a mismatch. Typing the
        // matching confirm succeeds.
        host.tap("tv_button_right");
        assertEquals("请输入新密码", host.toast());
        host.type("edt_forget_pw_new", "abc12").tap("tv_button_right");
        assertEquals("请输入确认密码", host.toast());
        host.type("edt_forget_pw_confirm", "abc12").tap("tv_button_right");
        assertEquals("新密码至少6位", host.toast());
        host.type("edt_forget_pw_new", "abc123").tap("tv_button_right");
        assertEquals("新密码和确认密码不一致", host.toast());
        host.type("edt_forget_pw_confirm", "abc123").tap("tv_button_right");
        host.waitForToast("修改成功");
        host.waitFor(RegisterActivity.class);
        // The old password must now be refused and the new one accepted.
        host.type("et_register_name", PHONE).type("et_register_pwd", PASSWORD).tap("tv_register_logo");
        host.waitForToast("密码错误");
        host.type("et_register_pwd", "abc123").tap("tv_register_logo");
        host.waitFor(MainActivity.class);
    }

    /**
     * Does the same reflective read as ProfileTest.field, but fixed to the field named bitmap; a
     * missing field fails the test.
     */
    private static Object readBitmap(Object screen) {
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField("bitmap");
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
