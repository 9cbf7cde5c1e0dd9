/*
 * Robolectric UI tests for MainActivity and NotificationService. Before each launch, setUp saves a
 * fresh MockWebServer URL as the Repository's API base URL. Each test then queues a home-page
 * envelope and checks the Compose tree. The first test covers which home sections and songs
 * appear, the request path, the activity's cached component and the notification permission
 * request. The second covers a "route" extra in the launch intent or a later intent bringing up
 * that route's screen. The third covers NotificationService.dispatch throwing until a navigator is
 * set.
 */
package com.bz.v2.android

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import com.bz.v2.android.navigation.NavRoute
import core.Repository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.NotificationService

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * JUnit builds a new test instance per test, so each test gets its own server, started in
     * setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    private val app get() = ApplicationProvider.getApplicationContext<V2DJApplication>()

    @Before fun setUp() {
        // The server must be started before server.url can be read; commit() writes the URL
        // synchronously, so it is stored before any activity launches.
        server.start()
        app.getSharedPreferences(Repository.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString(Repository.KEY_API_BASE_URL, server.url("/").toString()).commit()
    }

    @After fun tearDown() = server.shutdown()

    /**
     * Queues exactly one reply, which the next request consumes, with the given JSON placed under
     * "data" and code 200.
     */
    private fun home(data: String) = server.enqueue(MockResponse().setBody("""{"code":200,"data":$data}"""))
    /**
     * The intent looks like a push tap; passing null leaves the "route" extra out, which the
     * second test uses to check that a routeless intent changes nothing.
     */
    private fun routeIntent(json: String?) = Intent(app, MainActivity::class.java).apply {
        putExtra("from", "push")
        json?.let { putExtra("route", it) }
    }
    /**
     * Polls the Compose tree for up to 5000 ms until at least one node carries the text, failing
     * the test if none appears.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(5000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun showsTheHomePageSectionsAndAsksForNotifications() {
        // The home data mixes a filled list, an empty list and a non-list value; "Song B" has no
        // id and is still expected on screen.
        home("""{"new_song":[{"id":1,"name":"Song A"},{"name":"Song B"}],"hot_songlist":[],"x":1}""")
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use { scenario ->
            waitFor("Song B")
            compose.onNodeWithText("new_song").assertExists()
            compose.onNodeWithText("Song A").assertExists()
            // An empty section produces no node with its key.
            assertEquals(0, compose.onAllNodes(hasText("hot_songlist")).fetchSemanticsNodes().size)
            // The home page is fetched from this path with no query string.
            assertEquals("/api/homepage/v210801", server.takeRequest().path)
            scenario.onActivity { activity ->
                assertTrue(activity.generatedComponent() is AppComponent.ActivityComponentImpl)
                // Two calls return the same instance, so the component is held by the activity,
                // not rebuilt per call.
                assertSame(activity.generatedComponent(), activity.generatedComponent())
                // single() also requires that the last permission request asked for exactly one
                // permission.
                assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
            }
        }
    }

    @Test fun opensTheNotificationRouteOnLaunchAndOnNewIntent() {
        home("{}")
        // The route JSON names its target by the fully qualified serial name under "route", the
        // same form NavRouteTest pins.
        val radio = """{"route":"com.bz.v2.android.navigation.AppRoute.RadioDetail","radioId":7}"""
        ActivityScenario.launch<MainActivity>(routeIntent(radio)).use { scenario ->
            waitFor("com.bz.v2.android.navigation.AppRoute.RadioDetail")
            scenario.onActivity { it.onNewIntent(routeIntent("""{"route":"com.bz.v2.android.navigation.AppRoute.Search"}""")) }
            waitFor("com.bz.v2.android.navigation.AppRoute.Search")
            scenario.onActivity { it.onNewIntent(routeIntent(null)) } // no route: stays
            // The Search screen from the previous intent is still shown after the routeless one.
            compose.onNodeWithText("com.bz.v2.android.navigation.AppRoute.Search").assertExists()
        }
    }

    @Test fun dispatchNeedsAnAttachedRootScreen() {
        val service = NotificationService(app)
        val extras = Bundle().apply { putString("route", """{"route":"com.bz.v2.android.navigation.AppRoute.HotList"}""") }
        // Without a navigator, dispatching a bundle that carries a route throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { service.dispatch(extras) }
        val opened = mutableListOf<NavRoute>()
        service.navigator = { opened += it }
        // A bundle with no "route" adds nothing to the list, as the final assertion shows.
        service.dispatch(Bundle())
        service.dispatch(extras)
        // HotList decoded with no fields takes its default of 0.
        assertEquals(listOf<NavRoute>(com.bz.v2.android.navigation.AppRoute.HotList(0)), opened)
    }
}
