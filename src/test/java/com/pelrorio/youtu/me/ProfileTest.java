/*
 * Exercises the profile screen opened from the 我的 tab: saving edits, the order of the save checks,
 * a login that stopped being valid, avatar pictures, the phone number, and the place and address.
 * Most tests start from openProfile, change views through the host, and then read the saved record
 * back from the fake server with user() rather than relying on the screen. Activity state that no
 * view shows, such as the avatar path and the located city, is read by reflection through field.
 */
package com.pelrorio.youtu.me;

import android.os.Environment;

import com.google.gson.JsonObject;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.host.AppTest;
import com.pelrorio.youtu.host.Host;
import com.pelrorio.youtu.main.activity.MainActivity;
import com.pelrorio.youtu.me.activity.MyDetailActivity;
import com.pelrorio.youtu.me.activity.PhoneActivity;
import com.pelrorio.youtu.me.common.album.AlbumActivity;
import com.pelrorio.youtu.me.common.city.SelectCityActivity;
import com.pelrorio.youtu.me.activity.UnitAddressActivity;
import com.pelrorio.youtu.register.activity.RegisterActivity;

import org.junit.Test;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The profile screen, from the 我的 tab after a login. */
public class ProfileTest extends AppTest {

    /** Opens the profile and waits until it shows the user. */
    private MyDetailActivity openProfile() {
        login();
        host.tap("tab_me").tap("tv_me_detail");
        MyDetailActivity detail = host.waitFor(MyDetailActivity.class);
        // Waiting for the name keeps later typing from racing the profile load. The activity is
        // returned so tests can read its fields.
        host.waitFor("the profile", () -> host.text("tv_user_info_name").equals("张晓明"));
        return detail;
    }

    /**
     * Fetches u1's record straight from the fake server, so asserts check what was saved.
     */
    private JsonObject user() {
        return host.server.call("/youtu_encrypt/user/get_user_detail.do", Map.of("userId", "u1")).getAsJsonObject("userInfo");
    }

