/*
 * Builds the app's Retrofit client through RemoteModule, points it at a StubServer and drives the
 * API interfaces directly, with no screens involved. setUp starts the server and sets the API URL
 * system property before the URL registry and client are built. It also shares one
 * PersistentUserSession between the OkHttp client and SessionHelper, so the test can store a token
 * and then watch what the client reports back. The test logs in, makes an authenticated call, logs
 * out, and checks that the next refused call reaches SessionHelper as a 401.
 */
package com.zalvanix

import android.app.Application
import app.data.remote.AuthRemoteDataSourceImpl
import app.registry.PickApiUrlRegistry
import app.remote.RemoteModule
import backend.StubServer
import com.zalvanix.data.network.AuthApi
import com.zalvanix.data.network.ProfileApi
import com.zalvanix.data.network.RegisterRequestModel
import com.zalvanix.data.network.DashboardApi
import com.zalvanix.session.AuthenticatedUser
import com.zalvanix.session.PersistentUserSession
import com.zalvanix.utils.LogoutRequestModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.HttpException
import retrofit2.Retrofit
import session.SessionHelper

/** The app's Retrofit client, as RemoteModule builds it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendClientTest {
    private lateinit var server: StubServer
    private lateinit var session: PersistentUserSession
    private lateinit var sessionHelper: SessionHelper
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty(PickApiUrlRegistry.API_URL_PROPERTY, server.baseUrl())
        session = PersistentUserSession(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
        sessionHelper = SessionHelper(session)
        val remote = RemoteModule()
        // The session and helper given to okHttpClient are the same objects the test reads and
        // writes later, so the token stored below is the one this client can use.
        retrofit = remote.retrofit(PickApiUrlRegistry(), remote.okHttpClient(session, sessionHelper))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loginTokenIsCarriedAndA401EndsTheSession() = runBlocking {
        val auth = AuthRemoteDataSourceImpl(retrofit.create(AuthApi::class.java))
        // Registers the account first so the following signUp call finds it; the register reply
        // itself is not used.
        auth.register(RegisterRequestModel("anna@example.ch", "secret12"))
        // body()!! fails the test if the reply has no body; its token and user fill the session
        // below.
        val login = auth.signUp(RegisterRequestModel("anna@example.ch", "secret12")).body()!!
        // Storing the user in the session is what lets the dashboard call that follows pass
        // authentication.
        session.userAuthenticatedAndFetched(AuthenticatedUser(login.token, login.user.id, "", login.user.userId))

        val userId = login.user.id
        val status = retrofit.create(DashboardApi::class.java).getPaymentStatusAsync(userId).await()
        // Passes only when the new account reports neither a configured payment nor a trial.
        assertFalse(status.isConfigured || status.isTrial)

        retrofit.create(ProfileApi::class.java).logoutAsync(LogoutRequestModel(userId.toString())).await()
        // Logging out must not post anything to unsubscribeLiveData by itself.
        assertNull(sessionHelper.unsubscribeLiveData.value)
        // After logout the same call is refused; runCatching keeps the HttpException so its status
        // code can be checked.
        val refused = runCatching { retrofit.create(DashboardApi::class.java).getPaymentStatusAsync(userId).await() }
        assertEquals(401, (refused.exceptionOrNull() as HttpException).code())
        // The helper's LiveData value can only be read after the main looper has run the posted
        // update, so the 401 is asserted after idling.
        ShadowLooper.idleMainLooper()
        assertEquals(401, sessionHelper.unsubscribeLiveData.value)
    }
}
