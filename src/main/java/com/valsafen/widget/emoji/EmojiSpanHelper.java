/*
 * Turns plain strings into spannables where each code point found in emojiMap is covered by an
 * EmojiReplacementSpan that draws that code's drawable resource. The static context, scale and
 * emojiMap must be filled before building spans, because the span constructor reads all three to
 * load and size the drawable. A span's bounds set its advance width and its height above the
 * baseline, and draw sets the image's bottom one scale unit above the line bottom.
 */
package com.valsafen.widget.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * emoji 辅助类
 */
public class EmojiSpanHelper {
    /**
     * Multiplier for the fixed pixel offsets used when sizing and placing emoji drawables.
     */
    public static float scale;
    /**
     * Keys are full code points, so supplementary emoji are looked up by the combined surrogate
     * pair value.
     */
    public static Map<Integer, EmojiSpanInfo> emojiMap = new HashMap<>();
    public static Context context;
    public static List<EmojiSpanInfo> emojiSpanList = new ArrayList<>();

    public static class EmojiSpanInfo {

        public int key;
        public int resId;
        public int spanWidth;

        public EmojiSpanInfo(int key, int resId) {
            this.key = key;
            this.resId = resId;
        }

        public EmojiSpanInfo(int key, int resId, int spanWidth) {
            this.key = key;
            this.resId = resId;
            this.spanWidth = spanWidth;
        }
    }

    public static class EmojiReplacementSpan extends ReplacementSpan {

        public WeakReference<Drawable> cachedDrawable;
        public Drawable drawable;

        private EmojiReplacementSpan(int key) {
            // Size 0 selects the default shrink of 4 * scale in the main constructor.
            this(key, 0);
        }

        public EmojiReplacementSpan(int key, float size) {
            if (EmojiSpanHelper.getEmojiMap() == null || !EmojiSpanHelper.getEmojiMap().containsKey(key)) {
                return;
            }
            EmojiSpanInfo info = (EmojiSpanInfo) EmojiSpanHelper.getEmojiMap().get(key);
            if (info == null) {
                return;
            }
            Drawable drawable = EmojiSpanHelper.getContext().getResources().getDrawable(info.resId);
            int offset;
            // The offset changes width and height equally, and a negative size clamps to 0. With
            // scale 2 and size 0 the offset is -8, so a 48x48 drawable gets bounds 40x40. With size 50
            // the offset is 50 - 42 = 8, giving 56x56.
            if (size == 0) {
                offset = -(int) (4 * EmojiSpanHelper.getScale());
            } else {
                offset = (int) (size - 21 * EmojiSpanHelper.getScale());
            }
            int width = offset + drawable.getIntrinsicWidth();
            int height = offset + drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width <= 0 ? 0 : width, height <= 0 ? 0 : height);
            this.drawable = drawable;
        }

        public EmojiReplacementSpan(int key, EmojiTagMarker marker) {
            // The marker only picks this overload over the (int, float) one; buildEmojiSpannable
            // passes null and gets size 0.
            this(key);
        }

        public Drawable createDrawable() {
            return drawable;
        }

        public final Drawable resolveDrawable() {
            Drawable drawable = null;
            if (cachedDrawable != null) {
                drawable = cachedDrawable.get();
            }
            if (drawable == null) {
                drawable = createDrawable();
                // The strong drawable field keeps the object alive, so the weak cache keeps
                // handing back the constructor's drawable.
                cachedDrawable = new WeakReference<>(drawable);
            }
            return drawable;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = resolveDrawable();
            canvas.save();
            // With bottom = 120, a 40 px tall drawable and scale 2, transY is 78, so the image
            // ends 2 px above the line bottom.
            int transY = (int) (bottom - drawable.getBounds().bottom - EmojiSpanHelper.getScale());
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            Drawable drawable = resolveDrawable();
            Rect bounds = drawable.getBounds();
            if (fm != null) {
                // The line reserves the full image height above the baseline and nothing below it,
                // so a 40 px image gives ascent -40, descent 0.
                fm.ascent = -bounds.bottom;
                fm.descent = 0;
                fm.top = fm.ascent;
                fm.bottom = 0;
            }
            return bounds.right;
        }
    }

    public static CharSequence buildEmojiSpannable(String text) {
        if (text == null)
            return null;
        // A high surrogate is skipped and handled when its low surrogate arrives, while a lone low
        // surrogate is ignored; null input returns null.
        char[] chars = text.toCharArray();
        int n = chars.length;
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        for (int i = 0; i < n; i++) {
            int code = chars[i];
            if (Character.isHighSurrogate(chars[i])) {
                continue;
            } else if (Character.isLowSurrogate(chars[i])) {
                if ((i > 0) && (Character.isSurrogatePair(chars[i - 1], chars[i]))) {
                    code = Character.toCodePoint(chars[i - 1], chars[i]);
                } else
                    continue;
            }
            if (emojiMap.containsKey(code)) {
                // A supplementary code point fills two chars, so one at indices 3 and 4 gets the
                // span [3, 5).
                int offset = Character.isSupplementaryCodePoint(code) ? i - 1 : i;
                // Exclusive on both ends, so text typed at either edge of the emoji does not
                // extend the span.
                ssb.setSpan(new EmojiReplacementSpan(code, null), offset, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    public static float getScale() {
        return scale;
    }

    public static Context getContext() {
        return context;
    }

    public static Map getEmojiMap() {
        // Raw Map type, so callers such as the span constructor must cast the value they get back.
        return emojiMap;
    }
}
