/*
 * Hosts an ExoPlayer behind a media3 MediaSession in a foreground service, so playback runs apart
 * from any screen. onCreate builds the player, reading through a disk cache when one is available,
 * and wraps it in the session that onGetSession hands to every controller. onStartCommand promotes
 * the service to the foreground with a silent notification, or stops it when the system restarts
 * it with no intent and nothing is playing. onDestroy resets the shared V2DJPlayerConnection,
 * reached through a Hilt entry point, and then releases the session and the player.
 */
package com.bz.v2.android.Player

import android.annotation.SuppressLint
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

@UnstableApi
class V2DJPlayerService : MediaSessionService() {

    /**
     * Both are null before onCreate and after onDestroy, so every use goes through a safe call.
     */
    private var mediaSession: MediaSession? = null
    private var exoPlayer: ExoPlayer? = null
    /**
     * Runs on the main thread and is cancelled first in onDestroy, so work launched in it ends
     * before the player is released.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    companion object {
        val diskCacheModel = DiskCacheModel()
        // Lives in the companion, so it is shared by all service instances; @Volatile makes a
        // write on one thread visible to readers on others.
        @Volatile var sharedCache: Cache? = null
        private const val CHANNEL_ID = "v2dj_player"
        // The fixed id lets each startForeground call replace the same notification instead of
        // adding another.
        private const val NOTIFICATION_ID = 1
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate() {
        super.onCreate()

        // 1. 音频属性
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()

        // 2. MediaSourceFactory（有缓存用缓存，否则直连）
        val cache = diskCacheModel.getSharedSessionIfAvailable(this)
        val mediaSourceFactory: DefaultMediaSourceFactory
        // Reads are served from the cache, and misses go to HTTP with 15 s connect and read
        // timeouts and http/https redirects followed. Keys come from V2DJCacheKeyFactory, so URLs
        // it maps to one key share bytes. FLAG_IGNORE_CACHE_ON_ERROR makes cache errors fall back
        // to the network.
        if (cache != null) {
            mediaSourceFactory = DefaultMediaSourceFactory(
                CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(
                        DefaultHttpDataSource.Factory()
                            .setConnectTimeoutMs(15_000)
                            .setReadTimeoutMs(15_000)
                            .setAllowCrossProtocolRedirects(true)
                    )
                    .setCacheKeyFactory(V2DJCacheKeyFactory())
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR),
            )
        } else {
            // With no cache available, the default data sources read straight from the network.
            mediaSourceFactory = DefaultMediaSourceFactory(
                this,
            )
        }

        // 3. LoadControl
        val loadControl = DefaultLoadControl.Builder()
            // 最少预缓冲 15 秒（起播后连续播放的目标缓冲量）
            .setBufferDurationsMs(
                /* minBufferMs            = */ 15_000,
                /* maxBufferMs            = */ 50_000,
                /* bufferForPlaybackMs    = */ 1_500,
                /* bufferForPlaybackAfterRebufferMs = */ 2_500,
            )
            .setTargetBufferBytes(144_179_200)
            .build()

        // 4. 创建 Player
        val player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(loadControl)
            .setAudioAttributes(audioAttributes, true)
            .setHandleAudioBecomingNoisy(true)
            .setSeekBackIncrementMs(10_000)
            .setSeekForwardIncrementMs(30_000)
            .build()

        exoPlayer = player
        player.addListener(V2DJPlayerListener())

        // 5. 创建 MediaSession
        mediaSession = MediaSession.Builder(this, player)
            .build()
    }

    // 控制器连接时返回当前 session
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        // Every controller gets the same session; a null result before onCreate or after onDestroy
        // refuses the connection.
        return mediaSession
    }

    override fun onStartCommand(intent: android.content.Intent?, flags: Int, startId: Int): Int {
        // A null intent comes from a system restart after START_STICKY; if nothing is playing,
        // returning NOT_STICKY keeps it from restarting again.
        if (intent == null && exoPlayer?.isPlaying != true) {
            // intent 为空且未在播放：停止服务
            stopSelf()
            return START_NOT_STICKY
        }
        // 建立通知渠道并以前台服务运行
        try {
            val notificationManager = getSystemService(android.content.Context.NOTIFICATION_SERVICE)
                    as android.app.NotificationManager
            val channel = notificationManager.getNotificationChannel(CHANNEL_ID)
            // The channel is created only on the first start; later calls find it and reuse it.
            if (channel == null) {
                val newChannel = android.app.NotificationChannel(
                    CHANNEL_ID,
                    "播放器",
                    android.app.NotificationManager.IMPORTANCE_LOW,
                ).apply {
                    setShowBadge(false)
                }
                notificationManager.createNotificationChannel(newChannel)
            }
            val notification = androidx.core.app.NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("V2DJ")
                .setContentText("正在准备播放…")
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setOngoing(true)
                .setSilent(true)
                .build()
            startForeground(NOTIFICATION_ID, notification)
        } catch (t: Throwable) {
            // A failed startForeground is logged instead of thrown, so the command is still passed
            // to the session below.
            AppLog.error(t, "V2DJPlayerService startForeground failed")
        }
        // MediaSessionService hands media-button intents (the media notification's buttons, a
        // headset) to the session.
        super.onStartCommand(intent, flags, startId)
        // If the service is killed, the system restarts it with a null intent, which the first
        // branch handles.
        return START_STICKY
    }

    // 划掉任务时，未在播放则停止服务
    override fun onTaskRemoved(rootIntent: android.content.Intent?) {
        // While audio is playing, swiping the task away leaves the service running.
        if (exoPlayer?.isPlaying == true) return
        stopSelf()
    }

    override fun onDestroy() {
        serviceScope.cancel()
        try {
            // The service is not field-injected, so it fetches the singleton connection through
            // the entry point. The outer catch keeps any failure here from skipping the releases
            // below.
            val connection = EntryPoints.get(applicationContext, V2DJPlayerConnectionEntryPoint::class.java)
                .connection()
            val controller = connection.mediaController
            // Runs only while a controller is attached: it stops playback, releases the
            // controller, clears it and resets prepareOrRefCount so a later connection starts from
            // zero.
            if (controller != null) {
                connection.stopPlayback()
                try { controller.release() } catch (t: Throwable) {
                    AppLog.error(t, "releaseController failed")
                }
                connection.mediaController = null
                connection.prepareOrRefCount = 0
            }
        } catch (_: Throwable) { }
        // The session wraps the player, so it is released before the player.
        mediaSession?.release()
        exoPlayer?.release()
        mediaSession = null
        exoPlayer = null
        super.onDestroy()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface V2DJPlayerConnectionEntryPoint {
        fun connection(): V2DJPlayerConnection
    }
}
