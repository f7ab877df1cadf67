/*
 * Binds each NoticeInfo to a recycled item view: text fields, an unread dot, and a reply link
 * shown only when the notice has comment info. Delete taps pass the notice id to the
 * ShanchuListener and row taps pass the position. The reply link starts the reply screen with the
 * notice id. The static time helper is shared with the message detail screen.
 */
package com.pelrorio.youtu.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrorio.youtu.common.adapter.ListDataAdapter;
import com.pelrorio.youtu.me.activity.ReplyActvity;
import com.pelrorio.youtu.me.bean.NoticeInfo;

import net.qiye.gaotu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One row per notice: title, time, content and an unread mark; a comment notice also offers a
 * reply. A row tap and 删除 go to the ShanchuListener.
 */
public class MessageAdapter extends ListDataAdapter<NoticeInfo> {

    /**
     * Implemented by the screen that owns the list. shanchu gets the notice id to delete, and
     * everyClick gets the tapped row's position.
     */
    public interface ShanchuListener {
        void shanchu(String noticeId);

        void everyClick(int positon);
    }

    /**
     * Must be set before any row or delete tap, since the click handlers call it directly.
     */
    private ShanchuListener shanchuListener;

    public MessageAdapter(Context context) {
        super(context);
    }

    public void setShanchuListener(ShanchuListener shanchuListener) {
        this.shanchuListener = shanchuListener;
    }

    /** A notice's unixTime (seconds) as a date and time. */
    public static String time(String unixTime) {
        try {
            // Seconds are multiplied by 1000 for Date, so "60" becomes 60000 ms. The result is
            // shown in the device's time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(unixTime) * 1000));
        } catch (NumberFormatException e) {
            // A null or non-numeric time is returned as given.
            return unixTime;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled views are reused, and every field and listener is set again below so nothing
        // from the previous row remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        }
        final NoticeInfo notice = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_message_title)).setText(notice.getNoticeTitle());
        ((TextView) convertView.findViewById(R.id.tv_message_time)).setText(time(notice.getUnixTime()));
        ((TextView) convertView.findViewById(R.id.tv_message_content)).setText(notice.getNoticeContent());
        // Only an isRead of "1" hides the dot. Any other value, null included, shows it.
        convertView.findViewById(R.id.v_message_unread).setVisibility("1".equals(notice.getIsRead()) ? View.INVISIBLE : View.VISIBLE);
        View reply = convertView.findViewById(R.id.tv_message_reply);
        // Visibility is set in both cases, since a recycled view may come from a row of the other
        // kind.
        reply.setVisibility(notice.getCommentInfo() == null ? View.GONE : View.VISIBLE);
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ReplyActvity.class).putExtra("noticeID", notice.getNoticeID()));
            }
        });
        convertView.findViewById(R.id.tv_message_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shanchuListener.shanchu(notice.getNoticeID());
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at this bind, so the third row gives 2.
                shanchuListener.everyClick(position);
            }
        });
        return convertView;
    }
}
