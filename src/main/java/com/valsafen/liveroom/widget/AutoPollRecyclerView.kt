/*
 * Auto-scrolls a staggered grid sideways with a runnable reposted every 20 ms. Each tick shifts
 * the list 2 px, and the list jumps back to the first item once the last one is fully visible.
 * startAutoPoll and stopAutoPoll only set flags and schedule or remove the task.
 */
package com.valsafen.liveroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.ref.WeakReference

class AutoPollRecyclerView : RecyclerView {

    companion object {
        private const val DURATION_DELAY = 20L
    }

    private var isPolling = false
    private var isStarted = false

    var autoPollTask: AutoPollTask? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        initTask()
    }

    private fun initTask() {
        autoPollTask = AutoPollTask(this)
    }

    /**
     * Stopping first removes any pending callback, so repeated starts keep a single chain of
     * ticks.
     */
    fun startAutoPoll() {
        if (isPolling) {
            stopAutoPoll()
        }
        isStarted = true
        isPolling = true
        postDelayed(autoPollTask, DURATION_DELAY)
    }

    fun stopAutoPoll() {
        isPolling = false
        removeCallbacks(autoPollTask)
    }

    class AutoPollTask(reference: AutoPollRecyclerView) : Runnable {
        /**
         * The weak reference keeps the queued runnable from holding the view, and a collected view
         * ends the run.
         */
        private val autoPollRecyclerViewWeakReference = WeakReference(reference)

        override fun run() {
            val recyclerView = autoPollRecyclerViewWeakReference.get() ?: return
            if (recyclerView.isPolling && recyclerView.isStarted) {
                val layoutManager = recyclerView.layoutManager as? StaggeredGridLayoutManager
                layoutManager?.let {
                    val totalItemCount = it.itemCount
                    val spanCount = it.spanCount
                    val lastPositions = IntArray(spanCount)
                    it.findLastCompletelyVisibleItemPositions(lastPositions)
                    val maxLastPosition = lastPositions.maxOrNull() ?: -1
                    // With two spans and 10 items, last positions [8, 9] give 9 >= 9, so the list
                    // returns to position 0.
                    if (maxLastPosition >= totalItemCount - 1) {
                        recyclerView.scrollToPosition(0)
                    } else {
                        // In right-to-left layouts the step is negated, so content still moves
                        // toward the end.
                        if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                            recyclerView.scrollBy(-2, 0)
                        } else {
                            recyclerView.scrollBy(2, 0)
                        }
                    }
                }
                // The task reschedules only while polling, so stopAutoPoll ends the loop. Without
                // a staggered grid manager it keeps ticking but scrolls nothing.
                recyclerView.postDelayed(this, DURATION_DELAY)
            }
        }
    }
}
