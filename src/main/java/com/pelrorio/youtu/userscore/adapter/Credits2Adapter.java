/*
 * Shows one row per class in a list: the class name, a reached or not-reached badge, the hours or
 * credits earned, and one hand-built sub-row for each big course of that class. getView reuses row
 * views through a ViewHolder that ButterKnife fills, reads the ClassInfo at that position, and
 * chooses texts and visibility from VersonSetting.versionType. A tap on the notice button opens
 * one of two activities. A tap on a sub-row's evaluate button is not handled here; it is sent as a
 * Message to the CreditsFragment handler given at construction.
 */
package com.pelrorio.youtu.userscore.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelrorio.youtu.VersonSetting;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.xlistview.ListViewForScrollView;
import com.pelrorio.youtu.userscore.activity.ApplyGraduationActivity;
import com.pelrorio.youtu.userscore.activity.GraduationNoticeActivity;
import com.pelrorio.youtu.userscore.bean.ClassBigCource;
import com.pelrorio.youtu.userscore.bean.ClassInfo;
import com.pelrorio.youtu.userscore.common.RatingBar;
import com.pelrorio.youtu.userscore.fragment.CreditsFragment;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.qiye.gaotu.R;

public class Credits2Adapter extends BaseAdapter {

    /**
     * This is the caller's list itself, not a copy, so both sides see the same items. After any
     * change the list view needs notifyDataSetChanged before it redraws.
     */
    private List<ClassInfo> mList;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Receives a message with what=0 and the class id, course id and title each time an evaluate
     * button is tapped.
     */
    private CreditsFragment.MyHandler handler;

