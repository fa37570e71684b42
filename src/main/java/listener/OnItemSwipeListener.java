package listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <pre>
 * desc   : Item 侧滑监听
 *</pre>
 */
public interface OnItemSwipeListener {

    /**
     * 滑动开始
     *
     * @param viewHolder ViewHolder
     * @param pos        位置
     */
    void onSwipeStarted(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 滑动清除
     *
     * @param viewHolder ViewHolder
     * @param pos        位置
     */
    void onSwipeCleared(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 滑动完成
     *
     * @param viewHolder ViewHolder
     * @param pos        位置
     */
    void onSwipeFinished(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 滑动中
     *
     * @param canvas            Canvas
     * @param viewHolder        ViewHolder
     * @param dX                X 轴偏移
     * @param dY                Y 轴偏移
     * @param isCurrentlyActive 是否立即生效
     */
    void onSwipeMoved(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

}
