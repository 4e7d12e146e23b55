package com.zalvanix

import androidx.navigation.Navigation
import app.registry.PickApiUrlRegistry
import backend.StubServer
import com.facebook.FacebookSdk
import com.zalvanix.screens.splash.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The program's start: App builds the graph, MainActivity routes by the session. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty(PickApiUrlRegistry.API_URL_PROPERTY, server.baseUrl())
        // Android runs the SDK's init provider before the app starts; Robolectric does not.
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun freshInstallOpensSignUp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.signUpFragment, nav.currentDestination?.id)
    }
}
