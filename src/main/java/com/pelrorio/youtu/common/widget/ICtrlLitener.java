package com.pelrorio.youtu.common.widget;

/** The player controls a ProgressView drives. */
public interface ICtrlLitener {
    void stop();

    void pause();

    void start();

    void begin();

    boolean isPlaying();
}
