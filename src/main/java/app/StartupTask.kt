package app

import android.content.Context
import com.bz.v2.android.Player.V2DJPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The application's startup work, launched on the IO dispatcher: opens the player's shared disk
 * cache so the first playback does not wait for it. The continuation is the launch's, unused.
 */
class StartupTask(
    private val app: Context,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        V2DJPlayerService.diskCacheModel.getSharedSessionIfAvailable(app)
    }
}