    /**
     * Reads a field declared on the screen's own class (not a superclass), even if it is private.
     * A missing name becomes an AssertionError, so the test fails without needing a throws clause.
     */
    static Object field(Object screen, String name) {
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theProfileIsEditedAndSaved() {
        openProfile();
        assertEquals("北京市海淀区中关村大街1号", host.text("tv_user_info_address"));
        // The view named tv_user_info_mobile holds the school, which the server keeps as
        // companyName.
        host.type("et_user_info_name", "张小明").type("tv_user_info_id_card", "11010819900307123X")
                .type("tv_user_info_mobile", "北京市第二中学");
        // The picked 女 and 博士 are saved as the codes "2" and "4".
        host.tap("rl_sex").tapText("女");
        host.tap("rl_highested").tapText("博士");
        host.tap("tv_button_right").waitForToast("保存成功");
        host.waitFor(MainActivity.class);
        host.waitFor("the new name on the 我的 tab", () -> host.text("tv_me_name").equals("张小明"));
        JsonObject user = user();
        assertEquals("张小明", user.get("userName").getAsString());
        assertEquals("11010819900307123X", user.get("idNumber").getAsString());
        assertEquals("北京市第二中学", user.get("companyName").getAsString());
        assertEquals("2", user.get("sex").getAsString());
        assertEquals("4", user.get("topEducation").getAsString());
    }

    @Test
    public void aProfileWithNoStageOrLevelStillLoadsAndKeepsTheAvatarOnSave() {
        // Logs in with a second account whose server record is u3. Saving it with no edits must
        // leave its userImage on the server as it was.
        typeLogin("13800000003", PASSWORD);
        host.waitFor(MainActivity.class);
        host.tap("tab_me").tap("tv_me_detail");
        host.waitFor(MyDetailActivity.class);
        host.waitFor("the profile", () -> host.text("tv_user_info_name").equals("王芳"));
        host.tap("tv_button_right").waitForToast("保存成功");
        assertEquals("http://images.example/avatar/u3.png", host.server.call("/youtu_encrypt/user/get_user_detail.do",
                Map.of("userId", "u3")).getAsJsonObject("userInfo").get("userImage").getAsString());
    }

    @Test
    public void saveChecksTheFieldsInOrder() {
        openProfile();
        // Each save stops at the first failing check. "1234" fails the ID card. An empty ID card
        // passes, so the empty school fails next. With a school filled in, the empty name fails
        // last.
        host.type("tv_user_info_id_card", "1234").tap("tv_button_right");
        assertEquals("请输入正确的身份证号", host.toast());
        host.type("tv_user_info_id_card", "").type("tv_user_info_mobile", "").tap("tv_button_right");
        assertEquals("请输入学校名称", host.toast());
        host.type("tv_user_info_mobile", "一中").type("et_user_info_name", "").tap("tv_button_right");
        assertEquals("请输入姓名", host.toast());
    }

    @Test
    public void aLoginNoLongerValidLeadsToTheLoginScreen() {
        MainActivity main = login();
        ((MyApplication) main.getApplication()).getUserInfo().setLoginIdentifier("13800000009");
        host.tap("tab_me").tap("tv_me_detail");
        host.waitFor(RegisterActivity.class);
    }

    @Test
    public void anAvatarFromTheCameraOrTheAlbumIsCroppedAndUploaded() {
        // Places a.jpg in the public pictures folder before the profile opens, for the camera and
        // album steps.
        Host.picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.jpg"));
        MyDetailActivity detail = openProfile();
        host.tap("rl_head").tapText("拍照");
        // Each cropped picture gets the next file number, head_1 and then head_2. String.valueOf
        // turns a field that is not yet set into "null", so the wait can poll from the start.
        host.waitFor("the camera picture", () -> String.valueOf(field(detail, "userimage")).endsWith("/img/head_1.jpg"));
        host.tap("rl_head").tapText("从相册中选取");
        host.waitFor(AlbumActivity.class);
        host.item("gv_album", 0);
        host.waitFor("the album picture", () -> String.valueOf(field(detail, "userimage")).endsWith("/img/head_2.jpg"));
    }

    @Test
    public void aNewPhoneNumberIsCheckedSavedAndShown() {
        openProfile();
        host.tap("rl_phones");
        host.waitFor(PhoneActivity.class);
        // Seven digits are refused. Eleven are accepted, shown on the profile and saved as mobile.
        host.type("et_phone", "1391234").tap("tv_button_right");
        assertEquals("请输入正确的手机号", host.toast());
        host.type("et_phone", "13912345678").tap("tv_button_right");
        host.waitFor(MyDetailActivity.class);
        assertEquals("13912345678", host.text("tv_user_info_phones"));
        assertEquals("13912345678", user().get("mobile").getAsString());
    }

    @Test
    public void thePlaceComesFirstThenTheAddress() {
        // Clears u1's city on the server first, so the profile opens with no place and the address
        // row refuses with a toast.
        host.server.call("/youtu_encrypt/user/exchange_user_info.do", Map.of("userInfoJson", "{\"userID\":\"u1\",\"city\":\"\"}"));
        // The wait for locationCity stays inside the try, so the location lookup has finished
        // before finally clears the property for later tests. 杭州市 comes back as 杭州.
        System.setProperty("stub.location.city", "杭州市");
        try {
            MyDetailActivity detail = openProfile();
            host.tap("rl_address");
            assertEquals("请先选择人事隶属", host.toast());
            host.waitFor("the location", () -> "杭州".equals(field(detail, "locationCity")));
        } finally {
            System.clearProperty("stub.location.city");
        }
        host.tap("rl_place");
        host.waitFor(SelectCityActivity.class);
        // Picking the located city fills in the place, which opens the way to the address screen.
        host.tap("tv_gps_city");
        host.waitFor(MyDetailActivity.class);
        assertEquals("杭州", host.text("tv_user_info_place"));
        host.tap("rl_address");
        host.waitFor(UnitAddressActivity.class);
        // The address checks run on the area first, then on the detail. The address shown
        // afterwards joins the city, the area and the detail.
        host.type("edt_place_area", "").tap("tv_button_right");
        assertEquals("请输入县市", host.toast());
        host.type("edt_place_area", "西湖区").type("edt_place_adddetail", "").tap("tv_button_right");
        assertEquals("请输入详细地址", host.toast());
        host.type("edt_place_adddetail", "文三路1号").tap("tv_button_right");
        host.waitFor(MyDetailActivity.class);
        assertEquals("杭州市西湖区文三路1号", host.text("tv_user_info_address"));
    }
}
