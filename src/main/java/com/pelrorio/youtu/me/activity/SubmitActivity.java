/*
 * Gives subclasses one flow. init sets the layout and top bar, and adds a right-hand button that
 * trims the chosen EditText's text and passes it to submit. The subclass builds its params and
 * calls send, which adds the user's id, encrypts the params and runs the given callback only on a
 * "00000" code.
 */
package com.pelrorio.youtu.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.qiye.gaotu.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * A screen whose top right button hands one text field to submit(), which sends it for the user.
 */
abstract class SubmitActivity extends BaseActivity {

    /**
     * field is the id of the EditText in this layout whose text goes to submit.
     */
    protected void init(int layout, String title, String backLabel, String button, final int field) {
        setContentView(layout);
        setTopBar(title, backLabel);
        TextView right = (TextView) findViewById(R.id.tv_button_right);
        right.setText(button);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a field holding only spaces reaches submit as an empty
                // string.
                submit(((EditText) findViewById(field)).getText().toString().trim());
            }
        });
    }

    protected abstract void submit(String text);

    /** Sends the params with the user's userID; runs onDone on "00000", else shows the error. */
    protected void send(String url, Map<String, String> paramMap, final Runnable onDone) {
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.GET);
        // The request goes to the network only, so a save is never answered from cache.
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        // userID is put into the caller's own map, so that map must accept puts.
        paramMap.put("userID", ((MyApplication) getApplication()).getUserInfo().getUserID());
        DataUtil.requestDateContrl(paramMap, request);
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonResult = new JSONObject(response.get());
                    if ("00000".equals(jsonResult.getString("error_code"))) {
                        // onDone runs only on the "00000" code. On any other code the screen stays
                        // open.
                        onDone.run();
                    } else {
                        sysNotice(jsonResult.getString("error"));
                    }
                } catch (JSONException e) {
                    // An unreadable reply is only logged, and onDone does not run.
                    e.printStackTrace();
                }
            }

            // A failed request shows nothing and leaves the screen open.
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            }
        }, true, false);
    }

    protected void sysNotice(String message) {
        // Uses the shared toast, so a new notice replaces one still on screen.
        MyToast.getToast(this).systemNotice(message);
    }
}
