/*
 * Shows a dialog for one delivery partner. The partner comes from the navigation arguments and is
 * stored in the view model state. Each state emission then fills the title, description, button
 * label, logo image and brand colours. The copy button logs an analytics event, puts the id stored
 * under "relevoUserIdKey" on the clipboard as plain text, and pops the dialog. Tapping the
 * description logs an external URL event. The observer is registered before the state is set from
 * the arguments, so the delivery's own fields are rendered by observation rather than directly.
 */
package com.zalvanix.screens.delivery

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import ui.base.AnalyticsDialogFragment
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.squareup.picasso.Picasso
import javax.inject.Inject
import com.zalvanix.session.getString
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel

class DeliveryDialog : AnalyticsDialogFragment() {

    lateinit var viewModel: DeliveryViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DeliveryViewModel>
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        val currentView = this.view
        // The provider is scoped to this dialog itself, so the view model and its state live only
        // as long as this fragment's store.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .createCalendarViewModel(DeliveryViewModel::class.java, navController, currentView, viewModelHost())

        // Every emission rewrites all views from scratch. Views missing from the layout are
        // skipped through the safe calls.
        viewModel.liveData.observeWithViewLifecycle { data ->
            view.findViewById<Button>(R.id.deliveryCopyAndOpen)?.let {
                it.text = getString(
                    R.string.delivery_dialog_copy_message_and_open,
                    data.delivery?.name
                )
            }

            view.findViewById<TextView>(R.id.deliveryDescription)
                ?.text = getString(R.string.delivery_dialog_description, viewModel.userRepository.getString("relevoUserIdKey"))

            view.findViewById<TextView>(R.id.deliveryTitle)?.let {
                it.text = getString(
                    R.string.delivery_dialog_paste_your_relevo_user_id,
                    data.delivery?.name
                )
            }

            Picasso.get().load(data.delivery?.image).into(view.findViewById<ImageView>(R.id.deliveryLogo), null)

            // The colour string goes through Color.parseColor, which throws
            // IllegalArgumentException for formats it does not recognise. Example: "#FF8800"
            // becomes that orange with alpha 100 of 255, roughly 39% opaque, behind the logo.
            data.delivery?.color?.let { color ->
                val colorWithAlpha = ColorUtils.setAlphaComponent(Color.parseColor(color), 100)

                view.findViewById<ImageView>(R.id.deliveryLogo)?.setBackgroundColor(colorWithAlpha)

                val background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.orange_rounded_button_background_ripple)?.mutate()
                background?.let {
                    DrawableCompat.setTint(it, Color.parseColor(color))
                    view.findViewById<Button>(R.id.deliveryCopyAndOpen)?.background = it
                }
            }

        }

        // NavArgsLazy reads the bundle through FragmentArguments and calls the static
        // DeliveryDialogArgs.fromBundle reflectively. It throws if the argument is missing or
        // null.
        val args = NavArgsLazy(DeliveryDialogArgs::class, FragmentArguments(this)).value
        // copy keeps the current isLoading value and replaces only the delivery.
        viewModel.state = viewModel.state.copy(delivery = args.delivery)

        view.findViewById<ImageView>(R.id.deliveryClose)?.setOnClickListener {
            findNavController().popBackStack()
        }

        view.findViewById<TextView>(R.id.deliveryDescription)?.setOnClickListener {
            logOpenExternalURLEvent()
        }

        // The click only copies the id and closes the dialog.
        view.findViewById<Button>(R.id.deliveryCopyAndOpen)?.setOnClickListener {
            logDeliveryCopyAndOpenClick()
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", viewModel.userRepository.getString("relevoUserIdKey"))
            clipboard.setPrimaryClip(clip)

            findNavController().popBackStack()
        }
    }

    /** Analytics: the delivery description (with its link) was tapped. */
    private fun logOpenExternalURLEvent() =
        firebaseAnalytics.logEvent("open_external_url", Bundle().apply { putString("url", viewModel.state.delivery?.url) })

    /** Analytics: "copy and open" was tapped for this delivery partner. */
    private fun logDeliveryCopyAndOpenClick() =
        firebaseAnalytics.logEvent("delivery_copy_and_open", Bundle().apply { putString("deliverer", viewModel.state.delivery?.name) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.dialog_delivery, container, false
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
