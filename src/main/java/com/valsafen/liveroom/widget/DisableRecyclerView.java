/*
 * A RecyclerView that ignores touch input while the disabled flag is set. The flag starts out
 * true, so the list cannot be scrolled by touch until setDisabled(false) is called.
 */
package com.valsafen.liveroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DisableRecyclerView extends RecyclerView {
    public boolean disabled = true;
    public DisableRecyclerView(Context context) {
        this(context, null);
    }

    public DisableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Turns off the over-scroll edge effect for every constructor path, because the shorter
        // constructors chain to this one.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Short-circuits: while disabled, the superclass is never asked, so touches are neither
        // intercepted from children nor consumed.
        return !disabled && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !disabled && super.onTouchEvent(event);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