    public Credits2Adapter(Context context, List<ClassInfo> arrayList, CreditsFragment.MyHandler handler) {
        mInflater = LayoutInflater.from(context);
        mList = arrayList;
        this.context = context;
        this.handler = handler;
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

    /**
     * Appends to the shared list without telling the list view; the caller must call
     * notifyDataSetChanged.
     */
    public void addCommentItem(ClassInfo item) {
        mList.add(item);
    }

    //这里它可以插入集合中某一个数据
    public void addCommentItem(int index, ClassInfo item) {
        // index must lie between 0 and getCount(), or List.add throws IndexOutOfBoundsException.
        mList.add(index, item);
    }

    //重写适配器的getView方法
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder is stored in the tag. Otherwise the tag already holds the holder made when that
        // view was first inflated.
        if (convertView == null) {
            //通过LayoutInflater将xml布局转化为View组件对象，以便返回
            convertView = mInflater.inflate(R.layout.item_credits2, null);
            //通过自定义的ViewHolder容器，将convertView的内部组件进行实例化
            holder = new ViewHolder(convertView);
            //同样，通过setTag的方式将自定义的ViewHolder容器与convertView绑定
            convertView.setTag(holder);
        } else {
            //从储存中获取自定义ViewHolder容器对象
            holder = (ViewHolder) convertView.getTag();
        }

        final ClassInfo classInfo = mList.get(position);
        holder.tvClassTitle.setText(classInfo.getClassName());
        // 如果是达标班级，则要显示达标图标，否则不显示达标图标
        if ("1".equals(classInfo.getIsDaBiao())) {
            holder.tvIsDaBiao.setBackground(context.getResources().getDrawable(R.drawable.shape_class_da_biao));
            holder.tvIsDaBiao.setText("达标");
        } else {
            holder.tvIsDaBiao.setBackground(context.getResources().getDrawable(R.drawable.shape_class_wei_da_biao));
            holder.tvIsDaBiao.setText("未达标");
        }
        // For these three version types the badge is hidden and the line reads as hours earned.
        // Every other type shows the credit target: for example, a DaBiaoScore of "20" gives
        // "应当达到20学分，现已获得", then the earned value, then "学分". Both branches set all four views
        // because a recycled row still holds its old text.
        if ("youdo".equals(VersonSetting.versionType) || "longwu".equals(VersonSetting.versionType)|| "wendian".equals(VersonSetting.versionType)) {//这些版本的班级学分不显示学分，显示总学时
            holder.tvIsDaBiao.setVisibility(View.GONE);
            holder.tvDabiao1.setText("现已获得");
            holder.tvDabiao2.setText(classInfo.getHaveScore());
            holder.tvDabiao3.setText("学时");
        } else {
            holder.tvIsDaBiao.setVisibility(View.VISIBLE);
            holder.tvDabiao1.setText("应当达到" + classInfo.getDaBiaoScore() + "学分，现已获得");
            holder.tvDabiao2.setText(classInfo.getHaveScore());
            holder.tvDabiao3.setText("学分");
        }

        // 匹配应用版的结业按钮和申请结业按钮
        if ("youdo".equals(VersonSetting.versionType)) {
            holder.tvNotice.setVisibility(View.VISIBLE);
            if ("0".equals(classInfo.getGraduateStatus())) {// 未结业，看是否显示申请结业按钮
                if ("1".equals(classInfo.getAttentionGdt())) {
                    holder.tvNotice.setVisibility(View.VISIBLE);
                    holder.tvNotice.setText("申请结业");
                } else {
                    holder.tvNotice.setVisibility(View.GONE);
                }
            } else {// 其他结业状态显示结业通知
                holder.tvNotice.setVisibility(View.VISIBLE);
                holder.tvNotice.setText("结业通知");
            }
        } else {// 非应用版显示
            holder.tvNotice.setVisibility(View.GONE);
        }

        final ViewHolder holder1 = holder;
        holder.tvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen from the button's current label, so this string must stay
                // identical to the label set above. Any other label opens GraduationNoticeActivity
                // with the card number, the card intro and the class name.
                if ("申请结业".equals(holder1.tvNotice.getText().toString().trim())) {
                    Intent ii = new Intent(context, ApplyGraduationActivity.class);
                    ii.putExtra("classID", classInfo.getClassID());
                    context.startActivity(ii);
                } else {
                    Intent ii = new Intent(context, GraduationNoticeActivity.class);
                    ii.putExtra("hoursCardNo", classInfo.getHoursCardNo());
                    ii.putExtra("hoursCardIntro", classInfo.getHoursCardIntro());
                    ii.putExtra("className", classInfo.getClassName());
                    context.startActivity(ii);
                }
            }
        });

        // A null big course list would throw at size(). An empty list leaves ll_toAdd with no
        // sub-rows.
        final List<ClassBigCource> bigCourceList = classInfo.getBigCourseList();
        // A recycled row still holds the sub-rows of the class it showed before, so they must be
        // removed first or they would pile up.
        holder.ll_toAdd.removeAllViews();
        for (int i = 0; i < bigCourceList.size(); i++) {
            // Each sub-row is freshly inflated, so the three evaluate views hidden below start
            // from the layout's defaults and are shown again only where a branch needs them.
            View view = mInflater.inflate(R.layout.item_inner_listview, null);
            ImageView icon = (ImageView) bind(view, R.id.img_icon);
            TextView title = (TextView) bind(view, R.id.tv_title);
            TextView tv_studyTime_data = (TextView) bind(view, R.id.tv_studyTime_data);
            TextView tv_studyScore_data = (TextView) bind(view, R.id.tv_studyScore_data);
            RatingBar ratingBar = (RatingBar) bind(view, R.id.rb_evaluate);
            final TextView tv_toEvaluate = (TextView) bind(view, R.id.tv_toEvaluate);
            TextView tv_studyEvaluate = (TextView) bind(view, R.id.tv_studyEvaluate);
            ratingBar.setVisibility(View.GONE);
            tv_toEvaluate.setVisibility(View.GONE);
            tv_studyEvaluate.setVisibility(View.GONE);

            final ClassBigCource bigCource = bigCourceList.get(i);
            // Loads the course image into the icon. It shows white while loading and a default
            // image on failure, and it rounds all corners by 4dp converted to pixels for this
            // screen.
            Glide.with(context)
                    .load(bigCource.getShowImage())
                    .placeholder(R.color.white)//图片没有被下载成功下载前显示的图片
                    .error(R.mipmap.ic_default_image_200)//图片下载失败时显示
                    .diskCacheStrategy(DiskCacheStrategy.ALL)// 将原图和转换后的图都缓存到硬盘
                    .centerCrop()// 将原图按照自己大小等比例缩小或者放大
                    .bitmapTransform(new RoundedCornersTransformation(context,
                            DataUtil.dip2px(context, 4), 0, RoundedCornersTransformation.CornerType.ALL))//4dp圆角
                    .into(icon);
            title.setText(bigCource.getBigCourseName());
            // IsSelected "0" shows no data for both values. "1" with IsExamed "1" shows hours and
            // test score, plus either the evaluate button or stars. "1" without an exam shows
            // hours only. Any other value leaves the layout's own text.
            if ("0".equals(bigCource.getIsSelected())) {
                tv_studyTime_data.setText("暂无");
                tv_studyScore_data.setText("暂无");
            } else if ("1".equals(bigCource.getIsSelected())) {
                if ("1".equals(bigCource.getIsExamed())) {
                    tv_studyTime_data.setText(bigCource.getHours());
                    tv_studyScore_data.setText(bigCource.getTestScore());
                    // An AssessScore of "0" shows the evaluate button; any other value is read as
                    // a star count.
                    if ("0".equals(bigCource.getAssessScore())) {
                        tv_toEvaluate.setVisibility(View.VISIBLE);
                        ratingBar.setVisibility(View.GONE);
                        tv_toEvaluate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // obtainMessage takes a pooled message that already targets this
                                // handler, and sendMessage queues it on the handler's thread.
                                Message messages = handler.obtainMessage();
                                messages.what = 0;
                                Bundle bundle = new Bundle();
                                bundle.putString("classID", classInfo.getClassID());
                                bundle.putString("bigCourseID", bigCource.getBigCourseID());// 专题的ID
                                bundle.putString("title", bigCource.getBigCourseName());// 专题的名称
                                messages.setData(bundle);
                                handler.sendMessage(messages);
                            }
                        });
                    } else {
                        tv_toEvaluate.setVisibility(View.GONE);
                        ratingBar.setVisibility(View.VISIBLE);
                        tv_studyEvaluate.setVisibility(View.VISIBLE);
                        Float rating;
                        try {
                            // For example, "4.5" gives 4.5 stars. A non-numeric string throws
                            // NumberFormatException and null throws NullPointerException; both
                            // fall back to one star.
                            rating = Float.valueOf(bigCource.getAssessScore());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // 转换失败默认1颗星
                            rating = 1.0f;
                        }
                        // 设置评星数
                        ratingBar.setStar(rating);
                    }
                } else {
                    tv_studyTime_data.setText(bigCource.getHours());
                    tv_studyScore_data.setText("暂无");
                }
            }
            holder.ll_toAdd.addView(view);
        }
        return convertView;
    }

    /**
     * Plain findViewById on the sub-row, which returns null if the id is absent; the casts above
     * rely on every id existing.
     */
    private View bind(View view, int id) {
        return view.findViewById(id);
    }

    static class ViewHolder {
        @BindView(R.id.tv_classTitle)
        TextView tvClassTitle;
        @BindView(R.id.tv_isDaBiao)
        TextView tvIsDaBiao;
        @BindView(R.id.ll_one)
        LinearLayout llOne;
        @BindView(R.id.tv_dabiao1)
        TextView tvDabiao1;
        @BindView(R.id.tv_dabiao2)
        TextView tvDabiao2;
        @BindView(R.id.tv_dabiao3)
        TextView tvDabiao3;
        @BindView(R.id.tv_notice)
        TextView tvNotice;
        @BindView(R.id.lv_item_credits_list)
        ListViewForScrollView lvItemCreditsList;
        @BindView(R.id.ll_toAdd)
        LinearLayout ll_toAdd;

        /**
         * ButterKnife.bind runs the generated Credits2Adapter$ViewHolder$$ViewBinder, which fills
         * every annotated field or fails.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
