/*
 * Produces a Handler bound to the main looper, building a new one on each invoke; the companion
 * holds one shared provider.
 */
package com.valsafen.liveroom.component

import android.os.Handler
import android.os.Looper

class MainThreadHandlerProvider : Function0<Handler> {

    companion object {
        val instance: MainThreadHandlerProvider = MainThreadHandlerProvider()
    }

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
