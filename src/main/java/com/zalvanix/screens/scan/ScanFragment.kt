/*
 * Runs the scan screen: it asks for camera permission, then binds a back-camera preview and an
 * image analysis stage to the fragment's lifecycle, so frames go to a barcode analyzer on a single
 * background thread. The view model is scoped to the scan navigation graph, or to the activity
 * when that graph is missing, and it is the shared state everything reads from. Observers render
 * the scan date and the bowl and cup count lists, copy network status into the view model's data,
 * and switch between a failure banner and a success panel on navigation events. Any deep-link
 * string in the navigation arguments is passed to the view model once the view is set up.
 */
package com.zalvanix.screens.scan

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvanix.R
import com.zalvanix.session.getLocale
import com.zalvanix.utils.Utility
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoading
import com.zalvanix.utils.setSafeOnClickListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import app.barcode.BarcodeAnalyzer
import app.network2.NetworkStatusLiveData
import session.SessionHelper
import ui.base.BaseFragment
import app.util.AppUtils.Companion.createViewModel as initViewModel

class ScanFragment : BaseFragment() {

    companion object {
        /**
         * Used as the lower bound in the cup and offline count checks: only a count above zero
         * reveals a row.
         */
        const val ZERO_INDEX = 0
    }

    /**
     * Assigned in onViewCreated; popToStart, the observers and the click listeners all read it, so
     * none may run before that assignment.
     */
    lateinit var viewModel: ScanViewModel

    @Inject
    lateinit var sessionHelper: SessionHelper

    @Inject
    lateinit var networkObserver: NetworkStatusLiveData

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ScanViewModel>

    /**
     * Created only after the liveData observer is registered; submitList is called with ?. so a
     * list delivered while an adapter is still null is skipped.
     */
    private var bowlAdapter: NameCountAdapter? = null
    private var cupAdapter: NameCountAdapter? = null
    /**
     * Registered as a destination-changed listener on the nav controller in onViewCreated.
     */
    private val backPressedCallback = ScanNavigationListener(this)

    /**
     * Created anew in each onViewCreated and handed to the analyzer, so frame decoding stays off
     * the main thread.
     */
    private lateinit var executor: ExecutorService
    /**
     * These three are filled in only inside the camera-provider callback after permission is
     * granted, and stay null until then.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var camera: Camera? = null
    private val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA // taking camera as default

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_scan, container, false)
    }


    /**
     * Hands the decision to the view model; the Back button also calls this.
     */
    override fun popToStart() {
       viewModel.showEmojiFeedbackOrBackToDashboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single thread means frames are analyzed one at a time, in order.
        executor = Executors.newSingleThreadExecutor()

        val factory = viewModelFactory
        val navController = findNavController()
        val fragmentView = this.view
        // Scoped to the scan navigation graph; falls back to the activity when that graph is not on the back stack
        viewModel = try {
            // lazy delays the back-stack lookup until the store is first read; getBackStackEntry
            // throws IllegalArgumentException when the graph is absent, and if that happens during
            // this call the catch below takes over.
            val navGraphEntry = lazy { findNavController().getBackStackEntry(R.id.scan_navigation) }
            initViewModel(
                ViewModelProvider(ViewModelStoreOwner { navGraphEntry.value.viewModelStore }, factory),
                ScanViewModel::class.java, navController, fragmentView, firebaseAnalytics
            )
        } catch (e: IllegalArgumentException) {
            initViewModel(
                ViewModelProvider(requireActivity(), factory),
                ScanViewModel::class.java, navController, fragmentView, firebaseAnalytics
            )
        }
        observeWithViewLifecycle(viewModel.liveData) { data ->
            data.scanTimeStamp?.let {
                val date = it
                // Only the exact value "en" gets English formatting; any other value goes to the
                // German formatter.
                if (getLocale(viewModel.userRepository) == "en") {
                    view.findViewById<TextView>(R.id.tvScanDate)?.text = Utility.getDateInEnglishWithoutYear(date)
                } else {
                    view.findViewById<TextView>(R.id.tvScanDate)?.text =
                        Utility.getDateInGermanWithoutYear(date)
                }

            }

            bowlAdapter?.submitList(data.bowlCounts)
            cupAdapter?.submitList(data.cupCounts)
        }


        // Registered during onViewCreated, before the fragment is started, as the Activity Result
        // API requires; the camera starts only if the user grants access.
        val pickMedia =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                onCameraPermission(isGranted)
            }

        // add permissions to access camera during runtime
        pickMedia.launch(
            Manifest.permission.CAMERA
        )
        // Each connectivity change copies the current data with just networkAvailable replaced, so
        // every other field is kept.
        observeWithViewLifecycle(networkObserver) {
            viewModel.updateData(
                viewModel.currentData().copy(
                    networkAvailable = it
                )
            )
        }

