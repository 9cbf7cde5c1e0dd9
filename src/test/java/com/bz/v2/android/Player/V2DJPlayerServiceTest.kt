/*
 * Robolectric tests of V2DJPlayerService, a media3 MediaSessionService. Each test binds a
 * MediaController to the service's onBind result through the shadow application, serves a
 * generated WAV from MockWebServer, and idles the main looper until playback reaches the awaited
 * state. The tests check that playback goes through the shared disk cache keyed without the query
 * string, and cover the notification channel, onStartCommand results and task-removal stops. They
 * also cover media-button intents and the teardown order. Private service state is read by
 * reflection. sharedCache and session ids live for the whole process, so every test resets the
 * cache and destroys any service still holding a session.
 */
package com.bz.v2.android.Player

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionToken
import androidx.test.core.app.ApplicationProvider
import com.bz.v2.android.V2DJApplication
import dagger.hilt.EntryPoints
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

@UnstableApi
@RunWith(RobolectricTestRunner::class)
class V2DJPlayerServiceTest {
    private val app get() = ApplicationProvider.getApplicationContext<V2DJApplication>()
    private val server = MockWebServer()

    // sharedCache is static: drop another test's cache so this one opens under its own cacheDir.
    @Before fun resetCache() = synchronized(V2DJPlayerService.diskCacheModel) {
        // runCatching swallows a failing release, so the field is cleared either way.
        V2DJPlayerService.sharedCache?.let { runCatching { it.release() } }
        V2DJPlayerService.sharedCache = null
    }

    // MediaSession ids are process-wide too: a session left open would clash with the next one.
    @After fun tearDown() {
        // Only services that still hold a session are destroyed, so one the test already destroyed
        // is not destroyed again.
        services.filter { field(it.get(), "mediaSession") != null }.forEach { it.destroy() }
        server.shutdown()
        // This releases the cache opened by the test that just ran.
        resetCache()
    }

