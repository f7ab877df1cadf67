/*
 * Drives a RecyclerView for a classroom screen: position 0 is a header built from a ClassRoomTop
 * value, and every later position shows one pushed course item from a list. Data arrives through
 * notifyDataChanged, which replaces the header and clears the list on refresh, or appends
 * otherwise; updateCourseInfo patches one item in place by push ID. The header reads string flags
 * set beforehand through changeSelect and dataBus to decide which action panel to show. Its
 * buttons open a class-switch action sheet, start SelectCourseActivity, or send an encrypted
 * request whose what-3 response in httpListener can ask the fragment to reload its class list.
 * Item clicks go to an optional ItemClickListener, and the screen width measured once in the
 * constructor sizes each item's picture.
 */
package com.pelrorio.youtu.classroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.mvc.data.Data2;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.VersonSetting;
import com.pelrorio.youtu.classroom.bean.ClassList;
import com.pelrorio.youtu.classroom.bean.ClassRoomTop;
import com.pelrorio.youtu.classroom.bean.CourseList;
import com.pelrorio.youtu.classroom.fragment.ClassRoom1Fragment;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.JsonControl;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.config.AppConfig;
import com.pelrorio.youtu.me.common.dialog.ActionSheetDialog;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;
import com.pelrorio.youtu.selectcourse.activity.SelectCourseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.qiye.gaotu.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Data2 type pairs the header value (value1) with the course list (value2); both the
 * RecyclerView callbacks and the IDataAdapter callbacks read this one pair.
 */
