/*
 * Hosts the app's navigation and decides its first screen: onCreate builds the MainViewModel,
 * wires LiveData observers for partner login, retry dialogs, navigation commands, widget refreshes
 * and forced logout, then calls navigateOnLaunch. navigateOnLaunch either starts the partner login
 * through the view model or inflates the main graph with a start destination chosen by the session
 * state, and finally sets isRedirected. A pre-draw listener holds back the first frame until that
 * flag is set, so navigateOnLaunch must finish before the UI draws. Activity and permission
 * results are handed to injected registries through postValue.
 */
package com.zalvanix.screens.splash

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import flags.AppFlags
import ui.base.BaseActivity
import com.braintreepayments.api.DropInResult
import com.zalvanix.BuildConfig
import com.zalvanix.R
import com.zalvanix.screens.scan.ScanMode
import com.zalvanix.session.isAuthenticated
import com.zalvanix.utils.Constants
import com.zalvanix.utils.Utility
import com.zalvanix.utils.lifecycle.ViewModelFactory
import devsettings.PickApiUrlActivity
import app.util.AppUtils.Companion.createViewModel
import app.util.AppUtils.Companion.updateActiveWidgets as updateHnsCountWidgets
import app.util.AppUtils.Companion.updateHnsWidgets
import app.util.AppUtils.Companion.updateUserIdWidget as updateUserIdWidgets
import javax.inject.Inject
import main.MainViewModel
import app.nav.global.ShowDashboardGlobalArgs
import app.nav.global.ShowLoginGlobalArgs
import app.nav.global.ShowSignUpGlobalArgs
import app.registry.BrowserSwitchResultHolder
import app.registry.MainNavigatorRegistry
import app.registry.RequestLocationRegistry
import app.support.ScreenTracker
import util.findNavController
import util.toScanMode

class MainActivity : BaseActivity() {

    @Inject
    lateinit var mainNavigatorRegistry: MainNavigatorRegistry

    /**
     * Only request code 321 is handled here, and results with any other code are ignored. Success
     * means resultCode is RESULT_OK, and dataResult is null when no data came back. Both are
     * posted as one pair.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 321) {
            val dataResult: DropInResult? =
                data?.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT")
            val success = resultCode == RESULT_OK
            viewModel.braintreeRegistry.dropInResult.postValue(Pair(success, dataResult))
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MainViewModel>
    /**
     * Assigned in onCreate. Every observer and navigateOnLaunch read it, so nothing may use it
     * before that assignment.
     */
    lateinit var viewModel: MainViewModel

    @Inject
    lateinit var requestLocationRegistry: RequestLocationRegistry

    @Inject
    lateinit var requestOpenScannerRegistry: BrowserSwitchResultHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()

        // API URL picker, dev builds only
        if ("prod" == "dev" && BuildConfig.enableApiUrlPicker && !AppFlags.urlPicked) {
            // Inside apply, intent resolves to this activity's launch intent, so the picker
            // receives the same data URI and extras.
            startActivity(Intent(this, PickApiUrlActivity::class.java).apply {
                intent.data?.let {
                    data = it
                }
                intent.extras?.let {
                    putExtras(it)
                }
            })
            // The activity finishes and returns before setContentView, so none of the setup below
            // runs on this path.
            finish()
            return
        }

        setContentView(R.layout.activity_main)

