/*
 * Supplies an expandable list in which each group is a class and its children are that class's big
 * courses, all read from the groups list given to the constructor. A group row shows the class
 * name, a term span, a score line chosen by VersonSetting.versionType and a button whose state
 * follows the class flags. Each group is expanded while its row is drawn. Tapping an open button
 * starts SelectCourseActivity, and tapping a child row starts ClassCourseActivity. Rows are
 * recycled, with each view's holder kept in its tag.
 */
package com.pelrorio.youtu.selectcourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorio.youtu.VersonSetting;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.selectcourse.activity.ClassCourseActivity;
import com.pelrorio.youtu.selectcourse.activity.SelectCourseActivity;
import com.pelrorio.youtu.selectcourse.bean.ClassBigCourseBean;
import com.pelrorio.youtu.selectcourse.bean.ClassInfoBean;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import net.qiye.gaotu.R;

public class UserClassAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Every count and lookup reads this list, which is held rather than copied, so callers change
     * it in place and must notify the adapter.
     */
    private List<ClassInfoBean> groups;
    private Map<String, List<ClassBigCourseBean>> children;

    public UserClassAdapter(List<ClassInfoBean> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }


    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Both the child count and the child lookup read the group's own big-course list, so they
        // stay consistent with each other.
        return groups.get(groupPosition).getBigCourseList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getBigCourseList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder gholder;
        // A holder is inflated and bound only for a fresh row; a reused row already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_selectcourse_class, null);
            gholder = new GroupHolder(convertView);
            convertView.setTag(gholder);
        } else {
            gholder = (GroupHolder) convertView.getTag();
        }
        final ClassInfoBean classInfo = (ClassInfoBean) getGroup(groupPosition);
        if (classInfo != null) {
            gholder.tvClassName.setText(classInfo.getClassName());
            // Each term date must contain 年, and only the text between the first and second 年 is
            // kept; a date without 年 throws on index 1.
            String[] strStart = classInfo.getTermStartDate().split("年");
            String[] strEnd = classInfo.getTermEndDate().split("年");
            gholder.tvTermInfo.setText(classInfo.getTermInfo() + ": " +
                            strStart[1] + "-" + strEnd[1]

            );
            // For these version types the target credits are the base score times the coefficient.
            // For example, base 10 and coefficient 1.5 give 15.00, and an unparsable value leaves
            // 0.0, shown as 0.00.
            if ("nurse".equals(VersonSetting.versionType) || "wendian".equals(VersonSetting.versionType)) {
                Double data = 0.0;
                try {
                    Double basicScore = Double.valueOf(classInfo.getBasicScore());
                    Double xishu = Double.valueOf(classInfo.getCourseXishu());
                    data = basicScore * xishu;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The pattern always prints two decimals and at least one integer digit, so 3.456
                // becomes 3.46.
                DecimalFormat df = new DecimalFormat("######0.00");
                gholder.tvClassScore.setText("达标: " + df.format(data) + "学分");

            }else if ("youdo".equals(VersonSetting.versionType) || "wendian".equals(VersonSetting.versionType)) {
                // The raw base value is shown as hours, with no arithmetic.
                gholder.tvClassScore.setText("基础学时: " + classInfo.getBasicScore());
            } else {
                // Any other version type shows the base score, the coefficient and their product
                // together.
                Double data = 0.0;
                try {
                    Double basicScore = Double.valueOf(classInfo.getBasicScore());
                    Double xishu = Double.valueOf(classInfo.getCourseXishu());
                    data = basicScore * xishu;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DecimalFormat df = new DecimalFormat("######0.00");
                gholder.tvClassScore.setText("基础学分:" + classInfo.getBasicScore() +
                        " 课程系数:" + classInfo.getCourseXishu() + " 达标: " + df.format(data) + "学分");
            }

            // The ended flag is checked before the learning flag; both leave the control
            // unclickable.
            if ("1".equals(classInfo.getIsSelectCourseOver())) {
                gholder.btnSelectcourse.setClickable(false);
                gholder.btnSelectcourse.setText("已结束");
                gholder.btnSelectcourse.setBackgroundColor(context.getResources().getColor(R.color.bg_app));
            } else if ("1".equals(classInfo.getIsLearning())) {
                gholder.btnSelectcourse.setText("学习中");
                gholder.btnSelectcourse.setClickable(false);
                gholder.btnSelectcourse.setTextColor(context.getResources().getColor(R.color.white));
                gholder.btnSelectcourse.setBackground(context.getResources().getDrawable(R.drawable.shape_to_studying));
            } else {
                // An open class gets a click handler that passes its class id and name to course
                // selection; the listener captures classInfo from this bind.
                gholder.btnSelectcourse.setClickable(true);
                gholder.btnSelectcourse.setText("选课");
                gholder.btnSelectcourse.setBackground(context.getResources().getDrawable(R.drawable.sel_btn_confirm_normal));
                gholder.btnSelectcourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent ii = new Intent(context, SelectCourseActivity.class);
                        ii.putExtra("classID", classInfo.getClassID());
                        ii.putExtra("className", classInfo.getClassName());
                        context.startActivity(ii);
                    }
                });
            }

        }
        ((ExpandableListView) parent).expandGroup(groupPosition);
        ((ExpandableListView) parent).setDividerHeight(DataUtil.dip2px(context, 0.8));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder cholder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_selectcourse_bigcourse, null);
            cholder = new ChildHolder(convertView);
            convertView.setTag(cholder);
        } else {
            cholder = (ChildHolder) convertView.getTag();
        }
        final ClassBigCourseBean classBigCourse = (ClassBigCourseBean) getChild(groupPosition, childPosition);
        if (classBigCourse != null) {
            cholder.tvBcName.setText(classBigCourse.getBigCourseName());
            // A course flagged selected is drawn in the green app colour; any other course uses
            // the detail colour.
            if ("1".equals(classBigCourse.getIsSelected())) {
                cholder.tvBcName.setTextColor(context.getResources().getColor(R.color.app_color_green));
            } else {
                cholder.tvBcName.setTextColor(context.getResources().getColor(R.color.text_detail));
            }
            // The info line joins the lesson count and the approximate hours exactly as the bean
            // returns them.
            cholder.tvBcInfo.setText("内含" + classBigCourse.getCourseCount() + "节微课，共计约" + classBigCourse.getHours() + "学时");

            // The course is captured now, but the class id is fetched through getGroup only when
            // the row is tapped.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Besides the class and big-course ids and the course name, the intent always
                    // carries toTab set to "1".
                    Intent ii = new Intent(context, ClassCourseActivity.class);
                    ii.putExtra("classID", ((ClassInfoBean) getGroup(groupPosition)).getClassID());
                    ii.putExtra("bigCourseID", classBigCourse.getBigCourseID());
                    ii.putExtra("bigCourseName", classBigCourse.getBigCourseName());
                    ii.putExtra("toTab", "1");
                    context.startActivity(ii);
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive clicks.
        return true;
    }


    /**
     * Holds the group row's views; the constructor fills the annotated fields by id through
     * ButterKnife.
     */
    static class GroupHolder {
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_term_info)
        TextView tvTermInfo;
        @BindView(R.id.tv_class_score)
        TextView tvClassScore;
        @BindView(R.id.btn_selectcourse)
        TextView btnSelectcourse;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the child row's name and info views, bound by id in the constructor.
     */
    static class ChildHolder {
        @BindView(R.id.tv_bc_name)
        TextView tvBcName;
        @BindView(R.id.tv_bc_info)
        TextView tvBcInfo;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
