package com.pelrorio.youtu.classroom;

import android.support.v7.widget.RecyclerView;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.classroom.activity.AudioActivity;
import com.pelrorio.youtu.classroom.activity.CourseExamActivity;
import com.pelrorio.youtu.classroom.activity.CuorseDetailsActivity;
import com.pelrorio.youtu.classroom.activity.ReportActivity;
import com.pelrorio.youtu.host.AppTest;
import com.pelrorio.youtu.host.Host;
import com.pelrorio.youtu.main.activity.MainActivity;
import com.pelrorio.youtu.me.activity.AnswerActivity;
import com.pelrorio.youtu.me.bean.UserInfo;
import com.pelrorio.youtu.register.activity.RegisterActivity;
import com.pelrorio.youtu.selectcourse.activity.SelectCourseActivity;
import com.pelrorio.youtu.userscore.activity.ApplyGraduationActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Sets the available screen height to 2000dp for these tests.
 */
@Config(qualifiers = "h2000dp")
public class FeedTest extends AppTest {
    private static final String C1 = "2024春季教师研修A班";
    private static final String C2 = "2023秋季班主任B班";
    private static final String C3 = "2023暑期心理健康C班";
    /**
     * The push title the feed shows first; its appearance marks the first page as loaded, and its
     * row is the one liked and given the menu.
     */
    private static final String NEWEST = "视频：微课录制";

    /**
     * Waits for NEWEST as well as the main screen, because the list fills only after the request
     * on a worker thread returns.
     */
    private MainActivity feed() {
        MainActivity main = login();
        host.waitForText(NEWEST);
        return main;
    }

    private int rows() {
        // Counts the adapter's items, not the laid-out children, so rows scrolled out of view
        // still count.
        return ((RecyclerView) host.view("recyclerView")).getAdapter().getItemCount();
    }

    /** Scrolls the feed down, as a person would, until the text shows. */
    private Host scrollTo(String text) {
        // At most 30 swipes of 600px, each given 20ms to settle; then waitForText allows its own
        // timeout and fails with a dump of the screen.
        for (int i = 0; i < 30 && !host.shows(text); i++) {
            ((RecyclerView) host.view("recyclerView")).scrollBy(0, 600);
            host.pass(20);
        }
        return host.waitForText(text);
    }

    private void switchTo(String className, String newest) {
        host.tap("tv_bt_classroom_change").tapText(className);
        host.waitForText(newest);
        // tev_tev shows the current class's name, so this confirms the switch reached the header
        // and not just the list.
        assertEquals(className, host.text("tev_tev"));
    }

    private String rowText(String title, String idName) {
        android.view.View view = host.textView(title);
        android.view.View target = null;
        // Climbs from the text's view until an ancestor holds a view with idName, so the first
        // such ancestor is taken as the row.
        while (target == null && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
            target = view.findViewById(host.id(idName));
        }
        return ((android.widget.TextView) target).getText().toString();
    }