        observeWithViewLifecycle(viewModel.navigationEvents) { action ->
            logger.e("Scanned item response = $action")
            when (action) {
                is ScanOptions.ScanOptionsData -> {
                    // The text falls back in order: the label, then the string resource named by
                    // count, then an empty string; for example, a null label with a count set
                    // shows that resource's text.
                    view.findViewById<TextView>(R.id.tvScanResults)?.text =
                        action.label ?: action.count?.let { requireContext().getString(it) } ?: ""
                    view.findViewById<TextView>(R.id.tvScanResults)
                        ?.setBackground(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.scan_failed
                            )
                        )
                    view.findViewById<ImageView>(R.id.ivScanResults)
                        ?.setImageResource(R.mipmap.scan_error)
                    view.findViewById<ImageView>(R.id.ivScanResults)?.visibility =
                        View.VISIBLE
                    view.findViewById<TextView>(R.id.tvScanResults)?.visibility =
                        View.VISIBLE

                    viewModel.setFlag(false)

                    // The error banner hides itself after 2000 ms, and scanning resumes.
                    Utility.Run.after(2000, HideScanResultsAction(this@ScanFragment))
                }

                is ScanOptions.EmptyScanOptions -> {
                    // Sizes are read before onScanSuccess() runs, so the numbers shown come from
                    // the data as it stood when the event arrived.
                    val bowlCount = viewModel.currentData().bowls.size
                    val cupCount = viewModel.currentData().cups.size
                    val offlineItemCount = viewModel.currentData().offlineProducts.size
                    viewModel.onScanSuccess()
                    sessionHelper.borrowedWhileScan = true
                    view.findViewById<TextView>(R.id.llNoScans)?.visibility =
                        View.GONE
                    view.findViewById<ConstraintLayout>(R.id.llAfterScans)
                        ?.visibility = View.VISIBLE
                    view.findViewById<Button>(R.id.tvBack)?.visibility =
                        View.GONE
                    view.findViewById<Button>(R.id.tvConfirmBorrowing)
                        ?.visibility = View.VISIBLE
                    view.findViewById<Button>(R.id.tvConfirmBorrowing)?.gravity =
                        Gravity.CENTER
                    view.findViewById<TextView>(R.id.tvScanResults)?.text =
                        "Product " + getString(R.string.scanned_successfully)
                    view.findViewById<TextView>(R.id.tvScanResults)
                        ?.setBackground(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.scan_success
                            )
                        )
                    view.findViewById<ImageView>(R.id.ivScanResults)
                        ?.setImageResource(R.mipmap.scan_success)
                    view.findViewById<TextView>(R.id.tvScanResults)?.visibility =
                        View.VISIBLE
                    view.findViewById<ImageView>(R.id.ivScanResults)?.visibility =
                        View.VISIBLE
                    // For example, 2 bowls, 1 cup and 0 offline items give 3, which selects the
                    // plural label below.
                    val totalRelevos = bowlCount + cupCount + offlineItemCount
                    view.findViewById<TextView>(R.id.tvScanCounts)?.text = totalRelevos.toString()
                    // Exactly 1 uses the singular string; 0 and every count above 1 use the
                    // plural.
                    if (totalRelevos == 1) {
                        view.findViewById<TextView>(R.id.tvRelevo).text =
                            getString(R.string.relevo)
                    } else {
                        view.findViewById<TextView>(R.id.tvRelevo).text =
                            getString(R.string.relevos)
                    }

                     // The feedback modal flag is raised 2000 ms after the success panel appears.
                     Utility.Run.after(2000) {
                         viewModel.showFeedbackModal.set(true)
                     }

                    // Rows are only ever made visible here; a zero count leaves a row in whatever
                    // state it already had.
                    if (bowlCount > 0) {
                        view.findViewById<LinearLayout>(R.id.llBowls)?.visibility =
                            View.VISIBLE
                        view.findViewById<TextView>(R.id.tvBowlCounts)?.setText(
                            bowlCount.toString()
                        )
                    }

                    if (cupCount > ZERO_INDEX) {
                        view.findViewById<LinearLayout>(R.id.llCups)?.visibility =
                            View.VISIBLE
                        view.findViewById<TextView>(R.id.tvCupCounts)?.setText(
                            cupCount.toString()
                        )
                    }

                    if (offlineItemCount > ZERO_INDEX) {
                        view.findViewById<LinearLayout>(R.id.offlineItems)?.visibility =
                            View.VISIBLE
                        view.findViewById<TextView>(R.id.tvOfflineCounts)?.setText(
                            offlineItemCount.toString()
                        )
                    }

                    // The divider shows only when both bowls and cups are present; 2 bowls and 0
                    // cups hide it.
                    view.findViewById<View>(R.id.vwBowlLine)
                        ?.setVisibility(if (bowlCount > 0 && cupCount > 0) View.VISIBLE else View.GONE)
                }
            }
        }

        findNavController().addOnDestinationChangedListener(backPressedCallback)
        // Sizes the spacer view to the status bar height so content starts below it.
        view.findViewById<View>(R.id.viewStatusBar)
            ?.setLayoutParams(
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    getStatusBarHeight()
                )
            )

        bowlAdapter = NameCountAdapter()
        cupAdapter = NameCountAdapter()

        view.findViewById<RecyclerView>(R.id.rvBowls)
            ?.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        view.findViewById<RecyclerView>(R.id.rvBowls)?.adapter =
            bowlAdapter
        view.findViewById<RecyclerView>(R.id.rvCups)
            ?.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        view.findViewById<RecyclerView>(R.id.rvCups)?.adapter = cupAdapter


        view.findViewById<Button>(R.id.tvBack)?.gravity = Gravity.CENTER
        view.findViewById<ImageView>(R.id.ivDrawing)
            ?.setImageResource(sessionHelper.drawable())

        // cancel the current scan session
        view.findViewById<Button>(R.id.tvBack).setSafeOnClickListener {
            popToStart()
        }
        view.findViewById<ImageView>(R.id.torch).setOnClickListener {
        }

        view.findViewById<Button>(R.id.tvConfirmBorrowing)
            .setSafeOnClickListener { viewModel.showScanConfirmationScreen() }
        view.findViewById<PreviewView>(R.id.previewView).setOnClickListener {
        }

        // Builds one newline-joined line per cup entry; count 3 named Cup gives " 3 x Cup", with a
        // leading space, and count 1 gives "1 x Cup".
        view.findViewById<ImageView>(R.id.ivCupDropdown)
            ?.setOnClickListener {
                val receivedProducts =
                    viewModel.currentData().cupCounts
                val bowlsString = receivedProducts.joinToString("\n") { product ->
                    if (product.count > 1) {
                            " ${product.count} x ${product.name}"

                    } else {
                        "${product.count} x ${product.name}"
                    }
                }

                Utility.showDialogFullScreen(requireContext(), getString(R.string.list_received_cups), bowlsString)
            }

        // Set click listener for ivBowlDropdown
        view.findViewById<ImageView>(R.id.ivBowlDropdown)?.setOnClickListener {
            val receivedProducts =
                viewModel.currentData().bowlCounts
            val bowlsString = receivedProducts.joinToString("\n") { product ->
                if (product.count > 1) {
                    "${product.name} x ${product.count}"

                } else {
                    "${product.count} x ${product.name}"
                }
            }

            Utility.showDialogFullScreen(requireContext(), getString(R.string.list_received_bowls), bowlsString)
        }

        // Runs through launchLoading with the view model's exception handler; when the argument is
        // absent, nothing is passed on.
        viewModel.launchLoading(viewModel.exceptionHandler) {
            navArgs<ScanFragmentArgs>().value.deepLinkUriString?.let {
                viewModel.handleDeepLink(it)
            }
        }

    }

    /**
     * A denied permission does nothing, so the preview stays empty and no frames are analyzed.
     */
    fun onCameraPermission(isGranted: Boolean) {

        if (isGranted) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())// asynchronous operation

            // The listener runs on the main executor, so reading the view and binding use cases
            // both happen on the main thread.
            cameraProviderFuture.addListener({
                // binding camera (camera provider)
                cameraProvider = cameraProviderFuture.get()
                val cameraPreview = Preview.Builder().build()// create preview object
                preview = cameraPreview

                // view can be null if the view is gone before the future completes; then the
                // preview gets no surface provider.
                cameraPreview.setSurfaceProvider(view?.findViewById<PreviewView>(R.id.previewView)?.surfaceProvider) // setting preview with surface

                // binding camera preview with lifecycle owner
                // Each frame goes to the barcode analyzer; a decoded code is scanned.
                val imageAnalysis = ImageAnalysis.Builder().build()
                imageAnalysis.setAnalyzer(executor, BarcodeAnalyzer(BarcodeScanHandler(this)))
                // Unbinds every use case bound earlier so that this bind replaces them instead of
                // adding to them.
                cameraProvider?.unbindAll()
                // Bound to the fragment itself rather than its view lifecycle, so the camera
                // follows the fragment's own lifecycle state.
                camera = cameraProvider?.bindToLifecycle(this, cameraSelector, cameraPreview, imageAnalysis)
            }, ContextCompat.getMainExecutor(requireContext()))

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
