/*
 * Draws an emoji drawable as a square the size of the current text's line spacing, with its top at
 * the font ascent above the baseline. getSize and draw both go through resolveDrawable, which sets
 * the bounds from the paint and holds the drawable weakly, so it can be rebuilt with fresh bounds
 * later. When the spanned text starts with an ellipsis or two-dot leader, the span draws that text
 * instead of the image.
 */
package com.valsafen.widget.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class EmojiImageSpan extends ImageSpan {
    /**
     * Weak cache of the sized drawable; once it is collected, resolveDrawable fetches and sizes it
     * again.
     */
    public WeakReference<Drawable> cachedDrawable;
    public static final  char[] ellipsisChars = new char[]{'\u2026'};
    public static final  char[] twoDotLeaderChars = new char[]{'\u2025'};

    public EmojiImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public EmojiImageSpan(Drawable drawable) {
        super(drawable);
    }

    public final Drawable resolveDrawable(Paint paint) {
         Drawable drawable = null;
        if (cachedDrawable != null) {
            drawable = cachedDrawable.get();
        }
        if (drawable == null) {
            drawable = getDrawable();
            // getFontMetricsInt(null) returns the paint's recommended line spacing, used for both
            // sides, so a 40 px line spacing gives 40x40 bounds.
            Rect rect = new Rect(0, 0, paint.getFontMetricsInt(null), paint.getFontMetricsInt(null));
            drawable.setBounds(rect);
            cachedDrawable = new WeakReference<>(drawable);
        }
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text
            , int start, int end, float x, int top, int y, int bottom, Paint paint) {
        String contentStr = text.toString().substring(start, end);
        //解决显示“...”的问题
        if (ellipsisChars[0] == contentStr.charAt(0) || twoDotLeaderChars[0] == contentStr.charAt(0)) {
            canvas.save();
            canvas.drawText(contentStr, x, y, paint);
            canvas.restore();
            return;
        }
        Drawable drawable = resolveDrawable(paint);
        canvas.save();
        int transY = 0;
        //获得文字的metrics
        Paint.FontMetricsInt fontMetricsInt = new Paint.FontMetricsInt();
        paint.getFontMetricsInt(fontMetricsInt);
        Rect rect = drawable.getBounds();

        //计算绘制表情的y轴起始点
        transY = y + fontMetricsInt.ascent;
        try {
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
        }

    }

    @Override
    public int getSize(Paint paint, CharSequence text
            , int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable drawable = resolveDrawable(paint);
        Rect rect = drawable.getBounds();
        if (fm != null) {
            //获得文字的metrics
            Paint.FontMetricsInt fontMetricsInt = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(fontMetricsInt);
            // Copying the paint's own metrics leaves the line height as it would be for plain
            // text.
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.top = fontMetricsInt.top;
            fm.bottom = fontMetricsInt.bottom;

        }
        // Advance width equals the square side set in resolveDrawable.
        return rect.right;
    }

}
