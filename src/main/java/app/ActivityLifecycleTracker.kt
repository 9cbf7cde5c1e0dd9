package app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the started activities: the app is in the foreground while at least one is started.
 * The scope is the application's scope for work that follows the foreground state.
 */
class ActivityLifecycleTracker(
    val inForeground: AtomicBoolean,
    val scope: CoroutineScope,
    val startedCount: AtomicInteger,
    private val app: Application,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        if (startedCount.incrementAndGet() == 1) inForeground.set(true)
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount.decrementAndGet() == 0) inForeground.set(false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
