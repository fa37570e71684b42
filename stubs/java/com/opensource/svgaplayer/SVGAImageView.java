// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGAImageView): an ImageView that plays the
// SVGADrawable it shows. This stand-in renders no frames: playing runs the animation's timing (frames / fps,
// for the set number of loops, 0 = endless) on the main looper and reports it through the SVGACallback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public enum FillMode {
        Backward, Forward, Clear
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopEnd = this::onLoopEnd;
    private int loops = 0;
    private boolean clearsAfterStop = false;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private boolean animating;
    private int playedLoops;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    /** How many times to play; 0 plays until stopped. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    private SVGADrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    /** Plays the shown SVGADrawable from its first frame; without one nothing happens. */
    public void startAnimation() {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        handler.removeCallbacks(loopEnd);
        drawable.setCleared(false);
        animating = true;
        playedLoops = 0;
        handler.postDelayed(loopEnd, drawable.getVideoItem().loopDurationMillis());
    }

    /** Moves to the given frame (nothing is drawn here); with andPlay the animation runs from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        // The frame argument is ignored in this stub: with andPlay a whole run begins at the first
        // frame, and without it nothing changes, while the real view shows that frame and plays on
        // from it.
        if (andPlay) {
            startAnimation();
        }
    }

    private void onLoopEnd() {
        if (!animating) {
            return;
        }
        SVGADrawable drawable = svgaDrawable();
        playedLoops++;
        if (drawable != null && (loops <= 0 || playedLoops < loops)) {
            if (callback != null) {
                callback.onRepeat();
            }
            handler.postDelayed(loopEnd, drawable.getVideoItem().loopDurationMillis());
            return;
        }
        animating = false;
        if (callback != null && drawable != null) {
            SVGAVideoEntity videoItem = drawable.getVideoItem();
            // This stub reports onStep only once, for the last frame as the run ends, whereas the
            // real view calls onStep for every frame as the animation advances.
            callback.onStep(Math.max(0, videoItem.getFrames() - 1), 1.0);
        }
        if (fillMode == FillMode.Clear || clearsAfterStop) {
            clear();
        }
        if (callback != null) {
            callback.onFinished();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    /** Ends the run (reported as finished when one was playing); with clear the content is hidden. */
    public void stopAnimation(boolean clear) {
        boolean wasAnimating = animating;
        handler.removeCallbacks(loopEnd);
        animating = false;
        if (clear) {
            clear();
        }
        if (wasAnimating && callback != null) {
            callback.onFinished();
        }
    }

    /** Hides the content; the animation stays and plays again on startAnimation. */
    public void clear() {
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            drawable.setCleared(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
