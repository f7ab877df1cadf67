/*
 * Robolectric UI tests of the 学分 tab: the user's header and class rows, pull-to-refresh, the
 * recognition web page, rating big courses, the graduation form with its city, address and invoice
 * pages, field validation, and the graduation notice. Each test logs in and waits for the class
 * list before acting. rateElsewhere changes the server's data directly, so the next load or submit
 * sees big course b1 already rated. The location city comes from the system property
 * "stub.location.city", which one test sets and always clears.
 */
package com.pelrorio.youtu.userscore;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.web.WebActivity;
import com.pelrorio.youtu.host.AppTest;
import com.pelrorio.youtu.main.activity.MainActivity;
import com.pelrorio.youtu.me.activity.UnitAddressActivity;
import com.pelrorio.youtu.me.common.city.SelectCityActivity;
import com.pelrorio.youtu.userscore.activity.AddInvoiceActivity;
import com.pelrorio.youtu.userscore.activity.ApplyGraduationActivity;
import com.pelrorio.youtu.userscore.activity.GraduationNoticeActivity;
import com.pelrorio.youtu.userscore.common.RatingBar;

import net.qiye.gaotu.R;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CreditsTest extends AppTest {
    /**
     * Seen in every load of the tab, so it marks the class list as loaded; it still shows after a
     * class graduates.
     */
    private static final String OVER = "2023暑期心理健康C班";

    /** Logs in and opens the 学分 tab with its classes loaded. */
    private void openCredits() {
        login();
        host.tap("tab_credits");
        host.waitForText(OVER);
    }

    /** Rates big course b1 of class c1 as the user's other device would. */
    private void rateElsewhere() {
        // The rating is posted straight to the server with score 3 for u1, c1 and b1, bypassing
        // the screen.
        host.server.call("/youtu_encrypt/score/assess_big_course.do",
                Map.of("userID", "u1", "classID", "c1", "bigCourseID", "b1", "assessScore", "3"));
    }

    private RatingBar firstRating() {
        // The first rb_evaluate found, which belongs to the row of b1 (课堂管理).
        return host.view("rb_evaluate");
    }

    @Test
    public void theTabShowsTheUserAndEachClassAndReloadsOnPull() {
        openCredits();
        assertEquals("张晓明 | 数学", host.text("tv_credits_name_subject"));
        assertEquals("北京市第一中学", host.text("tv_credits_school"));
        assertEquals("7", host.text("tv_dabiao2"));
        assertEquals("学时", host.text("tv_dabiao3"));
        assertEquals("80", host.text("tv_studyScore_data"));
        // Before any rating, the first class shows 课堂管理 with 去评价, and other classes show 结业通知 and
        // 申请结业.
        assertTrue(host.shows("课堂管理") && host.shows("去评价") && host.shows("结业通知") && host.shows("申请结业"));
        rateElsewhere();
        // The pull reloads the list: the row loses 去评价 and its bar shows the 3 stars rated
        // elsewhere.
        host.pull("rotate_header_list_view_frame");
        host.waitFor("the rating from elsewhere", () -> !host.shows("去评价"));
        assertEquals(3f, firstRating().getRating(), 0f);
    }

    @Test
    public void theRecognitionButtonOpensItsPage() {
        openCredits();
        host.tap("tv_button_right");
        WebActivity web = host.waitFor(WebActivity.class);
        assertEquals("学时认定", host.text("tv_title"));
        assertEquals("学时", host.text("tv_top_back_button"));
        // The page loads the URL taken from the xuefen_url string resource.
        assertEquals(web.getString(R.string.xuefen_url), web.getIntent().getStringExtra("url"));
    }

    @Test
    public void aRatingIsSentOnlyWithStarsAndThenStaysOnTheRow() {
        openCredits();
        host.tapText("去评价");
        assertEquals("请对 《课堂管理》进行评价", host.text("tv_title"));
        // Submitting with no stars shows a popup and sends nothing; back closes it.
        host.tap("btn_submit");
        assertTrue(host.popup() != null);
        host.back();
        assertNull(host.popup());
        host.tapText("去评价").rate("rb_evaluate", 4).tap("btn_submit");
        host.waitForToast("评论成功！");
        host.waitFor("the rated row", () -> !host.shows("去评价"));
        assertEquals(4f, firstRating().getRating(), 0f);
    }

    @Test
    public void aCourseRatedElsewhereMeanwhileIsRefused() {
        openCredits();
        rateElsewhere();
        // The server already holds a rating for b1, so this submit is refused with 评论失败！.
        host.tapText("去评价").rate("rb_evaluate", 5).tap("btn_submit");
        host.waitForToast("评论失败！");
    }

    @Test
    public void applyingForGraduationSendsTheFormAndTheClassThenShowsItsNotice() {
        // The location client reads this property on each report, giving 杭州市; clearing it in
        // finally returns later tests to the server-error answer, 167.
        System.setProperty("stub.location.city", "杭州市");
        try {
            openCredits();
            host.tapText("申请结业");
            host.waitFor(ApplyGraduationActivity.class);
            host.waitFor("the user", () -> "张晓明".equals(host.text("et_name")));
            host.tap("rl_sex").tapText("女");
            assertEquals("女", host.text("choose_sex"));
            host.tap("rl_danwei_shudi").waitFor(SelectCityActivity.class);
            // The property holds 杭州市, but the city page and the form's field show 杭州.
            host.waitForText("定位城市：杭州").tapText("定位城市：杭州");
            host.waitFor(ApplyGraduationActivity.class);
            assertEquals("杭州", host.text("et_danwei_shudi"));
        } finally {
            System.clearProperty("stub.location.city");
        }
        host.tap("rl_danwei_dizhi").waitFor(UnitAddressActivity.class);
        host.type("edt_place_area", "西湖区").type("edt_place_adddetail", "文三路1号").tap("tv_button_right");
        host.waitFor(ApplyGraduationActivity.class);
        // The address joins the city, area and detail: 杭州 + 西湖区 + 文三路1号 gives 杭州市西湖区文三路1号.
        assertEquals("杭州市西湖区文三路1号", host.text("et_danwei_dizhi"));
        host.tap("rl_fapiao").waitFor(AddInvoiceActivity.class);
        // The invoice title is prefilled with the user's school and is what the form shows after
        // 确定.
        assertEquals("北京市第一中学", host.text("et_taitou"));
        host.type("et_shibiehao", "91110000123456789X").tap("tv_sure");
        host.waitFor(ApplyGraduationActivity.class);
        assertEquals("北京市第一中学", host.text("choose_fapiao"));
        host.type("et_shoujian_dizhi", "杭州市文三路1号").type("et_shoujianren", "张晓明").type("et_lianxi_dianhua", "13800000001");
        host.tap("tv_zhuce").waitForToast("申请成功");
        host.waitFor(MainActivity.class);
        // Switching to the 我 tab and back reloads 学分; the graduated class loses 申请结业 but stays
        // listed.
        host.tap("tab_me").tap("tab_credits");
        host.waitFor("the class graduated", () -> !host.shows("申请结业"));
        assertTrue(host.shows(OVER));
    }

    @Test
    public void theGraduationFormAndTheInvoiceCheckTheirFields() {
        openCredits();
        host.tapText("申请结业");
        host.waitFor(ApplyGraduationActivity.class);
        host.waitFor("the user", () -> "张晓明".equals(host.text("et_name")));
        host.tap("rl_fapiao").waitFor(AddInvoiceActivity.class);
        // An empty invoice title is refused first; a title without a taxpayer number gets the
        // second message.
        host.tap("iv_fapiao_delete").tap("tv_sure");
        assertEquals("请输入发票信息或返回", host.toast());
        host.type("et_taitou", "某某公司").tap("tv_sure");
        assertEquals("纳税人识别号必须填写，否则不开具发票，视作不需要发票处理", host.toast());
        host.tap("rl_back_button").waitFor(ApplyGraduationActivity.class);
        // The form reports one missing field per tap, in the order name, ID card, 职称, address,
        // recipient, phone. An ID card of 123 is refused, while an empty one passes on to 职称.
        host.type("et_name", "").tap("tv_zhuce");
        assertEquals("请输入姓名", host.toast());
        host.type("et_name", "张晓明").type("et_card", "123").tap("tv_zhuce");
        assertEquals("请输入正确的身份证号", host.toast());
        host.type("et_card", "").type("et_zhicheng", "").tap("tv_zhuce");
        assertEquals("请输入现有职称", host.toast());
        host.type("et_zhicheng", "中学一级").tap("tv_zhuce");
        assertEquals("请输入收件地址", host.toast());
        host.type("et_shoujian_dizhi", "杭州市文三路1号").tap("tv_zhuce");
        assertEquals("请输入收件人", host.toast());
        host.type("et_shoujianren", "张晓明").tap("tv_zhuce");
        assertEquals("请输入联系电话", host.toast());
        host.tap("rl_back_button").waitFor(MainActivity.class);
        // This holds only if the graduation form removed every location listener it registered.
        assertEquals(0, locationListeners().size());
    }

    /** The listeners on the app's one location client. */
    private List<?> locationListeners() {
        try {
            // Reflection reads the private client field of locationService and that client's
            // listeners; a missing field fails the test as an AssertionError.
            Object service = ((MyApplication) host.app()).locationService;
            Field client = service.getClass().getDeclaredField("client");
            client.setAccessible(true);
            Field listeners = client.getType().getDeclaredField("listeners");
            listeners.setAccessible(true);
            return (List<?>) listeners.get(client.get(service));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aGraduatedClassOpensItsNotice() {
        openCredits();
        host.tapText("结业通知");
        host.waitFor(GraduationNoticeActivity.class);
        // The notice names the graduated class, its card number and 14 学时.
        assertEquals("您在《2023秋季班主任B班》的学习已经结业，学时卡卡号是：", host.text("tv_classname"));
        assertEquals("YT2024000123", host.text("tv_number"));
        assertEquals("凭此学时卡号可在继续教育平台登记 14 学时。", host.text("tv_note"));
    }
}
