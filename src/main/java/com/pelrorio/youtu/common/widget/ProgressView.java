/*
 * Shows a play button, current and total time and a two-part progress bar from
 * R.layout.video_progress, all driven from outside through onProgress. Each constructor takes a
 * player, AudioView or AudioView2, as its ICtrlLitener: the button asks it whether it is playing
 * and calls pause or start. Updates come from the player's handler ticks or right after its
 * control calls. Each update redraws the times, bar and icon together.
 */
package com.pelrorio.youtu.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.qiye.gaotu.R;

public class ProgressView implements IProgressListener {

    ICtrlLitener ctrlLitener;

    private TextView tv_left;
    private ImageView img_dot;
    private TextView tv_right;
    private ImageView img_play;
    private TextView tv_nowTime;
    private TextView tv_allTime;
    View rootView;
    private Context context;
    private boolean isFirst = true;


    /**
     * The view does not register itself. The caller must pass it to the player's addObserver, or
     * onProgress is never called.
     */
    public ProgressView(Context context, AudioView audioView){
        this.context = context;
        this.ctrlLitener = audioView;
        rootView = LayoutInflater.from(context).inflate(R.layout.video_progress,null);

        tv_left = (TextView)rootView.findViewById(R.id.tv_left);
        img_dot = (ImageView)rootView.findViewById(R.id.img_dot);
        tv_right = (TextView)rootView.findViewById(R.id.tv_right);
        img_play = (ImageView)rootView.findViewById(R.id.img_play);
        tv_nowTime = (TextView)rootView.findViewById(R.id.tv_nowTime);
        tv_allTime = (TextView)rootView.findViewById(R.id.tv_allTime);

        leftP = (LinearLayout.LayoutParams)tv_left.getLayoutParams();
        rightP = (LinearLayout.LayoutParams)tv_right.getLayoutParams();

        isFirst = true;

        img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by the player's state at click time. The player then reports progress at
                // once, which swaps the icon.
                if(ctrlLitener.isPlaying()){
                    ctrlLitener.pause();
                }else{
                    ctrlLitener.start();
                }
            }
        });
    }

    /**
     * Same setup as the AudioView constructor, but for the MediaPlayer-based player.
     */
    public ProgressView(Context context, AudioView2 audioView2){
        this.context = context;
        this.ctrlLitener = audioView2;
        rootView = LayoutInflater.from(context).inflate(R.layout.video_progress,null);

        tv_left = (TextView)rootView.findViewById(R.id.tv_left);
        img_dot = (ImageView)rootView.findViewById(R.id.img_dot);
        tv_right = (TextView)rootView.findViewById(R.id.tv_right);
        img_play = (ImageView)rootView.findViewById(R.id.img_play);
        tv_nowTime = (TextView)rootView.findViewById(R.id.tv_nowTime);
        tv_allTime = (TextView)rootView.findViewById(R.id.tv_allTime);

        leftP = (LinearLayout.LayoutParams)tv_left.getLayoutParams();
        rightP = (LinearLayout.LayoutParams)tv_right.getLayoutParams();

        isFirst = true;

        img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ctrlLitener.isPlaying()){
                    ctrlLitener.pause();
                }else{
                    ctrlLitener.start();
                }
            }
        });
    }

    @Override
    public void onProgress(long all, long now) {
        setTime(all, now);
        setWeight(all,now);
        // The icon follows isPlaying at the moment of the update, not the values passed in.
        setIcon(ctrlLitener.isPlaying());
    }

    LinearLayout.LayoutParams leftP;
    LinearLayout.LayoutParams rightP;

    private void setTime(long all, long now){
        tv_nowTime.setText(formatTime(now));
        tv_allTime.setText(formatTime(all));
    }

    /**
     * The weights follow time played against time left: all 200000 and now 50000 give 50000 and
     * 150000, so a quarter of the bar is filled. If the duration is 0 or negative, the bar is
     * forced empty with weights 0 and 1, so both weights are never zero together.
     */
    private void setWeight(long all,long now){
        leftP.weight = now;
        rightP.weight = all - now;
        if(all<=0){
            leftP.weight = 0.0f;
            rightP.weight = 1.0f;
        }
        // setLayoutParams triggers the relayout. Changing the weight fields alone would not redraw
        // the bar.
        tv_left.setLayoutParams(leftP);
        tv_right.setLayoutParams(rightP);
    }

    private void setIcon(boolean isPlaying){
        if(isPlaying){
            img_play.setImageResource(R.drawable.ic_pause_play);
        }else{
            img_play.setImageResource(R.drawable.ic_begin_play);
        }
    }

    public View getRootView(){
        return rootView;
    }

    /**
     * Returns only minutes and seconds as "mm:ss", each padded to two digits. 65000 ms is 1 min 5
     * s, "01:05". Hours and days are not part of the result, so 3665000 ms (1 h 1 min 5 s) also
     * shows "01:05".
     */
    static String formatTime(long ms){
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day*dd - hour*hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi -second * ss;

        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;

        return strMinute+":"+strSecond+"";
    }

}
