package listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * <pre>
 * desc   : 长按 Item
 *</pre>
 */
public interface OnItemLongClickListener {

    /**
     * Item 长按
     *
     * @param adapter  Adapter
     * @param view     长按的 Item
     * @param position 长按的 Item 位置
     * @return {@code false} 如果没有消费事件
     */
    boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

}
