package com.ixsafen.dynamic.activity

import android.os.Parcelable
import cg.o_2
import app.nav.DynamicRouter

object ParcelableSaver : Function1<o_2<*, *>, Unit> {

    override fun invoke(para: o_2<*, *>) {
        // The result of d() must be a non-null Parcelable, or the cast throws.
        DynamicRouter.openDynamicPostWithDetail(para.d() as Parcelable)
    }

}
