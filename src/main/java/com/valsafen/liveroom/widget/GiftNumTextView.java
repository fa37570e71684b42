/*
 * A text view that draws its own text instead of calling the superclass onDraw. It paints the text
 * twice with top-to-bottom color gradients: first a bold pass with a 3-pixel stroke, which forms a
 * thick outline, and then a thin filled pass on top with a lighter gradient. setText appends a
 * space, and drawing starts at x = 0.
 */
package com.valsafen.liveroom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class GiftNumTextView extends AppCompatTextView {

    public Paint paint;
     public int viewWidth = 0;
     public int viewHeight = 0;
     public int gradientOffset = 0;
     public LinearGradient gradient;
     public Rect textBounds = new Rect();

    public GiftNumTextView(Context context) {
        super(context);
    }

    public GiftNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 末尾追加一个空格
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Every set text gains one trailing space, so getText() is never empty afterwards. Through
        // string concatenation, a null text becomes "null ".
        super.setText(text + " ", type);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint = getPaint();
        String ranking = getText().toString();
        if (TextUtils.isEmpty(ranking))
            return;
        paint.getTextBounds(ranking, 0, ranking.length(), textBounds);
        // Computed only on the first draw while the offset is still 0. For example, a width of 120
        // and text bounds 40 wide over 4 characters give 120 + 40/4/2 = 125.
        if (gradientOffset == 0){
            viewWidth = getMeasuredWidth();
            gradientOffset = viewWidth + textBounds.width() / ranking.length() / 2;
        }
        viewHeight = getMeasuredHeight();
        gradient = new LinearGradient(0, 0, 0, viewHeight, new int[]{0xFFFAD961, 0xFFF76B1C}, null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        paint.setStrokeWidth(3f);//用于修改绘制形状的轮廓宽度
        paint.setStyle(Paint.Style.FILL_AND_STROKE);//画笔的样式为填充并描边
        paint.setFakeBoldText(true);//设置字体是否为粗体字
        // The baseline is the vertical center plus half the text height. For a view 60 high with
        // text 20 high, y = 30 + 10 = 40.
        canvas.drawText(ranking, 0, viewHeight / 2 + textBounds.height() / 2, paint);

        // Resets the stroke and bold settings so the second, lighter fill sits inside the wider
        // outline drawn by the first pass. The paint is shared with the view, so these values
        // persist into the next draw.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setFakeBoldText(false);
        gradient = new LinearGradient(0, 0, 0, viewHeight, new int[]{0xFFFFFBB0, 0xFFFFBD0C}, null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        canvas.drawText(ranking, 0, viewHeight / 2 + textBounds.height() / 2, paint);
        requestLayout();
    }
}