    @Test
    public void theFeedShowsTheClassTenPushesAPageAndReloadsOnPull() {
        feed();
        assertEquals(C1, host.text("tev_tev"));
        assertEquals(C1, host.text("tv_classroom_class_names"));
        // The header counts the days from today to the class's end, so the expected value is
        // computed from the clock on each run.
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2027, 6, 30))), host.text("tv_classroom_num"));
        // A first page holds 11 items. Asking for item 12 makes item() swipe past the end, which
        // loads the next page; 13 items then shows that page added two.
        assertEquals(11, rows());
        host.item("recyclerView", 12);
        host.waitFor(CuorseDetailsActivity.class);
        host.waitForText("课堂常规的建立").back().waitFor(MainActivity.class);
        assertEquals(13, rows());
        // A pull reloads from the start, so the count drops back to the first page's 11.
        host.pull("rotate_header_list_view_frame");
        host.waitFor("the first page again", () -> rows() == 11);
    }

    @Test
    public void anEmptyClassListSendsTheUserToTheLoginScreen() {
        UserInfo noClass = new UserInfo();
        noClass.setUserID("u2");
        // User u2 has no class; it is set directly on the application, so launch skips the login
        // form.
        MyApplication.getInstance().setUserInfo(noClass);
        host.launch();
        host.waitFor(RegisterActivity.class);
        assertEquals("您还未分配任何班级，不能使用", host.toast());
    }

    @Test
    public void aSwitchedClassIsShownAndKeptForTheNextStart() {
        feed();
        switchTo(C2, "班级建设小测");
        assertEquals(3, rows());
        // A second launch stacks a fresh launcher screen; seeing C2 again shows the choice was
        // stored, not just held in memory.
        host.launch();
        host.waitForText("班级建设小测");
        assertEquals(C2, host.text("tev_tev"));
    }

    @Test
    public void aLikeChangesAtOnceAndOnTheServerAndAgainUndoesIt() {
        feed();
        host.tapInRow(NEWEST, "ll_agree_click");
        assertEquals("  (1)", rowText(NEWEST, "tv_list_agree"));
        host.waitFor("the server", () -> "1".equals(pushOnServer("p12", "agreedCount")));
        host.tapInRow(NEWEST, "ll_agree_click");
        assertEquals("  (0)", rowText(NEWEST, "tv_list_agree"));
        host.waitFor("the server", () -> "0".equals(pushOnServer("p12", "agreedCount")));
    }

    private String pushOnServer(String pushID, String key) {
        return host.server.call("/youtu_encrypt/course/get_course_push_detail.do", Map.of("pushID", pushID, "userID", "u1"))
                .getAsJsonObject("userCoursePush").get(key).getAsString();
    }

    @Test
    public void thePushMenuCollectsUncollectsAndReports() {
        feed();
        host.tapInRow(NEWEST, "iv_classroom_chose").tapText("收藏");
        host.waitForToast("您已收藏");
        host.tapInRow(NEWEST, "iv_classroom_chose").tapText("取消收藏");
        host.waitForToast("您已取消收藏");
        host.tapInRow(NEWEST, "iv_classroom_chose").tapText("举报");
        host.waitFor(ReportActivity.class);
    }

    @Test
    public void eachPushOpensItsScreenAndTheDetailsResultUpdatesTheRow() {
        feed();
        host.tapText("音频：作业设计");
        host.waitFor(AudioActivity.class);
        host.waitForText("音频：作业设计").tap("ll_classdetails_like_cuorse");
        // Going back asks for confirmation; the result handed back to the main screen is what
        // turns that row's like count to 1.
        host.tap("rl_back_button").tapText("确定");
        host.waitFor(MainActivity.class);
        assertEquals("  (1)", rowText("音频：作业设计", "tv_list_agree"));
        host.tapText("课件制作要点");
        host.waitFor(CuorseDetailsActivity.class);
        host.waitForText("课件制作要点");
        // Only opening the article marks it learned, which shows as learnStatus 1 on the server.
        host.waitFor("the article learned", () -> "1".equals(pushOnServer("p11", "learnStatus")));
        host.pass(500).tap("rl_back_button");
        host.waitFor(MainActivity.class);
        scrollTo("教学目标小测").tapText("教学目标小测");
        host.waitFor(CourseExamActivity.class);
        host.back().waitFor(MainActivity.class);
        scrollTo("课堂常规小测").tapText("课堂常规小测");
        host.waitFor(AnswerActivity.class);
    }

    @Test
    public void theHeaderChoosesCoursesAndStudiesTheNextOne() {
        // This account has classes but no course chosen yet, so the header offers
        // rl_classroom_change1 instead of rl_classroom_change.
        typeLogin("13800000003", PASSWORD);
        host.waitFor(MainActivity.class);
        host.waitFor("the header", () -> host.shown("rl_classroom_change1"));
        host.tap("rl_classroom_change1");
        host.waitFor(SelectCourseActivity.class);
        host.waitForText("阅读教学");
        host.item("lv_select_course", 1).tap("tv_button_right");
        host.waitFor(MainActivity.class);
        host.waitFor("the chosen course", () -> host.shown("rl_classroom_change"));
        assertFalse(host.shown("rl_classroom_change1"));
        host.tap("tv_bt_classroom_change").tapText(C3);
        // For C3 the day count reads "-", so tapping the course chooser only raises a toast.
        host.waitFor("the class over", () -> "-".equals(host.text("tv_classroom_num")) && C3.equals(host.text("tev_tev")));
        host.tap("rl_classroom_change1");
        assertEquals("课程已结束", host.toast());
    }

    @Test
    public void theNextCourseAndTheOverClassPanels() {
        feed();
        switchTo(C2, "班级建设小测");
        host.tap("rl_xuanzexiayitiao_buju");
        host.waitForText("班级活动的组织");
        switchTo(C3, "视频：识别学生的情绪");
        host.tap("rl_xuanze_buju");
        assertEquals("班级已经结束", host.toast());
    }

    @Test
    public void theGraduationBannerShowsWhenTheTabIsShownAgain() {
        feed();
        switchTo(C3, "视频：识别学生的情绪");
        // The banner does not appear on the switch itself, only after the classroom tab is shown
        // again.
        assertFalse(host.shown("rljieye_note"));
        host.tap("tab_me").tap("tab_classroom");
        host.waitFor("the banner", () -> host.shown("rljieye_note"));
        // Closing hides the banner only until the tab is shown once more.
        host.tap("rl_close");
        assertFalse(host.shown("rljieye_note"));
        host.tap("tab_me").tap("tab_classroom");
        host.waitFor("the banner", () -> host.shown("rljieye_note"));
        host.tap("rljieye_note");
        host.waitFor(ApplyGraduationActivity.class);
    }
}
