/*
 * Drives the view's rotation with one endless animator; start() and pause() toggle it, so the
 * cover keeps its angle across pauses.
 */
package com.gartedex.freemusic.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * The cover on the player screen; it turns while the song plays.
 */
public class AlbumCoverView extends ImageView {

    /**
     * ObjectAnimator sets the view's "rotation" property, calling setRotation from 0 to 360
     * degrees in each cycle.
     */
    private final ObjectAnimator rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);

    public AlbumCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rotation.setDuration(20000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setCoverBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /**
     * The first call starts from 0 degrees; later calls resume from the paused angle, and resume
     * does nothing if the animator isn't paused.
     */
    public void start() {
        if (!rotation.isStarted()) {
            rotation.start();
        } else {
            rotation.resume();
        }
    }

    /**
     * Stops the cover where it is.
     */
    public void pause() {
        rotation.pause();
    }
}
