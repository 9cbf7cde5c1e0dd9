package com.bz.v2.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import core.Repository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = MockWebServer()
    private val app get() = ApplicationProvider.getApplicationContext<V2DJApplication>()

    @Before fun setUp() {
        server.start()
        app.getSharedPreferences(Repository.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString(Repository.KEY_API_BASE_URL, server.url("/").toString()).commit()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, MainActivity::class.java))
    }

    @After fun tearDown() = server.shutdown()

    @Test fun showsHomePageSections() {
        server.enqueue(MockResponse().setBody(
            """{"code":200,"data":{"new_song":[{"id":1,"name":"Song A"},{"id":2,"name":"Song B"}],"hot_songlist":[],"x":1}}"""))
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use {
            compose.waitUntil(5000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Song B")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("new_song").assertIsDisplayed()
            compose.onNodeWithText("Song A").assertIsDisplayed()
            assertEquals("/api/homepage/v210801", server.takeRequest().path)
        }
    }
}
