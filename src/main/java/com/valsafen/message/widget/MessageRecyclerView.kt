/*
 * Extends RecyclerView for a chat message list. It reports bottom-of-list state to the
 * conversation view model and asks the load handler for older messages. On each scroll it tells
 * the view model whether the list can still scroll down. When scrolling settles at the top and
 * older messages are flagged as available, it calls loadMore. Callers keep the flags and
 * collaborators current through the setters.
 */
package com.valsafen.message.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.message.chat.viewmodel.ConversationViewModel
import load.LoadHandler

class MessageRecyclerView : RecyclerView {
    private var loadHandler: LoadHandler? = null
    private var viewModel: ConversationViewModel? = null

    private var hasMoreForwardMessages = false
    private var hasMoreNewerMessages = false

    constructor(context: Context) : super(context) {
        initView(null)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    /**
     * Keeps the list from taking focus on touch while leaving it focusable and clickable.
     */
    fun initView(attrs: AttributeSet?) {
        isFocusableInTouchMode = false
        isFocusable = true
        isClickable = true
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // canScrollVertically(1) is false at the bottom edge, so the view model receives true
        // exactly when the list is scrolled to its bottom.
        viewModel?.onScrolled(!canScrollVertically(1))
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            if (loadHandler != null && layoutManager != null) {
                // The layout manager must be a LinearLayoutManager, or this cast throws.
                val manager = layoutManager as LinearLayoutManager
                val firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition()
                manager.findLastCompletelyVisibleItemPosition()
                // Position 0 must be completely visible. A partly shown first item does not
                // trigger a load, and neither does a list with no fully visible item, where the
                // position is NO_POSITION (-1).
                if (firstVisibleItem == 0 && hasMoreForwardMessages) {
                    loadHandler?.loadMore()
                }
            }
        }

    }

    fun setHasMoreForwardMessages(hasMoreForwardMessages: Boolean) {
        this.hasMoreForwardMessages = hasMoreForwardMessages
    }

    fun setHasMoreNewerMessages(hasMoreNewerMessages: Boolean) {
        this.hasMoreNewerMessages = hasMoreNewerMessages
    }

    fun setLoadHandler(loadHandler: LoadHandler?) {
        this.loadHandler = loadHandler
    }

    fun setViewModel(vm: ConversationViewModel?) {
        this.viewModel = vm
    }

    fun setOnListViewEventListener(onListViewEventListener: ListViewEventListener?) {
    }

    interface ListViewEventListener
}
