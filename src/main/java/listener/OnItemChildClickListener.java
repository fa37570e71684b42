package listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * <pre>
 * desc   : 点击子 Item
 *</pre>
 */
public interface OnItemChildClickListener {

    /**
     * 点击
     *
     * @param adapter  Adapter
     * @param view     点击的 View
     * @param position 点击的位置
     */
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

}
