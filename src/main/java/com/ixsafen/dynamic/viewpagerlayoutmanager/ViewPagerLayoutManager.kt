/*
 * Lays out a RecyclerView one page at a time using a PagerSnapHelper and reports page events to a
 * PageChangeListener. The snap helper is created at construction and attached when a RecyclerView
 * attaches the manager. A child-attach listener is moved onto whichever RecyclerView is current.
 * The scroll methods record the last delta, whose sign the detach listener reads as the direction
 * of a released page. onScrollStateChanged reports the selected page once scrolling comes to rest.
 */
package com.ixsafen.dynamic.viewpagerlayoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener

class ViewPagerLayoutManager(context: Context?) : LinearLayoutManager(context) {
    private var snapHelper: PagerSnapHelper? = null
    /**
     * Holds the last dx or dy passed to a scroll call; only its sign is used, and the initial 0
     * counts as forward.
     */
    private var scrollOffset = 0
    private var pageListener: PageChangeListener? = null
    private var recyclerView: RecyclerView? = null

    init {
        initSnapHelper()
    }

    private fun initSnapHelper() {
        snapHelper = PagerSnapHelper()
    }

    fun setPageListener(pageListener: PageChangeListener?) {
        this.pageListener = pageListener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper!!.attachToRecyclerView(view)
        // Unregistering from the previous view and then from this one before adding keeps a single
        // registration across re-attaches.
        recyclerView?.removeOnChildAttachStateChangeListener(childAttachListener)
        recyclerView = view
        view.removeOnChildAttachStateChangeListener(childAttachListener)
        view.addOnChildAttachStateChangeListener(childAttachListener)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                val currentView = snapHelper!!.findSnapView(this)
                currentView?.let { getPosition(it) }
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                val currentView = snapHelper!!.findSnapView(this)
                currentView?.let { getPosition(it) }
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                // With no snap view, for example in an empty list, idle state ends without a
                // callback.
                val currentView = snapHelper!!.findSnapView(this) ?: return
                val position = getPosition(currentView)
                // The callback fires only when exactly one child is laid out, so a partly visible
                // neighbour suppresses it. For 5 items, position 4 reports isLast true.
                if (pageListener != null && getChildCount() == 1) {
                    pageListener!!.onPageSelected(position, position == getItemCount() - 1)
                }
            }
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        scrollOffset = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        scrollOffset = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    private val childAttachListener: OnChildAttachStateChangeListener =
        object : OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // This fires only if the child count is 1 after an attach, as when the first page
                // of an empty list appears; an attach while another page is still present sees 2
                // and is skipped.
                if (pageListener != null && getChildCount() == 1) {
                    pageListener!!.onInitComplete()
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // A positive delta moving to the next page releases the page before it with true,
                // while a negative delta reports false.
                if (scrollOffset >= 0) {
                    if (pageListener != null) {
                        pageListener!!.onPageRelease(true, getPosition(view))
                    }
                } else {
                    if (pageListener != null) {
                        pageListener!!.onPageRelease(false, getPosition(view))
                    }
                }
            }
        }
}
