/*
 * Robolectric UI tests of the course-selection tab, each driven through the host helper from
 * AppTest: log in, open the tab, tap by view ID, text or row, wait for activities, texts and
 * toasts, then check what the screen shows. The tests cover how classes and big courses are shown,
 * recording a pick, filtering a big course's lessons and the payment outcomes. The payment tests
 * rely on PayTask's static nextResultStatus, which is shared by every test, so the one that
 * changes it puts it back in a finally block.
 */
package com.pelrorio.youtu.selectcourse;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.alipay.sdk.app.PayTask;
import com.pelrorio.youtu.classroom.activity.PayActivity;
import com.pelrorio.youtu.classroom.bean.ClassInfo;
import com.pelrorio.youtu.host.AppTest;
import com.pelrorio.youtu.main.activity.MainActivity;
import com.pelrorio.youtu.selectcourse.activity.ClassCourseActivity;
import com.pelrorio.youtu.selectcourse.activity.SelectCourseActivity;

import net.qiye.gaotu.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that the tab's list shows whole. */
@Config(qualifiers = "h2000dp")
public class SelectCourseTest extends AppTest {
    /** A seeded account in the unpaid class c1 and the free class c4, neither chosen yet. */
    private static final String PHONE_TO_CHOOSE = "13800000003";
    /**
     * tapInRow finds the row showing this text, so C1 and C4 must equal the seeded class names
     * exactly.
     */
    private static final String C1 = "2024春季教师研修A班";
    private static final String C4 = "2024秋季英语教学D班";

    /**
     * MainActivity is awaited before the tab is tapped, and the class name afterwards, so callers
     * read the list only once the server's classes have loaded.
     */
    private void openTab(String phone, String className) {
        typeLogin(phone, PASSWORD);
        host.waitFor(MainActivity.class);
        host.tap("tab_select_course").waitForText(className);
    }

    private boolean green(String text) {
        // A course counts as picked when its TextView's current color equals the app's green
        // resource; in the first test 课堂管理 is green and 信息技术应用 is not.
        return host.textView(text).getCurrentTextColor() == host.app().getResources().getColor(R.color.app_color_green);
    }

    /** The class list the tab shows; the tab sets a new one each time it comes back. */
    private Object classes() {
        // Tests compare this adapter by identity: a different object means the tab reloaded its
        // classes.
        return ((ExpandableListView) host.view("lv_user_class")).getExpandableListAdapter();
    }

    /** From the tab, 选课 of the unpaid class c1 opens the payment. */
    private void openPay() {
        host.tapInRow(C1, "btn_selectcourse");
        host.waitFor(PayActivity.class);
    }

    @Test
    public void theTabShowsTheClassesWithTheirBigCourses() {
        openTab(PHONE, C1);
        // screen() renders each view as "id: text", so one contains() checks a view and its text
        // together; passing the screen as the message prints it on failure.
        String screen = host.screen();
        assertTrue(screen, screen.contains("tv_term_info: 2024春季学期: 03月01日-07月31日"));
        assertTrue(screen, screen.contains("tv_class_score: 基础学时: 20"));
        assertTrue(screen, screen.contains("btn_selectcourse: 学习中"));
        assertTrue(screen, screen.contains("btn_selectcourse: 已结束"));
        assertTrue(screen, screen.contains("tv_bc_info: 内含5节微课，共计约5学时"));
        assertTrue(green("课堂管理"));
        assertFalse(green("信息技术应用"));
        host.item("lv_user_class", 7); // the third class's big course, below the screen
        host.waitFor(ClassCourseActivity.class);
        assertEquals("心理健康基础", host.text("tv_topbar_title"));
    }

    @Test
    public void aPickIsRecordedAndTheTabShowsItGreen() {
        // This account has C4 free and not yet picked, so the pick can be made here without
        // touching PHONE's classes.
        openTab(PHONE_TO_CHOOSE, C4);
        host.tapInRow(C4, "btn_selectcourse");
        host.waitFor(SelectCourseActivity.class);
        assertEquals(C4, host.text("tv_title"));
        assertEquals("选课", host.text("tv_top_back_button"));
        host.waitForText("阅读教学");
        // The second row of the course list, 阅读教学, is picked; the success toast is followed by a
        // return to MainActivity.
        host.item("lv_select_course", 1).tap("tv_button_right");
        host.waitForToast("选课成功");
        host.waitFor(MainActivity.class);
        // After the return the row shows 学习中, and only the picked course is green.
        host.waitForText("学习中");
        assertTrue(green("阅读教学"));
        assertFalse(green("听说教学"));
    }

