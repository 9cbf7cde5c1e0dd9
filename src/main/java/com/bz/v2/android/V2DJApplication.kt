/*
 * Application that hosts the Hilt application component and performs startup. It fetches four
 * services from AppComponent once, then configures logging and notification channels. It installs
 * a chained crash handler and starts the SDK bootstrap. It registers an activity lifecycle tracker
 * and launches StartupTask on the IO dispatcher. Injection must happen before any injected field
 * is used, which is why onCreate calls injectDependencies before touching c.
 */
package com.bz.v2.android

import android.app.Application
import android.util.Log
import app.ActivityLifecycleTracker
import app.AppComponent
import app.AppLogTree
import app.CrashHandler
import app.StartupTask
import core.AppHost
import core.Repository
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.ComponentSupplierImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sdk.SdkEntryPoint
import sdk.WxSdkHelper
import service.AnalyticsService
import service.NotificationService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

class V2DJApplication : Application(), AppHost, GeneratedComponentManager<Any> {

    /**
     * The component manager is built when the application object is constructed, so
     * generatedComponent() is ready before onCreate.
     */
    private val componentHolder = ApplicationComponentManager(ComponentSupplierImpl(9, this))
    private var isInjected = false

    // Read by name through reflection from MainActivity
    lateinit var c: NotificationService
    private lateinit var repository: Repository
    private lateinit var wxSdkHelper: WxSdkHelper
    private lateinit var analytics: AnalyticsService

    override fun generatedComponent(): Any = componentHolder.generatedComponent()

    /**
     * Providers are resolved only on the first call. Application.onCreate is reached through the
     * super.onCreate call here, and that call runs on every invocation.
     */
    fun injectDependencies() {
        if (!isInjected) {
            isInjected = true
            val component = componentHolder.generatedComponent() as AppComponent

            c = component.notificationServiceProvider.get()
            repository = component.repositoryProvider.get()
            wxSdkHelper = component.wxSdkHelperProvider.get()
            analytics = component.analyticsServiceProvider.get()
        }
        super.onCreate()
    }

    override fun onCreate() {
        Timber.plant(AppLogTree(this))

        // This must run before c.createChannels, since reading the lateinit field before
        // assignment throws.
        injectDependencies()

        // Create notification channels early
        runCatching {
            c.createChannels()
        }.onFailure { error ->
            Log.e("V2DJApplication", "通知渠道创建失败", error)
        }

        // Crash handler chained in front of the previous default handler
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()))

        (EntryPointAccessors.fromApplication(this, SdkEntryPoint::class.java) as AppComponent)
            .sdkBootstrapProvider.get()

        // The scope, counter and flag are passed only to the tracker. SupervisorJob keeps one
        // failed child from cancelling the others.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val counter = AtomicInteger(0)
        val state = AtomicBoolean()
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(state, scope, counter, this))

        // StartupTask runs in its own scope, separate from the tracker's, and the launch result is
        // not kept.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch(block = StartupTask(this, null))
    }
}
