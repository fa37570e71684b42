/*
 * Draws a ring: a full circle in the background colour plus a progress arc that starts at 12
 * o'clock and sweeps clockwise in proportion to progress / maxProgress. The constructor reads the
 * XML attributes before building the paints, because both paints take their stroke width and
 * colours from those fields. onLayout then sets the centre and radius that onDraw uses; until the
 * first layout they stay 0.
 */
package com.valsafen.liveroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valsafen.liveroom.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RoundProgressView extends View {

    public Paint bgPaint;
    public Paint progressPaint;

    /**
     * 进度条的颜色
     */
    public int progressColor;

    /**
     * 进度条背景颜色
     */
    public int bgColor;

    /**
     * 进度条宽度
     */
    public float strokeWidth;

    /**
     * 最大进度
     */
    public int maxProgress = 100;

    /**
     * 当前进度
     */
    public int progress;

    /**
     * 圆心位置 x,y坐标
     */
    public int centerX;
    public int centerY;
    public int radius;

    public int getProgress() {
        return progress;
    }

    /**
     * postInvalidate queues a redraw and may be called off the UI thread; the value is not clamped
     * here.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }

    public RoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
        initPaints();
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressView(Context context) {
        this(context, null);
    }

    /**
     * 初始化画笔设置
     */
    public final void initPaints() {
        bgPaint = new Paint();
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        // Round caps give the progress arc rounded ends; the background circle keeps the default
        // butt cap.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 读取自定义xml属性的设置
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressView);
        // Fallbacks when an attribute is absent: an 8 px stroke, the two live_color resources, and
        // the current maxProgress of 100.
        strokeWidth = ta.getDimension(R.styleable.RoundProgressView_round_width, 8.0f);
        bgColor = ta.getColor(R.styleable.RoundProgressView_round_color,
                context.getResources().getColor(R.color.live_color_209800C3));
        progressColor = ta.getColor(R.styleable.RoundProgressView_round_progress_color,
                context.getResources().getColor(R.color.live_color_9800C3));
        maxProgress = ta.getInteger(R.styleable.RoundProgressView_round_max_progress, maxProgress);
        // recycle hands the TypedArray back to the framework, so it must come after the last read.
        ta.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, bgPaint);

        //绘制圆弧
        RectF rect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Angle 270 is the top of the circle in Canvas degrees. The sweep uses integer math, so
        // progress 25 of 100 gives 90 degrees and 1 of 7 gives 51. maxProgress must not be 0.
        canvas.drawArc(rect, 270, 360 * progress / maxProgress, false, progressPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int cx = getMeasuredWidth() / 2;
        int cy = getMeasuredHeight() / 2;

        centerX = cx;
        centerY = cy;

        // Example: a 200×120 view has cx 100 and cy 60, so radius = 60 − dp2px(strokeWidth / 2).
        int baseWidth = (cx > cy ? cy : cx) - AutoSizeUtils.dp2px(getContext(), strokeWidth / 2);//预留进度条画笔宽度 处理遮挡
        radius = baseWidth;

    }
}
