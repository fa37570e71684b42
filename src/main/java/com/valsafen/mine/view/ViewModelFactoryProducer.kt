/*
 * Supplies the activity's default ViewModelProvider.Factory, resolved only when a ViewModel lookup
 * calls invoke.
 */
package com.valsafen.mine.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // 返回标准的 ViewModelFactory
        return activity.defaultViewModelProviderFactory
    }
}
