package com.ixsafen.dynamic.activity

import android.os.Parcelable
import app.nav.DynamicRouter

object ParcelableSaver : Function1<Pair<*, *>, Unit> {

    override fun invoke(para: Pair<*, *>) {
        // The second value must be a non-null Parcelable, or the cast throws.
        DynamicRouter.openDynamicPostWithDetail(para.second as Parcelable)
    }

}
