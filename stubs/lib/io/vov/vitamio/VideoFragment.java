// Plain stand-in for the Vitamio player module (io.vov.vitamio), not a rebuilt library: no decoding or sound;
// it prepares, plays, pauses and reports position and duration so the app can run.
package io.vov.vitamio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.vov.vitamio.widget.VideoView;

/**
 * A fragment holding a {@link VideoView} in {@link #mVideoView}. Once its view exists it calls
 * OnFragmentOkListener.fragmentOk() (at once if the listener is set later). initVideo(url) prepares the
 * url; when prepared, playback starts by itself if {@link #isComeToPlay} is true (the default).
 */
public class VideoFragment extends Fragment {

    public interface OnFragmentOkListener {
        void fragmentOk();
    }

    public VideoView mVideoView;
    public boolean isComeToPlay = true;
    private OnFragmentOkListener onFragmentOkListener;
    private boolean ready;

    public VideoFragment() {
    }

    public void setOnFragmentOkListener(OnFragmentOkListener listener) {
        onFragmentOkListener = listener;
        if (ready && listener != null) listener.fragmentOk();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mVideoView = new VideoView(inflater.getContext());
        root.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ready = true;
        if (onFragmentOkListener != null) onFragmentOkListener.fragmentOk();
    }

    /** Prepares the url in the video view (needs the view: call it from fragmentOk()). */
    public void initVideo(String url) {
        if (mVideoView == null) throw new IllegalStateException("initVideo before the fragment view exists");
        mVideoView.setAutoStart(isComeToPlay);
        mVideoView.setVideoPath(url);
    }

    @Override
    public void onDestroyView() {
        ready = false;
        if (mVideoView != null) mVideoView.stopPlayback();
        super.onDestroyView();
    }
}
