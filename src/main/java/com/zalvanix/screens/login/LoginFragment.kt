/*
 * Shows the login screen and wires its views to a LoginViewModel that is built in onViewCreated
 * and holds LoginDataModel state. Text edits and connectivity changes are written back into
 * viewModel.liveValue as copies, and a liveData observer redraws the progress bar, the login
 * button and the field errors from each new state. Email login, forgotten password and sign-up go
 * through listeners that hold this fragment. Facebook and Google sign-in are set up here too, and
 * the Google result reaches the view model through signInLauncher together with the kamasysData
 * navigation argument.
 */
package com.zalvanix.screens.login

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.network2.NetworkStatusLiveData
import callbacks.FacebookCallbackManager
import com.google.android.gms.common.internal.Preconditions as ArgumentChecks
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.android.material.textfield.TextInputEditText
import com.zalvanix.R
import com.zalvanix.utils.DisplayUtils
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.setSafeOnClickListener
import facebook.FacebookLoginManager
import java.lang.ref.WeakReference
import javax.inject.Inject
import signin.GoogleLoginClient
import ui.base.BaseFragment
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel

class LoginFragment : BaseFragment() {

  /**
   * This is registered as a property initializer so that it exists before the fragment starts, as
   * registerForActivityResult requires.
   */
  private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult() ) {
        viewModel.updateGoogleSignIn(it, navArgs.kamasysData)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val NO_FLAGS = DEFAULT_FLAG
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }
   @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginViewModel>

    @Inject
    lateinit var networkObserver: NetworkStatusLiveData

    lateinit var viewModel: LoginViewModel
    val navArgs by navArgs<LoginFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the observers and listeners below, because they all read or write
        // viewModel; the helper receives the provider, the class, the nav controller, this view
        // and firebaseAnalytics.
        viewModel = createCalendarViewModel(
            ViewModelProvider(this, viewModelFactory), LoginViewModel::class.java, findNavController(), getView(), firebaseAnalytics
        )
        // Connectivity is merged into the current state by copy, so fields such as the typed email
        // survive the update.
        networkObserver.observeWithViewLifecycle { isInternet ->
            viewModel.liveValue = viewModel.liveValue.copy(isInternet = isInternet)
        }
        // Each state redraws the whole form: the progress bar shows and the login button is
        // disabled while loading, and a null error id clears that field's error.
        viewModel.liveData.observeWithViewLifecycle { data ->
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                if (data.isLoading) View.VISIBLE else View.GONE
            requireView().findViewById<Button>(R.id.tvLogin).isEnabled = !data.isLoading
            requireView().findViewById<TextInputEditText>(R.id.etEmail).error =
                data.emailError?.let { getString(it) }
            requireView().findViewById<TextInputEditText>(R.id.etPassword).error =
                data.passwordError?.let { getString(it) }
        }
        // Every edit copies the text into the state, so the view model holds the latest email; a
        // null Editable stores null.
        requireView().findViewById<TextInputEditText>(R.id.etEmail).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(textEmail: Editable?) {
                viewModel.liveValue =
                    viewModel.liveValue.copy(email = textEmail?.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // This works the same way as the email watcher, but it writes the password field of the
        // state.
        requireView().findViewById<TextInputEditText>(R.id.etPassword).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(textEmail: Editable?) {
                viewModel.liveValue =
                    viewModel.liveValue.copy(password = textEmail?.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // Keeps the soft keyboard hidden when the screen first appears.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

         // The span gets the activity only through a weak reference, so holding the span does not
         // keep the activity alive.
         val activityReference = WeakReference(requireActivity())
        var ss = SpannableString(getString(R.string.new_to_relevo_sign_up))
        var cs: ClickableSpan = SignUpClickableSpan(this, activityReference)

        // Both spans run from character index 26 to the end of the sign-up string, so only that
        // tail is clickable and underlined; the string must have at least 26 characters or setSpan
        // throws.
        ss.setSpan(cs, 26, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(UnderlineSpan(), 26, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        requireView().findViewById<TextView>(R.id.tvSignUp).setText(ss);
        requireView().findViewById<TextView>(R.id.tvSignUp)
            .setMovementMethod(LinkMovementMethod.getInstance());

        requireView().findViewById<ConstraintLayout>(R.id.content).setOnClickListener {
            DisplayUtils.closeKeyboard(requireContext(), requireView())

        }

        requireView().findViewById<Button>(R.id.tvLogin).setSafeOnClickListener(LoginButtonClickListener(this@LoginFragment))
        requireView().findViewById<TextView>(R.id.tvForgotPassword).setSafeOnClickListener(ForgotPasswordClickListener(this@LoginFragment))
        // Gives the spacer view the status bar's height; the safe call skips this when the layout
        // has no such view.
        requireView().findViewById<View>(R.id.viewStatusBar)?.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                height = getStatusBarHeight()
            }

        // Facebook login
        val callbackManager = FacebookCallbackManager()

         // The same callbackManager goes to registerCallback and to the button's
         // LoginClickListener, which links that button's login flow to FacebookLoginCallback.
         FacebookLoginManager.getInstance().apply {
             registerCallback(callbackManager, FacebookLoginCallback(this@LoginFragment))
             requireView().findViewById<Button>(R.id.loginWithFacebookButton).setOnClickListener(
                 LoginClickListener(this, this@LoginFragment, callbackManager))
         }

        // Configure Google Sign In
        val gso = GoogleSignInOptions.DEFAULT_SIGN_IN
        gso.run {
            // Works on a mutable copy of the default options' scopes, so the edits below leave
            // DEFAULT_SIGN_IN untouched.
            val scopeSet = HashSet(scopes)

            // Validate the server client id.
            val mServerClientId =
                getString(R.string.google_web_client_id)
            val mIsIdTokenRequested: Boolean = true
            val mLogSessionId : String? = logSessionId
            // Throws if the web client id string is empty, and throws IllegalArgumentException if
            // the default options already carry a different server client id.
            ArgumentChecks.checkNotEmpty(mServerClientId)
            ArgumentChecks.checkArgument(
                serverClientId == null || serverClientId == mServerClientId,
                "two different server client ids provided"
            )
            scopeSet += (Scope(Scopes.EMAIL))

            if (scopeSet.contains(Scope(Scopes.GAMES))) {
                if (scopeSet.contains(Scope(Scopes.GAMES_LITE))) {
                    scopeSet.remove(Scope(Scopes.GAMES_LITE))
                }
            }

            // EMAIL was just added, so the set is non-empty here and OPEN_ID gets added.
            if (account == null || !scopeSet.isEmpty()) {
                scopeSet.add(Scope(Scopes.OPEN_ID))
            }

            // Create the GoogleSignInOptions instance.
            val mStartGoogleOptions = GoogleSignInOptions.Builder(this)
                .requestIdToken(mServerClientId)
                .apply { scopeSet.forEach { requestScopes(it) } }
                .build()
            // Create a sign-in client with the options specified above.
            val googleSignInClient = GoogleLoginClient(this@LoginFragment.requireActivity(), mStartGoogleOptions)

            // Each tap launches the Google sign-in intent; signInLauncher's callback then forwards
            // the result to the view model.
            requireView().findViewById<Button>(R.id.loginWithGoogleButton)
                .setOnClickListener { signInLauncher.launch(googleSignInClient.signInIntent) }
        }



    }
    /**
     * Delegates to the view model, which received the nav controller when it was created.
     */
    override fun popToStart() {
        viewModel.popToStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
