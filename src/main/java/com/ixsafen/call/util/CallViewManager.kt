/*
 * Keeps one lazily created, shared holder for a single nullable View.
 */
package com.ixsafen.call.util

import android.view.View

class CallViewManager private constructor() {
    companion object {
        val instance: CallViewManager by lazy { CallViewManager() }
    }

    var hostView: View? = null
}
