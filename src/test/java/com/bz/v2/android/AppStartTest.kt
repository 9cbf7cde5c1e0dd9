/*
 * Runs the real V2DJApplication under Robolectric to check what its startup sets up. It checks the
 * singleton component, the log tree, the notification channels and the crash handler. It also
 * waits for the disk cache that the startup task opens, tracks the started-activity count through
 * two activities, and checks that CrashHandler passes errors on to the previous handler.
 */
package com.bz.v2.android

import android.app.Application
import android.app.NotificationManager
import app.ActivityLifecycleTracker
import app.AppComponent
import app.AppLogTree
import app.CrashHandler
import com.bz.v2.android.Player.V2DJPlayerService
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sdk.WxSdkHelper
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = ApplicationProvider.getApplicationContext<V2DJApplication>()

    @Test fun onCreateJoinsTheApp() {
        val component = app.generatedComponent() as AppComponent
        // A second call returns the same component, so the component is built only once.
        assertSame(component, app.generatedComponent())
        assertTrue(Timber.forest().any { it is AppLogTree })
        // app.c is the same object as the component's NotificationService singleton.
        assertSame(component.notificationServiceProvider.get(), app.c)
        assertSame(component.wxSdkHelperProvider.get(), WxSdkHelper.instance)
        val channels = app.getSystemService(NotificationManager::class.java)!!
        assertEquals(NotificationManager.IMPORTANCE_LOW, channels.getNotificationChannel("v2dj_player").importance)
        assertNotNull(channels.getNotificationChannel("v2dj_push"))
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        // StartupTask runs on the IO dispatcher, so the test polls for up to 10 seconds instead of
        // reading the cache at once.
        val deadline = System.currentTimeMillis() + 10_000
        while (V2DJPlayerService.sharedCache == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNotNull("StartupTask opens the player's disk cache", V2DJPlayerService.sharedCache)
    }

    @Test fun trackerCountsStartedActivities() {
        @Suppress("UNCHECKED_CAST")
        val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
            .apply { isAccessible = true }.get(app) as ArrayList<Any>
        val tracker = callbacks.filterIsInstance<ActivityLifecycleTracker>().single()
        // setup() takes each activity through create, start and resume, so each one increments
        // startedCount.
        val first = Robolectric.buildActivity(android.app.Activity::class.java).setup()
        val second = Robolectric.buildActivity(android.app.Activity::class.java).setup()
        assertEquals(2, tracker.startedCount.get())
        // With one activity still started, the count is 1 and the app stays in the foreground.
        first.pause().stop()
        assertTrue(tracker.inForeground.get())
        second.pause().stop()
        assertEquals(0, tracker.startedCount.get())
        assertFalse(tracker.inForeground.get())
    }

    @Test fun crashHandlerHandsOnToThePreviousHandler() {
        val error = IllegalStateException("boom")
        var handed: Throwable? = null
        // The lambda stands in as the previous handler and records the error it receives.
        CrashHandler(app) { _, e -> handed = e }.uncaughtException(Thread.currentThread(), error)
        assertSame(error, handed)
        // With no previous handler, the error is only logged and the call must not throw.
        CrashHandler(app, null).uncaughtException(Thread.currentThread(), error) // only logged
    }
}
