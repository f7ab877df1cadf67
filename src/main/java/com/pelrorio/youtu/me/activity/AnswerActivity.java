/*
 * Loads the exam for the pushId with request 0, builds one radio group per question, and on submit
 * sends the chosen option keys with request 1. Both replies come to onSucceed, which tells them
 * apart by what. Request 0 builds the questions and, for an exam already taken, locks them at once
 * with its score; request 1 shows the score and sets RESULT_OK with the pushId. groups and results
 * are filled in question order and read by index, so the server's lists must keep that order.
 */
package com.pelrorio.youtu.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.qiye.gaotu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The exam of the "pushId" extra: its questions, one choice each, a submit that the server scores;
 * a taken exam shows its score and the right answers.
 */
public class AnswerActivity extends BaseActivity implements HttpListener<String> {
    private String pushId;
    private LinearLayout questionsLayout;
    private TextView scoreView;
    private TextView submitView;
    /**
     * One radio group per question, in display order. Each button's tag is its option key.
     */
    private final List<RadioGroup> groups = new ArrayList<>();
    /**
     * The hidden answer line under each question, matched to groups by index.
     */
    private final List<TextView> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        setTopBar("课程考试", "返回");
        pushId = getIntent().getStringExtra("pushId");
        questionsLayout = (LinearLayout) findViewById(R.id.ll_questions);
        scoreView = (TextView) findViewById(R.id.tv_score);
        submitView = (TextView) findViewById(R.id.tv_submit);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> answers = new ArrayList<>();
                for (RadioGroup group : groups) {
                    // With no choice made, the checked id is -1 and findViewById returns null, so
                    // an empty string holds that question's place.
                    View checked = group.findViewById(group.getCheckedRadioButtonId());
                    answers.add(checked == null ? "" : checked.getTag());
                }
                // Answers are joined in question order, so keys A, none and C give "A,,C".
                send("course/submit_exam.do", TextUtils.join(",", answers), 1);
            }
        });
        // Request 0 fetches the questions, and nothing is shown until it returns.
        send("course/get_exam_question.do", null, 0);
    }

    /**
     * Builds a GET with the user's id and the pushId, adding answers only on a submit. The request
     * is queued under the given what so onSucceed can tell the two replies apart.
     */
    private void send(String path, String answers, int what) {
        Request<String> request = NoHttp.createStringRequest("http://server.example:8080/youtu_encrypt/" + path, RequestMethod.GET);
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userID", MyApplication.getInstance().getUserInfo().getUserID());
        paramMap.put("pushID", pushId);
        if (answers != null) {
            paramMap.put("answers", answers);
        }
        // requestDateContrl encrypts paramMap as it stands, so every param must be in it before
        // this call.
        DataUtil.requestDateContrl(paramMap, request);
        CallServer.getRequestInstance().add(this, what, request, this, true, false);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        try {
            JSONObject json = new JSONObject(response.get());
            // Any code other than "00000" shows the server's error text, whichever request the
            // reply answers.
            if (!"00000".equals(json.getString("error_code"))) {
                MyToast.show(this, json.getString("error"));
            } else if (what == 0) {
                showQuestions(json.getJSONArray("questionList"));
                // An examStatus of "1" marks an exam already taken. The questions are built and
                // then locked with the stored score, using questionList for the right answers.
                if ("1".equals(json.getString("examStatus"))) {
                    showScore(json.getString("score"), json.getJSONArray("questionList"));
                }
            } else {
                showScore(json.getString("score"), json.getJSONArray("answerList"));
                // RESULT_OK and the pushId reach whichever screen started this one once it
                // finishes.
                setResult(RESULT_OK, new Intent().putExtra("pushId", pushId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
    }

    private void showQuestions(JSONArray list) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            JSONObject q = list.getJSONObject(i);
            TextView title = new TextView(this);
            // Questions are numbered from 1 in list order.
            title.setText((i + 1) + ". " + q.getString("question"));
            questionsLayout.addView(title);
            RadioGroup group = new RadioGroup(this);
            JSONArray options = q.getJSONArray("optionList");
            for (int j = 0; j < options.length(); j++) {
                RadioButton option = new RadioButton(this);
                // The option key is kept as the tag: submit sends it, and the label shows it
                // before the text, as in "B. …".
                option.setTag(options.getJSONObject(j).getString("optionKey"));
                option.setText(option.getTag() + ". " + options.getJSONObject(j).getString("optionContent"));
                group.addView(option);
            }
            questionsLayout.addView(group);
            groups.add(group);
            TextView result = new TextView(this);
            // Hidden until showScore fills it in.
            result.setVisibility(View.GONE);
            questionsLayout.addView(result);
            results.add(result);
        }
        // The submit button appears only once the questions are built.
        submitView.setVisibility(View.VISIBLE);
    }

    /** The score, and under each question its right answer (and whether the user's was wrong). */
    private void showScore(String score, JSONArray answers) throws JSONException {
        scoreView.setText("得分：" + score);
        scoreView.setVisibility(View.VISIBLE);
        // Hiding submit and disabling every option blocks a second submit and any change of
        // choice.
        submitView.setVisibility(View.GONE);
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).getChildCount(); j++) {
                groups.get(i).getChildAt(j).setEnabled(false);
            }
            JSONObject a = answers.getJSONObject(i);
            // The answer entry is read at the same index as the question. Only an isRight of "0"
            // adds the wrong-answer note; a missing isRight gives "" from optString, so no note.
            results.get(i).setText("正确答案：" + a.getString("answer") + ("0".equals(a.optString("isRight")) ? "  回答错误" : ""));
            results.get(i).setVisibility(View.VISIBLE);
        }
    }
}
