/*
 * Only onLayoutChildren changes; everything else is plain LinearLayoutManager, vertical through
 * the one-argument constructor.
 */
package com.valsafen.common.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager that drops the IndexOutOfBoundsException RecyclerView throws when the data
 * changes under a layout pass.
 */
class WrapperLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The rest of that layout pass is skipped, and the stack trace is only printed.
            e.printStackTrace()
        }
    }
}
