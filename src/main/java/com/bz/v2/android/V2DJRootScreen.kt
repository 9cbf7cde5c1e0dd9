/*
 * Hosts the whole UI of MainActivity. While the root screen is composed, it routes
 * tapped-notification extras to the NavController. On API 33 and above it asks for the
 * notification permission. Only the home route has real content; every other route shows its own
 * serial name. The home page fetches its data through the singleton Repository and lists, for each
 * section, the names of its items.
 */
package com.bz.v2.android

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.AppComponent
import com.bz.v2.android.Models.HomeModel
import com.bz.v2.android.navigation.*
import core.Repository
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import timber.log.Timber

/**
 * The root of MainActivity: a NavHost over every route, starting at the home page. While shown it
 * is the notification service's navigator, and it dispatches the extras that MainActivity kept
 * when no root screen was attached yet.
 */
@Composable
fun V2DJRootScreen() {
    // The cast throws ClassCastException if this composable is hosted by anything other than
    // MainActivity.
    val activity = LocalContext.current as MainActivity
    val app = activity.application as V2DJApplication
    val navController = rememberNavController()

    // The effect is keyed on navController, so it runs again only when a new controller is
    // remembered.
    DisposableEffect(navController) {
        // The navigator must be set before the pending extras are dispatched below, because
        // dispatch throws while no navigator is set.
        app.c.navigator = { route -> navController.navigate(route) }
        // pendingExtras is a field of MainActivity read by reflection. It is cleared before
        // dispatching, so the same extras are never dispatched a second time, even if dispatch
        // fails.
        val pending = MainActivity::class.java.getDeclaredField("pendingExtras").apply { isAccessible = true }
        (pending.get(activity) as Bundle?)?.let { extras ->
            pending.set(activity, null)
            // Failures are logged rather than thrown, for example when the route JSON cannot be
            // decoded into a NavRoute.
            runCatching { app.c.dispatch(extras) }.onFailure { Timber.w(it, "pending extras not dispatched") }
        }
        // After disposal the navigator is null, so later dispatch calls throw until a root screen
        // is attached again.
        onDispose { app.c.navigator = null }
    }

    // This runs once each time the screen enters composition. The POST_NOTIFICATIONS runtime
    // permission exists only from API 33, so nothing is requested on older devices.
    LaunchedEffect(Unit) {
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            activity.launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    MaterialTheme {
        Surface {
            // The back stack starts at AppRoute.Main; each route below is registered by its type.
            NavHost(navController = navController, startDestination = AppRoute.Main) {
                composable<AppRoute.Main> {
                    // The Repository comes from the singleton provider, so every visit to home
                    // reuses the same Retrofit client.
                    HomePage((app.generatedComponent() as AppComponent).repositoryProvider.get())
                }
                // The screens of these routes are not part of this code: each shows its route's name.
                placeholder<AppRoute.ChatList>()
                placeholder<AppRoute.Downloads>()
                placeholder<AppRoute.Back>()
                placeholder<AppRoute.Balance>()
                placeholder<AppRoute.ChangePassword>()
                placeholder<AppRoute.AboutUs>()
                placeholder<AppRoute.DelUser>()
                placeholder<AppRoute.CommentList>()
                placeholder<AppRoute.CreateSongList>()
                placeholder<AppRoute.EditUser>()
                placeholder<AppRoute.ChatDetail>()
                placeholder<AppRoute.ForgetPwd>()
                placeholder<AppRoute.MenuListPage>()
                placeholder<AppRoute.HotList>()
                placeholder<AppRoute.MessageDetail>()
                placeholder<AppRoute.HtmlContent>()
                placeholder<AppRoute.FollowList>()
                placeholder<AppRoute.MemberPay>()
                placeholder<AppRoute.FundList>()
                placeholder<AppRoute.JoinWelcome>()
                placeholder<AppRoute.JoinProtocol>()
                placeholder<AppRoute.JoinApplyOne>()
                placeholder<AppRoute.JoinApplyTwo>()
                placeholder<AppRoute.JoinApplySingle>()
                placeholder<AppRoute.Square>()
                placeholder<AppRoute.SquarePostDetail>()
                placeholder<AppRoute.UserPage>()
                placeholder<AppRoute.Subscriptions>()
                placeholder<AppRoute.SongListView>()
                placeholder<AppRoute.Withdraw>()
                placeholder<AppRoute.WebView>()
                placeholder<AppRoute.Success>()
                placeholder<AppRoute.WxBind>()
                placeholder<MusicPage>()
                placeholder<MyComment>()
                placeholder<NoticeDetail>()
                placeholder<PhoneLogin>()
                placeholder<RadioDetail>()
                placeholder<RadioListCategory>()
                placeholder<RecentPlay>()
                placeholder<Register>()
                placeholder<ResetPhone>()
                placeholder<Search>()
                placeholder<Setting>()
                placeholder<SongListCategory>()
                placeholder<SongListDetail>()
            }
        }
    }
}

/**
 * Registers route T with a screen that shows only T's serial name, padded by 16dp.
 */
private inline fun <reified T : NavRoute> NavGraphBuilder.placeholder() {
    // The name is read from T's serializer descriptor once, when the graph is built.
    val name = serializer<T>().descriptor.serialName
    composable<T> { Text(name, Modifier.padding(16.dp)) }
}

/** The home page: for each non-empty section of HomeModel, its key and the names of its items. */
@Composable
private fun HomePage(repository: Repository) {
    // sections holds (section key, item names) pairs and starts empty, so nothing is shown until
    // the load succeeds.
    var sections by remember { mutableStateOf<List<Pair<String, List<String>>>>(emptyList()) }
    LaunchedEffect(repository) {
        runCatching {
            // When data is null, the lambda returns early and sections stays empty.
            val data = repository.homeApi.homepage(null).data ?: return@runCatching
            // Decoding into HomeModel and then re-encoding keeps only HomeModel's own keys. Server
            // keys it does not know are ignored, and fields left at their defaults are omitted.
            // For example, a section with items {"name":"A"} and {"id":1} becomes (key, ["A"]). A
            // section with no named items is filtered out. A value that is not an array throws, is
            // caught below, and leaves sections unchanged.
            val home = Repository.json.decodeFromJsonElement(HomeModel.serializer(), data)
            sections = Repository.json.encodeToJsonElement(HomeModel.serializer(), home).jsonObject
                .map { (key, items) -> key to items.jsonArray.mapNotNull { it.jsonObject["name"]?.jsonPrimitive?.contentOrNull } }
                .filter { it.second.isNotEmpty() }
        }.onFailure { Timber.w(it, "homepage failed") }
    }
    // The column scrolls, since the number of sections and names depends on the response.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        sections.forEach { (key, names) ->
            Text(key, style = MaterialTheme.typography.titleMedium)
            names.forEach { Text(it) }
        }
    }
}
