/*
 * Runs the sign-up screen, linking the email and password fields and the Google and Facebook
 * buttons to SignUpViewModel. The text watchers copy trimmed input into `viewModel.liveValue`. One
 * observer redraws errors, the progress bar and the enabled state of the continue button from that
 * state, and another merges network status into it. Register, social login and the login link all
 * pass `args.kamasysData` onward. Every callback that touches `viewModel` depends on
 * `onViewCreated` having assigned it first.
 */
package com.zalvanix.screens.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.BaseFragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zalvanix.R
import com.zalvanix.data.network.SocialLoginType
import com.zalvanix.utils.Utility
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoadingSingular
import com.zalvanix.utils.setSafeOnClickListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_sign_up.*
import app.network2.NetworkStatusLiveData
import app.gardevo.ClickDispatcher
import app.util.AppUtils.Companion.createViewModel

class SignUpFragment : BaseFragment() {

	/**
	 * Assigned only in onViewCreated; popToStart and the Google result callback read it, so they
	 * must not run before that.
	 */
	lateinit var viewModel: SignUpViewModel

	@Inject lateinit var networkObserver: NetworkStatusLiveData

	@Inject lateinit var viewModelFactory: ViewModelFactory<SignUpViewModel>

	// Read from the fragment arguments on every access
	private val args: SignUpFragmentArgs
		get() = navArgs<SignUpFragmentArgs>().value

	override fun popToStart() = viewModel.clearSubscriptions()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel = ViewModelProvider(this, viewModelFactory).createViewModel(
			SignUpViewModel::class.java,
			findNavController(),
			this.view,
			viewModelExtras
		)

		viewModel.liveData.observeWithViewLifecycle {
			with(it) {
				progressBar.isVisible = isLoading
				emailInput.isEndIconVisible = emailError == null && email != null
				emailInput.error = emailError?.let(::getString)
				passwordInput.error = passwordError?.let(::getString)
				// Only checks that both fields are non-empty; an email that fails validation does
				// not disable the button.
				continueButton.isEnabled = !email.isNullOrEmpty() && !password.isNullOrEmpty()
			}
		}
		networkObserver.observeWithViewLifecycle {
			// Copies the current state and replaces only isInternet, so typed values and errors
			// survive network changes.
			viewModel.liveValue = viewModel.liveValue.copy(isInternet = it)
		}

		requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
		signUpRoot.setOnClickListener(ClickDispatcher(this, 15))

		alreadyRegisteredUser.setSafeOnClickListener {
			// Sends the action through the view model's subscriptions instead of navigating
			// directly, carrying kamasysData along.
			viewModel.subscriptions.send(SignUpFragmentDirections.actionShowLoginScreen(args.kamasysData))
		}

		continueButton.setSafeOnClickListener {
			logger.info("User is trying to register")
			with(viewModel) {
				val kamasysData = args.kamasysData
				register(kamasysData)
			}
		}

		emailTextInput.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(editable: Editable?) {
				// Empty or whitespace-only input selects enter_email, a non-empty value rejected
				// by Utility.isValidEmail (e.g. "abc") selects valid_email, and anything else
				// clears the error.
				val email = editable?.toString()?.trim()
				val state = viewModel.liveValue.copy(email = email)
				viewModel.liveValue = state.withEmailError(
					when {
						email?.trim().isNullOrEmpty() -> R.string.enter_email
						!Utility.isValidEmail(email?.trim()) -> R.string.valid_email
						else -> null
					}
				)
			}

			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
			}

			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
			}
		})
		passwordTextInput.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(editable: Editable?) {
				// Trimming means a password of only spaces becomes empty and leaves the continue
				// button disabled.
				val password = editable?.toString()?.trim()
				viewModel.liveValue = viewModel.liveValue.copy(password = password)
			}

			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
			}

			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
			}
		})

		// Asks Google for an ID token for the configured web client id, plus the email; that token
		// is what socialLogin receives.
		val googleSignInClient = GoogleSignIn.getClient(
			requireActivity(),
			GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken(getString(R.string.google_web_client_id))
				.requestEmail()
				.build()
		)
		loginWithGoogleButton.setOnClickListener {
			activityResultLauncher.launch(googleSignInClient.signInIntent)
		}

		// A new callback manager is created on each onViewCreated and passed to the login call, so
		// Facebook results reach the callback registered here.
		val callbackManager = CallbackManager.Factory.create()
		val loginManager = LoginManager.getInstance()
		loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
			override fun onSuccess(result: LoginResult) {
				viewModel.socialLogin(result.accessToken.token, SocialLoginType.Facebook, args.kamasysData)
			}

			// Cancel and error are only logged and leave the screen state unchanged.
			override fun onCancel() {
				logger.warn("Facebook login cancelled")
			}

			override fun onError(error: FacebookException) {
				logger.error("Facebook login failed", error)
			}
		})
		loginWithFacebookButton.setOnClickListener {
			// Requests no extra read permissions.
			loginManager.logInWithReadPermissions(this@SignUpFragment, callbackManager, emptyList())
		}
	}

	/**
	 * Registered as a property initializer because registerForActivityResult must be called before
	 * the fragment is started. Only the success path reaches socialLogin, and a null idToken is
	 * passed through as is.
	 */
	val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
		task.addOnSuccessListener { account ->
			viewModel.socialLogin(account?.idToken, SocialLoginType.Google, args.kamasysData)
		}
	}

	/**
	 * Inflates without attaching; the synthetic view references used in onViewCreated resolve
	 * against this view.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
		inflater.inflate(R.layout.fragment_sign_up, container, false)

	companion object {
		const val NO_FLAGS = 0
	}
}
