/*
 * Checks that a fresh launch with no stored session lands on the sign-up screen. A new backend is
 * started before each test and stopped after it.
 */
package com.zalvanix

import backend.StubServer
import com.zalvanix.AppTestSupport.nav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The program's start: App builds the graph, MainActivity routes by the session. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun freshInstallOpensSignUp() {
        val activity = AppTestSupport.launch()
        // Runs the pending main-looper tasks so the start-up navigation has happened before the
        // destination is read.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.signUpFragment, nav(activity).currentDestination?.id)
    }
}
