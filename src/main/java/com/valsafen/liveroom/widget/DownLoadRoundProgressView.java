/*
 * Draws a circular progress ring. A full circle in roundColor forms the track, and over it an arc
 * in progressColor runs clockwise from twelve o'clock in proportion to progress/maxProgress. The
 * constructor reads the XML attributes first and then builds the two paints from them. onLayout
 * derives the center and radius from the measured size, and onDraw uses those values. setProgress
 * stores the new value and schedules a redraw.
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

public class DownLoadRoundProgressView extends View {

    // 线宽
    public float strokeWidth;
    // 默认进度颜色
    public int progressColor;
    // 背景颜色
    public int roundColor;
    // 背景画笔
    public Paint backgroundPaint;
    // 进度画笔
    public Paint progressPaint;
    // 进度
    public int progress;
    // 最大进度
    public int maxProgress = 100;
    // 区间圆心X坐标
    public int centerX;
    // 区间圆心Y坐标
    public int centerY;
    // 区间圆半径
    public int radius;

    public DownLoadRoundProgressView(Context context) {
        this(context, null);
    }

    public DownLoadRoundProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownLoadRoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);

        // Must run after readAttributes, because each paint copies strokeWidth and its color when
        // it is built. Changing those fields later does not reach the paints.
        initPaints();
    }

    public final void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        //设置抗锯齿
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(roundColor);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);  //消除锯齿
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth); //线宽
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); //设置笔触的样式
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressView);
        // Falls back to a stroke width of 5 when the attribute is absent, and uses the color
        // resources below as the defaults for the two colors.
        strokeWidth = ta.getDimension(R.styleable.RoundProgressView_round_width, 5);
        roundColor = ta.getColor(R.styleable.RoundProgressView_round_color, context.getResources().getColor(R.color.color_FFEFD6));
        progressColor = ta.getColor(R.styleable.RoundProgressView_round_progress_color, context.getResources().getColor(R.color.color_FF00BD));
        // Keeps the current default of 100 when the XML gives no maximum.
        maxProgress = ta.getInteger(R.styleable.RoundProgressView_round_max_progress, maxProgress);
        ta.recycle();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // A start angle of 270 is the top of the circle. The sweep uses integer math before the
        // float cast, so fractions are dropped: progress 45 of 100 gives 45*360/100 = 162 degrees,
        // and progress 1 of 7 gives 360/7 = 51 rather than 51.43.
        canvas.drawArc(oval, 270, (float) (progress * 360 / maxProgress), false, progressPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        // Takes the smaller half-dimension so the circle fits both ways. A 200x120 view gives a
        // center of (100, 60), and provide is 60.
        int provide = centerX > centerY ? centerY : centerX;

        // Pulls the radius in by half the stroke width (after dp2px) so the stroke, which is
        // centered on the path, is not clipped at the view edge.
        radius = provide - AutoSizeUtils.dp2px(getContext(), strokeWidth/2);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate queues the redraw on the UI thread, so progress can be pushed from a
        // background download callback.
        this.postInvalidate();
    }
}
