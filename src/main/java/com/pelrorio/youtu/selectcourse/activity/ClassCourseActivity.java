/*
 * Lists the courses of one big course for a class in a pull-to-refresh list, and lets the user
 * filter them with three bottom tabs. onCreate reads the class id, course id, title and starting
 * tab from the launching Intent. initView then builds the data source with the all-courses
 * parameter, wires it and the adapter into the MVC helper, and starts a load. Each tab click
 * changes the data source parameter, restyles the tabs and refreshes. Tapping a list item opens a
 * centred invitation popup that dims the window until it is dismissed.
 */
package com.pelrorio.youtu.selectcourse.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCPullrefshHelper;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.selectcourse.adapter.CourseItemAdapter;
import com.pelrorio.youtu.selectcourse.bean.MessageInfoBean;
import com.pelrorio.youtu.selectcourse.datasource.ClassCourseDataSource;

import java.util.List;

import net.qiye.gaotu.R;

/**
 * 班级课程-选课
 */
public class ClassCourseActivity extends BaseActivity {
    @BindView(R.id.rel_basebacks_exitwang)
    RelativeLayout relBasebacksExitwang;
    @BindView(R.id.tv_topbar_left)
    TextView tvTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    @BindView(R.id.ic_course_total)
    ImageView icCourseTotal;//底部全部按钮图标
    @BindView(R.id.tv_total_course_count)
    TextView tvTotalCourseCount;//底部全部按钮文本
    @BindView(R.id.rel_course_total)
    RelativeLayout relCourseTotal;//底部全部按钮
    @BindView(R.id.ic_course_learned)
    ImageView icCourseLearned;//底部已学按钮图标
    @BindView(R.id.tv_learned_course_count)
    TextView tvLearnedCourseCount;//底部已学按钮文本
    @BindView(R.id.rel_course_learned)
    RelativeLayout relCourseLearned;//底部已学按钮
    @BindView(R.id.ic_course_unlearned)
    ImageView icCourseUnlearned;
    @BindView(R.id.tv_unlearned_course_count)
    TextView tvUnlearnedCourseCount;
    @BindView(R.id.rel_course_unlearned)
    RelativeLayout relCourseUnlearned;

    /**
     * These defaults are overwritten in onCreate by the Intent extras, which are null when the
     * caller did not supply them.
     */
    private String classID = "";//班级ID
    private String bigCourseID = "";//此大课ID
    private String bigCourseName = "";//此大课名称(标题)

