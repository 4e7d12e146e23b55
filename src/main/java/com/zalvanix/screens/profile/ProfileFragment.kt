/*
 * Renders the user's profile screen and sends edits back: personal fields, payment method entry,
 * language, location permission, notification channels and account actions. A ProfileViewModel,
 * scoped to the more_navigation back-stack entry or else to the activity, publishes a state
 * object. One large observer draws that state onto the views, while clicks, text watchers and
 * toggle groups push changes back through view-model calls or navigator destinations. Network
 * status is copied into the same state, so sign-in plus connectivity gate most controls. Picking a
 * language saves the locale and restarts the activity after a short delay, and resuming a
 * signed-in screen reloads the profile.
 */
package com.zalvanix.screens.profile

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.zalvanix.R
import com.zalvanix.session.getLocale
import com.zalvanix.session.readSessionValue
import com.zalvanix.utils.NotificationConfig
import com.zalvanix.utils.NotificationConfigValue.EMAIL
import com.zalvanix.utils.NotificationConfigValue.NONE
import com.zalvanix.utils.NotificationConfigValue.PUSH
import com.zalvanix.utils.Utility
import com.zalvanix.utils.isEnabled
import com.zalvanix.utils.setSafeOnClickListener
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoading
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel
import app.util.AppUtils.Companion.setTextIfChanged
import session.SessionHelper
import javax.inject.Inject
import app.network2.NetworkStatusLiveData
import app.support.ScreenTracker
import extensions.setFont as setFontRes
import extensions.setTextColorRes

/**
 * Profile screen whose wiring all happens in onViewCreated; refreshProfile, changeLocale,
 * popToStart and onResume all read viewModel, which is set only there.
 */
class ProfileFragment : BaseFragment() {

    /**
     * One factory serves both the nav-graph scope and the activity scope, so either path builds
     * ProfileViewModel the same way.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileViewModel>

    @Inject
    lateinit var layoutHelper: SessionHelper

    /**
     * Each value it emits is copied into the state's networkAvailable flag by an observer set up
     * in onViewCreated.
     */
    @Inject
    lateinit var networkObserver: NetworkStatusLiveData

    /**
     * Built near the end of onViewCreated and null before that, which is why showLanguageMenu and
     * popToStart reach it through safe calls.
     */
    var languageMenu: CustomPowerMenu<String, LanguageAdapter>? = null

