/*
 * Turns a list of comment beans into rows for a list adapter, recycling row views together with
 * their holders. getView inflates a row only when no recycled view is offered and binds its views
 * through ViewHolder. It then fills the avatar, names, time and text from the bean at that
 * position. The list is held by reference, so the caller changes it and then asks the adapter to
 * refresh. Clicks on a row's clickable area are forwarded, with the row's position, to the
 * ItemClickListener given to setItemClickListener.
 */
package com.pelrorio.youtu.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelrorio.youtu.classroom.bean.DetailsClass;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import net.qiye.gaotu.R;

public class PingLunAdapter extends BaseAdapter {
    private Context context;
    private List<DetailsClass.UserCoursePushBean.MsgCommentListBean> listBeen;
    private LayoutInflater layoutInflater;
    private ItemClickListener itemClickListener;

    /**
     * Keeps the passed list itself rather than a copy. The list must not be null, since getCount
     * and getView call it directly.
     */
    public PingLunAdapter(Context pContext, List<DetailsClass.UserCoursePushBean.MsgCommentListBean> pListBeen) {
        this.context = pContext;
        this.listBeen = pListBeen;
        layoutInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return listBeen.size();
    }

    public Object getItem(int position) {
        return listBeen.get(position);
    }

    /**
     * The position serves as the ID, so an ID does not stay with its comment when the list is
     * reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view already carries its holder as its tag, so view lookups happen once per
        // inflated row rather than on every call.
        if (convertView == null) {
            // 如果当前项为空则构造写布局
            convertView = layoutInflater.inflate(R.layout.item_classdetails_comment_down, null);
            // 创建视图夹持器
            holder = new ViewHolder(convertView);
            // 绑定视图夹持器
            convertView.setTag(holder);
        } else {
            // 存在将其视图夹持器取出
            holder = (ViewHolder) convertView.getTag();
        }
        DetailsClass.UserCoursePushBean.MsgCommentListBean bean = listBeen.get(position);
        // A null entry leaves the row as the recycled view last showed it, including its previous
        // click listener.
        if (bean != null) {
            // The same default image is shown while loading and on failure. The loaded picture is
            // cropped to a circle.
            Glide.with(context).load(bean.getSendUserImage())
                    .placeholder(R.mipmap.ic_default_image_200)
                    .error(R.mipmap.ic_default_image_200)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(holder.ivClassdetailsCommentUserheadpicture1);
            // For a type other than "1" or "2" no branch runs, so the name text and the two extra
            // views keep whatever a recycled row last set. A null type throws, as a switch on a
            // String does.
            switch (bean.getCommentType()) {
                case "1":
                    //原帖
                    holder.tvClassdetailsCommentUsername1.setText(bean.getSendUserName());
                    holder.tvClassdetailsCommentUsernames1.setVisibility(View.GONE);
                    holder.tvClassdetailsCommentUsernamess1.setVisibility(View.GONE);
                    break;
                case "2":
                    //回复
                    if (bean.getSendUserID() == bean.getReviceUserID()) {
                        holder.tvClassdetailsCommentUsername1.setText(bean.getSendUserName());
                        holder.tvClassdetailsCommentUsernames1.setVisibility(View.GONE);
                        holder.tvClassdetailsCommentUsernamess1.setVisibility(View.GONE);
                    } else {
                        holder.tvClassdetailsCommentUsername1.setText(bean.getSendUserName());
                        holder.tvClassdetailsCommentUsernames1.setVisibility(View.VISIBLE);
                        holder.tvClassdetailsCommentUsernamess1.setVisibility(View.VISIBLE);
                        // The receiver name gets a trailing colon, so a receiver named Li is shown
                        // as "Li:".
                        holder.tvClassdetailsCommentUsernamess1.setText(bean.getReceiveUserName() + ":");
                    }
                    break;
            }
            holder.tvClassdetailsCommentPublicdate1.setText(bean.getCreateTime());
            holder.tvClassdetailsCommentPubliccomment1.setText(bean.getContents());
            // A new listener is set on every bind so a recycled view reports its current position,
            // not the one it was inflated for. itemClickListener is read at click time, so it may
            // be set after rows are shown.
            holder.relClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_classdetails_comment_userheadpicture1)
        ImageView ivClassdetailsCommentUserheadpicture1;
        @BindView(R.id.tv_classdetails_comment_username1)
        TextView tvClassdetailsCommentUsername1;
        @BindView(R.id.ll_comment_time)
        LinearLayout llCommentTime;
        @BindView(R.id.tv_classdetails_comment_publicdate1)
        TextView tvClassdetailsCommentPublicdate1;
        @BindView(R.id.ll_tv_name)
        LinearLayout llTvName;
        @BindView(R.id.tv_classdetails_comment_usernames1)
        TextView tvClassdetailsCommentUsernames1;
        @BindView(R.id.tv_classdetails_comment_usernamess1)
        TextView tvClassdetailsCommentUsernamess1;
        @BindView(R.id.ll_comment_details)
        LinearLayout llCommentDetails;
        @BindView(R.id.tv_classdetails_comment_publiccomment1)
        TextView tvClassdetailsCommentPubliccomment1;
        @BindView(R.id.rel_click)
        RelativeLayout relClick;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * @param pItemClickListener 初始化监听
     */
    public void setItemClickListener(ItemClickListener pItemClickListener) {
        this.itemClickListener = pItemClickListener;
    }

    //监听接口
    public interface ItemClickListener {
        void onItemClick(int pos);
    }
}
