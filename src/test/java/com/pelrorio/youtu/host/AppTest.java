package com.pelrorio.youtu.host;

import com.pelrorio.youtu.main.activity.MainActivity;
import com.pelrorio.youtu.register.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A test of the app run by the host, with the server stand-in started afresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** A seeded account with classes. */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";
    /** A seeded account with no class. */
    protected static final String PHONE_NO_CLASS = "13800000002";
    protected static final String PASSWORD_NO_CLASS = "654321";

    protected Host host;

    @Before
    public void startHost() {
        host = new Host();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    /** From the program's start, logs in on the login screen. */
    protected void typeLogin(String phone, String password) {
        host.launch();
        host.waitFor(RegisterActivity.class);
        host.type("et_register_name", phone).type("et_register_pwd", password).tap("tv_register_logo");
    }

    /** From the program's start, logs in with the seeded account and waits for the main screen. */
    protected MainActivity login() {
        typeLogin(PHONE, PASSWORD);
        return host.waitFor(MainActivity.class);
    }
}
