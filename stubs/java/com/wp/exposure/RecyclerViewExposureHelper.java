// Stand-in for RVExposureHelper (com.wp.exposure.RecyclerViewExposureHelper): watches a RecyclerView and
// reports, per item, when its ExposureLinearLayout becomes exposed (at least exposureValidAreaPercent of
// it visible on screen, minus any part under the given covering views) and when it stops being exposed.
// While the lifecycle owner is not resumed nothing counts as exposed.
package com.wp.exposure;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.wp.exposure.view.ExposureLinearLayout;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class RecyclerViewExposureHelper<BindExposureData> {

    private final RecyclerView recyclerView;
    private final int exposureValidAreaPercent;
    private final List<View> mayBeCoveredViewList;
    private final IRecyclerViewExposureStateChangeListener<BindExposureData> listener;
    private Map<Object, Integer> exposed = new IdentityHashMap<>();
    private boolean active;
    private final Rect rect = new Rect();
    private final Rect coverRect = new Rect();

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkExposure;

    public RecyclerViewExposureHelper(RecyclerView recyclerView, int exposureValidAreaPercent,
                                      LifecycleOwner lifecycleOwner, List<View> mayBeCoveredViewList,
                                      IRecyclerViewExposureStateChangeListener<BindExposureData> listener) {
        this.recyclerView = recyclerView;
        this.exposureValidAreaPercent = Math.max(0, Math.min(100, exposureValidAreaPercent));
        this.mayBeCoveredViewList = mayBeCoveredViewList;
        this.listener = listener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkExposure();
            }
        });
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        if (lifecycleOwner == null) {
            active = true;
            return;
        }
        active = lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                active = true;
                checkExposure();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                active = false;
                checkExposure();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                active = false;
                checkExposure();
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }

    private void checkExposure() {
        Map<Object, Integer> now = new IdentityHashMap<>();
        if (active && recyclerView.isAttachedToWindow() && recyclerView.isShown()) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                int position = recyclerView.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION) {
                    continue;
                }
                List<ExposureLinearLayout> views = new ArrayList<>();
                collect(child, views);
                for (ExposureLinearLayout view : views) {
                    Object data = view.getExposureBindData();
                    if (data != null && isExposed(view)) {
                        now.put(data, position);
                    }
                }
            }
        }
        Map<Object, Integer> before = exposed;
        exposed = now;
        for (Map.Entry<Object, Integer> entry : before.entrySet()) {
            if (!now.containsKey(entry.getKey())) {
                notify(entry.getKey(), entry.getValue(), false);
            }
        }
        for (Map.Entry<Object, Integer> entry : now.entrySet()) {
            if (!before.containsKey(entry.getKey())) {
                notify(entry.getKey(), entry.getValue(), true);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void notify(Object data, int position, boolean inExposure) {
        listener.onExposureStateChange((BindExposureData) data, position, inExposure);
    }

    private static void collect(View view, List<ExposureLinearLayout> out) {
        if (view instanceof ExposureLinearLayout) {
            out.add((ExposureLinearLayout) view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private boolean isExposed(View view) {
        long total = (long) view.getWidth() * view.getHeight();
        if (total <= 0 || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long visible = (long) rect.width() * rect.height();
        if (mayBeCoveredViewList != null) {
            for (View cover : mayBeCoveredViewList) {
                if (cover != null && cover.isShown() && cover.getGlobalVisibleRect(coverRect)
                        && coverRect.intersect(rect)) {
                    visible -= (long) coverRect.width() * coverRect.height();
                }
            }
        }
        return visible > 0 && visible * 100 >= exposureValidAreaPercent * total;
    }
}