    /**
     * Each round advances the paused main looper by 20 ms and sleeps 2 ms of real time, so work on
     * other threads can progress. It gives up silently after ms real milliseconds; callers assert
     * the state afterwards.
     */
    private fun idleUntil(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(2)
        }
    }

    private fun wav(): ByteArray {
        // 8000 Hz × 2 bytes × 0.5 s = 8000 data bytes. The header declares PCM format 1, one
        // channel, a byte rate of 16000 and a block align of 2, and the whole file is 44 + 8000 =
        // 8044 bytes, the size later compared against the cache.
        val n = 8000 // 0.5 s, 16-bit mono at 8 kHz
        return Buffer().writeUtf8("RIFF").writeIntLe(36 + n).writeUtf8("WAVEfmt ").writeIntLe(16)
            .writeShortLe(1).writeShortLe(1).writeIntLe(8000).writeIntLe(16000).writeShortLe(2).writeShortLe(16)
            .writeUtf8("data").writeIntLe(n).write(ByteArray(n) { (it * 7).toByte() }).readByteArray()
    }

    private fun connect(sc: ServiceController<V2DJPlayerService>): MediaController {
        val cn = ComponentName(app, V2DJPlayerService::class.java)
        // Robolectric's bindService reaches the service only through this mapping, which hands
        // back the binder onBind returns for the session interface action.
        shadowOf(app).setComponentNameAndServiceForBindService(cn, sc.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE)))
        val future = MediaController.Builder(app, SessionToken(app, cn)).buildAsync()
        // The controller connects through main-looper messages, so the future completes only while
        // the looper is idled.
        idleUntil { future.isDone }
        return future.get()
    }

    /**
     * This queues one WAV reply and starts the server. It returns the song URL without its query,
     * which is the key the cache is expected to use.
     */
    private fun playSong(c: MediaController): String {
        server.enqueue(MockResponse().setBody(Buffer().write(wav())))
        server.start()
        c.setMediaItem(MediaItem.fromUri(server.url("/song.wav?sign=1").toString()))
        c.prepare()
        c.play()
        return server.url("/song.wav").toString()
    }

    private val services = mutableListOf<ServiceController<V2DJPlayerService>>()
    /**
     * Every built service is recorded, so tearDown can destroy the ones left open.
     */
    private fun service() = Robolectric.buildService(V2DJPlayerService::class.java).create().also { services += it }
    /**
     * Fields are looked up by their declared private names, so renaming them in the service breaks
     * these tests.
     */
    private fun field(s: V2DJPlayerService, n: String) =
        V2DJPlayerService::class.java.getDeclaredField(n).apply { isAccessible = true }.get(s)

    @Test fun playsThroughTheCacheUnderTheQuerylessKey() {
        val sc = service()
        val c = connect(sc)
        val key = playSong(c)
        idleUntil { c.playbackState == Player.STATE_ENDED }
        assertEquals(Player.STATE_ENDED, c.playbackState)
        // The first play requested the signed URL, query included.
        assertEquals("/song.wav?sign=1", server.takeRequest().path)
        // Another signature of the same song plays from the cache: the server is not asked again.
        c.setMediaItem(MediaItem.fromUri(server.url("/song.wav?sign=2").toString()))
        c.prepare()
        c.play()
        // The position check requires the new item to have actually played as well as ended.
        idleUntil { c.playbackState == Player.STATE_ENDED && c.currentPosition > 0 }
        assertEquals(Player.STATE_ENDED, c.playbackState)
        // Only one request reached the server, so the second signature was served from the cache.
        assertEquals(1, server.requestCount)
        val cache = V2DJPlayerService.sharedCache!!
        assertTrue(key in cache.keys)
        // Summed over the whole range, the cached bytes equal the full 8044-byte file.
        assertEquals(wav().size.toLong(), cache.getCachedBytes(key, 0, Long.MAX_VALUE))
    }

    @Test fun startCommandGoesForegroundOnThePlayerChannel() {
        val nm = app.getSystemService(NotificationManager::class.java)!!
        // The channel is deleted first, so onStartCommand has to create it.
        nm.deleteNotificationChannel("v2dj_player")
        val s = service().get()
        // A non-null intent gives START_STICKY and starts the foreground with notification id 1 on
        // the player channel.
        assertEquals(Service.START_STICKY, s.onStartCommand(Intent(), 0, 1))
        val ch = nm.getNotificationChannel("v2dj_player")
        assertEquals(NotificationManager.IMPORTANCE_LOW, ch.importance)
        assertFalse(ch.canShowBadge())
        assertEquals("v2dj_player", shadowOf(s).lastForegroundNotification.channelId)
        assertEquals(1, shadowOf(s).lastForegroundNotificationId)
        assertFalse(shadowOf(s).isForegroundStopped)
        // An existing channel is kept as it is.
        nm.deleteNotificationChannel("v2dj_player")
        // A channel made elsewhere with a different name and high importance stands in for an
        // existing one.
        nm.createNotificationChannel(NotificationChannel("v2dj_player", "Mine", NotificationManager.IMPORTANCE_HIGH))
        assertEquals(Service.START_STICKY, s.onStartCommand(Intent(), 0, 2))
        assertEquals("Mine", nm.getNotificationChannel("v2dj_player").name)
        assertFalse(shadowOf(s).isStoppedBySelf)
    }

    @Test fun nullIntentWhileIdleStopsTheService() {
        val s = service().get()
        // A null intent, as after a sticky restart, returns START_NOT_STICKY while nothing plays.
        // The service stops itself and never posts a foreground notification.
        assertEquals(Service.START_NOT_STICKY, s.onStartCommand(null, 0, 1))
        assertTrue(shadowOf(s).isStoppedBySelf)
        assertNull(shadowOf(s).lastForegroundNotification)
    }

    @Test fun taskRemovedStopsOnlyAnIdleService() {
        val sc = service()
        val s = sc.get()
        val c = connect(sc)
        playSong(c)
        idleUntil { c.isPlaying }
        // media3's own media notification, with the library's resources, is in the foreground.
        assertTrue(shadowOf(s).lastForegroundNotification.actions.any { it.title == "Pause" })
        assertTrue((field(s, "exoPlayer") as Player).isPlaying)
        // While playing, removing the task does not stop the service.
        s.onTaskRemoved(null)
        assertFalse(shadowOf(s).isStoppedBySelf)
        // A sticky restart while playing keeps the service running.
        assertEquals(Service.START_STICKY, s.onStartCommand(null, 0, 1))
        c.pause()
        idleUntil { !(field(s, "exoPlayer") as Player).isPlaying }
        // Once paused, the same call stops it.
        s.onTaskRemoved(null)
        assertTrue(shadowOf(s).isStoppedBySelf)
    }

    @Test fun mediaButtonIntentReachesTheSession() {
        val sc = service()
        val s = sc.get()
        val c = connect(sc)
        playSong(c)
        idleUntil { c.isPlaying }
        // Only an ACTION_DOWN pause key event is sent, and it goes through onStartCommand rather
        // than the controller.
        val pause = Intent(Intent.ACTION_MEDIA_BUTTON)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE))
        assertEquals(Service.START_STICKY, s.onStartCommand(pause, 0, 2))
        idleUntil { !(field(s, "exoPlayer") as Player).playWhenReady }
        assertFalse((field(s, "exoPlayer") as Player).playWhenReady)
    }

    @Test fun destroyStopsAndDropsTheAppControllerThenReleasesThePlayer() {
        val sc = service()
        val c = connect(sc)
        // This is the app-wide connection object from Hilt. A controller and a ref count of 2 are
        // planted so destroy can be seen resetting them.
        val conn = EntryPoints.get(app, V2DJPlayerService.V2DJPlayerConnectionEntryPoint::class.java).connection()
        conn.mediaController = c
        conn.prepareOrRefCount = 2
        playSong(c)
        val states = mutableListOf<Int>()
        c.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) { states += state }
        })
        sc.destroy()
        // The listener saw exactly one change, to IDLE, before the controller disconnected, so the
        // player was stopped before the session dropped the controller.
        assertEquals(listOf(Player.STATE_IDLE), states)
        assertFalse(c.isConnected)
        assertNull(conn.mediaController)
        assertEquals(0, conn.prepareOrRefCount)
        assertNull(field(sc.get(), "mediaSession"))
        // Both the session and the player fields are nulled after destroy.
        assertNull(field(sc.get(), "exoPlayer"))
    }
}
