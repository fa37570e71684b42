/*
 * A SwipeMenuLayout that refuses to intercept touches landing inside a RecyclerView registered
 * through setRecycleView, so that inner list receives those gestures instead of the swipe
 * handling. With no list registered, every event goes to the parent's interception logic
 * unchanged.
 */
package com.valsafen.mine.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class NewSwipeMenuLayout extends SwipeMenuLayout {
    public RecyclerView recyclerView;

    public NewSwipeMenuLayout(Context context) {
        super(context);
    }

    public NewSwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewSwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //触摸点落在RecyclerView内时不拦截,屏蔽父类的滑动消费事件
        if (recyclerView != null) {
            Rect frame = new Rect();
            // Only width and height are taken from the visible rect, so the hit test covers just
            // the on-screen part of the list.
            recyclerView.getGlobalVisibleRect(frame);
            int[] locations = new int[2];
            recyclerView.getLocationOnScreen(locations);
            int x = (int) ev.getRawX() - locations[0];  //触摸点相对RecyclerView的横坐标x
            int y = (int) ev.getRawY() - locations[1];  //触摸点相对RecyclerView的纵坐标y
            int del = 0;
            // Worked example: a list at screen position (0, 200) with a visible area of 1080x600,
            // touched at raw (50, 300), gives the relative point (50, 100). That point is inside,
            // so false is returned and the touch passes to the list.
            if (x >= del && x < frame.width() && y >= del && y < frame.height()) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
