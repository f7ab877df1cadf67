/*
 * Shows and edits the signed-in user's profile: it loads the record from the server, lets the user
 * change values through text fields, choice sheets and child activities, and sends the edited
 * record back. onCreate binds views and sets up the screen, then initData starts a one-off
 * location lookup and requests the profile with what 0; httpListener fills the views from the
 * reply. confirm validates the form, then update sends the save as what 1. A new avatar goes
 * camera or album, then crop, then uploadImage as what 2, whose reply replaces userimage. gpsCity,
 * area, address and userimage are shared between the load reply, onActivityResult and update, so a
 * save carries whatever values were set last.
 */
package com.pelrorio.youtu.me.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.yolanda.nohttp.BasicBinary;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.OnUploadListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.GsonControl;
import com.pelrorio.youtu.common.util.JsonControl;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.me.bean.UserInfo;
import com.pelrorio.youtu.me.common.album.AlbumActivity;
import com.pelrorio.youtu.me.common.city.SelectCityActivity;
import com.pelrorio.youtu.me.common.dialog.ActionSheetDialog;
import com.pelrorio.youtu.me.common.service.LocationService;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import net.qiye.gaotu.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDetailActivity extends BaseActivity {
    @BindView(R.id.rl_back_button)
    RelativeLayout backLayout;
    @BindView(R.id.tv_top_back_button)
    TextView backTextView;
    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.tv_button_right)
    TextView saveTextView;

    @BindView(R.id.iv_personinfo_topimg)
    ImageView headImageView;
    @BindView(R.id.rl_head)
    RelativeLayout headLayout;

    @BindView(R.id.tv_user_info_name)
    TextView nameTextView;
    @BindView(R.id.tv_personinfo_sex)
    TextView sexTextView;
    @BindView(R.id.tv_user_info_id_card)
    EditText idCardTextView;
    @BindView(R.id.tv_user_info_birthday)
    TextView birthTextView;
    @BindView(R.id.tv_user_info_phones)
    TextView phoneTextView;
    @BindView(R.id.tv_user_info_mobile)
    EditText schoolEdt;
    @BindView(R.id.tv_user_info_administration)
    EditText adminlEdt;
    @BindView(R.id.tv_user_info_place)
    TextView placeTextView;
    @BindView(R.id.tv_user_info_address)
    TextView addressTextView;

    @BindView(R.id.rl_highested)
    RelativeLayout highestLayout;
    @BindView(R.id.tv_user_info_highested)
    TextView highestedTextView;
    @BindView(R.id.rl_stage)
    RelativeLayout stageLayout;
    @BindView(R.id.tv_user_info_stage)
    TextView stageTextView;
    @BindView(R.id.rl_level)
    RelativeLayout levelLayout;
    @BindView(R.id.tv_user_info_level)
    TextView levelTextView;
    @BindView(R.id.tv_user_info_subject)
    EditText subjectEdt;
    @BindView(R.id.et_user_info_name)
    EditText etUserInfoName;
    /**
     * Assigned by hand in initView with findViewById rather than through the binder.
     */
    RelativeLayout rlPlace;
    RelativeLayout rlHighested;
    RelativeLayout rlStage;
    RelativeLayout rlLevel;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.line_only)
    View lineOnly;
    @BindView(R.id.et_bumen)
    EditText etBumen;
    @BindView(R.id.et_zhicheng)
    EditText etZhicheng;
    @BindView(R.id.et_zhiwu)
    EditText etZhiwu;
    @BindView(R.id.ll_youdu_only)
    LinearLayout llYouduOnly;
    @BindView(R.id.ll_all_three)
    LinearLayout llAllThree;
    @BindView(R.id.rl_administration)
    RelativeLayout rlAdministration;
    @BindView(R.id.v_line_shengri)
    View vLineShengri;
    private MyApplication myApplication;
    /**
     * Shared by all three server calls; each call replaces it, so it refers only to the most
     * recently built request.
     */
    private Request<String> request;

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to route each
     * returned Intent.
     */
    private static final int FROM_CAMERA = 0;
    private static final int FROM_ALBUM = 1;
    private static final int CROP_PHOTO = 2;
    private static final int FROM_ADDRESS = 3;
    private static final int FROM_CITY = 4;
    private static final int FROM_PHONE = 5;

    /**
     * gpsCity is the chosen city that is saved and passed to the address screen, while
     * locationCity is the located city offered to the city picker.
     */
    private String gpsCity = "";
    private String locationCity = "";
    private String area = "";
    private String address = "";
    /**
     * Last number returned by PhoneActivity, also shown in phoneTextView.
     */
    private String phone = "";
    private String userimage = "";
    /**
     * Raised just before the loaded name is put into etUserInfoName, so the name watcher moves the
     * cursor to the end once for that fill and then clears the flag.
     */
    private boolean isFirst = false;


    /**
     * Handles replies for every request, split by what: 0 is the profile load, 1 the save, 2 the
     * image upload. Only a 200 response to a request other than HEAD is processed, and onFailed is
     * empty, so a failed call leaves the screen as it was.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            if (response.getHeaders().getResponseCode() == 200 && RequestMethod.HEAD != response.getRequestMethod()) {

                JSONObject jsonResult = null;
                try {
                    // A body that is not JSON leaves jsonResult null, and each success branch
                    // checks for null before reading error_code.
                    jsonResult = new JSONObject(response.get());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (what) {
                    case 0:
                        try {
                            // error_code 00000 is taken as success by all three cases.
                            if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                UserInfo userInfo = GsonControl.getPerson(jsonResult.getString("userInfo"), UserInfo.class);
                                if (userInfo != null) {
                                    nameTextView.setText(userInfo.getUserName());
                                    // Set before setText so the TextWatcher sees the flag during
                                    // this programmatic change.
                                    isFirst = true;
                                    etUserInfoName.setText(userInfo.getUserName());
                                    // Sex code 1 shows 男; any other value, including null, shows
                                    // 女.
                                    sexTextView.setText("1".equals(userInfo.getSex()) ? "男" : "女");
                                    idCardTextView.setText(userInfo.getIdNumber());
                                    // Each EditText filled here has its cursor moved to the end of
                                    // the loaded text.
                                    idCardTextView.setSelection(idCardTextView.getText().length());
                                    birthTextView.setText(userInfo.getBirthday());
                                    phoneTextView.setText(userInfo.getMobile());
                                    schoolEdt.setText(userInfo.getCompanyName());
                                    schoolEdt.setSelection(schoolEdt.getText().toString().length());
                                    adminlEdt.setText(userInfo.getPosition());
                                    adminlEdt.setSelection(adminlEdt.getText().toString().length());
                                    placeTextView.setText(userInfo.getCity());
                                    etBumen.setText(userInfo.getSubject());
                                    etBumen.setSelection(etBumen.getText().toString().length());
                                    etZhicheng.setText(userInfo.getZhicheng());
                                    etZhicheng.setSelection(etZhicheng.getText().toString().length());

                                    // Both etZhiwu and adminlEdt show getPosition, but update
                                    // reads the position only from etZhiwu.
                                    etZhiwu.setText(userInfo.getPosition());
                                    etZhiwu.setSelection(etZhiwu.getText().toString().length());
                                    // Kept as raw values so update can send them back unchanged
                                    // and ClickAdd can pass them to the address screen.
                                    gpsCity = userInfo.getCity();
                                    area = userInfo.getCompanyDistrict();
                                    address = userInfo.getCompanyAddress();

                                    // The suffix 市 is added only when a city exists: city X, area
                                    // A and address B show as X市AB, while an empty city shows just
                                    // AB.
                                    addressTextView.setText(gpsCity + (DataUtil.isEmpty(gpsCity) ? "" : "市") + area + address);
                                    // Turns the numeric code into its label with chained replace
                                    // calls, so 2 shows as 本科; a null code shows empty text.
                                    // update applies the reverse table.
                                    highestedTextView.setText((userInfo.getTopEducation() == null ? "" : userInfo.getTopEducation()).replace("1", "大专").replace("2", "本科").replace("3", "硕士").replace("4", "博士").replace("5", "其他"));
                                    // Same code-to-label scheme for the school stage, with codes 1
                                    // to 7; update reverses it.
                                    stageTextView.setText((userInfo.getEduSection() == null ? "" : userInfo.getEduSection()).replace("1", "幼儿园").replace("2", "小学").replace("3", "初中").replace("4", "高中").replace("5", "中等职业").replace("6", "跨学段").replace("7", "特殊教育"));
                                    subjectEdt.setText(userInfo.getSubject());
                                    subjectEdt.setSelection(subjectEdt.getText().toString().length());

                                    // Training level codes 1 to 3 map to three labels; update
                                    // reverses them.
                                    levelTextView.setText((userInfo.getTrainingLevel() == null ? "" : userInfo.getTrainingLevel()).replace("1", "初级").replace("2", "中级").replace("3", "高级"));
                                    // With no image URL the bundled default image is shown; both
                                    // paths crop to a circle and cache on disk.
                                    if (DataUtil.isEmpty(userInfo.getUserImage())) {
                                        Glide.with(MyDetailActivity.this).load(R.mipmap.ic_default_image_200).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().bitmapTransform(new CropCircleTransformation(MyDetailActivity.this)).into(headImageView);

                                    } else {
                                        Glide.with(MyDetailActivity.this).load(userInfo.getUserImage()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().bitmapTransform(new CropCircleTransformation(MyDetailActivity.this)).into(headImageView);
                                    }
                                    // Kept so that a save without a new upload sends the existing
                                    // image back unchanged.
                                    userimage = userInfo.getUserImage();
                                }
                            } else if ("10002".equals(jsonResult.getString("error_code"))) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                // A successful save closes the screen; otherwise the server's
                                // error text is shown, or the fallback message when the body was
                                // not JSON.
                                sysNotice("保存成功");
                                finish();
                            } else {
                                sysNotice(jsonResult != null ? jsonResult.getString("error") : "保存失败，请重试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                // The upload reply's user_image URL becomes the image sent on the
                                // next save and is loaded into the avatar straight away.
                                userimage = jsonResult.getString("user_image");
                                Glide.with(MyDetailActivity.this).load(userimage).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().bitmapTransform(new CropCircleTransformation(MyDetailActivity.this)).into(headImageView);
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

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }

    };

    /**
     * Order matters: views must be bound before initView uses them, and myApplication must be set
     * before initData reads the stored user from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfo);
        ButterKnife.bind(this);
        myApplication = (MyApplication) getApplication();
        initView();
        initData();
    }

    private void initView() {
        rlPlace = (RelativeLayout) findViewById(R.id.rl_place);
        rlHighested = (RelativeLayout) findViewById(R.id.rl_highested);
        rlStage = (RelativeLayout) findViewById(R.id.rl_stage);
        rlLevel = (RelativeLayout) findViewById(R.id.rl_level);

        // The header shows a title, a visible save button on the right and a back label.
        titleTextView.setText("个人资料");
        saveTextView.setText("保存");
        backTextView.setText("我的");
        saveTextView.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
        // ID card input accepts only digits and x or X, drops spaces from typed or pasted text,
        // and is capped at 18 characters.
        String digists = "0123456789xX";
        idCardTextView.setKeyListener(DigitsKeyListener.getInstance(digists));
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                return text.contains(" ") ? text.replace(" ", "") : null;
            }
        };
        idCardTextView.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(18)});
        // Fixes which sections are shown: the birthday line, stage, level, divider, the
        // three-field group and the administration row are hidden, and the llYouduOnly group is
        // shown.
        vLineShengri.setVisibility(View.GONE);//屏蔽 出生年月日
        stageLayout.setVisibility(View.GONE);//屏蔽 学段
        levelLayout.setVisibility(View.GONE);//屏蔽 培训级别
        lineOnly.setVisibility(View.GONE);//屏蔽 线
        llAllThree.setVisibility(View.GONE);//屏蔽 （部门 职称等 线性布局）
        rlAdministration.setVisibility(View.GONE);//屏蔽 行政职务
        llYouduOnly.setVisibility(View.VISIBLE);//展示 （部门 职称等 线性布局）


        // Only onTextChanged does work, and only for the first change after a load, which moves
        // the cursor to the end of the loaded name.
        etUserInfoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isFirst) {
                    isFirst = false;
                    etUserInfoName.setSelection(etUserInfoName.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initData() {
        // The location start is posted 10 ms later on the main thread, after onCreate returns; the
        // fix arrives in mListener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                locationService = ((MyApplication) getApplication()).locationService;
                locationService.registerListener(mListener);
                locationService.setLocationOption(locationService.getDefaultLocationClientOption());
                locationService.start();
            }
        }, 10);
        // With no stored user, nothing is requested and the form stays empty.
        UserInfo userInfo = myApplication.getUserInfo();
        if (userInfo != null) {
            getUserInfo(userInfo.getUserID(), userInfo.getLoginIdentifier());
        }

    }

    /**
     * Builds an encrypted query: time_point, userId and identifier go into a JSON map that
     * DataUtil.aesencrypt turns into paramData, and the same timestamp is also sent unencrypted as
     * timePoint.
     */
    private void getUserInfo(String userId, String identifer) {
        request = NoHttp.createStringRequest("http://aserver.app.example:8080/youtu_encrypt/user/get_user_detail.do", RequestMethod.GET);
        // Always asks the network and never uses a cached reply.
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> paramMap = new HashMap<>();

        String timePoint = String.valueOf(new Date().getTime());
        paramMap.put("time_point", timePoint);
        paramMap.put("userId", userId);
        paramMap.put("identifier", identifer);
        String paramData = JsonControl.mapToJson(paramMap);
        paramData = DataUtil.aesencrypt(paramData);

        if (request != null) {
            request.add("timePoint", timePoint);
            request.add("paramData", paramData);
            // what 0 routes the reply to the load branch of httpListener.
            CallServer.getRequestInstance().add(this, 0, request, httpListener, true, false);
        }
    }

    @OnClick(R.id.rl_back_button)
    void back() {
        // Runs before finish so the soft keyboard is closed along with the screen.
        hideKeyboard();
        finish();
    }

    @OnClick(R.id.tv_button_right)
    void confirm() {
        hideKeyboard();
        // Checks run in order and only the first failure is shown: an ID number, if entered, must
        // pass DataUtil.isIDCard, then the school and the name must not be empty. An empty ID
        // field is allowed, and update runs only when every check passes.
        if (!"".equals(idCardTextView.getText().toString()) && !DataUtil.isIDCard(idCardTextView.getText().toString().trim()))
            sysNotice("请输入正确的身份证号");
        else if ("".equals(schoolEdt.getText().toString()))
            sysNotice("请输入学校名称");
        else if ("".equals(etUserInfoName.getText().toString()))
            sysNotice("请输入姓名");
        else
            update();
    }

    /**
     * Builds a fresh UserInfo from the current views and shared fields instead of editing the
     * loaded record, turns labels back into codes, always sends an empty province, and sends the
     * result as what 1.
     */
    private void update() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(etUserInfoName.getText().toString());
        // The user id comes from the stored application user, not from the loaded reply.
        userInfo.setUserID(myApplication.getUserInfo().getUserID());
        userInfo.setUserImage(userimage);
        userInfo.setCompanyName(schoolEdt.getText().toString());
        userInfo.setCompanyDistrict(area);
        userInfo.setCompanyAddress(address);
        userInfo.setIdNumber(idCardTextView.getText().toString().trim());
        userInfo.setProvince("");
        userInfo.setCity(gpsCity);
        // Label 男 becomes 1 and 女 becomes 2; any other text is sent unchanged.
        userInfo.setSex(sexTextView.getText().toString().replace("男", "1").replace("女", "2"));
        // Reverses the load mapping, so 本科 becomes 2 and an empty label stays empty.
        userInfo.setTopEducation(highestedTextView.getText().toString().replace("大专", "1").replace("本科", "2").replace("硕士", "3").replace("博士", "4").replace("其他", "5"));
        userInfo.setEduSection(stageTextView.getText().toString().replace("幼儿园", "1").replace("小学", "2").replace("初中", "3").replace("高中", "4").replace("中等职业", "5").replace("跨学段", "6").replace("特殊教育", "7"));
        // The subject is read from etBumen, although the load filled both etBumen and subjectEdt
        // from getSubject.
        userInfo.setSubject(etBumen.getText().toString());
        userInfo.setPosition(etZhiwu.getText().toString());
        userInfo.setTrainingLevel(levelTextView.getText().toString().replace("初级", "1").replace("中级", "2").replace("高级", "3"));
        userInfo.setZhicheng(etZhicheng.getText().toString());
        Gson gson = new Gson();
        request = NoHttp.createStringRequest("http://aserver.app.example:8080/youtu_encrypt/user/exchange_user_info.do", RequestMethod.GET);
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> paramMap = new HashMap<>();
        String timePoint = String.valueOf(new Date().getTime());
        paramMap.put("time_point", timePoint);
        try {
            // Gson serializes the record, and the JSON is URL-encoded as UTF-8 before it joins the
            // map that gets encrypted.
            paramMap.put("userInfoJson", URLEncoder.encode(gson.toJson(userInfo), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String paramData = JsonControl.mapToJson(paramMap);
        paramData = DataUtil.aesencrypt(paramData);
        if (request != null) {
            request.add("timePoint", timePoint);
            request.add("paramData", paramData);
            CallServer.getRequestInstance().add(this, 1, request, httpListener, true, false);
        }
    }

    /**
     * which 1 starts the camera writing to head.jpg on external storage, 2 opens AlbumActivity,
     * and any other value does nothing.
     */
    ActionSheetDialog.OnSheetItemClickListener headClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int which, String name) {
            if (1 == which) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath(), "head.jpg")));
                // The camera result returns under FROM_CAMERA, which crops that same head.jpg
                // file.
                startActivityForResult(intent, FROM_CAMERA);
            } else if (2 == which) {
                Intent intent = new Intent(MyDetailActivity.this, AlbumActivity.class);
                startActivityForResult(intent, FROM_ALBUM);
            }
        }
    };

    @OnClick(R.id.rl_sex)
    public void onViewClicked() {
        // Offers the two sex labels; the chosen label is written straight into sexTextView, and
        // update later maps it to a code.
        ActionSheetDialog actionDialog = new ActionSheetDialog(this).builder();
        actionDialog.setCanceledOnTouchOutside(true);
        actionDialog.addSheetItem("男", null, sexClickListener);
        actionDialog.addSheetItem("女", null, sexClickListener);
        actionDialog.delCancel();
        actionDialog.show();
    }

    ActionSheetDialog.OnSheetItemClickListener sexClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int which, String name) {
            sexTextView.setText(name);
        }
    };

    @OnClick(R.id.rl_head)
    void ClickHead() {
        // Adds the camera item first and the album item second, matching the which values
        // headClickListener tests.
        ActionSheetDialog actionDialog = new ActionSheetDialog(this).builder();
        actionDialog.setCanceledOnTouchOutside(true);
        actionDialog.addSheetItem("拍照", null, headClickListener);
        actionDialog.addSheetItem("从相册中选取", null, headClickListener);
        actionDialog.show();
    }

    @OnClick(R.id.rl_phones)
    void ClickPhone() {
        // The returned number comes back under FROM_PHONE.
        Intent ii = new Intent(this, PhoneActivity.class);
        startActivityForResult(ii, FROM_PHONE);
    }

    ActionSheetDialog.OnSheetItemClickListener highestedClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int which, String name) {
            highestedTextView.setText(name);
        }
    };

    @OnClick(R.id.rl_highested)
    void ClickHighested() {
        // Offers exactly the labels the load and save tables use, so any pick converts back to a
        // code on save.
        ActionSheetDialog actionDialog = new ActionSheetDialog(this).builder();
        actionDialog.setCanceledOnTouchOutside(true);
        actionDialog.addSheetItem("博士", null, highestedClickListener);
        actionDialog.addSheetItem("硕士", null, highestedClickListener);
        actionDialog.addSheetItem("本科", null, highestedClickListener);
        actionDialog.addSheetItem("大专", null, highestedClickListener);
        actionDialog.addSheetItem("其他", null, highestedClickListener);
        actionDialog.delCancel();
        actionDialog.show();
    }

    ActionSheetDialog.OnSheetItemClickListener stageClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int which, String name) {
            stageTextView.setText(name);
        }
    };

    @OnClick(R.id.rl_stage)
    void ClickStage() {
        // The seven stage labels match the load and save tables.
        ActionSheetDialog actionDialog = new ActionSheetDialog(this).builder();
        actionDialog.setCanceledOnTouchOutside(true);
        actionDialog.addSheetItem("特殊教育", null, stageClickListener);
        actionDialog.addSheetItem("跨学段", null, stageClickListener);
        actionDialog.addSheetItem("中等职业", null, stageClickListener);
        actionDialog.addSheetItem("高中", null, stageClickListener);
        actionDialog.addSheetItem("初中", null, stageClickListener);
        actionDialog.addSheetItem("小学", null, stageClickListener);
        actionDialog.addSheetItem("幼儿园", null, stageClickListener);
        actionDialog.delCancel();
        actionDialog.show();
    }

    ActionSheetDialog.OnSheetItemClickListener levelClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int which, String name) {
            levelTextView.setText(name);
        }
    };

    @OnClick(R.id.rl_level)
    void ClickLevel() {
        // The three level labels match the load and save tables.
        ActionSheetDialog actionDialog = new ActionSheetDialog(this).builder();
        actionDialog.setCanceledOnTouchOutside(true);
        actionDialog.addSheetItem("高级", null, levelClickListener);
        actionDialog.addSheetItem("中级", null, levelClickListener);
        actionDialog.addSheetItem("初级", null, levelClickListener);
        actionDialog.delCancel();
        actionDialog.show();
    }

    @OnClick(R.id.rl_place)
    void ClickPlace() {
        // Passes the located city, which stays empty until a location fix has arrived; the pick
        // returns under FROM_CITY.
        Intent ii = new Intent(this, SelectCityActivity.class);
        ii.putExtra("gpsCity", locationCity);
        startActivityForResult(ii, FROM_CITY);
    }

    @OnClick(R.id.rl_address)
    void ClickAdd() {
        // The address screen is opened for the chosen city, so a city must be picked first.
        if (gpsCity == null || "".equals(gpsCity)) {
            sysNotice("请先选择人事隶属");
            return;
        }
        Intent intent = new Intent(MyDetailActivity.this, UnitAddressActivity.class);
        intent.putExtra("city", gpsCity);
        intent.putExtra("area", area);
        intent.putExtra("address", address);
        startActivityForResult(intent, FROM_ADDRESS);
    }

    private void cropPhoto(Uri uri) {
        // Asks the system crop activity for a square 200 by 200 crop returned inline as a Bitmap
        // under the data extra, which onActivityResult reads under CROP_PHOTO.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_PHOTO);
    }


    private void uploadImage(Bitmap head) {
        // Sends the cropped bitmap as multipart part image2 named userHead.jpg; the reply arrives
        // with what 2.
        request = NoHttp.createStringRequest("http://image.app.example:8000/img_upload/user_icon_upload", RequestMethod.POST);
        if (request != null) {
            BasicBinary binary = new BitmapBinary(head, "userHead.jpg");
            binary.setUploadListener(1, uploadListener);
            request.add("image2", binary);
            CallServer.getRequestInstance().add(this, 2, request, httpListener, false, false);
        }
    }

    /**
     * Registered for the upload with what 1, but every callback is empty, so the upload shows no
     * progress.
     */
    OnUploadListener uploadListener = new OnUploadListener() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onCancel(int what) {
        }

        @Override
        public void onProgress(int what, int progress) {
        }

        @Override
        public void onFinish(int what) {
        }

        @Override
        public void onError(int what, Exception exception) {
        }
    };

    private LocationService locationService;
    /**
     * Stops the service on the first fix, so only one location is taken. A server-error result
     * leaves locationCity unchanged, a null or empty city becomes an empty string, and any 市 is
     * stripped from the city name.
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            locationService.stop();
            if (location != null) {
                if (location.getLocType() != BDLocation.TypeServerError) {
                    locationCity = location.getCity();
                    if (locationCity == null || "".equals(locationCity))
                        locationCity = "";
                    else locationCity = locationCity.replace("市", "");
                }
            }
        }
    };

    @Override
    protected void onStop() {
        // locationService stays null if the screen stops before the delayed start has run;
        // otherwise the listener is removed and the service stopped.
        if (null != locationService) {
            // 取消注册监听器
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case reads the Intent that its own request code produced and ignores codes it does
        // not know.
        switch (requestCode) {
            case FROM_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The camera wrote to the same head.jpg path named in headClickListener, so
                    // that file is the one cropped.
                    File temp = new File(Environment.getExternalStorageDirectory().getPath() + "/head.jpg");
                    cropPhoto(Uri.fromFile(temp));
                }
                break;
            case FROM_ALBUM:
                if (resultCode == RESULT_OK) {
                    // AlbumActivity returns the chosen file path in the data extra.
                    cropPhoto(Uri.fromFile(new File(data.getStringExtra("data"))));
                }
                break;
            case CROP_PHOTO:
                // Only the returned Intent is checked here, not resultCode; the Bitmap is the
                // inline result that cropPhoto asked for.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    Bitmap head = extras.getParcelable("data");
                    if (head != null) {
                        uploadImage(head);  //提交到服务器
                    }
                }
                break;
            case FROM_ADDRESS:
                if (resultCode == RESULT_OK) {
                    area = data.getStringExtra("area");
                    address = data.getStringExtra("address");
                    // Here 市 is always appended, while the load display leaves it out when the
                    // city is empty.
                    addressTextView.setText(gpsCity + "市" + area + address);
                }
                break;
            case FROM_CITY:

                // The city picker reports success with its own RESULT_CITY code rather than
                // RESULT_OK; only placeTextView is refreshed.
                if (resultCode == SelectCityActivity.RESULT_CITY) {
                    gpsCity = data.getStringExtra("select_city");
                    placeTextView.setText(gpsCity);
                }
                break;
            case FROM_PHONE:
                if (resultCode == RESULT_OK) {
                    phone = data.getStringExtra("phone");
                    phoneTextView.setText(phone);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void hideKeyboard() {
        // Needs a focused view with a window token; with nothing focused it does nothing.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Every message on this screen is shown through the app's MyToast notice.
     */
    public void sysNotice(String message) {
        MyToast.getToast(this).systemNotice(message);
    }

}
