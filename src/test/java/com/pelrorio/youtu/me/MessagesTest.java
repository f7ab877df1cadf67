/*
 * Drives the points screen and the system-message list, both opened from the 我的 tab after login().
 * Notice tests first put notices on the fake server with Host.deliver and then open the list, so
 * the screen loads them when it opens. Asserts check what the screens store as well as what they
 * show: read flags in the default Realm through isRead, row counts through rows, and a reply
 * through the server's course push.
 */
package com.pelrorio.youtu.me;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelrorio.youtu.common.web.WebActivity;
import com.pelrorio.youtu.host.AppTest;
import com.pelrorio.youtu.host.Host;
import com.pelrorio.youtu.me.activity.MessageDetailAcitvity;
import com.pelrorio.youtu.me.activity.ReplyActvity;
import com.pelrorio.youtu.me.activity.ScoreActivity;
import com.pelrorio.youtu.me.activity.SystemMessageActivity;
import com.pelrorio.youtu.me.bean.NoticeInfo;

import org.junit.Test;

import java.util.Map;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Points and system messages, from the 我的 tab after a login. */
public class MessagesTest extends AppTest {

    @Test
    public void pointsShowTheTotalsTheClassesAndTheRules() {
        login();
        host.tap("tab_me").tap("tv_me_score");
        host.waitFor(ScoreActivity.class);
        // Waiting for the history total first makes sure the loaded data has arrived before the
        // other totals and both list counts are read.
        host.waitFor("the points", () -> host.text("tv_score_history").equals("210"));
        assertEquals("5", host.text("tv_todaycount"));
        assertEquals("2", host.text("tv_studycount"));
        assertEquals("1", host.text("tv_discusscount"));
        assertEquals("30", host.text("tv_study_score"));
        assertEquals("180", host.text("tv_learnt_score"));
        assertEquals(1, ((ListView) host.view("lv_study")).getCount());
        assertEquals(2, ((ListView) host.view("lv_learnt")).getCount());
        host.waitForText("2023暑期心理健康C班");
        host.tap("tv_button_right");
        host.waitFor(WebActivity.class);
        assertEquals("积分规则", host.text("tv_title"));
    }

    /**
     * Finds the stored notice by noticeID in the default Realm and returns its flag, which is "1"
     * once read and "0" before. The notice must be stored, because findFirst gives null when
     * nothing matches.
     */
    private static String isRead(String id) {
        return Realm.getDefaultInstance().where(NoticeInfo.class).equalTo("noticeID", id).findFirst().getIsRead();
    }

    /**
     * Counts notices only. Once a footer is added, the adapter's count includes it, so three
     * notices and one footer give 4 - 1 = 3.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private void openMessages() {
        login();
        host.tap("tab_me").tap("tv_me_message");
        host.waitFor(SystemMessageActivity.class);
    }

    @Test
    public void theUsersNoticesAreListedReadAndDeleted() {
        // Three notices belong to u1 and one to u2, and only three rows are expected. The reply
        // notice should sit at the top and n1, the earlier of the two plain notices, at the
        // bottom.
        Host.deliver(Host.notice("n1", "u1", "1", "1700000000", "系统维护通知"), Host.notice("n2", "u1", "1", "1700003600", "新课程上线"),
                Host.replyNotice(), Host.notice("n4", "u2", "1", "1700009000", "别人的通知"));
        openMessages();
        host.waitForText("系统维护通知");
        ListView list = host.view("list");
        assertEquals(3, rows(list));
        assertEquals("李华回复了你", ((NoticeInfo) list.getAdapter().getItem(0)).getNoticeTitle());
        assertEquals("系统维护通知", ((NoticeInfo) list.getAdapter().getItem(2)).getNoticeTitle());
        host.tapText("系统维护通知");
        host.waitFor(MessageDetailAcitvity.class);
        assertEquals("系统维护通知", host.text("tv_message_detail_title"));
        assertEquals("系统维护通知的内容", host.text("tv_message_detail_content"));
        assertEquals("1", isRead("n1"));
        host.back().waitFor(SystemMessageActivity.class);
        // Opening a notice marks that notice read, but n2 stays "0" until the title bar's right
        // button sets it too.
        assertEquals("0", isRead("n2"));
        host.tap("tv_button_right");
        assertEquals("1", isRead("n2"));
        // Deletes the three rows one at a time, waiting after each tap until the count drops to 2,
        // then 1, then 0. The count is copied into a final local so the lambda can capture it.
        for (int left = 2; left >= 0; left--) {
            final int rows = left;
            host.tapText("删除").waitFor(rows + " rows", () -> rows(list) == rows);
        }
        host.waitForText("暂无系统消息");
        // The u2 notice is still in the store after the list is emptied.
        assertEquals("别人的通知", Realm.getDefaultInstance().where(NoticeInfo.class).findFirst().getNoticeTitle());
    }

    @Test
    public void aCommentNoticeIsRepliedTo() {
        Host.deliver(Host.replyNotice());
        openMessages();
        host.waitForText("回复").tapText("回复");
        host.waitFor(ReplyActvity.class);
        assertEquals("回复李华...", ((android.widget.TextView) host.view("edt_reply")).getHint().toString());
        // Two spaces are refused just like an empty reply.
        host.type("edt_reply", "  ").tap("tv_button_right");
        assertEquals("请输入回复内容", host.toast());
        host.type("edt_reply", "谢谢你的回复").tap("tv_button_right");
        host.waitForToast("发布成功");
        host.waitFor(SystemMessageActivity.class);
        // Reads push p1 back from the fake server to check that the reply landed in its comment
        // list.
        JsonObject push = host.server.call("/youtu_encrypt/course/get_course_push_detail.do", Map.of("pushID", "p1"))
                .getAsJsonObject("userCoursePush");
        assertTrue(push.get("msgCommentList").toString().contains("谢谢你的回复"));
    }
}
