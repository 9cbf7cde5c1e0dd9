/*
 * Builds the app's singleton object graph by hand, with no code generation at run time. Each
 * singleton sits behind a provider made by single, which builds the object on its first get() and
 * returns that same object afterwards. The activity-retained builder leads to the activity
 * component, and the activity component leads to a ViewModel factory whose maps are empty. Every
 * builder ignores the input it is given and returns itself, so build() depends on nothing that was
 * passed in.
 */
package app

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.bz.v2.android.MainActivity
import com.bz.v2.android.MainActivity_GeneratedInjector
import com.bz.v2.android.Player.V2DJPlayerConnection
import com.bz.v2.android.Player.V2DJPlayerService
import com.bz.v2.android.V2DJApplication
import core.Repository
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import sdk.SdkBootstrap
import sdk.SdkEntryPoint
import sdk.WxSdkHelper
import service.AnalyticsService
import service.NotificationService

/**
 * The app's singleton component, written in the shape Hilt generates: one instance behind each
 * provider, and the builders of the activity-retained and activity components below it.
 */
class AppComponent(app: V2DJApplication) :
    GeneratedComponent,
    SdkEntryPoint,
    V2DJPlayerService.V2DJPlayerConnectionEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /**
     * Nothing here is constructed while AppComponent itself is being built; each object comes into
     * being on the first get() of its provider.
     */
    val notificationServiceProvider: Provider<NotificationService> = single { NotificationService(app) }
    val repositoryProvider: Provider<Repository> = single { Repository(app) }
    val wxSdkHelperProvider: Provider<WxSdkHelper> = single { WxSdkHelper(app) }
    val analyticsServiceProvider: Provider<AnalyticsService> = single { AnalyticsService(app) }
    /**
     * SdkBootstrap takes its helper from wxSdkHelperProvider, so both share the one WxSdkHelper.
     * The first get() here also creates that helper, and SdkBootstrap registers with WeChat as it
     * is constructed.
     */
    val sdkBootstrapProvider: Provider<SdkBootstrap> = single { SdkBootstrap(wxSdkHelperProvider.get()) }
    /**
     * This is private, so callers reach the connection only through connection().
     */
    private val playerConnectionProvider: Provider<V2DJPlayerConnection> = single { V2DJPlayerConnection() }

    /**
     * Every caller receives the same V2DJPlayerConnection, so its mediaController and
     * prepareOrRefCount are shared across the whole process.
     */
    override fun connection(): V2DJPlayerConnection = playerConnectionProvider.get()

    /**
     * Each call returns a new builder, and each build() returns a new
     * ActivityRetainedComponentImpl. The saved-state holder is accepted and then discarded.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl()
        }

    /** Lives as long as an activity's ViewModelStore; builds that activity's component. */
    class ActivityRetainedComponentImpl :
        ActivityRetainedComponent,
        GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {

        /**
         * Each retained component has exactly one lifecycle object, and
         * getActivityRetainedLifecycle hands out that same object every time.
         */
        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

        override fun activityComponentBuilder(): ActivityComponentBuilder =
            object : ActivityComponentBuilder {
                // The activity is not kept. Each build() returns a new, stateless
                // ActivityComponentImpl.
                override fun activity(activity: Activity) = this
                override fun build(): ActivityComponent = ActivityComponentImpl()
            }
    }

    /** The activity component: MainActivity's members injection and its ViewModel factory. */
    class ActivityComponentImpl :
        ActivityComponent,
        GeneratedComponent,
        MainActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint {

        /**
         * The body is empty because MainActivity has no fields to inject.
         */
        override fun injectMainActivity(mainActivity: MainActivity) {}

        // No ViewModel of the app is Hilt-injected, so every ViewModel goes to the default factory.
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), ViewModelComponentBuilderImpl())
    }

    /**
     * All inputs are dropped; the built component carries no state.
     */
    class ViewModelComponentBuilderImpl : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = ViewModelComponentImpl()
    }

    class ViewModelComponentImpl : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * With both maps empty, HiltViewModelFactory finds no Hilt ViewModel to create.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = emptyMap()
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    private companion object {
        /**
         * Kotlin's lazy defaults to synchronized mode, so concurrent first calls to get() run
         * create only once. If create throws, nothing is stored, and the next get() tries again.
         */
        fun <T> single(create: () -> T): Provider<T> {
            val instance by lazy(create)
            return Provider { instance }
        }
    }
}
