/*
 * Shows a dialog that lets the user extend a relevo item. onStart widens the window to 95% of the
 * display width over a transparent background. onViewCreated first builds the GardeVoViewModel
 * from the injected factory, on the store of the relevos graph's back-stack entry. It then wires
 * OK to run extendRelevoCoroutine for the "relevoItemId" argument under launchLoading, the cross
 * to navigate up, and Cancel to the cancelRelevoDialog action.
 */
package com.zalvanix.screens.extendRelevo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.gardevo.GardeVoViewModel
import app.gardevo.extendRelevoCoroutine
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoading
import javax.inject.Inject
import navigation.NavHelper
import ui.base.AnalyticsDialogFragment
import app.util.AppUtils as ViewModelUtils

class ExtendRelevoDialog : AnalyticsDialogFragment()  {

    /**
     * Read once in onViewCreated, so it must be injected before then; reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GardeVoViewModel>

    /**
     * Set in onViewCreated and read by the OK button's listener, which can only fire after that
     * assignment.
     */
    lateinit var viewModel: GardeVoViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_extend_relevo, container, false
        )
    }

    /**
     * The layout is set after super.onStart, by which point the dialog has been shown and its
     * window exists.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        // Example: a display 1080 px wide gives (1080 * 0.95).toInt() = 1026 px, with any fraction
        // truncated.
        val width = (displayMetrics.widthPixels * 0.95).toInt()
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = viewModelFactory
        val navigator = NavHelper.from(this)
        val fragmentView = this.view
        // The view model lives in the store of the relevos navigation graph
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.relevos_navigation) }
        val storeProducer = { backStackEntry.value.viewModelStore }
        viewModel = ViewModelUtils.createCalendarViewModel(
            ViewModelProvider(ViewModelStoreOwner { storeProducer() }, factory),
            GardeVoViewModel::class.java,
            navigator,
            fragmentView,
            firebaseAnalytics
        )

        requireView().findViewById<Button>(R.id.tvOk)?.setOnClickListener {
            // On success the coroutine puts the new expiry into the shared list and closes this
            // dialog; on failure the dialog stays open with the error shown.
            val relevoItemId = requireArguments().getInt("relevoItemId")
            viewModel.launchLoading(viewModel.gardeVoDispatcher) { viewModel.extendRelevoCoroutine(relevoItemId) }
        }

        requireView().findViewById<ImageView>(R.id.ivCross)?.setOnClickListener {
            findNavController().navigateUp()
        }

        requireView().findViewById<Button>(R.id.tvCancel)?.setOnClickListener {
            // The action only pops this dialog: nothing is extended.
            findNavController().navigate(R.id.cancelRelevoDialog)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