    private MVCHelper<List<MessageInfoBean>> mvcHelper;
    private ClassCourseDataSource classCourseDataSource;
    private CourseItemAdapter courseItemAdapter;
    /**
     * Only "3" has an effect, checked in onResume.
     */
    private String toTab = "";//打开时定位的底部Tab (3 未学)
    private PopupWindow popupWindow;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_course);
        ButterKnife.bind(this);

        // Must be read before initView, which uses classID, bigCourseID and bigCourseName to build
        // the title and the data source.
        classID = getIntent().getStringExtra("classID");
        bigCourseID = getIntent().getStringExtra("bigCourseID");
        bigCourseName = getIntent().getStringExtra("bigCourseName");
        toTab = getIntent().getStringExtra("toTab");

        initView();
    }

    private void initView() {
        tvTopbarLeft.setText("选课");
        tvTopbarTitle.setText(bigCourseName);
        String userID = ((MyApplication) getApplication()).getUserInfo().getUserID();

        mvcHelper = new MVCPullrefshHelper<>(pullToRefreshListView);
        // Parameter "10" selects all courses. The tab handlers switch it to "1" for learned and
        // "0" for unlearned before refreshing.
        classCourseDataSource = new ClassCourseDataSource(this, this, userID, classID, bigCourseID, "10");//全部
        mvcHelper.setDataSource(classCourseDataSource);
        courseItemAdapter = new CourseItemAdapter(this);
        mvcHelper.setAdapter(courseItemAdapter);

        // The popup is anchored to the tapped item view; the position is not used.
        courseItemAdapter.setOnItemclickListener(new CourseItemAdapter.OnItemclickListener() {
            @Override
            public void onItem(int position, View view) {
                initPopupWindow(view);//邀请弹出框
            }
        });

        // First load, always with the all-courses parameter. When toTab is "3", onResume runs
        // right after onCreate and reloads with the unlearned filter.
        mvcHelper.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. With toTab "3", returning to this screen
        // resets the filter to unlearned and reloads, replacing whatever tab the user had picked.
        if ("3".equals(toTab)) {//默认定位至未学tab
            classCourseDataSource.setParameter("0");
            changeBottomBtnStyle("3");
            mvcHelper.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper and a popup still shown are released when the activity is destroyed.
        mvcHelper.destory();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Builds the bottom labels from the given counts, e.g. ("12", "5", "7") gives 全部(12), 已学(5)
     * and 漏学(7). The strings are inserted as given, so a null count shows as "null".
     */
    public void setCourseCount(String totalCount, String learnedCount, String unLearnCount) {
        tvTotalCourseCount.setText("全部(" + totalCount + ")");
        tvLearnedCourseCount.setText("已学(" + learnedCount + ")");
        tvUnlearnedCourseCount.setText("漏学(" + unLearnCount + ")");
    }

    @OnClick({R.id.rel_basebacks_exitwang})
    public void relBasebacksExitwang(View view) {
        finish();
    }

    /**
     * Each tab handler follows the same order: set the filter parameter, restyle the tabs, then
     * refresh so the list reloads with the new filter.
     */
    @OnClick({R.id.rel_course_learned})
    public void clickLearned(View view) {//已学课
        classCourseDataSource.setParameter("1");
        changeBottomBtnStyle("2");
        mvcHelper.refresh();
    }

    @OnClick({R.id.rel_course_unlearned})
    public void clickUnLearned(View view) {//未学课
        classCourseDataSource.setParameter("0");
        changeBottomBtnStyle("3");
        mvcHelper.refresh();
    }

    @OnClick({R.id.rel_course_total})
    public void clickTotal(View view) {//全部课
        classCourseDataSource.setParameter("10");
        changeBottomBtnStyle("1");
        mvcHelper.refresh();
    }

    /**
     * 切换底部全部/已学/未学课颜色及背景图片
     *
     * @param clickIndex (1全部 2已学 3未学))
     */
    private void changeBottomBtnStyle(String clickIndex) {
        // Exactly one tab gets the pressed icon, white text and green background, while the other
        // two get the normal icon, detail text colour and white background. Any index other than
        // "1", "2" or "3" changes nothing.
        if ("1".equals(clickIndex)) {
            icCourseTotal.setImageResource(R.mipmap.ic_course_total_press);
            tvTotalCourseCount.setTextColor(getResources().getColor(R.color.white));
            icCourseLearned.setImageResource(R.mipmap.ic_course_learned_normal);
            tvLearnedCourseCount.setTextColor(getResources().getColor(R.color.text_detail));
            icCourseUnlearned.setImageResource(R.mipmap.ic_course_unlearned_normal);
            tvUnlearnedCourseCount.setTextColor(getResources().getColor(R.color.text_detail));
            relCourseTotal.setBackgroundColor(getResources().getColor(R.color.app_color_green));
            relCourseLearned.setBackgroundColor(getResources().getColor(R.color.white));
            relCourseUnlearned.setBackgroundColor(getResources().getColor(R.color.white));
        } else if ("2".equals(clickIndex)) {
            icCourseTotal.setImageResource(R.mipmap.ic_course_total_normal);
            tvTotalCourseCount.setTextColor(getResources().getColor(R.color.text_detail));
            icCourseLearned.setImageResource(R.mipmap.ic_course_learned_press);
            tvLearnedCourseCount.setTextColor(getResources().getColor(R.color.white));
            icCourseUnlearned.setImageResource(R.mipmap.ic_course_unlearned_normal);
            tvUnlearnedCourseCount.setTextColor(getResources().getColor(R.color.text_detail));
            relCourseTotal.setBackgroundColor(getResources().getColor(R.color.white));
            relCourseLearned.setBackgroundColor(getResources().getColor(R.color.app_color_green));
            relCourseUnlearned.setBackgroundColor(getResources().getColor(R.color.white));
        } else if ("3".equals(clickIndex)) {
            icCourseTotal.setImageResource(R.mipmap.ic_course_total_normal);
            tvTotalCourseCount.setTextColor(getResources().getColor(R.color.text_detail));
            icCourseLearned.setImageResource(R.mipmap.ic_course_learned_normal);
            tvLearnedCourseCount.setTextColor(getResources().getColor(R.color.text_detail));
            icCourseUnlearned.setImageResource(R.mipmap.ic_course_unlearned_press);
            tvUnlearnedCourseCount.setTextColor(getResources().getColor(R.color.white));
            relCourseTotal.setBackgroundColor(getResources().getColor(R.color.white));
            relCourseLearned.setBackgroundColor(getResources().getColor(R.color.white));
            relCourseUnlearned.setBackgroundColor(getResources().getColor(R.color.app_color_green));
        }

    }

    /**
     * 在屏幕中央弹出邀请框，并调暗背景
     */
    private void initPopupWindow(View view) {
        // A new popup is built on every item tap and stored in the field that onDestroy and the
        // cancel button read.
        View popuView = View.inflate(this, R.layout.item_popu_invitation, null);
        popupWindow = new PopupWindow(popuView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take input while it is shown. The window behind is dimmed to
        // 0.3 before it appears.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        backgroundAlpha(0.3f);

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        //popupWindow监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭后恢复背景透明度
                backgroundAlpha(1f);
            }
        });
        ImageView iv_cancel = (ImageView) popuView.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Sets the alpha of this activity's whole window, from 0.0 (fully transparent) to 1.0
     * (opaque). With 0.3, the screen behind the popup shows at 30 percent.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;// 0.0-1.0
        getWindow().setAttributes(lp);
    }

}
