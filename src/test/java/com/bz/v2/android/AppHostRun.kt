package com.bz.v2.android

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import core.Repository
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start under Robolectric, the Android host here (stubs/run.sh runs it): points the
 * api_base_url setting at -Dv2dj.apiBaseUrl, launches MainActivity and prints what the root screen
 * shows. Not one of the tests: its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppHostRun {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun start() {
        val app = ApplicationProvider.getApplicationContext<V2DJApplication>()
        app.getSharedPreferences(Repository.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString(Repository.KEY_API_BASE_URL, System.getProperty("v2dj.apiBaseUrl")).commit()
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use {
            fun texts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true)
                .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }
            runCatching { compose.waitUntil(10_000) { texts().isNotEmpty() } }
            println("V2DJ root screen shows:")
            texts().forEach { println("  $it") }
        }
    }
}
