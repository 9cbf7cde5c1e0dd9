package app

import android.content.Context
import timber.log.Timber

/** Logs an uncaught exception, then hands it to the handler that was the default before it. */
class CrashHandler(
    private val context: Context,
    private val previous: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        Timber.e(error, "Uncaught exception on thread %s in %s", thread.name, context.packageName)
        previous?.uncaughtException(thread, error)
    }
}
