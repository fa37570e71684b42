package com.ixsafen.dynamic.video

import android.view.View
import android.view.ViewGroup

/** Helpers for the single VideoView that the feeds move from row to row. */
object VideoViewUtils {
    /** Detaches the view from its parent, so it can be added to another container. */
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
