/*
 * Registers an account, hands its token straight to the user repository as a signed-in session,
 * and has the server log that token out. The test then launches the app and expects the login
 * screen and a cleared repository user, since the first request with the forgotten token is
 * refused.
 */
package com.zalvanix

import backend.StubServer
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.nav
import com.zalvanix.session.AuthenticatedUser
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A 401 on any call ends the session and shows login. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aRefusedTokenReturnsToLogin() {
        val login = call(server, "POST", "register", """{"email":"ben@example.ch","password":"secret12"}""")
        val token = login.get("token").asString
        val user = login.getAsJsonObject("user")
        val app = RuntimeEnvironment.getApplication() as App
        // Placing the session in the repository directly means the app starts with a token the
        // server is about to forget.
        app.userRepository.userAuthenticatedAndFetched(
            AuthenticatedUser(token, user.get("id").asInt, "Ben", user.get("userId")?.asString ?: "")
        )
        // The server forgets the token (as after a logout elsewhere); the app still holds it.
        call(server, "POST", "logoutUser", """{"user_id":"${user.get("id").asInt}"}""", token)

        val activity = AppTestSupport.launch()
        awaitUntil { nav(activity).currentDestination?.id == R.id.loginFragment }
        // The repository's user is cleared along with the move to login.
        assertNull(app.userRepository.authenticatedUser.value)
    }
}
