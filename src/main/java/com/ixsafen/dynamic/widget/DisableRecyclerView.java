/*
 * A RecyclerView whose touch handling can be switched off. While disabled it neither intercepts
 * nor handles touch events, so gestures reach its children, and unhandled events go back to its
 * parent. It never shows overscroll effects.
 */
package com.ixsafen.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DisableRecyclerView extends RecyclerView {

    /**
     * Starts true, so touch scrolling stays off until setDisabled(false) is called.
     */
    public boolean disabled = true;

    public DisableRecyclerView(Context context) {
        this(context, null);
    }

    public DisableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setDisabled(boolean isDisabled) {
        disabled = isDisabled;
    }

    /**
     *  让父类不拦截子类拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return !disabled && super.onInterceptTouchEvent(e);
    }

    /**
     * 让子类不消耗事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return !disabled && super.onTouchEvent(e);
    }
}
