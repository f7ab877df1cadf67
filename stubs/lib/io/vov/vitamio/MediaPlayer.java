// Plain stand-in for the Vitamio player module (io.vov.vitamio), not a rebuilt library: no decoding or sound;
// it prepares, plays, pauses and reports position and duration so the app can run.
package io.vov.vitamio;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A clock-driven player: every source lasts {@link #DURATION_MS} (5 minutes). prepareAsync() reports
 * prepared on the next main-loop turn (a null or empty path never prepares); while playing, the position
 * advances with the clock (the larger of the elapsed wall-clock time and the elapsed android.os.SystemClock
 * time, so a Robolectric test can also move it by advancing the looper clock); at the end it stops.
 */
public class MediaPlayer {
    private static final long DURATION_MS = 5 * 60 * 1000L;

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private String path;
    private boolean prepared;
    private boolean playing;
    private boolean completed;
    private long basePosition;
    private long startWall;
    private long startUptime;
    private OnPreparedListener onPreparedListener;
    private final Runnable endCheck = new Runnable() {
        @Override
        public void run() {
            if (playing && position() >= DURATION_MS) complete();
            else if (playing) main.postDelayed(this, 1000);
        }
    };

    public synchronized void setDataSource(String path) {
        this.path = path;
        reset();
    }

    public void prepareAsync() {
        main.post(new Runnable() {
            @Override
            public void run() {
                OnPreparedListener l;
                synchronized (MediaPlayer.this) {
                    if (path == null || path.isEmpty()) return;
                    prepared = true;
                    l = onPreparedListener;
                }
                if (l != null) l.onPrepared(MediaPlayer.this);
            }
        });
    }

    public synchronized boolean isPrepared() {
        return prepared;
    }

    public synchronized void start() {
        if (!prepared || playing) return;
        if (completed) {
            basePosition = 0;
            completed = false;
        }
        playing = true;
        startWall = System.currentTimeMillis();
        startUptime = SystemClock.uptimeMillis();
        main.removeCallbacks(endCheck);
        main.postDelayed(endCheck, Math.max(1, DURATION_MS - basePosition));
    }

    public synchronized void pause() {
        if (!playing) return;
        basePosition = position();
        playing = false;
        main.removeCallbacks(endCheck);
    }

    public synchronized boolean isPlaying() {
        if (playing && position() >= DURATION_MS) complete();
        return playing;
    }

    public synchronized long getDuration() {
        return prepared ? DURATION_MS : 0;
    }

    public synchronized long getCurrentPosition() {
        if (!prepared) return 0;
        long p = position();
        if (playing && p >= DURATION_MS) complete();
        return Math.min(p, DURATION_MS);
    }

    public synchronized void seekTo(long msec) {
        if (!prepared) return;
        basePosition = Math.max(0, Math.min(msec, DURATION_MS));
        completed = false;
        if (playing) {
            startWall = System.currentTimeMillis();
            startUptime = SystemClock.uptimeMillis();
            main.removeCallbacks(endCheck);
            main.postDelayed(endCheck, Math.max(1, DURATION_MS - basePosition));
        }
    }

    private synchronized void reset() {
        main.removeCallbacks(endCheck);
        prepared = false;
        playing = false;
        completed = false;
        basePosition = 0;
    }

    public void release() {
        reset();
    }

    public synchronized void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    private long position() {
        if (!playing) return basePosition;
        long elapsed = Math.max(System.currentTimeMillis() - startWall, SystemClock.uptimeMillis() - startUptime);
        return basePosition + Math.max(0, elapsed);
    }

    private void complete() {
        playing = false;
        completed = true;
        basePosition = DURATION_MS;
        main.removeCallbacks(endCheck);
    }
}
