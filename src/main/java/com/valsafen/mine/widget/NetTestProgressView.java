/*
 * Draws a circular progress ring that fills clockwise from the top, with the whole-number
 * percentage centred in white, and animates it on request. setNetTestProgressListener creates a
 * shared 15-second ValueAnimator from 0 to 1 on its first call. Each frame's fraction is copied
 * into progress and the view is invalidated; when the run ends, the AnimationEndListener is
 * called. onMeasure fills center and arcRect, which onDraw reads. onDetachedFromWindow detaches
 * the callbacks and stops the animator.
 */
package com.valsafen.mine.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

public class NetTestProgressView extends View {
    public Paint arcPaint;
    public Paint textPaint;

    /**
     * A fraction from 0 to 1 written by the animator; onDraw turns it into both the sweep angle
     * and the percent text.
     */
    public float progress = 0f;//区域占比

    public RectF arcRect;

    /**
     * Half of the fixed side length in pixels, set in onMeasure; used as both the x and the y of
     * the text centre.
     */
    public int center;
    /**
     * Created lazily by the first setNetTestProgressListener call and reused by later calls.
     */
    public ValueAnimator progressAnimator;

    public NetTestProgressView(Context context) {
        this(context, null);
    }

    public NetTestProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetTestProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(Color.parseColor("#8543F5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(ConvertUtils.dp2px(10));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(ConvertUtils.dp2px(17));
        textPaint.setColor(Color.parseColor("#FFFFFF"));

        arcRect = new RectF();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressAnimator != null) {
            // Listeners are removed before cancel() because cancelling an Animator still fires
            // onAnimationEnd, which would otherwise call onFinish after the view has left the
            // window.
            progressAnimator.removeAllListeners();
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Starting at -90 degrees puts the arc's origin at twelve o'clock, and useCenter false
        // draws only the stroked rim. For example, progress 0.25 sweeps 90 degrees, a quarter turn
        // clockwise.
        canvas.drawArc(arcRect, -90, progress * 360, false, arcPaint);
        // The cast truncates rather than rounds, so 0.999 shows "99%" and only exactly 1.0 shows
        // "100%".
        float textWidth = textPaint.measureText((int) (progress * 100) + "%");
        // ascent is negative and descent positive, so the sum is usually negative. For example,
        // ascent -16 and descent 4 give -12, which puts the baseline 6 px below center and centres
        // the glyphs vertically.
        float textHeight = textPaint.ascent() + textPaint.descent();
        canvas.drawText((int) (progress * 100) + "%", center - textWidth / 2, center - textHeight / 2, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored: both sides are always ConvertUtils.dp2px(140), and the arc is inset by
        // offset so the stroke, which spreads to both sides of the radius, stays inside.
        int textSize = ConvertUtils.dp2px(140);
        // Worked at density 3: the side is 420 px, so center is 210, offset is 15 and radius is
        // 195, giving a rect from 15 to 405. The 30 px stroke spreads 15 px each way, so its outer
        // edge reaches the view edge exactly.
        center = textSize / 2;
        int offset = ConvertUtils.dp2px(5);
        int radius = center - offset;
        arcRect.set(center - radius, center - radius, center + radius, center + radius);
        setMeasuredDimension(textSize, textSize);
    }

    /**
     * Each call attaches one more end listener to the same animator and then calls start().
     * Listeners from earlier calls are cleared only in onDetachedFromWindow.
     */
    public void setNetTestProgressListener(AnimationEndListener listener) {

        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofFloat(0, 1);
            // The run lasts 15000 ms. The DecelerateInterpolator makes the ring advance quickly at
            // first and slowly near the end.
            progressAnimator.setDuration(15000);
            progressAnimator.setInterpolator(new DecelerateInterpolator());
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    // invalidate() schedules onDraw, so the ring and the text repaint on every
                    // animation frame.
                    progress = animation.getAnimatedFraction();
                    invalidate();
                }
            });
        }
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // A null listener is allowed; the ring still animates, but nothing is told when it
                // ends.
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        progressAnimator.start();
    }
}
