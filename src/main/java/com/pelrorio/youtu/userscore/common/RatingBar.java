package com.pelrorio.youtu.userscore.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Five whole stars: shows a rating (setStar) and, unless it is an indicator, lets the user pick one,
 * telling the OnRatingChangeListener.
 */
public class RatingBar extends android.widget.RatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1);
    }

    public void setStar(float star) {
        setRating(star);
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(android.widget.RatingBar bar, float rating, boolean fromUser) {
                listener.onRatingChange(rating);
            }
        });
    }
}
