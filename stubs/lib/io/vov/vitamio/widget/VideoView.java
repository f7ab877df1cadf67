// Plain stand-in for the Vitamio player module (io.vov.vitamio), not a rebuilt library: no decoding or sound;
// it prepares, plays, pauses and reports position and duration so the app can run.
package io.vov.vitamio.widget;

import android.content.Context;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

/**
 * A view that plays through the stand-in {@link MediaPlayer} (nothing is drawn). setVideoPath prepares
 * asynchronously; when prepared it starts by itself if auto-start is on, then calls the prepared listener.
 * A listener set after preparation is called at once.
 */
public class VideoView extends View {
    private final MediaPlayer player;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private boolean autoStart;

    public VideoView(Context context) {
        super(context);
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (autoStart) mp.start();
                MediaPlayer.OnPreparedListener l = onPreparedListener;
                if (l != null) l.onPrepared(mp);
            }
        });
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setVideoPath(String path) {
        player.setDataSource(path);
        player.prepareAsync();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
        if (l != null && player.isPrepared()) l.onPrepared(player);
    }

    public boolean isPrepared() {
        return player.isPrepared();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long msec) {
        player.seekTo(msec);
    }

    public void stopPlayback() {
        player.release();
    }
}
