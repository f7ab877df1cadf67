/*
 * Drives the classroom detail screens through the AppTest host. Each test starts a screen with the
 * pushId, learn and messageShowImage extras, waits for its content, acts through view IDs and
 * visible text, and checks what the screen shows and the result Intent it returns on back. The
 * tests cover audio, article, video, exam and report screens, including learning after two minutes
 * of play, comment paging and a failed network load. Private state that no view shows is read by
 * reflection.
 */
package com.pelrorio.youtu.classroom;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelrorio.youtu.classroom.activity.AudioActivity;
import com.pelrorio.youtu.classroom.activity.CourseExamActivity;
import com.pelrorio.youtu.classroom.activity.CuorseDetailsActivity;
import com.pelrorio.youtu.classroom.activity.ReportActivity;
import com.pelrorio.youtu.classroom.bean.DetailsClass;
import com.pelrorio.youtu.host.AppTest;
import com.pelrorio.youtu.me.activity.AnswerActivity;

import net.qiye.gaotu.R;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

import io.vov.vitamio.VideoFragment;
import io.vov.vitamio.widget.VideoView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course screens, started with the intents the classroom list builds. */
public class CourseDetailTest extends AppTest {

    /**
     * Logs in before starting the screen. again alone reopens a screen within a test, and the
     * report test uses it without logging in.
     */
    private <T extends Activity> T open(Class<T> screen, String pushId) {
        login();
        return again(screen, pushId);
    }

    /**
     * learn is always "0", so each screen starts as though the lesson were unlearned.
     */
    private <T extends Activity> T again(Class<T> screen, String pushId) {
        host.start(new Intent(host.app(), screen).putExtra("pushId", pushId).putExtra("learn", "0")
                .putExtra("messageShowImage", "http://images.example/course/" + pushId + ".png"));
        return host.waitFor(screen);
    }

    /** Lets time pass on the app's clock, as a person reading the screen. */
    private void later() {
        // Advances the main looper's clock by one second so delayed posts run, then lets the host
        // settle.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.idle();
    }