    /**
     * Assigned once in onViewCreated; every listener and lifecycle method below reads it, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_profile, container, false)

    /**
     * Order matters here: the view model is created first because every observer and listener
     * captures it; then come the state and network observers, one-off view setup, click listeners,
     * text watchers, the language menu and finally the notification toggle listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        val fragmentView = this.view
        // Scope the view model to the navigation graph, falling back to the activity
        viewModel = try {
            // The back-stack lookup is lazy, so it runs only when viewModelStore is first read;
            // getBackStackEntry throws IllegalArgumentException when more_navigation is not on the
            // back stack, and if that happens inside this try the catch below takes over.
            val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.more_navigation) }
            val owner = object : ViewModelStoreOwner { override val viewModelStore get() = backStackEntry.value.viewModelStore }
            createCalendarViewModel(
                ViewModelProvider(owner, viewModelFactory),
                ProfileViewModel::class.java,
                navController,
                fragmentView,
                firebaseAnalytics,
            )
        } catch (e: IllegalArgumentException) {
            // Activity-scoped fallback: here the state is shared with anything else that asks the
            // activity's ViewModelProvider for ProfileViewModel.
            createCalendarViewModel(
                ViewModelProvider(requireActivity(), viewModelFactory),
                ProfileViewModel::class.java,
                navController,
                fragmentView,
                firebaseAnalytics,
            )
        }

        // State observing
        observeWithViewLifecycle(viewModel.liveData) { liveData ->
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.isVisible = liveData.isLoading

            // All four fields are written again from state on every emission; the text watchers
            // attached later listen to these same fields.
            requireView().findViewById<TextInputEditText>(R.id.etEmail)?.setTextIfChanged(liveData.email)
            requireView().findViewById<TextInputEditText>(R.id.etFirstName)?.setTextIfChanged(liveData.firstName)
            requireView().findViewById<TextInputEditText>(R.id.etLastName)?.setTextIfChanged(liveData.lastName)
            requireView().findViewById<TextInputEditText>(R.id.etRelevoCode)?.setTextIfChanged(liveData.relevoCode)

            // In edit mode the button shows the save text with no icon and grid3 by grid04
            // padding; otherwise it is an icon-only edit button with grid1 padding on every side.
            if (liveData.isEditing) {
                requireView().findViewById<TextView>(R.id.saveProfileButton)?.text =
                    getString(R.string.save_lower_case)
                requireView().findViewById<TextView>(R.id.saveProfileButton)
                    ?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                requireView().findViewById<TextView>(R.id.saveProfileButton)
                    ?.setPadding(
                        resources.getDimensionPixelSize(R.dimen.grid3),
                        resources.getDimensionPixelSize(R.dimen.grid04),
                        resources.getDimensionPixelSize(R.dimen.grid3),
                        resources.getDimensionPixelSize(R.dimen.grid04),
                    )
            } else {
                requireView().findViewById<TextView>(R.id.saveProfileButton)?.text = ""
                requireView().findViewById<TextView>(R.id.saveProfileButton)?.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.mipmap.edit_white),
                    null,
                    null,
                    null
                )

                requireView().findViewById<TextView>(R.id.saveProfileButton)
                    ?.setPadding(
                        resources.getDimensionPixelSize(R.dimen.grid1),
                        resources.getDimensionPixelSize(R.dimen.grid1),
                        resources.getDimensionPixelSize(R.dimen.grid1),
                        resources.getDimensionPixelSize(R.dimen.grid1)
                    )
            }

            // A null error resource id clears the field's error, and a non-null one is resolved to
            // its string.
            requireView().findViewById<TextInputEditText>(R.id.etFirstName)
                ?.error = liveData.firstNameError?.let { getString(it) }

            requireView().findViewById<TextInputEditText>(R.id.etLastName)
                ?.error = liveData.lastNameError?.let { getString(it) }

            // Authentication is checked on each emission rather than cached, so a sign-in change
            // takes effect at the next state update.
            val isUserAuthenticated = viewModel.isUserAuthenticated()
            requireView().findViewById<ImageView>(R.id.ivRight)?.isVisible = isUserAuthenticated

            // Fields are editable only when the user is signed in and editing; for example,
            // editing while signed out still leaves all four disabled.
            requireView().findViewById<TextInputEditText>(R.id.etRelevoCode)
                ?.isEnabled = isUserAuthenticated && liveData.isEditing
            requireView().findViewById<TextInputEditText>(R.id.etFirstName)
                ?.isEnabled = isUserAuthenticated && liveData.isEditing
            requireView().findViewById<TextInputEditText>(R.id.etLastName)
                ?.isEnabled = isUserAuthenticated && liveData.isEditing
            requireView().findViewById<TextInputEditText>(R.id.etEmail)
                ?.isEnabled = isUserAuthenticated && liveData.isEditing

            requireView().findViewById<LinearLayout>(R.id.llPersonalInfo)?.isEnabled = isUserAuthenticated

            // Payment, save and language controls need both a network connection and a signed-in
            // user.
            requireView().findViewById<ConstraintLayout>(R.id.addPaymentLayout)
                ?.isEnabled = isUserAuthenticated && liveData.networkAvailable

            requireView().findViewById<TextView>(R.id.saveProfileButton)
                ?.isEnabled = liveData.networkAvailable && isUserAuthenticated

            requireView().findViewById<ImageView>(R.id.ivLanguage)
                ?.isEnabled = liveData.networkAvailable && isUserAuthenticated
            requireView().findViewById<TextView>(R.id.tvLanguage)
                ?.isEnabled = liveData.networkAvailable && isUserAuthenticated

            // The blur overlay is the exact inverse of that condition, so it covers the payment
            // area whenever either one is missing.
            requireView().findViewById<View>(R.id.addPaymentLayoutBlur)
                ?.isVisible = !(liveData.networkAvailable && isUserAuthenticated)

            // The language label and icons switch between the full colour and the _alpha colour
            // under the same network-and-auth condition used for their enabled state above.
            if (liveData.networkAvailable && isUserAuthenticated) {
                requireView().findViewById<TextView>(R.id.tvLanguage)
                    .setTextColorRes(R.color.light_black_title_header)
                requireView().findViewById<TextView>(R.id.languageText)
                    .setTextColorRes(R.color.light_black_title_header)
                requireView().findViewById<ImageView>(R.id.ivLanguage)
                    .setColorFilter(
                        ContextCompat.getColor(
                            requireContext(), R.color.light_black_title_header
                        )
                    )
                requireView().findViewById<ImageView>(R.id.languageIcon)
                    .setColorFilter(
                        ContextCompat.getColor(
                            requireContext(), R.color.light_black_title_header
                        )
                    )
            } else {
                requireView().findViewById<TextView>(R.id.tvLanguage)
                    .setTextColorRes(R.color.light_black_title_header_alpha)
                requireView().findViewById<TextView>(R.id.languageText)
                    .setTextColorRes(R.color.light_black_title_header_alpha)
                requireView().findViewById<ImageView>(R.id.ivLanguage)
                    .setColorFilter(
                        ContextCompat.getColor(
                            requireContext(), R.color.light_black_title_header_alpha
                        )
                    )
                requireView().findViewById<ImageView>(R.id.languageIcon)
                    .setColorFilter(
                        ContextCompat.getColor(
                            requireContext(), R.color.light_black_title_header_alpha
                        )
                    )
            }

            // Only the delete-account row's colours change here; this observer does not set that
            // row's enabled state.
            if (liveData.networkAvailable && isUserAuthenticated) {
                requireView().findViewById<TextView>(R.id.deleteAccountText)
                    .setTextColorRes(R.color.light_black_title_header)
                requireView().findViewById<ImageView>(R.id.deleteAccountIcon)
                    .setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.light_black_title_header
                        )
                    )
            } else {
                requireView().findViewById<TextView>(R.id.deleteAccountText)
                    .setTextColorRes(R.color.light_black_title_header_alpha)
                requireView().findViewById<ImageView>(R.id.deleteAccountIcon)
                    .setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.light_black_title_header_alpha
                        )
                    )
            }

            // Signed-in users see the copy action and their account block, while signed-out users
            // see the top button instead.
            requireView().findViewById<TextView>(R.id.tvCopy)?.isVisible = isUserAuthenticated
            requireView().findViewById<LinearLayout>(R.id.llTopButton)?.isVisible = !isUserAuthenticated
            requireView().findViewById<LinearLayout>(R.id.loggedUserLayout)?.isVisible = isUserAuthenticated

            val paymentsDetails = liveData.paymentsDetailsResponse
            // A null payments response counts as having no payment method, so the label then reads
            // add_payment_method in red_text.
            val isUserPayed = paymentsDetails?.hasAnyPaymentMethod == true
            val title = if (isUserPayed) {
                R.string.edit_payment_method
            } else {
                R.string.add_payment_method
            }
            requireView().findViewById<TextView>(R.id.tvAddPaymentMethod)?.text = getString(title)

            val color = if (isUserPayed) {
                R.color.dark_grey
            } else {
                R.color.red_text
            }
            requireView().findViewById<TextView>(R.id.tvAddPaymentMethod)?.setTextColorRes(color)

            // Any locale other than "en", including an unset one, is shown as DE.
            requireView().findViewById<TextView>(R.id.tvLanguage)?.text =
                if (getLocale(viewModel.userRepository) == "en") "EN" else "DE"

            requireView().findViewById<TextView>(R.id.tvMyRelevoUserId)?.text = liveData.relevoUserId

            // A null title or titleRes sets the text to null, which clears the view.
            requireView().findViewById<TextView>(R.id.tvTitleProfile)?.text =
                liveData.title?.titleRes?.let { getString(it) }

            val selectedId = requireView().findViewById<MaterialButtonToggleGroup>(R.id.returnButtonGroup)
                .checkedButtonId
            // Only a loaded EMAIL or PUSH value changes the selection. A null config or NONE leaves it.
            if (liveData.notificationConfig?.returnValue == EMAIL) {
                // The id comparison skips check when the button is already selected; check would
                // otherwise notify the checked listener registered at the end of onViewCreated,
                // which calls updateNotifications again.
                if (selectedId != requireView().findViewById<MaterialButton>(R.id.returnEmailButton).id) {
                    requireView().findViewById<MaterialButtonToggleGroup>(R.id.returnButtonGroup)
                        .check(requireView().findViewById<MaterialButton>(R.id.returnEmailButton).id)
                }
            } else if (liveData.notificationConfig?.returnValue == PUSH) {
                if (selectedId != requireView().findViewById<MaterialButton>(R.id.returnPushButton).id) {
                    requireView().findViewById<MaterialButtonToggleGroup>(R.id.returnButtonGroup)
                        .check(requireView().findViewById<MaterialButton>(R.id.returnPushButton).id)
                }
            }

            // Styling follows the group's actual checked id, not the config, so it also reflects a
            // user's tap. When nothing is checked the id is View.NO_ID, which falls into the else
            // branch and bolds the email button.
            if (requireView().findViewById<MaterialButtonToggleGroup>(R.id.returnButtonGroup)
                    .checkedButtonId == requireView().findViewById<MaterialButton>(R.id.returnPushButton).id
            ) {
                applyBoldStyle(requireView().findViewById(R.id.returnPushButton))
                applyRegularStyle(requireView().findViewById(R.id.returnEmailButton))
            } else {
                applyRegularStyle(requireView().findViewById(R.id.returnPushButton))
                applyBoldStyle(requireView().findViewById(R.id.returnEmailButton))
            }

            val selectedOtherId = requireView().findViewById<MaterialButtonToggleGroup>(R.id.otherButtonGroup)
                .checkedButtonId
            // As in the return group, a NONE or missing "other" value leaves the current
            // selection untouched.
            if (liveData.notificationConfig?.other == EMAIL) {
                // This guard works like the return-group one, here for the listener on
                // otherButtonGroup.
                if (selectedOtherId != requireView().findViewById<MaterialButton>(R.id.otherEmailButton).id) {
                    requireView().findViewById<MaterialButtonToggleGroup>(R.id.otherButtonGroup)
                        .check(requireView().findViewById<MaterialButton>(R.id.otherEmailButton).id)
                }
            } else if (liveData.notificationConfig?.other == PUSH) {
                if (selectedOtherId != requireView().findViewById<MaterialButton>(R.id.otherPushButton).id) {
                    requireView().findViewById<MaterialButtonToggleGroup>(R.id.otherButtonGroup)
                        .check(requireView().findViewById<MaterialButton>(R.id.otherPushButton).id)
                }
            }

            if (requireView().findViewById<MaterialButtonToggleGroup>(R.id.otherButtonGroup)
                    .checkedButtonId == requireView().findViewById<MaterialButton>(R.id.otherPushButton).id
            ) {
                applyBoldStyle(requireView().findViewById(R.id.otherPushButton))
                applyRegularStyle(requireView().findViewById(R.id.otherEmailButton))
            } else {
                applyRegularStyle(requireView().findViewById(R.id.otherPushButton))
                applyBoldStyle(requireView().findViewById(R.id.otherEmailButton))
            }

            // The checkbox image follows isEnabled of the other value; a null config or a null
            // other value shows the unselected image.
            requireView().findViewById<ImageView>(R.id.otherNotificationsCheck).setImageResource(
                if (liveData.notificationConfig?.other?.isEnabled == true) {
                    R.drawable.checkbox_selected
                } else {
                    R.drawable.checkbox_not_selected
                }
            )

            // Only an explicit NONE hides the group; a null config compares unequal to NONE, so
            // the group stays visible.
            requireView().findViewById<MaterialButtonToggleGroup>(R.id.otherButtonGroup).isVisible =
                liveData.notificationConfig?.other != NONE
        }

        // Copying liveValue with only networkAvailable changed publishes the state again, so the
        // state observer re-runs all of its network gating.
        observeWithViewLifecycle(networkObserver) { value ->
            viewModel.setLiveValue(viewModel.liveValue.copy(networkAvailable = value))
        }

        // The switch starts checked only when the session holds "Yes" under LocationPerm and the
        // GPS provider is currently on; if either is missing, it starts off.
        requireView().findViewById<SwitchMaterial>(R.id.cbLocation)?.isChecked = readSessionValue(
            viewModel.userRepository, "LocationPerm"
        ) == "Yes" &&
            requireContext().getSystemService(Context.LOCATION_SERVICE).let {
                (it as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
            }

        // Listeners setting
        requireView().findViewById<ImageView>(R.id.ivLeft)?.setImageResource(
            R.mipmap.back_icon
        )
        requireView().findViewById<ImageView>(R.id.ivRight)?.setImageResource(
            R.mipmap.logout_grey
        )
        requireView().findViewById<TextView>(R.id.tvNotificationCount)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.profile)

        // The logout icon and the llTopButton row both open the same logout dialogue.
        requireView().findViewById<ImageView>(R.id.ivRight)?.setSafeOnClickListener {
            viewModel.navigator.navigate(ProfileFragmentDirections.showLogoutDialogue())
        }

        requireView().findViewById<ImageView>(R.id.ivLanguage)?.setSafeOnClickListener {
            showLanguageMenu()
        }
        requireView().findViewById<TextView>(R.id.tvLanguage)?.setSafeOnClickListener {
            showLanguageMenu()
        }
        // The back arrow goes through popToStart, so an open language menu is closed before any
        // navigation happens.
        requireView().findViewById<ImageView>(R.id.ivLeft)?.setSafeOnClickListener {
            popToStart()
        }
        requireView().findViewById<ImageView>(R.id.ivQuestion)?.setSafeOnClickListener {
            viewModel.navigator.navigate(ProfileFragmentDirections.showAddPaymentDialog())
        }
        // The switch ends up checked only if every requested permission was granted; for example,
        // fine denied and coarse granted leaves it unchecked. An empty result map counts as
        // granted, since all returns true on an empty map.
        val settingsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val permissionsApproved = permissions.all {
                val perm = it.value
                perm
            }
            requireView().findViewById<SwitchMaterial>(R.id.cbLocation)?.isChecked = permissionsApproved
        }
        // Every tap requests both location permissions; the callback above then overwrites the
        // state the tap gave the switch.
        requireView().findViewById<SwitchMaterial>(R.id.cbLocation)
            ?.setSafeOnClickListener {
                settingsLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }

        // Pull-to-refresh reloads the profile, and refreshProfile also clears the spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.setOnRefreshListener {
            refreshProfile()
        }

        // A signed-out user is sent back instead of saving; signed-in taps go to a
        // SaveProfileClickAction built with this fragment and called with the tapped view.
        requireView().findViewById<TextView>(R.id.saveProfileButton)?.setSafeOnClickListener {
            if (!viewModel.isUserAuthenticated()) {
                popToStart()
            } else if (viewModel.liveValue.isEditing) {
                SaveProfileClickAction(this)(it)
            } else {
                SaveProfileClickAction(this)(it)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.llTopButton)?.setSafeOnClickListener {
            viewModel.navigator.navigate(ProfileFragmentDirections.showLogoutDialogue())
        }
        requireView().findViewById<ConstraintLayout>(R.id.addPaymentLayout)
            ?.setSafeOnClickListener {
                viewModel.navigator.navigate(ProfileFragmentDirections.showAddPaymentDialog())
            }
        // SelectPaymentClickAction is passed directly as the listener object, built once with this
        // fragment.
        requireView().findViewById<TextView>(R.id.tvAddPaymentMethod)?.setSafeOnClickListener(SelectPaymentClickAction(this))
        requireView().findViewById<TextView>(R.id.tvCopy)?.setSafeOnClickListener {
            // The copied id is read from liveValue at tap time, not when the listener was
            // attached.
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager
            val clip = ClipData.newPlainText("relevo_user_id", viewModel.liveValue.relevoUserId)
            clipboard.setPrimaryClip(clip)
        }
        requireView().findViewById<TextView>(R.id.showQrCodeButton)
            ?.setOnClickListener {
                // The QR dialog takes the id as an argument, so a tap does nothing until
                // relevoUserId is loaded.
                viewModel.liveValue.relevoUserId?.let {
                    viewModel.navigator.navigate(ProfileFragmentDirections.showMyQrCodeDialog(it))
                }
            }

        requireView().findViewById<LinearLayout>(R.id.llPersonalInfo)
            ?.setOnClickListener { }
        // A fresh SelectSubjectClickAction is built on each tap and called with the tapped view.
        requireView().findViewById<LinearLayout>(R.id.flSelectTitle)
            ?.setSafeOnClickListener {
                SelectSubjectClickAction(this)(it)
            }

        requireView().findViewById<LinearLayout>(R.id.deleteAccountLayout)
            ?.setOnClickListener {
                viewModel.navigator.navigate(ProfileFragmentDirections.showDeleteDialog())
            }

        val buildVariant = if ("prod" == "prod") "Relevo" else "Relevo Stage"

        // The label fills the settings_version format with the app name picked above and the
        // version literal.
        requireView().findViewById<TextView>(R.id.versionLabel).text =
            getString(
                R.string.settings_version,
                buildVariant,
                "2.9.3"
            )

        // Each watcher is built with this fragment; the etRelevoCode field uses
        // NullableFieldTextWatcher rather than a watcher of its own.
        requireView().findViewById<TextInputEditText>(R.id.etEmail)
            ?.addTextChangedListener(
                EmailTextWatcher(this)
            )
        requireView().findViewById<TextInputEditText>(R.id.etFirstName)
            ?.addTextChangedListener(
                FirstNameTextWatcher(this)
            )
        requireView().findViewById<TextInputEditText>(R.id.etLastName)
            ?.addTextChangedListener(
                LastNameTextWatcher(this)
            )
        requireView().findViewById<TextInputEditText>(R.id.etRelevoCode)
            ?.addTextChangedListener(
                NullableFieldTextWatcher(this)
            )

        // The adapter gets the current code, EN or DE, computed the same way as the tvLanguage
        // text. Items are added Deutsch first, then English, and the click handler relies on that
        // order. The width is converted from 300 dp, while the height is passed unconverted.
        languageMenu = CustomPowerMenu
            .Builder<String, LanguageAdapter>(
                requireContext(),
                LanguageAdapter(
                    if (getLocale(viewModel.userRepository) == "en") "EN" else "DE"
                )
            )
            .addItem(getString(R.string.deutsch))
            .addItem(getString(R.string.english))
            .setAnimation(MenuAnimation.FADE)
            .setMenuRadius(10f)
            .setMenuShadow(10f)
            .setWidth(Utility.dp2px(requireContext(), 300f).toInt())
            .setHeight(500)
            .build()
            .apply {
                setOnMenuItemClickListener(OnMenuItemClickListener<String> { position, _ ->
                    dismiss()
                    // Position 0 is the Deutsch item and maps to "de", and any other position maps
                    // to "en"; the menu is dismissed before changeLocale schedules the restart.
                    changeLocale(if (position == 0) "de" else "en")
                })
            }

        // Detailed notification settings open in their own dialog, separate from the toggles on
        // this screen.
        requireView().findViewById<LinearLayout>(R.id.notificationsLayout).setOnClickListener {
            viewModel.navigator.navigate(ProfileFragmentDirections.showNotificationsProfileDialog())
        }

        requireView().findViewById<LinearLayout>(R.id.otherNotificationsCheckLayout)
            .setOnClickListener {
                // The checkbox row flips other between NONE and PUSH: if the current other value
                // is enabled it becomes NONE, otherwise PUSH. The return value is kept, or set to
                // NONE when no config is loaded.
                viewModel.updateNotifications(
                    NotificationConfig(
                        returnValue = viewModel.liveValue.notificationConfig?.returnValue ?: NONE,
                        other = if (viewModel.liveValue.notificationConfig?.other?.isEnabled == true) {
                            NONE
                        } else {
                            PUSH
                        }
                    )
                )
            }

        // Only the checked side of an event is handled, since unchecking also fires with isChecked
        // false. Each choice builds a new config that keeps the return value and replaces other.
        requireView().findViewById<MaterialButtonToggleGroup>(R.id.otherButtonGroup)
            .addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) {
                    when (checkedId) {
                        requireView().findViewById<MaterialButton>(R.id.otherPushButton).id ->
                            viewModel.updateNotifications(
                                NotificationConfig(
                                    returnValue = viewModel.liveValue.notificationConfig?.returnValue
                                        ?: NONE,
                                    other = PUSH
                                )
                            )

                        requireView().findViewById<MaterialButton>(R.id.otherEmailButton).id ->
                            viewModel.updateNotifications(
                                NotificationConfig(
                                    returnValue = viewModel.liveValue.notificationConfig?.returnValue
                                        ?: NONE,
                                    other = EMAIL
                                )
                            )

                        else -> Unit
                    }
                }
            }

        // This mirrors the other-group listener: the picked channel replaces returnValue, and the
        // other value is kept, defaulting to NONE.
        requireView().findViewById<MaterialButtonToggleGroup>(R.id.returnButtonGroup)
            .addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) {
                    when (checkedId) {
                        requireView().findViewById<MaterialButton>(R.id.returnPushButton).id ->
                            viewModel.updateNotifications(
                                NotificationConfig(
                                    returnValue = PUSH,
                                    other = viewModel.liveValue.notificationConfig?.other ?: NONE,
                                )
                            )

                        requireView().findViewById<MaterialButton>(R.id.returnEmailButton).id ->
                            viewModel.updateNotifications(
                                NotificationConfig(
                                    returnValue = EMAIL,
                                    other = viewModel.liveValue.notificationConfig?.other ?: NONE,
                                )
                            )

                        else -> Unit
                    }
                }
            }
    }

    /**
     * Starts refreshUserData through launchLoading on the view model's profileDispatcher, then
     * clears the swipe spinner straight away without waiting for the job to finish.
     */
    fun refreshProfile() {
        viewModel.launchLoading(viewModel.profileDispatcher) {
            viewModel.refreshUserData()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
    }

    /**
     * The restart is only scheduled here, so the locale is saved and checkVersion is launched
     * first. 500 ms later the activity finishes and starts again with its own intent, rebuilding
     * the screen in the new language.
     */
    fun changeLocale(locale: String) {
        Utility.Run.after(500L) {
            requireActivity().apply {
                finish()
                startActivity(intent)
            }
        }
        viewModel.logger.e("Saving new locale = $locale")
        viewModel.userRepository.updateLocale(locale)
        viewModel.launchLoading(viewModel.profileDispatcher) {
            viewModel.checkVersion()
        }
    }

    /**
     * Records a screen event, then anchors the menu at the swipe-refresh layout's top right; this
     * does nothing if the menu is not built yet.
     */
    fun showLanguageMenu() {
        ScreenTracker.trackScreen(firebaseAnalytics, 3)
        languageMenu?.showAsAnchorRightTop(requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh))
    }

    /**
     * Back handling: the first call only closes an open language menu, and a later call navigates
     * back through the view model.
     */
    override fun popToStart() {
        if (languageMenu?.isShowing == true) {
            languageMenu?.dismiss()
        } else {
            viewModel.navigateBack()
        }
    }

    @Suppress("MagicNumber")
    fun applyBoldStyle(button: MaterialButton) {
        button.setFontRes(R.font.rubik_bold)
        button.strokeWidth = 5
    }

    @Suppress("MagicNumber")
    fun applyRegularStyle(button: MaterialButton) {
        button.setFontRes(R.font.rubik_regular)
        button.strokeWidth = 1
    }

    /**
     * Reloads the data every time the screen comes back to the foreground, but only for a
     * signed-in user.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.isUserAuthenticated()) {
            refreshProfile()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val NO_FLAGS = 0
    }
}
