/*
 * Hosts the Compose root screen and performs Hilt member injection by hand. A lazily created
 * ActivityComponentManager supplies the generated component, which the context-available listener
 * uses to inject this activity. onCreate must call inject first, because inject runs
 * super.onCreate and prepares the saved-state holder. Both onCreate and onNewIntent pass intent
 * extras to the application's NotificationService, read by reflection, and keep the extras in
 * pendingExtras when that throws.
 */
package com.bz.v2.android

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import service.NotificationService

class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    /**
     * Volatile, together with lock, lets componentManager() read the field without locking once it
     * is set.
     */
    @Volatile private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    private var isInjected = false

    // Extras kept when the application's notification service could not take them
    private var pendingExtras: Bundle? = null

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        // Member injection once the context is attached
        addOnContextAvailableListener {
            // The flag makes injection run at most once, even if the listener is invoked again.
            if (!isInjected) {
                isInjected = true
                (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
            }
        }
    }

    val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun componentManager(): ActivityComponentManager {
        // This is a double check: the second null test inside synchronized stops two threads from
        // each creating a manager on the first call.
        return componentManager ?: synchronized(lock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    fun handleIntentExtras(intent: Intent?) {
        // A null intent or one without extras does nothing. If the application is not a
        // V2DJApplication, the safe-call chain skips dispatch without failing, so nothing is
        // stored either.
        intent?.extras?.let { extras ->
            runCatching {
                (application as? V2DJApplication)?.let { app ->
                    V2DJApplication::class.java.getDeclaredField("c").apply { isAccessible = true }
                        .get(app) as? NotificationService
                }?.dispatch(extras)
            }.onFailure { error ->
                Log.w("MainActivity",
                    "dispatch 失败(Application Service 未就绪→暂存 pendingExtras,"
                        + "V2DJRootScreen 启动后再取)", error)
                // Only the most recent failed extras are kept, because each failure overwrites the
                // previous value.
                pendingExtras = extras
            }
        }
    }

    fun inject(savedInstanceState: Bundle?) {
        // Because super.onCreate is called here, onCreate must not call it again.
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            // Creation extras are set only when the holder reports itself invalid.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(savedInstanceState)
        // 内容绘制到状态栏下方，状态栏图标颜色随暗色模式切换
        enableEdgeToEdge()
        handleIntentExtras(intent)
        setContent { V2DJRootScreen() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // savedStateHandleHolder stays null when the application is not a GeneratedComponentManager.
        savedStateHandleHolder?.clear()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent instead of the launch intent.
        setIntent(intent)
        handleIntentExtras(intent)
    }
}
