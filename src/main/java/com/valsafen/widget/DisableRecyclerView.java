/*
 * RecyclerView that ignores touch input while disabled. It returns false from both interception
 * and touch handling, so it neither scrolls nor consumes events.
 */
package com.valsafen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DisableRecyclerView extends RecyclerView {
    /**
     * Starts true, so touches are ignored until setDisabled(false) is called.
     */
    public boolean disabled = true;

    public DisableRecyclerView(Context context) {
        this(context,null);
    }

    public DisableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DisableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain here, so overscroll effects are always off.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Short-circuits: while disabled, RecyclerView's handling is never called with the event.
        return !disabled && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return !disabled && super.onTouchEvent(e);
    }
}