        val viewModelFactory = this.viewModelFactory
        val navController = findNavController()
        val view: View = findViewById(android.R.id.content)
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory),
            MainViewModel::class.java, navController, view, firebaseAnalytics
        )

        // On success the linkBack URL is opened and finishAffinity closes this task. If no app can
        // open it, or the login failed, a retry dialog is shown and navigation falls back with
        // fromOnCreate false, so the partner login is not attempted again.
        observeLiveData(viewModel.kamasysLogInResult) { success ->
            if (success) {
                val url: String? = intent?.getStringExtra("linkBack")
                try {
                    val urlIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    startActivity(urlIntent)
                    finishAffinity()
                } catch (e: ActivityNotFoundException) {
                    logger.error("Kamasys link back fail (ActivityNotFoundException) -> $url")
                    viewModel.showRetryDialog(R.string.kamasys_error)
                    navigateOnLaunch(fromOnCreate = false)
                }

            } else {
                viewModel.showRetryDialog(R.string.kamasys_error)
                navigateOnLaunch(fromOnCreate = false)
            }
        }

        observeLiveData(viewModel.retryMessage) { messageRes ->
            androidx.appcompat.app.AlertDialog.Builder(this).setMessage(messageRes)
                .setPositiveButton(R.string.label_ok, null).show()
        }

        // Startup runs before the destiny observer is registered.
        viewModel.startup()
        observeLiveData(mainNavigatorRegistry.destiny) { directions ->
            findNavController().navigate(directions)
        }

        observeLiveData(sessionHelper.userIdLiveData) {
            updateUserIdWidgets()
        }

        observeLiveData(sessionHelper.hnsCountLiveData) {
            updateHnsCountWidgets()
        }

        observeLiveData(sessionHelper.hnsLiveData) {
            updateHnsWidgets()
        }

        // Only state 401 forces logout. Session-bound registries are cleared, the widgets are
        // refreshed against the logged-out session, and only then does navigation move to login.
        observeLiveData(sessionHelper.unsubscribeLiveData) { state ->
            if (state == 401) {
                logger.info("Will close session from $this")
                sessionHelper.sessionTracker.userLoggedOut()
                // Reset session-bound state
                val braintreeRegistry = viewModel.braintreeRegistry
                braintreeRegistry.dropInResult.value = null
                braintreeRegistry.paymentData.postValue(null)
                viewModel.badgeRegistry.isVisible.value = false
                viewModel.counterRegistry.count.value = 0
                viewModel.logoutFromSession()
                updateHnsWidgets()
                updateHnsCountWidgets()
                updateUserIdWidgets()
                findNavController().navigate(ShowLoginGlobalArgs())
            }
        }

        // The widgets are refreshed once at startup, without waiting for any of the LiveData above
        // to emit.
        updateUserIdWidgets()
        updateHnsCountWidgets()
        updateHnsWidgets()

        val content: View = findViewById(android.R.id.content)
        // Returning false cancels each draw pass, so the content stays hidden until isRedirected
        // is true. The listener then removes itself, so later frames are unaffected.
        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    return if (viewModel.isRedirected) {
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else {
                        false
                    }
                }
            }
        )

        // The partner-login path returns before isRedirected is set, so drawing stays blocked
        // until the login result leads either to finishAffinity or to navigateOnLaunch(false).
        navigateOnLaunch(fromOnCreate = true)

        Utility.changeLocale(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // all() is true on an empty array, but any() over empty grants is false, so nothing is
        // posted then. One granted entry is enough: for FINE and COARSE with DENIED and GRANTED,
        // true is posted. A denial is never posted.
        val allLocationPermission = permissions.all {
            it == Manifest.permission.ACCESS_FINE_LOCATION || it == Manifest.permission.ACCESS_COARSE_LOCATION
        }
        if (allLocationPermission) {
            val granted = grantResults.any { it != PackageManager.PERMISSION_DENIED }
            if (granted) {
                requestLocationRegistry.result.postValue(true)
            }
        }

        // Camera needs a non-empty request and every grant. Unlike location, false is posted too,
        // so the scanner side always gets an answer.
        val cameraPermission = permissions.isNotEmpty() && permissions.all {
            it == Manifest.permission.CAMERA
        }
        if (cameraPermission) {
            val granted = grantResults.all { it != PackageManager.PERMISSION_DENIED }
            requestOpenScannerRegistry.result.postValue(granted)
        }
    }

    fun navigateOnLaunch(fromOnCreate: Boolean) {
        if (fromOnCreate) {
            // Partner data is considered only on the first call from onCreate. An id outside
            // Constants.partnersIds shows a dialog and then continues with normal navigation
            // below.
            val kamasysData = KamasysData.fromIntent(intent)
            // Partner login is skipped in dev builds
            if ("prod" != "dev" && kamasysData != null && viewModel.userSession.isAuthenticated) {
                if (Constants.partnersIds.contains(kamasysData.partnerId)) {
                    viewModel.kamasysLogIn(kamasysData.customer, kamasysData.token)
                    return
                }
                viewModel.showRetryDialog(R.string.unrecognized_partner_id)
            }
        }

        val navController = findNavController()
        val inflater = navController.navInflater
        val mainNavGraph = inflater.inflate(R.navigation.main_navigation)

        // path keeps the intent URI unless its path maps to ScanMode.OLD. A URI without a path
        // gives null, which is not OLD, so that URI is kept. fromNotification is true for any
        // non-empty extra.
        val directions = if (viewModel.userSession.isAuthenticated) {
            ShowDashboardGlobalArgs(
                fromNotification = intent?.getStringExtra("FromNotification").isNullOrEmpty().not(),
                recreated = intent?.getBooleanExtra("Recreated", false) ?: false,
                showHnsTab = intent?.getBooleanExtra("showHnsTab", false) ?: false,
                fromWidget = intent?.getBooleanExtra("fromWidget", false) == true,
                openQrCodeDialog = intent?.getBooleanExtra("openQrCodeDialog", false) == true,
                path = intent?.data?.takeIf {
                    it.path?.toScanMode() != ScanMode.OLD
                }?.toString(),
                data = KamasysData.fromIntent(intent)
            )
        } else {
            ScreenTracker.trackScreen(firebaseAnalytics, R.id.signUpFragment)
            ShowSignUpGlobalArgs(
                kamasysData = KamasysData.fromIntent(intent)
            )
        }
        // The global action's id locates the real destination, which becomes the start
        // destination. setGraph replaces the whole graph and back stack and passes the arguments
        // to that start screen. If the graph lacks the action, the !! throws.
        val action = mainNavGraph.getAction(directions.actionId)!!
        mainNavGraph.setStartDestination(action.destinationId)
        navController.setGraph(mainNavGraph, directions.arguments)

        // This is set last, so the pre-draw listener only lets drawing proceed once the graph is
        // in place.
        viewModel.isRedirected = true
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
