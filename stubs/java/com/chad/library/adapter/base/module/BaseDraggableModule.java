// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.module.BaseDraggableModule):
// long-press drag to reorder the adapter's data, through an ItemTouchHelper on the list.
package com.chad.library.adapter.base.module;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

public class BaseDraggableModule {

    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private final ItemTouchHelper itemTouchHelper;
    private boolean dragEnabled = false;
    private OnItemDragListener onItemDragListener;

    public BaseDraggableModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
        this.itemTouchHelper = new ItemTouchHelper(new DragCallback());
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        this.onItemDragListener = onItemDragListener;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private int dataPosition(RecyclerView.ViewHolder holder) {
        return holder.getBindingAdapterPosition() - baseQuickAdapter.getHeaderLayoutCount();
    }

    private final class DragCallback extends ItemTouchHelper.Callback {
        private boolean dragging;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int type = viewHolder.getItemViewType();
            if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                    || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW) {
                return makeMovementFlags(0, 0);
            }
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            int flags;
            if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
                flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
                flags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(flags, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return dragEnabled;
        }

        /**
         * Swiping is always off in this stub. The library's module can also remove rows by swipe
         * once its isSwipeEnabled is set.
         */
        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                              RecyclerView.ViewHolder target) {
            if (source.getItemViewType() != target.getItemViewType()) {
                return false;
            }
            int from = dataPosition(source);
            int to = dataPosition(target);
            List<?> data = baseQuickAdapter.getData();
            if (from < 0 || to < 0 || from >= data.size() || to >= data.size()) {
                return false;
            }
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(data, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(data, i, i - 1);
                }
            }
            baseQuickAdapter.notifyItemMoved(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
            if (onItemDragListener != null) {
                onItemDragListener.onItemDragMoving(source, from, target, to);
            }
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                dragging = true;
                if (onItemDragListener != null) {
                    onItemDragListener.onItemDragStart(viewHolder, dataPosition(viewHolder));
                }
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (dragging) {
                dragging = false;
                if (onItemDragListener != null) {
                    onItemDragListener.onItemDragEnd(viewHolder, dataPosition(viewHolder));
                }
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}
