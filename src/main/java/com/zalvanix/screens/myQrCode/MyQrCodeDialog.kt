/*
 * Dialog that shows a QR image generated for the user id passed in its navigation arguments. The
 * view model is scoped to the dialog, and its bitmap LiveData is observed before the generation
 * job is launched, so the result reaches the image view. The job runs on the view model's
 * dispatcher with the id and two resolved theme colours, and the close button simply dismisses.
 */
package com.zalvanix.screens.myQrCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.AnalyticsDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import app.util.AppUtils.Companion.launchInViewModelWithContext
import app.util.AppUtils.Companion.createViewModel as provideViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_my_qr_code.*
import app.screens.qrcode.GenerateQrCodeJob
import app.screens.qrcode.MyQrCodeViewModel

class MyQrCodeDialog : AnalyticsDialogFragment() {

    companion object {
        const val ZERO = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MyQrCodeViewModel>
    private lateinit var viewModel: MyQrCodeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_my_qr_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val navController = findNavController()
        val rootView = this.view
        // Passing this as the store owner ties the view model to the dialog, so a new one is built
        // each time the dialog is shown.
        viewModel = ViewModelProvider(this, factory)
            .provideViewModel(MyQrCodeViewModel::class.java, navController, rootView, viewModelExtras())
        observeWithViewLifecycle(viewModel.qrCodeBitmap) {
            // Null emissions are skipped, so the image keeps whatever it last showed.
            it?.let {
                Glide.with(requireContext())
                    .asBitmap()
                    .load(it)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(qrCodeImage)
            }
        }
        // navArgs builds the arguments through fromBundle on first access, here right away, so a
        // missing or null id fails before any job starts.
        val args: MyQrCodeDialogArgs by navArgs()
        // run makes the id the receiver, which is why the job gets it as this@run.
        args.relevoUserId.run {
            // Colours are resolved here, while the context is available, and handed to the job as
            // plain ints.
            val grayColor = ContextCompat.getColor(requireContext(), R.color.qr_gray)
            val offWhiteColor = ContextCompat.getColor(requireContext(), R.color.offWhite)
            viewModel.launchInViewModelWithContext(
                viewModel.dispatcher
            ) { GenerateQrCodeJob(this@run, grayColor, offWhiteColor, viewModel).run() }
        }
        closeButton?.setOnClickListener {
            dismiss()
        }
    }
}
