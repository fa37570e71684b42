/*
 * Clickable text span that draws its text in the message_color_4086F9 color. Subclasses supply
 * onClick.
 */
package com.valsafen.message.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.core.content.ContextCompat;

import com.valsafen.message.R;
import com.blankj.utilcode.util.Utils;

public abstract class MessageLinkSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint paint) {
        // super is not called, so ClickableSpan's default underline is not applied.
        paint.setColor(ContextCompat.getColor(Utils.getApp(), R.color.message_color_4086F9));
        paint.linkColor = ContextCompat.getColor(Utils.getApp(), R.color.message_color_4086F9);
    }
}
