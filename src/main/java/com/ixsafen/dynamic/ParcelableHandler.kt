/*
 * Opens the dynamic post detail screen for a pair's second element.
 */
package com.ixsafen.dynamic

import android.os.Parcelable
import app.nav.DynamicRouter

open class ParcelableHandler : (Pair<*, *>)-> Unit {
    override fun invoke(p1: Pair<*, *>){
        // The second element must be a Parcelable; the first is ignored.
        DynamicRouter.openDynamicPostWithDetail(p1.second as Parcelable)
    }
}
