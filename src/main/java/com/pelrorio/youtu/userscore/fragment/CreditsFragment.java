/*
 * Shows the current user's score page: a header with avatar, sex icon, name with subject and
 * school, and a pull-to-refresh list of classes. An MVCUltraHelper wraps the pull-to-refresh
 * frame, loads a UserScore from CreditsDataSource and hands it to dataAdapter. dataAdapter fills
 * the header and builds a Credits2Adapter that is given mHandler. When that handler receives
 * message 0, showEvaluate opens a bottom rating popup; submitting it calls pingjia, which sends an
 * encrypted GET request whose reply, handled by httpListener, shows a toast and refreshes the
 * list. The title-bar button opens a WebActivity page.
 */
package com.pelrorio.youtu.userscore.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCUltraHelper;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.VersonSetting;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.JsonControl;
import com.pelrorio.youtu.common.web.WebActivity;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.common.xlistview.ListViewForScrollView;
import com.pelrorio.youtu.config.AppConfig;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;
import com.pelrorio.youtu.userscore.adapter.Credits2Adapter;
import com.pelrorio.youtu.userscore.bean.ClassInfo;
import com.pelrorio.youtu.userscore.bean.UserScore;
import com.pelrorio.youtu.userscore.common.RatingBar;
import com.pelrorio.youtu.userscore.datasource.CreditsDataSource;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import net.qiye.gaotu.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditsFragment extends Fragment {

    @BindView(R.id.rl_credits_root)
    RelativeLayout rl_credits_root;
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.tv_button_right)
    TextView         tvButtonRight;
    @BindView(R.id.iv_credits_header)
    ImageView        ivCreditsHeader;
    @BindView(R.id.iv_credits_sex)
    ImageView        ivCreditsSex;
    @BindView(R.id.rl_cridits_header)
    RelativeLayout   rlCriditsHeader;
    @BindView(R.id.tv_credits_name_subject)
    TextView         tvCreditsNameSubject;
    @BindView(R.id.tv_credits_school)
    TextView         tvCreditsSchool;
    @BindView(R.id.rl_cridits_name_subject)
    RelativeLayout   rlCriditsNameSubject;
    @BindView(R.id.rl_top_bar)
    RelativeLayout   rlTopBar;
    @BindView(R.id.lv_credits_list)
    ListViewForScrollView  lvCreditsList;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout  rotateHeaderListViewFrame;
    @BindView(R.id.line_bottom)
    View              lineBottom;

    private View view;
    private MyApplication app;

    /**
     * Created in initView, so it exists only after onCreateView; onDestroy and the delayed
     * refreshes rely on that.
     */
    private MVCHelper<UserScore> mvcHelper;
    private Credits2Adapter adapter;

    private List<ClassInfo> teamList = new ArrayList<ClassInfo>();

    /**
     * Passed to each Credits2Adapter; its message 0 must carry a Bundle with title, classID and
     * bigCourseID, since showEvaluate and pingjia read those keys.
     */
    private MyHandler mHandler;

    private Request<String> request;
    /**
     * Last value read from the popup's rating bar; written when the popup opens and again on
     * submit.
     */
    private float rating = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_credits, null);
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this, view);
        app = (MyApplication) getActivity().getApplicationContext();
        mHandler = new MyHandler();
        initView();
        return view;
    }

    private void initView() {
        rlTopBar.setBackgroundDrawable(getResources().getDrawable(R.color.cl_logo_green));
        tvTitle.setText(getResources().getString(R.string.menu_user_score));
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvButtonRight.setVisibility(View.VISIBLE);
        // Two version types label the button for class hours and all others for credits; then two
        // version types, one of them shared with the first pair, hide the button entirely.
        if ("youdo".equals(VersonSetting.versionType) || "wendian".equals(VersonSetting.versionType)) {
            tvButtonRight.setText("学时认定");
        } else {
            tvButtonRight.setText("学分认定");
        }
        if ("longwu".equals(VersonSetting.versionType) ||"wendian".equals(VersonSetting.versionType)) {
            tvButtonRight.setVisibility(View.GONE);
        }
        tvButtonRight.setTextColor(Color.parseColor("#FFFFFF"));
        lineBottom.setVisibility(View.GONE);
        lvCreditsList.setFocusable(false);

        // The helper drives pull-to-refresh on the frame, fetches through the data source and
        // delivers results to dataAdapter.
        mvcHelper = new MVCUltraHelper<UserScore>(rotateHeaderListViewFrame);
        mvcHelper.setDataSource(new CreditsDataSource(getActivity()));
        mvcHelper.setAdapter(dataAdapter);

        // The first load is posted 200 ms later rather than run at once, so it happens after
        // onCreateView has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mvcHelper.refresh();
            }
        },200);
    }

    @OnClick(R.id.tv_button_right)
    public void onClick() {
        // The page title and back label follow the same version-type rule as the button text set
        // in initView; the page address comes from a string resource.
        Intent intent = new Intent(getContext(), WebActivity.class);
        if ("youdo".equals(VersonSetting.versionType) || "wendian".equals(VersonSetting.versionType)) {
            intent.putExtra("title", "学时认定");
        } else {
            intent.putExtra("title", "学分认定");
        }
        if ("youdo".equals(VersonSetting.versionType) || "wendian".equals(VersonSetting.versionType)) {
            intent.putExtra("back_content", "学时");
        } else {
            intent.putExtra("back_content", "学分");
        }
        intent.putExtra("url", getResources().getString(R.string.xuefen_url));
        startActivity(intent);
    }


    /**
     * Receives each UserScore the MVC helper loads. It keeps only the latest result, so isEmpty
     * reports true only before the first successful load.
     */
    private IDataAdapter<UserScore> dataAdapter = new IDataAdapter<UserScore>() {
        private UserScore data;

        @Override
        public void notifyDataChanged(UserScore data, boolean isRefresh) {
            this.data = data;
            // A blank image path falls back to the bundled default avatar; either image is
            // center-cropped into a circle and cached on disk.
            if (DataUtil.isEmpty(app.getUserInfo().getUserImage())) {
                Glide.with(getContext()).load(R.mipmap.ic_default_image_200)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                        .bitmapTransform(new CropCircleTransformation(getContext()))
                        .into(ivCreditsHeader);
            } else {
                Glide.with(getContext()).load(app.getUserInfo().getUserImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                        .bitmapTransform(new CropCircleTransformation(getContext()))
                        .into(ivCreditsHeader);
            }
            // Sex code "1" selects the male icon; any other value, including null, shows the
            // female icon.
            if ("1".equals(data.getSex())) {
                ivCreditsSex.setImageResource(R.mipmap.icon_male);
            } else {
                ivCreditsSex.setImageResource(R.mipmap.ic_sex_female);
            }
            // A blank subject leaves only the name: for example name User with subject Math shows
            // "User | Math", while a subject of spaces shows just "User".
            tvCreditsNameSubject.setText(data.getUserName() + (DataUtil.isEmpty(data.getSubject().trim()) ? "" : (" | " + data.getSubject())));
            tvCreditsSchool.setText(data.getUserSchool());
            // A new adapter is built on every load, replacing the previous one instead of updating
            // it, and it receives mHandler, whose message 0 opens the rating popup.
            adapter = new Credits2Adapter(getActivity(), data.getClassList(), mHandler);
            lvCreditsList.setAdapter(adapter);
        }

        @Override
        public boolean isEmpty() {
            return data == null;
        }

        @Override
        public UserScore getData() {
            return data;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper; this assumes onCreateView ran, since initView is where the helper
        // is created.
        mvcHelper.destory();
    }

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is handled. The message's data Bundle is passed on as is and is later
            // extended with the score.
            switch (msg.what) {
                case 0:
                    showEvaluate(R.id.rl_credits_root, msg.getData());
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A re-shown fragment reloads only for one version type, read from AppConfig rather than
        // VersonSetting; the null check covers this callback arriving before the view was created.
        if (!hidden && "youdo".equals(AppConfig.getInstance().versonType) && mvcHelper != null) {
            mvcHelper.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After one second the header is refilled from the application's stored user info rather
        // than the loaded UserScore, and the school line shows the company name. The context and
        // user checks skip this when the fragment is detached or no user is stored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((getContext() != null) && (app.getUserInfo() != null)) {
                    if (DataUtil.isEmpty(app.getUserInfo().getUserImage())) {
                        Glide.with(getContext()).load(R.mipmap.ic_default_image_200)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().bitmapTransform(new CropCircleTransformation(getContext()))
                                .into(ivCreditsHeader);
                    } else {
                        Glide.with(getContext()).load(app.getUserInfo().getUserImage())
                                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().bitmapTransform(new CropCircleTransformation(getContext()))
                                .into(ivCreditsHeader);
                    }
                    if ("1".equals(app.getUserInfo().getSex())) {
                        ivCreditsSex.setImageResource(R.mipmap.icon_male);
                    } else {
                        ivCreditsSex.setImageResource(R.mipmap.ic_sex_female);
                    }
                    tvCreditsNameSubject.setText(app.getUserInfo().getUserName() + " | " + app.getUserInfo().getSubject());
                    tvCreditsNameSubject.setText(app.getUserInfo().getUserName() + (DataUtil.isEmpty(app.getUserInfo().getSubject().trim()) ? "" : (" | " + app.getUserInfo().getSubject())));
                    tvCreditsSchool.setText(app.getUserInfo().getCompanyName());
                }
            }
        }, 1000);

    }

    /**
     * Opens a full-width rating popup at the bottom of the fragment view and dims the window. The
     * submit button starts grey and unclickable and is enabled only while the rating is above
     * zero.
     */
    private void showEvaluate(final int rootId,final Bundle bundle) {
        final Activity activity = getActivity();
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        LinearLayout root = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.popu_evaluate,null);
        TextView tv_title = (TextView) root.findViewById(R.id.tv_title);
        final RatingBar ratingBar = (RatingBar) root.findViewById(R.id.rb_evaluate);
        final Button btn_submit = (Button) root.findViewById(R.id.btn_submit);
        btn_submit.setBackgroundColor(getResources().getColor(R.color.word_color_gray));
        btn_submit.setTextColor(getResources().getColor(R.color.textColor_actionsheet_msg));
        btn_submit.setClickable(false);

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                if (ratingCount > 0){
                    btn_submit.setBackgroundColor(getResources().getColor(R.color.app_color_green));
                    btn_submit.setClickable(true);
                    btn_submit.setTextColor(getResources().getColor(R.color.white));
                }else{
                    btn_submit.setBackgroundColor(getResources().getColor(R.color.word_color_gray));
                    btn_submit.setClickable(false);
                    btn_submit.setTextColor(getResources().getColor(R.color.textColor_actionsheet_msg));
                }
            }
        });

        // The popup title embeds the class title from the Bundle sent to MyHandler.
        tv_title.setText("请对 《"+bundle.getString("title")+"》"+"进行评价");
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero rating returns with the popup still open; otherwise the score is added to
                // the same Bundle under assessScore before the request is sent.
                rating = ratingBar.getRating();
                if (rating <= 0){
                    return;
                }
                popupWindow.dismiss();
                bundle.putFloat("assessScore", rating);
                pingjia(bundle);
            }
        });

        // Any dismissal, by submit or by tapping outside, restores full window opacity, undoing
        // the dimming applied when the popup opened.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // restore the dimmed background
                backgroundAlpha(1.0f);
            }
        });

        rating = ratingBar.getRating();
        // Display width in pixels, so the popup spans the whole screen.
        int w = activity.getWindowManager().getDefaultDisplay().getWidth();
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setWidth(w);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // or the back key close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(root);
        popupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
        // Halves window opacity behind the popup; the dismiss listener sets it back to 1.0.
        backgroundAlpha(0.5f);
    }

    private void backgroundAlpha(float bgAlpha)
    {
        // Changes the whole activity window, not just the fragment, so the dimming also covers the
        // title bar.
        Activity activity = getActivity();
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    private void pingjia(Bundle bundle) {
        // The score is sent as a GET; with REQUEST_NETWORK_FAILED_READ_CACHE, a network failure
        // may be answered from cache.
        request = NoHttp.createStringRequest("http://server.example:8080/youtu_encrypt/score/assess_big_course.do", RequestMethod.GET);
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        Map<String, String> paramMap = new HashMap<>();
        // The same millisecond timestamp goes both inside the encrypted payload and as the plain
        // timePoint parameter.
        String timePoint = String.valueOf(new Date().getTime());
        paramMap.put("time_point", timePoint);
        paramMap.put("userID", app.getUserInfo().getUserID());
        paramMap.put("classID", bundle.getString("classID"));
        paramMap.put("bigCourseID", bundle.getString("bigCourseID"));
        // The float becomes text by concatenation, so 3.5 stars becomes "3.5"; the default of 1
        // applies only if the key is missing.
        paramMap.put("assessScore", "" + bundle.getFloat("assessScore", 1f));
        String paramData = JsonControl.mapToJson(paramMap);
        // The JSON of the map is passed through DataUtil.aesencrypt and sent as paramData.
        paramData = DataUtil.aesencrypt(paramData);
        if (null != request) {
            request.add("timePoint", timePoint);
            request.add("paramData", paramData);
            // Request id 0 is the value httpListener matches to handle the reply.
            CallServer.getRequestInstance().add(getActivity(), 0, request, httpListener, true, false);
        }
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Replies other than HTTP 200, and replies to HEAD requests, are ignored without a
            // toast.
            if (response.getHeaders().getResponseCode() == 200) {
                if (RequestMethod.HEAD != response.getRequestMethod()) {
                    JSONObject jsonResult = null;
                    try {
                        // A body that is not JSON leaves jsonResult null, which leads to the
                        // failure toast.
                        jsonResult = new JSONObject(response.get());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    switch (what) {
                        case 0:
                            try {
                                // Success requires error_code to equal "00000"; a missing
                                // error_code throws and is only printed, with no toast.
                                if ((jsonResult != null) && (jsonResult.getString("error_code").equals("00000"))) {
                                    MyToast.show(getContext(), "评论成功！");
                                    // Reloads the list twice through the MVC helper, after 300 ms
                                    // and again after 500 ms.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mvcHelper.refresh();
                                        }
                                    },300);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mvcHelper.refresh();
                                        }
                                    },500);

                                } else {
                                    MyToast.show(getContext(), "评论失败！");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Network failures are not reported to the user.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
                             long networkMillis) {
        }
    };
}
