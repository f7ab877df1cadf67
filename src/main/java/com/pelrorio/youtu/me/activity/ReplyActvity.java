/*
 * Shows a screen for replying to a comment attached to a stored notice, and posts the reply to the
 * server. onCreate binds the views and opens a Realm instance, which onDestroy closes. initView
 * loads the NoticeInfo named by the "noticeID" extra and uses it for the hint. onClick builds a
 * parameter map from the logged-in user, that notice and the typed text, serialises it to JSON and
 * encrypts it with DataUtil.aesencrypt. It then sends the result with a timestamp through
 * CallServer. httpListener shows the server's message, and on the expected error_code it hides the
 * keyboard and closes the screen.
 */
package com.pelrorio.youtu.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.EmojiFilter;
import com.pelrorio.youtu.common.util.JsonControl;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.me.bean.NoticeInfo;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.qiye.gaotu.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyActvity extends BaseActivity {

    @BindView(io.vov.vitamio.R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.edt_reply)
    EditText replyEdt;
    @BindView(R.id.tv_top_back_button)
    TextView backTextView;
    @BindView(R.id.tv_button_right)
    TextView confirmTextView;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    private MyApplication myApplication;
    private Realm realm;
    /**
     * Starts as an empty NoticeInfo and is replaced in initView only when the intent carries a
     * noticeID.
     */
    private NoticeInfo noticeInfo=new NoticeInfo();
    private Request<String> request;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        // Must follow setContentView, because binding looks views up in the inflated layout.
        ButterKnife.bind(this);
        // This Realm stays open for the activity's whole life and is closed in onDestroy.
        realm = Realm.getDefaultInstance();
        myApplication = (MyApplication) getApplication();
        initView();
    }


    private void initView() {
        titleTextView.setText("回复评论");
        backTextView.setText("取消");
        // Padding values are raw pixels: 60 on the left, 80 on the right.
        backTextView.setPadding(60,0,80,0);
        confirmTextView.setText("发布");
        confirmTextView.setVisibility(View.VISIBLE);
        ivBackButton.setVisibility(View.GONE);
        rlBackButton.setVisibility(View.VISIBLE);
        String noticeID = getIntent().getStringExtra("noticeID");
        // Sets EmojiFilter as the only input filter, replacing any the EditText already had.
        replyEdt.setFilters(new InputFilter[]{new EmojiFilter()});
        if (noticeID != null) {
            RealmResults<NoticeInfo> notices = realm.where(NoticeInfo.class).equalTo("noticeID", noticeID).findAll();
            // Takes the first match, so the query must find at least one notice with this ID;
            // get(0) on an empty RealmResults throws.
            noticeInfo = notices.get(0);
            replyEdt.setHint("回复" + noticeInfo.getCommentInfo().getSendUserName() + "...");
        }
    }



    @OnClick({R.id.tv_button_right})
    public void onClick() {
        // Because of trim, whitespace-only input counts as empty and shows a prompt instead of
        // sending.
        if (replyEdt.getText().toString().trim().length() == 0) {
            sysNotice("请输入回复内容");
        } else {
            request = NoHttp.createStringRequest("http://server.example:8080/youtu_encrypt/course/add_message_comment.do", RequestMethod.GET);
            request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
            Map<String, String> map = new HashMap<>();
            // The same millisecond timestamp goes both into the encrypted JSON as time_point and
            // into the plain timePoint parameter.
            String timePoint = String.valueOf(new Date().getTime());
            map.put("time_point", timePoint);
            map.put("userID", myApplication.getUserInfo().getUserID());
            map.put("messageID", noticeInfo.getCommentInfo().getMessageID());
            map.put("commentModel", "0");
            try {
                // If encoding throws, contents is simply missing from the map and the request is
                // still sent.
                map.put("contents", URLEncoder.encode(replyEdt.getText().toString(),"utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            map.put("commentType", "2");
            // receiveUserID and commentedID come from the notice itself, while messageID comes
            // from its nested comment info.
            map.put("receiveUserID", noticeInfo.getSendUserID());
            map.put("commentedID",noticeInfo.getBeCommentID());
            String jsonStr = JsonControl.mapToJson(map);
            String paramData = DataUtil.aesencrypt(jsonStr);
            if (request != null) {
                request.add("timePoint", timePoint);
                request.add("paramData", paramData);
                // The 0 passed here comes back as what in httpListener, which does not check it.
                CallServer.getRequestInstance().add(this, 0, request, httpListener, true, false);
            }

        }
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            int responseCode = response.getHeaders().getResponseCode();
            JSONObject jsonObject = null;
            // Only a 200 reply to a non-HEAD request is parsed; any other reply is ignored without
            // a message.
            if (responseCode == 200 && RequestMethod.HEAD != response.getRequestMethod()) {
                try {
                    jsonObject = new JSONObject(response.get());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // Success requires error_code to equal "00000". Otherwise the server's "error"
                    // text is shown, or an empty notice if the body was not valid JSON.
                    if (jsonObject!=null&&jsonObject.getString("error_code").equals("00000")){
                        sysNotice("发布成功");
                        // The keyboard is hidden before finish, while the focused view still has a
                        // window token.
                        hideKeyboard();
                        finish();
                    }else {
                        sysNotice(jsonObject!=null?jsonObject.getString("error"):"");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
    @OnClick(R.id.rl_back_button)
    void ClickBack(){
        hideKeyboard();
        finish();
    }
    private void hideKeyboard() {//隐藏键盘
        // Does nothing when no view has focus or the focused view has no window token.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    public void sysNotice(String string) {
        MyToast.getToast(this).systemNotice(string);
    }
}
