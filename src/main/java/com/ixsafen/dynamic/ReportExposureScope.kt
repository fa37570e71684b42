/*
 * Suspend function object that forwards its stored list of dynamic entries to ExposureReporter.
 * The scope argument it receives is not used.
 */
package com.ixsafen.dynamic

import com.valsafen.network.business.entity.dynamic.DynamicListBean
import exposure.ExposureReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.user.UserSession

// Reports the list off the main thread together with the current user's id
open class ReportExposureScope(list: List<DynamicListBean>) :
   suspend (CoroutineScope) -> Unit
{
    private var list: List<DynamicListBean>
    override suspend operator fun invoke(p1: CoroutineScope) {
        // withContext suspends the caller until reporting on the IO dispatcher completes.
        withContext(Dispatchers.IO){
            // With no user info, uid is null and toString() yields the text "null", which is sent
            // as is.
            ExposureReporter.report(
                list, UserSession.userInfo?.uid.toString()
            )
        }
    }

    init {
        this.list = list
    }
}
