/*
 * Builds one audio control panel from R.layout.vitamio_audio1, hosts a VideoFragment in it to play
 * a URL, and keeps the panel's times, progress bar and play icon in step with playback. The
 * constructor inflates the views and creates the fragment. init must follow: it adds the fragment,
 * loads the cover image, creates the handler and wires the play button. Once the fragment reports
 * ready and the player is prepared, a worker thread posts duration and position to MyHandler once
 * a second. MyHandler updates the views and fires the learn-finished listener once playback passes
 * two minutes.
 */
package com.pelrorio.youtu.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.VideoFragment;

import net.qiye.gaotu.R;

public class AudioHelper1 {

    private FrameLayout fr_toAdd;

    private LayoutInflater inflater;

    private RelativeLayout rl_ctrl;
    private TextView tv_left;
    private ImageView img_dot;
    private TextView tv_right;
    private ImageView img_icon;
    private ImageView img_play;
    private TextView tv_nowTime;
    private TextView tv_allTime;
    View rootView;

    private Context context;

    public AudioHelper1(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Inflated without a parent, so getRootView hands it to the caller to place.
        // R.id.fr_toAdd, the container init adds the fragment to, sits inside this view, so the
        // view has to be in the activity's hierarchy by the time the fragment transaction runs.
        rootView = inflater.inflate(R.layout.vitamio_audio1,null);

        tv_left = (TextView)rootView.findViewById(R.id.tv_left);
        img_dot = (ImageView)rootView.findViewById(R.id.img_dot);
        tv_right = (TextView)rootView.findViewById(R.id.tv_right);
        img_icon = (ImageView)rootView.findViewById(R.id.img_icon);
        img_play = (ImageView)rootView.findViewById(R.id.img_play);
        tv_nowTime = (TextView)rootView.findViewById(R.id.tv_nowTime);
        tv_allTime = (TextView)rootView.findViewById(R.id.tv_allTime);

        videoFragment = new VideoFragment();

        // The bar is two weighted views side by side. These params are kept so setWeight can
        // change the weights on every tick without looking them up again.
        leftP = (LinearLayout.LayoutParams)tv_left.getLayoutParams();
        rightP = (LinearLayout.LayoutParams)tv_right.getLayoutParams();
    }

    public void init(final String url, String iconUrl,FragmentManager frgManager) {
        FragmentTransaction frgTransaction = frgManager.beginTransaction();
        // commit only schedules the transaction, so mVideoView is not used here. The URL is handed
        // over in the fragmentOk callback below instead.
        frgTransaction.add(R.id.fr_toAdd,videoFragment);
        frgTransaction.commit();

        Glide.with(context).load(iconUrl).centerCrop().into(img_icon);

        // Created here, so it is bound to the looper of the thread calling init. That is why
        // handleMessage can touch the views even though the samples come from a worker thread.
        myHandler = new MyHandler();

        videoFragment.setOnFragmentOkListener(new VideoFragment.OnFragmentOkListener() {
            @Override
            public void fragmentOk() {
                videoFragment.initVideo(url);

                videoFragment.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Polls the player from a worker thread and hands each sample to
                        // myHandler, which does all the view work.
                        new Thread(new Runnable(){
                            @Override
                            public void run() {
                                while (true){
                                    message = myHandler.obtainMessage();
                                    message.what = 0 ;
                                    // Duration and position are long milliseconds and are cast to
                                    // int to fit arg1 and arg2. For example, a 5-minute track
                                    // arrives as 300000.
                                    message.arg1 = (int)videoFragment.mVideoView.getDuration();
                                    message.arg2 = (int)videoFragment.mVideoView.getCurrentPosition();
                                    myHandler.sendMessage(message);
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                    }
                });
            }
        });

        img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by the player's state at click time. The icon only changes on the next
                // tick, up to a second later.
                if(videoFragment.mVideoView.isPlaying()){
                    pause();
                }else{
                    play();
                }
            }
        });

    }

    Message message;
    MyHandler myHandler;

    /**
     * arg1 carries the total length and arg2 the current position, both in milliseconds.
     */
    public class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int all = msg.arg1;
            int now = msg.arg2;

            Log.i("sinstar", "handleMessage: "+all+"   ---   "+now);

            setTime(all,now);
            setWeight(all,now);
            setIcon(videoFragment.mVideoView.isPlaying());
            // 2*60*1000 is 120000 ms of position. Clearing listener after the call makes onLearnOK
            // fire once per listener set, although ticks keep arriving.
            if(now > 2*60*1000){
                Log.i("AudioHelper", "学习已完成！");
                if(listener != null){
                    listener.onLearnOK();
                    listener = null;
                }
            }
        }
    }

    LinearLayout.LayoutParams leftP;
    LinearLayout.LayoutParams rightP;

    private void setTime(long all, long now){
        tv_nowTime.setText(formatTime(now));
        tv_allTime.setText(formatTime(all));
    }

    /**
     * The weights split the bar by time played. With all 300000 and now 60000, the left gets
     * weight 60000 and the right 240000, so the left fills a fifth of the width. setLayoutParams
     * is what makes the new weights take effect through a relayout.
     */
    private void setWeight(long all,long now){
        leftP.weight = now;
        rightP.weight = all - now;
        tv_left.setLayoutParams(leftP);
        tv_right.setLayoutParams(rightP);
    }

    private void setIcon(boolean isPlaying){
        Log.i("sinstar", "setIcon: "+isPlaying);
        if(isPlaying){
            img_play.setImageResource(R.drawable.ic_pause_play);
        }else{
            img_play.setImageResource(R.drawable.ic_begin_play);
        }
    }

    public void hideIcon(){
        img_icon.setVisibility(View.GONE);
    }

    public void showIcon(){
        img_icon.setVisibility(View.VISIBLE);
    }

    public ImageView getTopIcon(){
        return img_icon;
    }

    /**
     * Returns the current position in milliseconds, or 0 while the fragment or its video view does
     * not exist yet.
     */
    public long getStudyTime(){
        long time = 0;
        if(videoFragment != null && videoFragment.mVideoView != null){
            time = videoFragment.mVideoView.getCurrentPosition();
        }
        return time;
    }

    public View getRootView(){
        return rootView;
    }

    /**
     * play, pause and stop act on the fragment's video view directly and do not touch the panel.
     * The next tick shows the new state.
     */
    public void play(){
        videoFragment.mVideoView.start();
    }

    public void pause(){
        videoFragment.mVideoView.pause();
    }

    public void stop(){
        videoFragment.mVideoView.stopPlayback();
    }

    VideoFragment videoFragment;

    /**
     * Splits milliseconds into days, hours, minutes, seconds and a remainder, but returns only
     * minutes and seconds as "mm:ss", each padded to two digits. 125000 gives 2 min 5 s, "02:05".
     * 3725000 (1 h 2 min 5 s) also gives "02:05", since the hour is not part of the result.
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

    private OnLearnOkListener listener;

    public interface OnLearnOkListener{
        void onLearnOK();
    }

    /**
     * Setting a listener again re-arms the callback, and it fires on the next tick past the
     * two-minute mark.
     */
    public void setOnLearnOkListener(OnLearnOkListener l){
        listener = l;
    }

}
