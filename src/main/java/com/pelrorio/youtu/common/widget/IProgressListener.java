package com.pelrorio.youtu.common.widget;

/** Told the duration and position of the playback, in ms. */
public interface IProgressListener {
    void onProgress(long all, long now);
}