    /**
     * Finds the VideoFragment among the screen's fragments and returns its player view; a screen
     * without one fails the test.
     */
    private VideoView player(AppCompatActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) {
                return ((VideoFragment) f).mVideoView;
            }
        }
        throw new AssertionError("no player");
    }

    /**
     * The article and video screens are passed here as well, so CuorseDetailsActivity is an
     * AudioActivity and the private field is looked up on AudioActivity.class. Any lookup failure
     * becomes an assertion error.
     */
    private static String learnStatus(AudioActivity screen) {
        try {
            Field field = AudioActivity.class.getDeclaredField("detailsClass");
            field.setAccessible(true);
            return ((DetailsClass) field.get(screen)).getUserCoursePush().getLearnStatus();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Presses the top bar's back, waits until another screen is on top, requires RESULT_OK, and
     * returns the result Intent for the caller to check.
     */
    private Intent backWithResult(Activity screen) {
        host.tap("rl_back_button");
        host.waitFor("closed", () -> host.top() != screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    /**
     * An empty text is typed and sent too, which the empty-comment check relies on.
     */
    private void send(String text) {
        host.type("et_pinglun", text).send("et_pinglun");
    }

    private int comments() {
        return ((ListView) host.view("list_view_new")).getAdapter().getCount();
    }

    @Test
    public void anAudioCourseShowsPlaysAndIsLearnedAfterTwoMinutes() {
        AudioActivity audio = open(AudioActivity.class, "p10");
        host.waitForText("音频：作业设计");
        assertEquals("音频", host.text("tv_classinfo_mark1"));
        assertEquals("2024-03-10 08:00", host.text("tv_time_datils_id1"));
        assertEquals("优途课程组", host.text("tv_class_cuorse_details_name1"));
        assertEquals("0", host.text("tv_yixue_num1"));
        host.pull("ptrSrollView").waitFor("the reload", () -> !host.shows("正在刷新..."));
        host.waitFor("the player", () -> "05:00".equals(host.text("tv_allTime")));
        assertTrue(player(audio).isPlaying());
        host.tap("img_play");
        assertFalse(player(audio).isPlaying());
        host.tap("rl_back_button");
        // Leaving an unlearned audio lesson asks for confirmation first; 取消 keeps the screen open.
        host.waitForText("课程尚未学完，你确定退出吗？").tapText("取消");
        // 130000 ms is 2:10, past the two minutes after which the lesson counts as learned.
        player(audio).seekTo(130000);
        host.waitFor("learned", () -> "1".equals(learnStatus(audio)));
        Intent result = backWithResult(audio);
        assertEquals("p10", result.getStringExtra("push_id"));
        assertEquals("1", result.getStringExtra("leared_status"));
        assertEquals("1", result.getStringExtra("leared_count"));
        // Reopening the lesson and pressing back still reports learned, so the status outlives the
        // first screen.
        AudioActivity reopened = again(AudioActivity.class, "p10");
        host.waitForText("音频：作业设计").back();
        assertEquals("1", shadowOf(reopened).getResultIntent().getStringExtra("leared_status"));
    }

    @Test
    public void aFailedLoadIsSaidAndBackStillCloses() {
        open(AudioActivity.class, "p10");
        host.waitForText("音频：作业设计");
        String port = System.getProperty("http.proxyPort");
        // Port 1 makes the reload's connection fail. The finally block restores the old port so
        // that later steps reach the server again.
        System.setProperty("http.proxyPort", "1");
        try {
            host.pull("ptrSrollView").waitForToast("加载失败，请重试");
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        assertFalse(host.shows("正在刷新..."));
        // p99 is a pushId the server doesn't know, and both screens must still close on back.
        AudioActivity unknown = again(AudioActivity.class, "p99");
        host.waitForToast("课程不存在").tap("rl_back_button");
        host.waitFor("closed", () -> host.top() != unknown);
        CuorseDetailsActivity another = again(CuorseDetailsActivity.class, "p99");
        host.back().waitFor("closed", () -> host.top() != another);
    }

    @Test
    public void commentsAreSentRepliedDeletedAndLikesAndCollectionsToggle() {
        CuorseDetailsActivity article = open(CuorseDetailsActivity.class, "p1");
        host.waitForText("课堂常规的建立");
        assertEquals(3, comments());
        host.tap("ll_classdetails_comment_cuorse");
        send("");
        assertEquals("评论不能为空", host.toast());
        // comments() goes from 3 to 4 after this comment, to 5 after the reply, and back to 4
        // after the delete below.
        send("好课");
        host.waitForToast("评论成功").waitForText("好课");
        assertEquals("4", host.text("tv_pinglun_num1"));
        later();
        // Tapping the third comment turns the box into a reply to that comment's author, shown in
        // the hint.
        host.item("list_view_new", 2);
        assertEquals("@李华", ((EditText) host.view("et_pinglun")).getHint().toString());
        send("谢谢");
        host.waitForText("谢谢").waitForText("李华:");
        later();
        host.item("list_view_new", 0);
        host.waitForText("你确定要删除这条评论吗?").tapText("确定");
        host.waitForToast("评论删除成功");
        host.waitFor("deleted", () -> comments() == 4);
        // One tap each sets like and favourite, so the result carries "1" for both; after
        // reopening, a second collect tap clears it to "0".
        host.tap("ll_classdetails_like_cuorse").tap("ll_classdetails_collect_cuorse");
        assertEquals("2", host.text("tv_xihuan_num1"));
        Intent result = backWithResult(article);
        assertEquals("1", result.getStringExtra("agreed_status"));
        assertEquals("1", result.getStringExtra("favorited_status"));
        assertEquals("4", result.getStringExtra("commented_count"));
        again(CuorseDetailsActivity.class, "p1");
        host.waitForText("课堂常规的建立");
        assertEquals("2", host.text("tv_xihuan_num1"));
        assertEquals("4", host.text("tv_pinglun_num1"));
        host.tap("ll_classdetails_collect_cuorse");
        assertEquals("0", backWithResult(host.top()).getStringExtra("favorited_status"));
    }

    @Test
    public void commentsComeTenAPageWithPullUpAndPullDown() {
        open(CuorseDetailsActivity.class, "p1");
        host.waitForText("课堂常规的建立");
        // Eight new comments on top of the three already there make 11, one more than the ten-row
        // first page.
        for (int i = 1; i <= 8; i++) {
            host.tap("ll_classdetails_comment_cuorse");
            send("第" + i + "条");
            host.waitForText("第" + i + "条");
            later();
        }
        assertEquals(10, comments());
        PullToRefreshScrollView scroll = host.view("ptrSrollView");
        // Pulling from the end loads the eleventh comment; pulling from the start reloads only the
        // first page of ten.
        assertTrue(scroll.pullFromEnd());
        host.waitForText("讲得很清楚，马上用到课堂上。");
        assertEquals(11, comments());
        later();
        assertTrue(scroll.pullFromStart());
        host.waitFor("the first page", () -> comments() == 10);
    }

    @Test
    public void anArticleIsLearnedOnceShownAndAVideoAfterTwoMinutes() {
        CuorseDetailsActivity article = open(CuorseDetailsActivity.class, "p6");
        host.waitForText("教学目标的表述");
        assertEquals("文章", host.text("tv_classinfo_mark1"));
        // An article counts as learned once its content is shown, with no play needed.
        host.waitFor("learned", () -> "1".equals(learnStatus(article)));
        assertEquals("1", backWithResult(article).getStringExtra("leared_status"));
        CuorseDetailsActivity video = again(CuorseDetailsActivity.class, "p9");
        host.waitForText("视频：单元整体设计");
        assertEquals("视频", host.text("tv_classinfo_mark1"));
        host.waitFor("the player", () -> player(video).isPrepared());
        assertFalse(player(video).isPlaying());
        host.tap("img_play");
        assertTrue(player(video).isPlaying());
        assertEquals("05:00", host.text("tv_allTime"));
        player(video).seekTo(130000);
        host.waitFor("learned", () -> "1".equals(learnStatus(video)));
        // The shown position follows the seek: 130000 ms displays as 02:10, and a few more seconds
        // of play still start with 02:1.
        host.waitFor("the position", () -> host.text("tv_nowTime").startsWith("02:1"));
        assertEquals("1", backWithResult(video).getStringExtra("leared_status"));
    }

    @Test
    public void anExamIsAnsweredScoredAndShownAgainWhenTaken() {
        CourseExamActivity exam = open(CourseExamActivity.class, "p7");
        assertEquals("课程考试", host.text("tv_title"));
        host.tap("tv_confirm_kaoshi");
        host.waitFor(AnswerActivity.class);
        host.waitForText("1. ABCD 目标表述中的 A 指？");
        host.tapText("B. 行为条件").tapText("A. 可观察可检测").tap("tv_submit");
        host.waitForText("得分：50");
        host.waitForText("正确答案：A  回答错误").waitForText("正确答案：A").back();
        host.waitFor("the exam closed", () -> host.top() != exam);
        assertEquals(Activity.RESULT_OK, shadowOf(exam).getResultCode());
        assertEquals("p7", shadowOf(exam).getResultIntent().getStringExtra("pushId"));
        again(AnswerActivity.class, "p7");
        host.waitForText("得分：50").waitForText("正确答案：A  回答错误");
        // A taken exam reopens in its answered state, without the submit button.
        assertFalse(host.view("tv_submit").isShown());
    }

    @Test
    public void aReportShowsThePickedReasonAndCloses() {
        ReportActivity report = again(ReportActivity.class, null);
        host.tap("rl_falv").tap("rl_saorao");
        // The two reasons act as a single choice: the last one tapped shows the selected icon and
        // the other shows the unselected one.
        assertEquals(R.mipmap.cb_single_sel, shadowOf(((ImageView) host.view("iv_saorao")).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.cb_single_unsel, shadowOf(((ImageView) host.view("iv_falv")).getDrawable()).getCreatedFromResId());
        host.tap("tv_report_confirm");
        assertEquals("举报成功", host.toast());
        assertTrue(report.isFinishing());
    }
}
