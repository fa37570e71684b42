package listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * <pre>
 * desc   : 长按子 Item
 *</pre>
 */
public interface OnItemChildLongClickListener {

    /**
     * 子 Item 长按
     *
     * @param adapter  Adapter
     * @param view     长按的 View
     * @param position 长按的位置
     * @return 消费了事件则返回 true
     */
    boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                 RecyclerView.ViewHolder viewHolder, int position);

}