public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IDataAdapter<Data2<ClassRoomTop, List<CourseList.UserCourseModelBean.UserCoursePushListBean>>> {
    private LayoutInflater inflater;
    /**
     * Starts with a null header and an empty mutable list, so getItemCount and notifyDataChanged
     * can touch value2 before any data arrives; this list instance is kept for the adapter's
     * lifetime and is only cleared or appended to.
     */
    private Data2<ClassRoomTop, List<CourseList.UserCourseModelBean.UserCoursePushListBean>> mData = new Data2<>(null, new ArrayList<>());
    private Context context;
    /**
     * Position 0 maps to this type in getItemViewType, and every other position maps to
     * ITEM_ClassRoom.
     */
    private static final int ITEM_ClassRoomTop = 0;
    private static final int ITEM_ClassRoom = 1;
    /**
     * Refreshed from mData on every header bind; the header's click listeners read this field when
     * clicked, so they see the header from the latest bind.
     */
    ClassRoomTop classRoomTop;
    /**
     * Overwritten on every item bind; the item click listeners below capture a position, not this
     * field.
     */
    private CourseList.UserCourseModelBean.UserCoursePushListBean coursePushListBean;
    /**
     * Receives changeClass when a class is picked and getClassList("1") after a successful
     * next-course request.
     */
    private ClassRoom1Fragment classRoom1Fragment;
    /**
     * Opened in the constructor; changeCuorseClickLister writes the chosen class index into it
     * under "classIndex".
     */
    private SharedPreferences booleanPreference;
    /**
     * Kept by reference from the constructor; each entry becomes one action-sheet item, and its
     * size decides whether the header's change icon is shown.
     */
    private List<ClassList.ClassListBean> listBeen;
    /**
     * Set by dataBus; a value of "1" shows the select-course panel in the header and takes
     * priority over isLearnedNotitce.
     */
    private String isSelectedNotice;
    /**
     * Set by dataBus; when it is "1" and isSelectedNotice is not, the header shows the study-next
     * panel.
     */
    private String isLearnedNotitce;
    private String index;
    /**
     * Holds the most recent request built by getNextCuorse; each call replaces it.
     */
    private Request<String> requestNextCuorse;
    /**
     * 获取屏幕宽度
     */
    private int screenWidth = 0;
    /**
     * 标记搜藏
     */
    private Request<String> requestShouCangState;
    /**
     * 标记点赞
     */
    private Request<String> requestXiHuanState;
    /**
     * Set by studyNext and also by updateCourseInfo, which copies the updated learn status into
     * it.
     */
    private String isStudySelect;
    /**
     * Set by changeSelect; "1" switches the header into the no-class layout, with placeholder
     * counters and the select-course panel.
     */
    private String appearSelect;

    /**
     * 网络请求回调
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        // Parses the body as JSON only for HTTP 200 and non-HEAD requests; a parse failure leaves
        // jsonResult null, and both branches below check for that before reading fields.
        @Override
        public void onSucceed(int what, Response<String> response) {
            int responseCode = response.getHeaders().getResponseCode();
            JSONObject jsonResult = null;
            if (responseCode == 200) {
                if (RequestMethod.HEAD != response.getRequestMethod()) {// 不是Head请求
                    try {
                        jsonResult = new JSONObject(response.get());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The what value is the identifier passed to CallServer when the request was
                    // queued; getNextCuorse uses 3.
                    switch (what) {
                        case 2:
                            try {
                                // The null check runs first so a failed parse falls to the else
                                // branch; getString throws when error_code is missing, and the
                                // catch below absorbs it.
                                if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                    Log.i("2221-----1212", "buchenggong");
                                } else {
                                    Log.i("222-----1212", "buchenggong");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 3:
                            if (jsonResult != null) {
                                try {
                                    // An error_code of 00000 or 10005 makes the fragment reload
                                    // its class list; any other code shows the server's "error"
                                    // text as a toast.
                                    if ("00000".equals(jsonResult.getString("error_code")) || "10005".equals(jsonResult.getString("error_code"))) {
                                        classRoom1Fragment.getClassList("1");
                                    } else {
                                        MyToast.show(context, jsonResult.getString("error"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    /**
     * The context must be an Activity: it is cast here to read display metrics, and later to call
     * startActivityForResult. The class list is kept by reference, not copied.
     */
    public CourseAdapter(Context context, List<ClassList.ClassListBean> list, ClassRoom1Fragment classRoom1Fragment) {
        this.inflater = LayoutInflater.from(context);
        this.listBeen = list;
        this.context = context;
        this.classRoom1Fragment = classRoom1Fragment;
        // Opens the "storeage" preferences file, the same one the class-change listener writes
        // "classIndex" into.
        booleanPreference = context.getSharedPreferences("storeage", Context.MODE_APPEND);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width in pixels, for example 1080, is read once here; onBindClassRoomViewHolder
        // derives every item picture's height from it.
        screenWidth = dm.widthPixels;
    }

    /**
     * Stays null until setItemClickListener is called; item binding checks it once at bind time
     * for the whole-row click, and the button listeners check it again at click time.
     */
    private ItemClickListener itemClickListener = null;


    /**
     * onItemClick receives the holder's current adapter position, while onEveryItemClick and
     * onSelectClick receive the position captured at bind time; all three count the header as
     * position 0.
     */
    public interface ItemClickListener {
        void onItemClick(int position);

        void onEveryItemClick(View view, int position);

        void onSelectClick(View view, int position);
    }


    /**
     * Set this before rows are bound, because the whole-row click listener is attached only if a
     * listener exists when onBindClassRoomViewHolder runs.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Builds a GET request that asks only the network, with no cache, carrying a plain timePoint
     * and a paramData built from the user ID, class ID and time. It queues the request with what
     * 3, so the reply is handled by the case 3 branch of httpListener.
     */
    public void getNextCuorse(String userid, String classid) {
        requestNextCuorse = NoHttp.createStringRequest("http://aserver.example:8080/youtu_encrypt/course/to_manual_push_course.do", RequestMethod.GET);
        requestNextCuorse.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> videoParamMap = new HashMap<>();
        // The current time in milliseconds goes both inside the encrypted payload as "time_point"
        // and in plain text as "timePoint".
        String timePoint = String.valueOf(new Date().getTime());
        videoParamMap.put("time_point", timePoint);
        videoParamMap.put("userID", userid);
        videoParamMap.put("classID", classid);
        // The parameter map is turned into JSON and then passed through DataUtil.aesencrypt; the
        // result is sent as the single paramData field.
        String json = JsonControl.mapToJson(videoParamMap);
        String paramData = DataUtil.aesencrypt(json);
        if (requestNextCuorse != null) {
            requestNextCuorse.add("timePoint", timePoint);
            requestNextCuorse.add("paramData", paramData);
            // Queued with this adapter's context, what code 3 and the shared httpListener; the two
            // boolean flags are passed through to CallServer as they stand.
            CallServer.getRequestInstance().add(context, 3, requestNextCuorse, httpListener, true, true);
        }
    }

    /**
     * which - 1 turns the sheet item number into a zero-based index into listBeen, so which 1
     * selects the first class; the same index is passed to the fragment and saved.
     */
    ActionSheetDialog.OnSheetItemClickListener changeCuorseClickLister = new ActionSheetDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int which, String titleName) {
            classRoom1Fragment.changeClass(which - 1);
            SharedPreferences.Editor e = booleanPreference.edit();
            // Stored as "classIndex" and written with commit, which saves synchronously, so the
            // choice is on disk before the click handler returns.
            e.putInt("classIndex", which - 1);
            e.commit();
        }
    };

    /**
     * Only stores the flag; the header reads it on its next bind, so the caller must trigger a
     * refresh for it to take effect.
     */
    public void changeSelect(String appearSelectNoClass) {
        this.appearSelect = appearSelectNoClass;
    }

    /**
     * Only stores the value; nothing is redrawn until the adapter is notified.
     */
    public void studyNext(String isNextStudy) {
        this.isStudySelect = isNextStudy;

    }

    /**
     * Stores the two header notice flags and the index; like the other setters, it redraws nothing
     * until the list is notified.
     */
    public void dataBus(String isSelectNotice, String isLeaedNotice, String index) {
        this.isSelectedNotice = isSelectNotice;
        this.isLearnedNotitce = isLeaedNotice;
        this.index = index;
    }

    /**
     * Inflates the header layout for ITEM_ClassRoomTop and the course-row layout for
     * ITEM_ClassRoom, attaching neither to the parent, as RecyclerView requires.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_ClassRoomTop:
                viewHolder = new ClassRoomTopViewHolder(inflater.inflate(R.layout.classroom_top, parent, false));
                break;
            case ITEM_ClassRoom:
                viewHolder = new ClassRoomViewHolder(inflater.inflate(R.layout.classroom, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the same view type used at creation, so each bind method can safely cast
        // the holder to its own type.
        switch (getItemViewType(position)) {
            case ITEM_ClassRoomTop:
                onBindClassRoomTopViewHolder(holder, position);
                break;
            case ITEM_ClassRoom:
                onBindClassRoomViewHolder(holder, position);
                break;
        }
    }

    /**
     * 绑定课程推送顶部数据
     *
     * @param holder
     * @param position
     */
    private void onBindClassRoomTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds the header from mData's first value; it reads classRoomTop fields directly, so a
        // header must be present whenever position 0 is bound.
        final ClassRoomTopViewHolder viewHolder = (ClassRoomTopViewHolder) holder;
        classRoomTop = mData.getValue1();
        Log.i("1111=====", classRoomTop.getTopImage() + "");
        Glide.with(context).load(classRoomTop.getTopImage()).into(viewHolder.ivHeadImage);
        // The icon and the text change buttons open the same action sheet, with one item per class
        // in listBeen; which of the two is visible is decided at the end of this method.
        viewHolder.btClassroomChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialog actionDialog = new ActionSheetDialog(context, "1").builder();

                actionDialog.setCanceledOnTouchOutside(true);

                for (int i = 0; i < listBeen.size(); i++) {
                    actionDialog.addSheetItem(listBeen.get(i).getClassName(), null, changeCuorseClickLister);
                }

                actionDialog.show();
            }
        });
        viewHolder.tvBtClassroomChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialog actionDialog = new ActionSheetDialog(context, "1").builder();

                actionDialog.setCanceledOnTouchOutside(true);
                for (int i = 0; i < listBeen.size(); i++) {
                    actionDialog.addSheetItem(listBeen.get(i).getClassName(), null, changeCuorseClickLister);
                }

                actionDialog.show();
            }
        });

        // All three action panels are hidden first so that state from an earlier bind cannot
        // linger; each branch below then reveals at most one of them.
        viewHolder.relSelectCuorse.setVisibility(View.GONE);
        viewHolder.studyNextClass.setVisibility(View.GONE);
        viewHolder.selectClass.setVisibility(View.GONE);
        Log.i("appearSelect", appearSelect + "");
        // With appearSelect "1", the class-change row and both notice panels stay hidden, the
        // counters show "-", and only the select-course panel is offered.
        if ("1".equals(appearSelect)) {
            viewHolder.selectClass.setVisibility(View.GONE);
            viewHolder.rlClassroomChange.setVisibility(View.GONE);
            viewHolder.studyNextClass.setVisibility(View.GONE);

            viewHolder.tvClassroomNum.setText("-");
            viewHolder.tvClassroomPercent.setText("-");
            viewHolder.relSelectCuorse.setVisibility(View.VISIBLE);
            viewHolder.relSelectCuorse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens course selection only when getIsClassOver is "0", passing the class
                    // ID, the class name and a back label; the result comes back to the hosting
                    // Activity's onActivityResult with request code 547. Any other value only
                    // shows a toast.
                    if ("0".equals(classRoomTop.getIsClassOver())) {
                        Intent ii = new Intent(context, SelectCourseActivity.class);
                        ii.putExtra("classID", classRoomTop.getClassID());
                        ii.putExtra("className", classRoomTop.getClassName());
                        ii.putExtra("backContent", "课堂");
                        ((Activity) context).startActivityForResult(ii, 547);
                    } else {
                        MyToast.show(context, "课程已结束");
                    }
                }
            });
        } else {
            // Normal header: the class-change row and class name are shown, then the notice flags
            // pick a panel, with isSelectedNotice "1" checked before isLearnedNotitce "1".
            viewHolder.rlClassroomChange.setVisibility(View.VISIBLE);
            viewHolder.tvClassroomClassNames.setText(classRoomTop.getClassName());
            viewHolder.studyNextClass.setVisibility(View.GONE);
            viewHolder.relSelectCuorse.setVisibility(View.GONE);
            if ("1".equals(isSelectedNotice)) {
                viewHolder.selectClass.setVisibility(View.VISIBLE);
                viewHolder.studyNextClass.setVisibility(View.GONE);
                viewHolder.selectClass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same rule as the select-course panel: selection opens only
                        // while getIsClassOver is "0", with the same extras and request code 547;
                        // otherwise a toast is shown.
                        if ("0".equals(classRoomTop.getIsClassOver())) {
                            Intent ii = new Intent(context, SelectCourseActivity.class);
                            ii.putExtra("classID", classRoomTop.getClassID());
                            ii.putExtra("className", classRoomTop.getClassName());
                            ii.putExtra("backContent", "课堂");
                            ((Activity) context).startActivityForResult(ii, 547);
                        } else {
                            MyToast.show(context, "班级已经结束");
                        }

                    }
                });
            } else if ("1".equals(isLearnedNotitce)) {
                viewHolder.selectClass.setVisibility(View.GONE);
                viewHolder.studyNextClass.setVisibility(View.VISIBLE);
                viewHolder.studyNextClass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is disabled for 500 ms so that quick repeated taps send one
                        // request; a Handler on the current thread's looper turns it back on.
                        viewHolder.studyNextClass.setEnabled(false);
                        // The user ID comes from the MyApplication instance, and the class ID from
                        // the header bound most recently.
                        getNextCuorse(((MyApplication) context.getApplicationContext()).getUserInfo().getUserID(), classRoomTop.getClassID());
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewHolder.studyNextClass.setEnabled(true);
                            }
                        }, 500);

                    }
                });
            } else {
                viewHolder.studyNextClass.setVisibility(View.GONE);
            }
            // For these two version types, the learning-progress block is hidden.
            if ("longwu".equals(VersonSetting.versionType) || "wendian".equals(VersonSetting.versionType)) {
                viewHolder.ly_learn_progress.setVisibility(View.GONE);
            }
            // The day counter and its unit, separator and start labels are shown only when
            // getIsNeedExam is "1", and hidden for any other value, including null.
            if ("1".equals(classRoomTop.getIsNeedExam())) {
                viewHolder.tvClassroomNum.setVisibility(View.VISIBLE);
                viewHolder.tvClassroomUnit.setVisibility(View.VISIBLE);
                viewHolder.tvClassroomLine.setVisibility(View.VISIBLE);
                viewHolder.tvClassroomStart.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvClassroomNum.setVisibility(View.GONE);
                viewHolder.tvClassroomUnit.setVisibility(View.GONE);
                viewHolder.tvClassroomLine.setVisibility(View.GONE);
                viewHolder.tvClassroomStart.setVisibility(View.GONE);
            }
            viewHolder.tvClassroomTitle.setText(classRoomTop.getTvClassroomTitle());
            // A value that DataUtil.isEmpty reports as empty is shown as "-", for both the day
            // count and the percentage.
            viewHolder.tvClassroomNum.setText(DataUtil.isEmpty(classRoomTop.getDayNum()) ? "-" : classRoomTop.getDayNum());
            viewHolder.tvClassroomPercent.setText(DataUtil.isEmpty(classRoomTop.getPercentNum()) ? "-" : classRoomTop.getPercentNum());
            Log.i("444", classRoomTop.getImgUserHead() + "");
            // With no avatar URL, the bundled default image is shown cropped to a circle;
            // otherwise the URL is loaded with the same default as its error image and the same
            // circle crop.
            if (DataUtil.isEmpty(classRoomTop.getImgUserHead())) {
                Glide.with(context)
                        .load(R.mipmap.ic_default_image_200)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(viewHolder.ivClassroomHeadiv);
            } else {
                Glide.with(context)
                        .load(classRoomTop.getImgUserHead())
                        .error(R.mipmap.ic_default_image_200)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(viewHolder.ivClassroomHeadiv);
            }
            // Only a sex value of "1" changes the icon, to the male one; other values leave
            // whatever image the layout already has.
            if ("1".equals(classRoomTop.getSex())) {
                viewHolder.ivClassroomSex.setImageResource(R.mipmap.icon_male);
            }
            viewHolder.tvClassroomPopname.setText(classRoomTop.getUserName());
            // For this version type, the text button replaces the icon. Otherwise the icon is
            // hidden when listBeen holds exactly one class, since there is nothing to switch to,
            // and is shown in every other case, including a null list.
            if ("youdo".equals(AppConfig.getInstance().versonType)) {
                viewHolder.tvBtClassroomChange.setVisibility(View.VISIBLE);
                viewHolder.btClassroomChange.setVisibility(View.GONE);
            } else {
                if (listBeen!=null&&listBeen.size()==1) {
                    viewHolder.btClassroomChange.setVisibility(View.GONE);
                } else {
                    viewHolder.btClassroomChange.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Opens the same class-switch sheet as the header buttons, so code outside the adapter can
     * offer it; it reads listBeen, so that list must be set.
     */
    public void change() {
        ActionSheetDialog actionDialog = new ActionSheetDialog(context, "1").builder();
        actionDialog.setCanceledOnTouchOutside(true);

        for (int i = 0; i < listBeen.size(); i++) {
            actionDialog.addSheetItem(listBeen.get(i).getClassName(), null, changeCuorseClickLister);
        }

        actionDialog.show();
    }

    /**
     * 绑定课程推送除顶部外数据
     *
     * @param holder
     * @param position
     */
    private void onBindClassRoomViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item is read at position - 1 because the header takes position 0; for example,
        // adapter position 3 reads list index 2.
        final ClassRoomViewHolder viewHolder = (ClassRoomViewHolder) holder;
        coursePushListBean = mData.getValue2().get(position - 1);
        // The whole-row click reports getAdapterPosition at click time, so it stays correct if
        // rows move after binding.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(viewHolder.getAdapterPosition());
                }
            });
        }

        // For this version type, a fixed teacher name and a bundled teacher image are used instead
        // of the pushed teacher's name and icon; otherwise the name is set only when it is
        // non-null.
        if ("longwu".equals(VersonSetting.versionType)) {
            viewHolder.tvClassSendUserName.setText("李老师");
        } else {
            if (coursePushListBean.getTeacherName() != null) {
                viewHolder.tvClassSendUserName.setText(coursePushListBean.getTeacherName());
            }
        }
        // The label is filled only when the create time is non-null, and the text it shows is the
        // teacher intro.
        if (coursePushListBean.getCreateTime() != null) {
            viewHolder.tvClassData.setText(coursePushListBean.getTeacherIntro());
        }

        if ("longwu".equals(VersonSetting.versionType)) {
            Glide.with(context)
                    .load(R.drawable.ic_longwu_teacher)
                    .placeholder(R.mipmap.ic_default_image_200)
                    .error(R.mipmap.ic_default_image_200)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .bitmapTransform(new RoundedCornersTransformation(context, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(viewHolder.ivClassroomSendUserHeadImage);
        } else {
            Glide.with(context)
                    .load(coursePushListBean.getTeacherIcon())
                    .placeholder(R.mipmap.ic_default_image_200)
                    .error(R.mipmap.ic_default_image_200)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .bitmapTransform(new RoundedCornersTransformation(context, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(viewHolder.ivClassroomSendUserHeadImage);
        }
        // A course type of "0" uses the non-exam layout; every other value, including null, takes
        // the exam branch.
        if ("0".equals(coursePushListBean.getCourseInfo().getCourseType())) {
            //非考试
            viewHolder.llClassRoomKaoshi.setVisibility(View.GONE);
            viewHolder.llClassRoomNokaoshi.setVisibility(View.VISIBLE);
            viewHolder.relHei.setVisibility(View.VISIBLE);
            viewHolder.tvClassLessonSet.setVisibility(View.VISIBLE);
            viewHolder.tvClassLessonTime.setVisibility(View.VISIBLE);
            viewHolder.ivClassroomChose.setVisibility(View.VISIBLE);
            // Course forms "1" to "4" set the type label and decide whether the media icon
            // appears; any other form leaves the label and icon as they were from an earlier bind.
            switch (coursePushListBean.getCourseInfo().getCourseForm()) {
                case "1":
                    //文章
                    viewHolder.ivClassLessonVideo.setVisibility(View.GONE);
                    viewHolder.tvClassLessonType.setText("文章");
                    break;
                case "2":
                    //漫画
                    viewHolder.ivClassLessonVideo.setVisibility(View.GONE);
                    viewHolder.tvClassLessonType.setText("漫画");
                    break;
                case "3":
                    //视频
                    viewHolder.ivClassLessonVideo.setVisibility(View.VISIBLE);
                    viewHolder.ivClassLessonVideo.setImageResource(R.mipmap.ic_video);
                    viewHolder.tvClassLessonType.setText("视频");
                    break;
                case "4":
                    //音频
                    viewHolder.ivClassLessonVideo.setVisibility(View.VISIBLE);
                    viewHolder.ivClassLessonVideo.setImageResource(R.drawable.ic_yinpin);
                    viewHolder.tvClassLessonType.setText("音频");
                    break;
            }
        } else {
            //考试
            viewHolder.llClassRoomKaoshi.setVisibility(View.VISIBLE);
            viewHolder.llClassRoomNokaoshi.setVisibility(View.GONE);
            viewHolder.relHei.setVisibility(View.GONE);
            viewHolder.tvClassLessonSet.setVisibility(View.GONE);
            viewHolder.tvClassLessonTime.setVisibility(View.GONE);
            // In exam rows, the join count and its side labels turn red when the learn status is
            // "1" and grey otherwise.
            if ("1".equals(coursePushListBean.getLearnStatus())) {
                viewHolder.tvJoinNum.setTextColor(context.getResources().getColor(R.color.txt_red));
                viewHolder.tvJoinNumLeft.setTextColor(context.getResources().getColor(R.color.txt_red));
                viewHolder.tvJoinNumRight.setTextColor(context.getResources().getColor(R.color.txt_red));
            } else {
                viewHolder.tvJoinNum.setTextColor(context.getResources().getColor(R.color.word_color_gray));
                viewHolder.tvJoinNumLeft.setTextColor(context.getResources().getColor(R.color.word_color_gray));
                viewHolder.tvJoinNumRight.setTextColor(context.getResources().getColor(R.color.word_color_gray));
            }
            viewHolder.tvJoinNum.setText(coursePushListBean.getTestCount());
            viewHolder.tvClassLessonType.setText("考试题");
            viewHolder.tvClassLessonTypeclass.setVisibility(View.GONE);
            viewHolder.ivClassLessonVideo.setVisibility(View.GONE);
        }

        //设置图片高度
        int imageHeight = (screenWidth - DataUtil.dip2px(context, 20)) * 2 / 5;
        // The cast requires the picture to sit in a RelativeLayout, while its container below must
        // sit in a LinearLayout; both get the same height so they line up.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) viewHolder.ivClassLessonPicture.getLayoutParams();
        param.height = imageHeight;
        viewHolder.ivClassLessonPicture.setLayoutParams(param);

        LinearLayout.LayoutParams lyparam = (LinearLayout.LayoutParams) viewHolder.rlClassLessonPicture.getLayoutParams();
        lyparam.height = imageHeight;
        viewHolder.rlClassLessonPicture.setLayoutParams(lyparam);

        // The placeholder shows until the remote image loads; the load is skipped when the URL is
        // null.
        if (coursePushListBean.getCourseInfo().getMessageShowImage() != null) {
            Glide.with(context).load(coursePushListBean.getCourseInfo().getMessageShowImage()).placeholder(R.mipmap.ic_default_image_500x200).into(viewHolder.ivClassLessonPicture);
        }
        if (coursePushListBean.getCourseInfo().getTitle() != null) {
            viewHolder.tvClassFootdetailone.setText(coursePushListBean.getCourseInfo().getTitle());
        }
        if (coursePushListBean.getCourseInfo().getSummary() != null) {
            viewHolder.tvClassFootdetailtwo.setText(coursePushListBean.getCourseInfo().getSummary());
        }
        if (coursePushListBean.getCourseInfo().getLeadContent() != null) {
            viewHolder.tvClassDetails.setText(coursePushListBean.getCourseInfo().getLeadContent());
        }
        viewHolder.tvClassLessonSet.setText(coursePushListBean.getChapterName());

        // A null or empty create time clears the text, so a recycled row does not show another
        // item's time.
        if (coursePushListBean.getCreateTime() != null && !"".equals(coursePushListBean.getCreateTime())) {
            viewHolder.tvClassLessonTime.setText("发表于  " + coursePushListBean.getCreateTime());
        } else {
            viewHolder.tvClassLessonTime.setText("");
        }

        // For each of learn, comment and agree, a status of "1" gives the selected icon with red
        // text, any other non-null value gives the plain icon with grey text, and null leaves the
        // row unchanged.
        if (coursePushListBean.getLearnStatus() != null) {
            if ("1".equals(coursePushListBean.getLearnStatus())) {
                viewHolder.ivListStudy.setImageResource(R.mipmap.ic_study_selected);
                viewHolder.tvListStudy.setTextColor(context.getResources().getColor(R.color.txt_red));
            } else {
                viewHolder.ivListStudy.setImageResource(R.mipmap.ic_study);
                viewHolder.tvListStudy.setTextColor(context.getResources().getColor(R.color.word_color_gray));
            }
        }
        if (coursePushListBean.getCommentStatus() != null) {
            if ("1".equals(coursePushListBean.getCommentStatus())) {
                viewHolder.ivListComment.setImageResource(R.mipmap.ic_comment_selected);
                viewHolder.tvListComment.setTextColor(context.getResources().getColor(R.color.txt_red));
            } else {
                viewHolder.ivListComment.setImageResource(R.mipmap.ic_comment);
                viewHolder.tvListComment.setTextColor(context.getResources().getColor(R.color.word_color_gray));
            }
        }
        if (coursePushListBean.getAgressStatus() != null) {
            if ("1".equals(coursePushListBean.getAgressStatus())) {
                viewHolder.ivListAgree.setImageResource(R.mipmap.ic_agree_selected);
                viewHolder.tvListAgree.setTextColor(context.getResources().getColor(R.color.txt_red));
            } else {
                viewHolder.ivListAgree.setImageResource(R.mipmap.ic_agree);
                viewHolder.tvListAgree.setTextColor(context.getResources().getColor(R.color.word_color_gray));
            }
        }

        // Each non-null count is shown after its label as two spaces then the count in
        // parentheses, for example "  (12)".
        if (coursePushListBean.getLearnedCount() != null) {
            viewHolder.tvListStudy.setText("  (" + coursePushListBean.getLearnedCount().toString() + ")");
        }
        Log.i("pinglun2", coursePushListBean.getCommentedCount() + "");
        if (coursePushListBean.getCommentedCount() != null) {
            viewHolder.tvListComment.setText("  (" + coursePushListBean.getCommentedCount().toString() + ")");
        }
        if (coursePushListBean.getAgreedCount() != null) {
            viewHolder.tvListAgree.setText("  (" + coursePushListBean.getAgreedCount().toString() + ")");
        }
        Log.i("222231", coursePushListBean.getAgressStatus() + "");

        // The agree area and the choose icon report the position captured at bind time, which
        // includes the header offset; the listener is checked when clicked, so one set later still
        // receives these clicks.
        viewHolder.llAgreeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onEveryItemClick(v, position);
                }
            }
        });
        viewHolder.ivClassroomChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onSelectClick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is always treated as the header, whether or not a header value is present.
        if (position == 0) {
            return ITEM_ClassRoomTop;
        }
        return ITEM_ClassRoom;
    }

    @Override
    public int getItemCount() {
        // The header counts as one row only when present; for example, a header and 5 courses give
        // 6 rows.
        int len = mData.getValue1() == null ? 0 : 1;
        return len + mData.getValue2().size();
    }

    @Override
    public void notifyDataChanged(Data2<ClassRoomTop, List<CourseList.UserCourseModelBean.UserCoursePushListBean>> classRoomTopListData2, boolean isRefresh) {
        // A refresh replaces the header and empties the list before appending; a load-more keeps
        // the header and only appends. A null incoming list adds nothing, and notifyDataSetChanged
        // redraws every row.
        if (isRefresh) {
            mData.setValue1(classRoomTopListData2.getValue1());
            mData.getValue2().clear();
        }

        if (classRoomTopListData2.getValue2() != null) {
            mData.getValue2().addAll(classRoomTopListData2.getValue2());
        }
        notifyDataSetChanged();
    }

    @Override
    public Data2<ClassRoomTop, List<CourseList.UserCourseModelBean.UserCoursePushListBean>> getData() {
        // Returns the adapter's own Data2, so changes made through it affect the displayed data
        // directly.
        return mData;
    }

    @Override
    public boolean isEmpty() {
        // The adapter counts as empty only when there is no header, whatever the course list
        // holds.
        return mData.getValue1() == null;
    }

    /**
     * Finds the first course whose push ID equals pushID and overwrites its learn, agree, favorite
     * and comment statuses and its agreed, commented and learned counts. It does not notify the
     * RecyclerView, so the caller must redraw for the change to appear.
     */
    public void updateCourseInfo(String pushID, String learnStatus, String agreeStatus, String commentStatus, String commentedCount, String agreedCount, String favoriteStatus, String learedCount, String position) {
        if (mData.getValue2() != null && mData.getValue2().size() > 0) {
            Iterator<CourseList.UserCourseModelBean.UserCoursePushListBean> it = mData.getValue2().iterator();
            while (it.hasNext()) {
                CourseList.UserCourseModelBean.UserCoursePushListBean bean = it.next();
                if (bean != null && bean.getPushID().equals(pushID)) {
                    bean.setLearnStatus(learnStatus);
                    bean.setAgressStatus(agreeStatus);
                    bean.setFavoriteStatus(favoriteStatus);
                    bean.setCommentStatus(commentStatus);
                    bean.setAgreedCount(agreedCount);
                    Log.i("pinglun1", commentedCount + "");
                    bean.setCommentedCount(commentedCount);
                    bean.setLearnedCount(learedCount);
                    // Also copies the new learn status into isStudySelect, the same field
                    // studyNext sets.
                    isStudySelect = learnStatus;
                    // Stops at the first match, so later items with the same push ID are not
                    // changed.
                    break;
                }
            }
        }
    }


    /**
     * Looks up every row view once when the holder is created, so each bind only sets values on
     * cached references.
     */
    private class ClassRoomViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivClassroomSendUserHeadImage;
        private TextView tvClassSendUserName;
        private TextView tvClassData;
        private TextView tvClassLessonType;
        private TextView tvClassLessonTypeclass;
        private ImageView ivClassroomChose;
        private TextView tvClassDetails;
        private ImageView ivClassLessonPicture;
        private TextView tvClassLessonSet;
        private TextView tvClassLessonTime;
        private ImageView ivClassLessonVideo;
        private TextView tvClassFootdetailone;
        private TextView tvClassFootdetailtwo;
        private ImageView ivListStudy;
        private TextView tvListStudy;
        private ImageView ivListComment;
        private TextView tvListComment;
        private ImageView ivListAgree;
        private TextView tvListAgree;
        private LinearLayout llClassRoomNokaoshi;
        private TextView tvJoinNum;
        private TextView tvJoinNumLeft;
        private TextView tvJoinNumRight;
        private LinearLayout llDianzanLl;
        private LinearLayout llClassRoomKaoshi;
        private LinearLayout llAgreeClick;
        private RelativeLayout rlClassLessonPicture;
        private RelativeLayout relHei;
        public ClassRoomViewHolder(View itemView) {
            super(itemView);
            ivClassroomSendUserHeadImage = (ImageView) itemView.findViewById(R.id.iv_classroom_send_user_head_image);
            tvClassSendUserName = (TextView) itemView.findViewById(R.id.tv_class_send_user_name);
            tvClassData = (TextView) itemView.findViewById(R.id.tv_class_data);
            tvClassLessonType = (TextView) itemView.findViewById(R.id.tv_class_lesson_type);
            tvClassLessonTypeclass = (TextView) itemView.findViewById(R.id.tv_class_lesson_typeclass);
            ivClassroomChose = (ImageView) itemView.findViewById(R.id.iv_classroom_chose);
            tvClassDetails = (TextView) itemView.findViewById(R.id.tv_class_details);
            ivClassLessonPicture = (ImageView) itemView.findViewById(R.id.iv_class_lesson_picture);
            tvClassLessonSet = (TextView) itemView.findViewById(R.id.tv_class_lesson_set);
            tvClassLessonTime = (TextView) itemView.findViewById(R.id.tv_class_lesson_time);
            ivClassLessonVideo = (ImageView) itemView.findViewById(R.id.iv_class_lesson_video);
            tvClassFootdetailone = (TextView) itemView.findViewById(R.id.tv_class_footdetailone);
            tvClassFootdetailtwo = (TextView) itemView.findViewById(R.id.tv_class_footdetailtwo);
            ivListStudy = (ImageView) itemView.findViewById(R.id.iv_list_study);
            tvListStudy = (TextView) itemView.findViewById(R.id.tv_list_study);
            ivListComment = (ImageView) itemView.findViewById(R.id.iv_list_comment);
            tvListComment = (TextView) itemView.findViewById(R.id.tv_list_comment);
            ivListAgree = (ImageView) itemView.findViewById(R.id.iv_list_agree);
            tvListAgree = (TextView) itemView.findViewById(R.id.tv_list_agree);
            llClassRoomNokaoshi = (LinearLayout) itemView.findViewById(R.id.ll_class_room_nokaoshi);
            tvJoinNum = (TextView) itemView.findViewById(R.id.tv_join_num);
            tvJoinNumLeft = (TextView) itemView.findViewById(R.id.tv_join_num_left);
            tvJoinNumRight = (TextView) itemView.findViewById(R.id.tv_join_num_right);
            llDianzanLl = (LinearLayout) itemView.findViewById(R.id.ll_dianzan_ll);
            llClassRoomKaoshi = (LinearLayout) itemView.findViewById(R.id.ll_class_room_kaoshi);
            llAgreeClick = (LinearLayout) itemView.findViewById(R.id.ll_agree_click);
            rlClassLessonPicture = (RelativeLayout) itemView.findViewById(R.id.rl_class_lesson_picture);
            relHei = (RelativeLayout) itemView.findViewById(R.id.rel_hei);
        }
    }


    /**
     * Caches the header's views once per holder; note that relSelectCuorse is bound to
     * rl_classroom_change1 and is separate from rlClassroomChange, and selectClass and
     * studyNextClass are the two notice panels switched in the header bind.
     */
    private class ClassRoomTopViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivClassroomLogo;
        private ImageView ivClassroomRight;
        private ImageView ivClassroomRightLogo;
        private RelativeLayout rlClassroomStudied;
        private TextView tvClassroomGoto;
        private TextView tvClassroomTitle;
        private ImageView btClassroomChange;
        private TextView tvBtClassroomChange;
        private RelativeLayout relClassroomClassname;
        private ImageView ivClassroomHeadiv;
        private ImageView ivClassroomSex;
        private RelativeLayout rvClassroomHeadiv;
        private TextView tvClassroomPopname;
        private TextView tvClassroomNum;
        private TextView tvClassroomUnit;
        private TextView tvClassroomLine;
        private TextView tvClassroomStart;
        private TextView tvClassroomPercent;
        private RelativeLayout rlClassroomHeadview11;
        private TextView tvClassroomClassNames;
        private LinearLayout llClassroomClassClassName;
        private RelativeLayout rlClassroomChange;
        private RelativeLayout selectClass;
        private TextView tvXuexiNext;
        private TextView tvXunkeNext;
        private ImageView ivNoclassSelect;
        private RelativeLayout relSelectCuorse;
        private RelativeLayout studyNextClass;
        private ImageView ivHeadImage;
        private LinearLayout ly_learn_progress;

        public ClassRoomTopViewHolder(View itemView) {
            super(itemView);
            tvClassroomTitle = (TextView) itemView.findViewById(R.id.tv_classroom_title);
            btClassroomChange = (ImageView) itemView.findViewById(R.id.bt_classroom_change);
            tvBtClassroomChange = (TextView) itemView.findViewById(R.id.tv_bt_classroom_change);
            relClassroomClassname = (RelativeLayout) itemView.findViewById(R.id.rel_classroom_classname);
            ivClassroomHeadiv = (ImageView) itemView.findViewById(R.id.iv_classroom_headiv);
            ivClassroomSex = (ImageView) itemView.findViewById(R.id.iv_classroom_sex);
            rvClassroomHeadiv = (RelativeLayout) itemView.findViewById(R.id.rv_classroom_headiv);
            tvClassroomPopname = (TextView) itemView.findViewById(R.id.tv_classroom_popname);
            tvClassroomNum = (TextView) itemView.findViewById(R.id.tv_classroom_num);
            tvClassroomUnit = (TextView) itemView.findViewById(R.id.tv_classroom_unit);
            tvClassroomLine = (TextView) itemView.findViewById(R.id.tv_classroom_line);
            tvClassroomStart = (TextView) itemView.findViewById(R.id.tv_classroom_start);
            tvClassroomPercent = (TextView) itemView.findViewById(R.id.tv_classroom_percent);
            rlClassroomHeadview11 = (RelativeLayout) itemView.findViewById(R.id.rl_classroom_headview11);
            tvClassroomClassNames = (TextView) itemView.findViewById(R.id.tv_classroom_class_names);
            llClassroomClassClassName = (LinearLayout) itemView.findViewById(R.id.ll_classroom_class_name);
            rlClassroomChange = (RelativeLayout) itemView.findViewById(R.id.rl_classroom_change);
            selectClass = (RelativeLayout) itemView.findViewById(R.id.rl_xuanze_buju);
            tvXuexiNext = (TextView) itemView.findViewById(R.id.tv_xuexi_next);
            tvXunkeNext = (TextView) itemView.findViewById(R.id.tv_xunke_next);
            ivNoclassSelect = (ImageView) itemView.findViewById(R.id.iv_noclass_select);
            relSelectCuorse = (RelativeLayout) itemView.findViewById(R.id.rl_classroom_change1);
            studyNextClass = (RelativeLayout) itemView.findViewById(R.id.rl_xuanzexiayitiao_buju);
            ivHeadImage = (ImageView) itemView.findViewById(R.id.iv_headimage);
            ly_learn_progress = (LinearLayout) itemView.findViewById(R.id.ly_learn_progress);
        }
    }
}
