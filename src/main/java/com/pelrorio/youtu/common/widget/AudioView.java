/*
 * Plays a URL through a VideoFragment placed in R.layout.video_view and reports progress to
 * registered IProgressListener observers, serving as the ICtrlLitener a ProgressView drives. init
 * adds a fresh fragment, replaces the tick thread and starts it once the player is prepared. On
 * each tick, MyHandler checks the two-minute mark and pushes duration and position to every
 * observer. start and pause push an update straight away, and realese tears down the handler,
 * playback and thread.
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

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.VideoFragment;

import java.util.ArrayList;
import java.util.List;

import net.qiye.gaotu.R;

public class AudioView implements ICtrlLitener{

    View rootView;
    private Context context;

    public AudioView(Context context){
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.video_view,null);
    }

    /**
     * Observers are notified in the order added. One added twice is notified twice, and null
     * entries are skipped.
     */
    List<IProgressListener> observers = new ArrayList<>();

    public void addObserver(IProgressListener listener){
        observers.add(listener);
    }

    public void init(final String url, FragmentManager frgManager) {
        // Each init adds a new fragment into R.id.rel_video_container. An earlier fragment is not
        // removed here.
        videoFragment = new VideoFragment();
        FragmentTransaction frgTransaction = frgManager.beginTransaction();
        frgTransaction.add(R.id.rel_video_container,videoFragment);
        frgTransaction.commit();

        myHandler = new MyHandler();
        videoFragment.isComeToPlay = false;
        // Interrupting the old thread ends its loop, either at the isInterrupted check or through
        // the InterruptedException from sleep. The new Task is created here but not started until
        // onPrepared.
        if(task != null){
            task.interrupt();
        }
        task = null;
        task = new Task();
        videoFragment.setOnFragmentOkListener(new VideoFragment.OnFragmentOkListener() {
            @Override
            public void fragmentOk() {
                videoFragment.initVideo(url);

                videoFragment.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        task.start();
                    }
                });
            }
        });

    }

    /**
     * This loop sends message 0 every 1000 ms until it is interrupted (by realese or the next init).
     */
    class Task extends Thread{
        @Override
        public void run() {
            while (!isInterrupted()){
                try {
                    if(myHandler != null){
                        myHandler.sendEmptyMessage(0);
                    }
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    Task task;
    Message message11;
    MyHandler myHandler;

    public class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The videoFragment check skips ticks that arrive after realese has cleared it.
            if(msg.what == 0 && videoFragment != null){
                // Past 120000 ms of position, the listener fires once and is cleared. A later
                // setOnLearnOkListener re-arms it.
                if(videoFragment.mVideoView.getCurrentPosition() > 2*60*1000 && oklistener!=null){
                    Log.i("AudioView", "学习已完成！");
                    oklistener.onLearnOK();
                    oklistener = null;
                }
                for (IProgressListener observer:observers){
                    if(observer != null){
                        observer.onProgress(videoFragment.mVideoView.getDuration(),videoFragment.mVideoView.getCurrentPosition());
                    }
                }
            }
        }
    }

    public View getRootView(){
        return rootView;
    }

    VideoFragment videoFragment;

    @Override
    public void stop() {
        videoFragment.mVideoView.stopPlayback();
    }

    @Override
    public void pause() {
        videoFragment.mVideoView.pause();
        // Reporting right away lets a ProgressView switch its icon and time without waiting up to
        // a second for the next tick.
        for (IProgressListener observer:observers){
            if(observer != null){
                observer.onProgress(videoFragment.mVideoView.getDuration(),videoFragment.mVideoView.getCurrentPosition());
            }
        }
    }

    @Override
    public void start() {
        videoFragment.mVideoView.start();
        for (IProgressListener observer:observers){
            if(observer != null){
                observer.onProgress(videoFragment.mVideoView.getDuration(),videoFragment.mVideoView.getCurrentPosition());
            }
        }
    }

    @Override
    public void begin() {

    }

    @Override
    public boolean isPlaying() {
        return videoFragment.mVideoView.isPlaying();
    }


    private AudioHelper1.OnLearnOkListener oklistener;

    public interface OnLearnOkListener{
        void onLearnOK();
    }

    /**
     * The stored listener has AudioHelper1's interface type, so callers pass an
     * AudioHelper1.OnLearnOkListener.
     */
    public void setOnLearnOkListener(AudioHelper1.OnLearnOkListener l){
        oklistener = l;
    }

    public void realese(){
        // The handler goes first: clearing its queue drops pending ticks, and nulling it makes
        // Task stop sending. Then playback stops and the thread is interrupted. After this, start,
        // pause, stop and isPlaying need a new init.
        if(myHandler != null){
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if(videoFragment != null){
            if(videoFragment.mVideoView != null){
                videoFragment.mVideoView.stopPlayback();
            }
            videoFragment = null;
        }
        if(task != null){
            task.interrupt();
            task = null;
        }
    }

}
