package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Forwards non-fatal errors to Crashlytics.
 */
class ErrorReporter private constructor() {

    fun report(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    companion object {
        private val reporter by lazy { ErrorReporter() }

        @JvmStatic
        fun getInstance(): ErrorReporter = reporter
    }
}
