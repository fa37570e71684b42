/*
 * Hands back the activity's ViewModelStore, so any ViewModel created through it is scoped to that
 * activity.
 */
package com.valsafen.mine.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class WalletViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
