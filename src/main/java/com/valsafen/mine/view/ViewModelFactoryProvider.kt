/*
 * Returns the activity's default ViewModel factory as a no-argument function, reading it on each
 * call instead of storing it.
 */
package com.valsafen.mine.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
