// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.loadmore.SimpleLoadMoreView):
// the default load-more footer, built in code (a spinner and three short texts) so it needs no resources.
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stacks four tagged children, centered, in one FrameLayout row, and the base class shows the one
 * matching the load state.
 */
public class SimpleLoadMoreView extends BaseLoadMoreView {

    private static final String TAG_LOADING = "load_more_loading_view";
    private static final String TAG_COMPLETE = "load_more_load_complete_view";
    private static final String TAG_END = "load_more_load_end_view";
    private static final String TAG_FAIL = "load_more_load_fail_view";

    @Override
    public View getRootView(ViewGroup parent) {
        Context context = parent.getContext();
        int height = (int) (40 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar loading = new ProgressBar(context);
        loading.setIndeterminate(true);
        loading.setTag(TAG_LOADING);
        root.addView(loading, new FrameLayout.LayoutParams(height * 2 / 3, height * 2 / 3, Gravity.CENTER));
        root.addView(text(context, TAG_COMPLETE, "Load more"), centered());
        root.addView(text(context, TAG_FAIL, "Loading failed"), centered());
        root.addView(text(context, TAG_END, "No more data"), centered());
        return root;
    }

    private static TextView text(Context context, String tag, String value) {
        TextView view = new TextView(context);
        view.setTag(tag);
        view.setText(value);
        view.setTextColor(0xFF888888);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static FrameLayout.LayoutParams centered() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /**
     * The children carry tags but no ids, so looking one up by the library's view ids gives null
     * here.
     */
    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_LOADING);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_COMPLETE);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_END);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_FAIL);
    }
}
