/*
 * Looks up a Hilt entry point interface on the application-level component, first reducing the
 * given context to its application context.
 */
package app.entrypoint

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object EntryPointAccessor {

    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        val appContext = context.applicationContext
        return EntryPoints.get(Contexts.getApplication(appContext), entryPoint)
    }
}
