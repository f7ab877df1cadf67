package com.pelrorio.youtu.classroom.activity;

import android.widget.LinearLayout;

import com.pelrorio.youtu.classroom.bean.DetailsClass;
import com.pelrorio.youtu.common.widget.AudioView;
import com.pelrorio.youtu.common.widget.ProgressView;

/**
 * Course detail of an article, a comic or a video (courseForm 1, 2, 3): the audio course's screen
 * with its badge, and for a video the VideoFragment player; an article or a comic is learned once shown.
 */
public class CuorseDetailsActivity extends AudioActivity {
    private static final String[] MARKS = {"", "文章", "漫画", "视频"};

    @Override
    void initAudio(DetailsClass detailsClass) {
        String form = detailsClass.getUserCoursePush().getCourseInfo().getCourseForm();
        tvClassinfoMark1.setText(MARKS[Integer.parseInt(form)]);
        if (rl_toAdd.getChildCount() > 0) return;
        if (!"3".equals(form)) {
            if ("0".equals(detailsClass.getUserCoursePush().getLearnStatus())) learnOk.onLearnOK();
            return;
        }
        AudioView video = new AudioView(this);
        ProgressView progress = new ProgressView(this, video);
        video.addObserver(progress);
        video.setOnLearnOkListener(learnOk);
        LinearLayout player = new LinearLayout(this);
        player.setOrientation(LinearLayout.VERTICAL);
        player.addView(video.getRootView());
        player.addView(progress.getRootView());
        rl_toAdd.addView(player);
        video.init(detailsClass.getUserCoursePush().getCourseInfo().getVideoLink(), getSupportFragmentManager());
    }
}
