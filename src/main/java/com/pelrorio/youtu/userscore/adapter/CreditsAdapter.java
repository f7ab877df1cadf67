/*
 * Shows one row per class with its name, its total credits and a nested ListView of that class's
 * big courses, whose rows come from a CreditsItemChildAdapter built for each row. getView reuses
 * row views through a ButterKnife-filled ViewHolder and measures a new row once. It sets the
 * nested list's height from the measured header and line heights multiplied by the course count.
 * It also hides the coefficient column for some version types.
 */
package com.pelrorio.youtu.userscore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorio.youtu.VersonSetting;
import com.pelrorio.youtu.userscore.bean.ClassBigCource;
import com.pelrorio.youtu.userscore.bean.ClassInfo;

import java.util.ArrayList;
import java.util.List;

import net.qiye.gaotu.R;

public class CreditsAdapter extends BaseAdapter {

    private List<ClassInfo> mList;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Replaced on every getView call, so it holds only the child adapter of the row bound last.
     */
    private CreditsItemChildAdapter adapter;

    /**
     * The caller's list is kept as is, not copied; the add methods change it without notifying the
     * list view.
     */
    public CreditsAdapter(Context context, List<ClassInfo> arrayList) {
        mInflater = LayoutInflater.from(context);
        mList = arrayList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addCommentItem(ClassInfo item) {
        mList.add(item);
    }

    //这里它可以插入集合中某一个数据
    public void addCommentItem(int index, ClassInfo item) {
        mList.add(index, item);
    }

    //重写适配器的getView方法
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            //通过LayoutInflater将xml布局转化为View组件对象，以便返回
            convertView = mInflater.inflate(R.layout.item_credits, null);
            //通过自定义的ViewHolder容器，将convertView的内部组件进行实例化
            holder = new ViewHolder(convertView);
            // 新建的行还没有布局，先测量出表头和标准线的高度
            convertView.measure(0, 0);
            //同样，通过setTag的方式将自定义的ViewHolder容器与convertView绑定
            convertView.setTag(holder);
        } else {
            //从储存中获取自定义ViewHolder容器对象
            holder = (ViewHolder) convertView.getTag();
        }

        ClassInfo team = mList.get(position);
        // A new list is built on each call and filled with the class's courses, so the child
        // adapter gets its own shallow copy. A null course list makes addAll throw
        // NullPointerException.
        List<ClassBigCource> classBigCourceListList = new ArrayList<ClassBigCource>();
        classBigCourceListList.addAll(team.getBigCourseList());
        // The heights come from the measure(0, 0) done when the row was inflated; a spec of 0 is
        // UNSPECIFIED, so the header and the line report their natural sizes. For example, a 40px
        // header plus a 1px line with 3 courses gives 123px, and no courses gives 0.
        ViewGroup.LayoutParams params = holder.lvItemCreditsList.getLayoutParams();
        // 专题列表高度 = 单行高度 * 专题数
        params.height = (holder.llCreditsTableTop.getMeasuredHeight() + holder.vBiaozunLine.getMeasuredHeight()) * classBigCourceListList.size();
        holder.lvItemCreditsList.setLayoutParams(params);
        // A new child adapter is built on every bind and receives this row's course text views,
        // the class coefficient and the total score.
        adapter = new CreditsItemChildAdapter(context, classBigCourceListList,holder.tvCreditsClassName, holder.tvCreditsTime,
                holder.tvCreditsClassXishu, holder.tvCreditsScoreXishu, holder.tvCreditsXuefen, team.getCourseXishu(), team.getTotalScore());
        holder.lvItemCreditsList.setAdapter(adapter);
        // 这些版本不显示专题学时系数
        if ("youdo".equals(VersonSetting.versionType)||"wendian".equals(VersonSetting.versionType)) {
            holder.tvCreditsClassXishu.setVisibility(View.GONE);
        }else{
            holder.tvCreditsClassXishu.setVisibility(View.VISIBLE);
        }
        holder.tvCreditsItemClass.setText(team.getClassName());
        // Only the exact text "暂无" drops the "共计" prefix. "暂无" shows "（暂无", while a score such as
        // "12" shows "（共计12".
        if ("暂无".equals(team.getTotalScore())) {
            holder.tvCreditsItemXuefenNumber.setText(team.getTotalScore());
            holder.tvCreditsItemXuefen_left.setText("（");
        } else {
            holder.tvCreditsItemXuefen_left.setText("（共计");
            holder.tvCreditsItemXuefenNumber.setText(team.getTotalScore());
        }
        return convertView;
    }

    /**
     * The constructor calls ButterKnife.bind, which has the generated
     * CreditsAdapter$ViewHolder$$ViewBinder fill these fields.
     */
    static class ViewHolder {
        @BindView(R.id.tv_credits_item_class)
        TextView tvCreditsItemClass;// 班级的名字
        @BindView(R.id.tv_credits_item_xuefen_number)// 某班级的学分
        TextView tvCreditsItemXuefenNumber;
        @BindView(R.id.rl_credits_item_class_xuefen)
        RelativeLayout rlCreditsItemClassXuefen;// 班级的整个item
        @BindView(R.id.lv_item_credits_list)
        ListView lvItemCreditsList;// 专题列表
        @BindView(R.id.tv_credits_class_name)// 专题名
        TextView tvCreditsClassName;
        @BindView(R.id.tv_credits_time)// 某专题学时
        TextView tvCreditsTime;
        @BindView(R.id.tv_credits_class_xishu)// 专题学时系数
        TextView tvCreditsClassXishu;
        @BindView(R.id.tv_credits_score_xishu)// 加权学时
        TextView tvCreditsScoreXishu;
        @BindView(R.id.tv_credits_xuefen)// 单个专题学分
        TextView tvCreditsXuefen;
        @BindView(R.id.ll_credits_table_top)
        LinearLayout llCreditsTableTop;// 专题列表的表头
        @BindView(R.id.v_biaozun_line)
        View vBiaozunLine;// 专题之间的标准线，算高度
        @BindView(R.id.tv_credits_item_xuefen_left)// 学分左括号
                TextView tvCreditsItemXuefen_left;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
