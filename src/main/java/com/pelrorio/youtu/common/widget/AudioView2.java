/*
 * Plays a URL with the platform MediaPlayer and reports progress to registered IProgressListener
 * observers, offering the same ICtrlLitener controls as AudioView without a fragment. init
 * releases any earlier player, builds a new one and prepares it asynchronously. onPrepared then
 * starts the one-second tick thread, and MyHandler turns its messages into the two-minute callback
 * and observer updates. Preparing does not start playback: sound begins only when start is called,
 * for example from a ProgressView's button.
 */
package com.pelrorio.youtu.common.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.qiye.gaotu.R;

public class AudioView2 implements ICtrlLitener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener{

    private View rootView;
    private Context context;

    public AudioView2(Context context){
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.video_view,null);
    }

    List<IProgressListener> observers = new ArrayList<>();

    public void addObserver(IProgressListener listener){
        observers.add(listener);
    }

    MediaPlayer mediaPlayer;

    public void init(final String url,FragmentManager frgManager) {
        // Releasing the previous player before replacing it stops its sound and frees it, so a
        // second init switches to the new source.
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        // reset leaves the new player in the idle state that setDataSource requires.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once, and onPrepared is called later. If setDataSource
            // throws IOException, the error is only printed: prepare is never requested and the
            // tick thread never starts.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        myHandler = new MyHandler();
        if(task != null){
            task.interrupt();
        }
        task = null;
        // Created but not started here. onPrepared starts it, so ticks begin only once the player
        // is prepared and its duration can be read.
        task = new Task();
    }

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

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        task.start();
    }

    public class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // mediaPlayer is null after realese, so a tick still in the queue does nothing.
            if(msg.what == 0 && mediaPlayer != null){
                // getCurrentPosition is in milliseconds. Past 120000 (two minutes) the listener
                // fires once and is then cleared.
                if(mediaPlayer.getCurrentPosition() > 2*60*1000 && oklistener!=null){
                    Log.i("AudioView", "学习已完成！");
                    oklistener.onLearnOK();
                    oklistener = null;
                }
                for (IProgressListener observer:observers){
                    if(observer != null){
                        observer.onProgress(mediaPlayer.getDuration(),mediaPlayer.getCurrentPosition());
                    }
                }
            }
        }
    }

    public View getRootView(){
        return rootView;
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
        // Each control call reports progress at once, so observers show the new time and icon
        // without waiting for the next tick.
        for (IProgressListener observer:observers){
            if(observer != null){
                observer.onProgress(mediaPlayer.getDuration(),mediaPlayer.getCurrentPosition());
            }
        }
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
        for (IProgressListener observer:observers){
            if(observer != null){
                observer.onProgress(mediaPlayer.getDuration(),mediaPlayer.getCurrentPosition());
            }
        }
    }

    @Override
    public void start() {
        mediaPlayer.start();
        for (IProgressListener observer:observers){
            if(observer != null){
                observer.onProgress(mediaPlayer.getDuration(),mediaPlayer.getCurrentPosition());
            }
        }
    }

    @Override
    public void begin() {

    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }


    private AudioHelper1.OnLearnOkListener oklistener;

    public interface OnLearnOkListener{
        void onLearnOK();
    }

    public void setOnLearnOkListener(AudioHelper1.OnLearnOkListener l){
        oklistener = l;
    }

    /**
     * Ends the tick loop, drops its queued ticks and releases the player, paused first if it is
     * playing.
     */
    public void realese(){
        // The handler is cleared and nulled before the thread is interrupted, so a tick sent in
        // between finds no handler. The player is released last. Afterwards every control method
        // needs a new init.
        if(myHandler != null){
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if(task != null){
            task.interrupt();
            task = null;
        }
        if(mediaPlayer != null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
