/*
 * Draws a progress ring: a full circle in the track color, plus an arc that starts at the top,
 * runs clockwise and sweeps progress out of maxProgress. Stroke width, colors and the maximum come
 * from XML attributes read in the constructor. Layout fixes the center and radius, and setProgress
 * asks for a redraw.
 */
package com.ixsafen.dynamic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixsafen.dynamic.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RoundProgressView extends View {

  public Paint roundPaint, progressPaint;

  public float roundWidth;//圆的宽度
  public int progress;//进度
  public int maxProgress = 100;//最大进度
  public int roundColor, progressColor;
  public int centerX, centerY, radius;

  public RoundProgressView(Context context) {
    this(context, null);
  }

  public RoundProgressView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Attributes are read first because initPaints copies roundWidth and both colors into the
    // paints.
    initAttributes(context, attrs);
    initPaints();
  }

  public final void initPaints() {
    roundPaint = new Paint();
    roundPaint.setStrokeWidth(roundWidth);
    roundPaint.setStyle(Paint.Style.STROKE);
    roundPaint.setAntiAlias(true);//抗锯齿
    roundPaint.setColor(roundColor);

    progressPaint = new Paint();
    progressPaint.setAntiAlias(true);
    progressPaint.setColor(progressColor);
    progressPaint.setStrokeWidth(roundWidth);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeCap(Paint.Cap.ROUND);//设置圆角
  }

  public final void initAttributes(Context context, AttributeSet attrs) {
    TypedArray types = context.obtainStyledAttributes(attrs,
        R.styleable.RoundProgressView);
    // Fallbacks are 6 pixels for the width, the named color resources for the colors, and the
    // field's 100 for the maximum.
    roundWidth = types.getDimension(R.styleable.RoundProgressView_round_width, 6);
    roundColor = types.getColor(R.styleable.RoundProgressView_round_color, context.getResources().getColor(R.color.dynamic_color_fff));
    progressColor = types.getColor(R.styleable.RoundProgressView_round_progress_color, context.getResources().getColor(R.color.dynamic_color_00EFFF));
    maxProgress = types.getInteger(R.styleable.RoundProgressView_round_max_progress, maxProgress);

    types.recycle();
  }

  public int getMaxProgress() {
    return maxProgress;
  }

  public void setMaxProgress(int maxProgress) {
    this.maxProgress = maxProgress;
  }

  public int getProgress() {
    return progress;
  }

  public void setProgress(int progress) {
    this.progress = progress;
    // postInvalidate may be called off the UI thread; setMaxProgress, by contrast, does not
    // redraw.
    postInvalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // 画圆
    canvas.drawCircle(centerX, centerY, radius, roundPaint);

    // The arc uses the circle's bounding square, so it lies on the ring. Its sweep uses integer
    // math: progress 25 of 100 gives 25*360/100 = 90 degrees, and maxProgress must not be zero.
    RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    // 画进度条
    canvas.drawArc(oval, 270, progress * 360 / maxProgress, false, progressPaint);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    centerX = getMeasuredWidth() / 2;
    centerY = getMeasuredHeight() / 2;
    // The radius is half the smaller side less half the stroke (through dp2px), which keeps the
    // stroke inside the view; a 200 by 100 view gives center 100,50 and a base radius of 50.
    int smaller = centerX <= centerY ? centerX : centerY;
    radius = smaller - AutoSizeUtils.dp2px(getContext(), (roundWidth / 2));
  }
}
