/*
 * Shows the user's score summary and per-course score lists, fetched from the server when the
 * screen opens. onCreate binds the views, then initView sets up the title bar. initData sends an
 * encrypted request built from the user ID, a timestamp and VersionCtrl.getype(). httpListener
 * parses the reply into a UserJifenModel, fills the count and total text views with "0" in place
 * of empty strings, and gives each MeasureListView its own MyScoreListAdapter. ClickRule opens
 * WebActivity on the rules page, ClickBack closes the screen, and onDestroy cancels the request.
 */
package com.pelrorio.youtu.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.pelrorio.youtu.VersonSetting;
import com.pelrorio.youtu.common.VersionCtrl;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.GsonControl;
import com.pelrorio.youtu.common.util.JsonControl;
import com.pelrorio.youtu.common.web.WebActivity;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.me.adapter.MyScoreListAdapter;
import com.pelrorio.youtu.me.bean.UserInfo;
import com.pelrorio.youtu.me.bean.UserJifenModel;
import com.pelrorio.youtu.me.common.widget.MeasureListView;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.qiye.gaotu.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreActivity extends Activity{
    @BindView(R.id.rl_back_button)
    RelativeLayout backLayout;
    @BindView(R.id.tv_top_back_button)
    TextView backTextView;
    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.tv_button_right)
    TextView ruleTextView;
    @BindView(R.id.tv_score_history)
    TextView historyTextView;
    @BindView(R.id.tv_todaycount)
    TextView todayAllTextView;
    @BindView(R.id.tv_studycount)
    TextView studyCountTextView;
    @BindView(R.id.tv_discusscount)
    TextView discussCountTextView;
    @BindView(R.id.tv_study_score)
    TextView studyingTextView;
    @BindView(R.id.tv_learnt_score)
    TextView learntTextView;
    @BindView(R.id.lv_study)
    MeasureListView studylv;
    @BindView(R.id.lv_learnt)
    MeasureListView learntlv;
    @BindView(R.id.sv_score)
    ScrollView svScore;
    @BindView(R.id.tv_gai_one)
    TextView tvGaiOne;
    @BindView(R.id.tv_gai_two)
    TextView tvGaiTwo;
    @BindView(R.id.rl_learntscore)
    RelativeLayout rlLearntscore;
    private MyApplication myApplication;
    /**
     * Kept in a field so onDestroy can cancel it if it is still pending.
     */
    private Request<String> request;
    /**
     * Both adapters are created anew from each successful response rather than updated.
     */
    private MyScoreListAdapter studyingScoreAdapter;
    private MyScoreListAdapter learntScoreAdapter;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        // Binding must come after setContentView and before initView, which uses the bound fields.
        ButterKnife.bind(this);
        myApplication= (MyApplication) getApplication();
        initView();
        initData();
    }
    private void initView() {
        titleTextView.setText("我的积分");
        backTextView.setText("我的");
        ruleTextView.setText("积分规则");
        ruleTextView.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);

        // For these two versionType values the rules button, made visible just above, is hidden
        // again.
        if ("longwu".equals(VersonSetting.versionType)||"wendian".equals(VersonSetting.versionType)){
            ruleTextView.setVisibility(View.GONE);
        }
    }

    private void initData() {
        final UserInfo userInfo = myApplication.getUserInfo();//获取用户对象
        // With no logged-in user no request is sent, and the views keep their layout defaults.
        if (userInfo != null) {
            request = NoHttp.createStringRequest("http://server.example:8080/youtu_encrypt/score/get_user_jifen_info.do", RequestMethod.GET);//联网请求
            request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);//只请求网络
            Map<String, String> map = new HashMap<>();//创建字典
            String timeStamp = String.valueOf(new Date().getTime());//获取时间戳
            map.put("time_point", timeStamp);//添加时间戳
            map.put("userID", userInfo.getUserID());//添加用户id
            map.put("appOrigin", VersionCtrl.getype());//添加应用识别码
            String jsonStr = JsonControl.mapToJson(map);//map转String
            // Only this encrypted JSON and the matching plain timestamp are sent; the map itself
            // does not go on the wire.
            String encryData = DataUtil.aesencrypt(jsonStr);//接口加密
            if (request != null) {
                request.add("timePoint", timeStamp);
                request.add("paramData", encryData);
                // what = 0 matches the single case in httpListener's switch.
                CallServer.getRequestInstance().add(this, 0, request, httpListener, true, false);
            }
        }
    }
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {//成功
            // Only a 200 reply to a non-HEAD request is handled; anything else leaves the screen
            // unchanged.
            if (response.getHeaders().getResponseCode() == 200 && RequestMethod.HEAD != response.getRequestMethod()) {//断定请求是否成功
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.get());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Any what value other than 0 matches no case, and nothing is updated.
                switch (what) {
                    case 0:
                        try {
                            // Invalid JSON or a non-matching error_code breaks out of the switch,
                            // leaving every view as it was.
                            if (!(jsonObject != null && jsonObject.getString("error_code").equals("00000"))) {//验证请求是否成功
                                break;
                            } else {
                                // The userJifenModel value is a nested JSON string parsed by Gson.
                                // If parsing fails, the catch below stops the update before any
                                // view is set.
                                UserJifenModel userJifenModel = GsonControl.getPerson(jsonObject.getString("userJifenModel"), UserJifenModel.class);//取出用户积分对象
                                historyTextView.setText(userJifenModel.getHistoryTotalJifen());//历史总积分
                                // Only an empty string is replaced with "0"; any other value, null
                                // included, is passed straight to setText.
                                if ("".equals(userJifenModel.getLearnCourse())){
                                    studyCountTextView.setText("0");//在学课程
                                }else {
                                    studyCountTextView.setText(userJifenModel.getLearnCourse());//在学课程
                                }
                                if ("".equals(userJifenModel.getYantaoCourse())){
                                    discussCountTextView.setText("0");//研讨课程
                                }else {
                                    discussCountTextView.setText(userJifenModel.getYantaoCourse());//研讨课程
                                }
                                if ("".equals(userJifenModel.getTodayTotalJifen())){
                                    todayAllTextView.setText("0");//今日积分
                                }else {
                                    todayAllTextView.setText(userJifenModel.getTodayTotalJifen());//今日积分
                                }
                                if ("".equals(userJifenModel.getLearnedTotalJifen())) {
                                    learntTextView.setText("0");//已学习总积分
                                }else {
                                    learntTextView.setText(userJifenModel.getLearnedTotalJifen());//已学习总积分
                                }
                                if ("".equals(userJifenModel.getLearningTotalJifen())){
                                    studyingTextView.setText("0");//学习中总积分
                                }else {
                                    studyingTextView.setText(userJifenModel.getLearningTotalJifen());// 学习中总积分
                                }
                                learntScoreAdapter = new MyScoreListAdapter(ScoreActivity.this, userJifenModel.getLearnedClassJifen());
                                studyingScoreAdapter=new MyScoreListAdapter(ScoreActivity.this, userJifenModel.getLearningClassJifen());
                                // studylv gets the in-progress course list and learntlv the
                                // finished one, each with its own adapter.
                                studylv.setAdapter(studyingScoreAdapter);//学习中课程积分
                                learntlv.setAdapter(learntScoreAdapter);//已学习课程积分
                                // Runs after both lists are filled, animating the ScrollView to a
                                // vertical offset of 10 pixels.
                                svScore.smoothScrollTo(0,10);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @OnClick(R.id.tv_button_right)
    void ClickRule(){
        // WebActivity receives a title, back-button text and a URL taken from the score_role_url
        // string resource.
        Intent intent=new Intent(this,WebActivity.class);
        intent.putExtra("title","积分规则");
        intent.putExtra("back_content","积分");
        intent.putExtra("url",getResources().getString(R.string.score_role_url));
        startActivity(intent);
    }
    @OnClick(R.id.rl_back_button)
    void ClickBack(){
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消网络请求
        if (request!=null){
            // Cancels the request if it is still pending, so its reply is not handled after the
            // screen is gone.
            request.cancel();
        }
    }
    public void sysNotice(String str) {
        MyToast.getToast(this).systemNotice(str);
    }
}