    @Test
    public void aBigCoursesLessonsFilterByLearnedAndTheInvitationCloses() {
        openTab(PHONE, C1);
        host.tapText("教学设计");
        host.waitFor(ClassCourseActivity.class);
        assertEquals("选课", host.text("tv_topbar_left"));
        assertEquals("教学设计", host.text("tv_topbar_title"));
        // The account has learned none of the 5 lessons, so the counts read 全部(5), 已学(0) and
        // 漏学(5).
        host.waitForText("全部(5)").waitForText("教学目标的表述");
        assertEquals("已学(0)", host.text("tv_learned_course_count"));
        assertEquals("漏学(5)", host.text("tv_unlearned_course_count"));
        host.tap("rel_course_learned");
        // The learned filter has nothing to show, so the test polls until the lesson title is
        // gone.
        host.waitFor("no learned lesson", () -> !host.screen().contains("教学目标的表述"));
        host.tap("rel_course_unlearned").waitForText("教学目标的表述");
        host.tapText("教学目标的表述");
        // Tapping an unlearned lesson opens a popup; iv_cancel closes it, after which popup() is
        // null.
        assertTrue(host.screen(), host.popup() != null);
        host.tap("iv_cancel");
        assertNull(host.popup());
    }

    @Test
    public void theUnpaidAnswersOfBothServicesLeaveTheClassUnpaid() {
        openTab(PHONE_TO_CHOOSE, C1);
        // Taken before leaving the tab so the identity check below can tell when MainActivity has
        // set a new list.
        Object shown = classes();
        openPay();
        assertEquals(C1, host.text("tv_one"));
        assertEquals("2024春季学期", host.text("tv_two"));
        assertEquals("198元", host.text("tv_price_two"));
        assertEquals("￥198", host.text("tv_price_heji"));
        // The first confirm uses the method selected by default and is answered 支付取消; after
        // rl_alipay_click selects Alipay, PayTask's default status "6001" gives 未支付.
        host.tap("tv_confirm");
        host.waitForToast("支付取消");
        host.tap("rl_alipay_click").tap("tv_confirm");
        host.waitForToast("未支付");
        host.tap("rl_back_button").waitFor(MainActivity.class);
        // Once the list has reloaded, 选课 still opens the payment, which shows that the class
        // stayed unpaid.
        host.waitFor("the reloaded classes", () -> classes() != shown);
        openPay();
    }

    @Test
    public void aPaidAlipayAnswerMarksTheClassPaidAndOpensTheChoice() {
        openTab(PHONE_TO_CHOOSE, C1);
        Object shown = classes();
        openPay();
        // PayTask answers paid only for "9000". The value is static and stays, so the finally
        // restores "6001" for later tests.
        PayTask.nextResultStatus = "9000";
        try {
            host.tap("rl_alipay_click").tap("tv_confirm");
            host.waitFor(MainActivity.class);
        } finally {
            PayTask.nextResultStatus = "6001";
        }
        // The paid path returns straight to MainActivity, so the toast is read there.
        assertEquals("支付成功", host.toast());
        host.waitFor("the reloaded classes", () -> classes() != shown);
        // The same button now opens SelectCourseActivity instead of PayActivity, because the
        // reload marked c1 paid.
        host.tapInRow(C1, "btn_selectcourse");
        host.waitFor(SelectCourseActivity.class);
        host.waitForText("信息技术应用");
    }

    @Test
    public void aRefusedOrderShowsTheServersMessage() {
        login();
        ClassInfo paid = new ClassInfo();
        paid.setClassID("c2");
        // PayActivity is started directly with a ClassInfo carrying only classID c2, which the
        // server refuses as already paid.
        host.start(new Intent(host.app(), PayActivity.class).putExtra("classInfo", paid));
        host.tap("tv_confirm");
        host.waitForToast("该班级已支付");
        // After the refusal the activity stays on top.
        assertTrue(host.top() instanceof PayActivity);
    }
}
