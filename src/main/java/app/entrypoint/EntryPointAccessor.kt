package app.entrypoint

import android.content.Context

object EntryPointAccessor {

    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        // Always looked up from the application context, whatever context is passed.
        val appContext = context.applicationContext
        val hiltEntryPoint = q8.a.a(u8.a.a(appContext), entryPoint)
        return hiltEntryPoint
    }
}
