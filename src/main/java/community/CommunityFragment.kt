/*
 * Shows a community score screen whose view model is shared through a navigation back stack entry
 * or the activity. An observer on the view model's live data shows or hides the loading
 * indicators, the score and user count, and a calculator figure that depends on which spinner item
 * is selected. Picking a spinner item writes `adapterPosition` back into the view model's live
 * value, which runs the observer again. Loading starts through `launchLoading` with
 * `CommunityDetailsCoroutine`, both when the view is created and on swipe-to-refresh, and
 * `onDestroy` releases the spinner adapter.
 */
package community

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as welcomeDispatcherOf
import app.brarovia.CommunityDetailsCoroutine
import app.brarovia.HappyNewScoreViewModel as BraroViaViewModel
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel

import com.zalvanix.R
import com.zalvanix.utils.Utility
import com.zalvanix.utils.adapters.CustomizedSpinnerAdapter
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoading
import com.zalvanix.utils.setSafeOnClickListener

import java.text.NumberFormat

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_community.*

import ui.base.BaseFragment

import extensions.setTextColorRes

class CommunityFragment : BaseFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BraroViaViewModel>
    /**
     * Nullable so that `onDestroy` can drop the reference.
     */
    private var spinnerAdapter: CustomizedSpinnerAdapter? = null
    lateinit var viewModel: BraroViaViewModel


    override fun onDestroy() {
        // Uses a safe call because the synthetic view may already be gone at this point.
        spin?.adapter = null
        spinnerAdapter = null
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = viewModelFactory
        val welcomeDispatcher = welcomeDispatcherOf(this)
        val fragmentView = getView()
        // Share the view model through the hns_navigation back stack entry, or through the activity when that entry is missing.
        viewModel = try {
            // `lazy` defers `getBackStackEntry` until the store is read. The `ViewModelProvider`
            // constructor reads it inside the `try`, so a missing entry still reaches the catch.
            val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.hns_navigation) }
            val owner = ViewModelStoreOwner { backStackEntry.value.viewModelStore }
            createCalendarViewModel(
                ViewModelProvider(owner, factory),
                BraroViaViewModel::class.java,
                welcomeDispatcher,
                fragmentView,
                firebaseAnalytics
            )
        } catch (e: IllegalArgumentException) {
            createCalendarViewModel(
                ViewModelProvider(requireActivity(), factory),
                BraroViaViewModel::class.java,
                welcomeDispatcher,
                fragmentView,
                firebaseAnalytics
            )
        }

        observeWithViewLifecycle(viewModel.liveData) { screenData ->
            progressBar.visibility =
                if (screenData.isLoading) View.VISIBLE else View.GONE
            // Stops the swipe indicator only once loading has finished, so a refresh keeps
            // spinning until the data arrives.
            if (!screenData.isLoading) swipeRefresh?.isRefreshing = false
            // A null score sets the text to null, which clears the view.
            tvScore?.text =
                screenData.braroViaScore?.let {
                    NumberFormat.getNumberInstance().format(it)
                }

            tvTotalUsers?.text =
                screenData.totalUsers?.let {
                    " ${NumberFormat.getNumberInstance().format(it)} "
                }

            // The user-count row is shown only when a total exists.
            llTotalUser?.visibility =
                if (screenData.totalUsers != null) View.VISIBLE else View.GONE

            // Positions 0, 1 and 2 follow the spinner item order built below: soccer field, Mount
            // Everest, trash can. Any other position leaves `tvSum` as it is.
            when (screenData.adapterPosition) {
                0 -> {
                    llCalculator?.setBackgroundResource(R.mipmap.community_background)
                    (viewModel.getLiveValue().braroViaScore ?: 0).let {
                        val value = it / 259636.36
                        tvSum?.text =
                            Utility.roundOff(value, 1).takeIf { it != 0.0 }?.toString() ?: "0.0"
                    }
                }
                1 -> {
                    llCalculator?.setBackgroundResource(R.mipmap.community_everest_background)
                    (viewModel.getLiveValue().braroViaScore ?: 0).let {
                        // For example, a score of 123416.66 divided by 61708.33 gives 2.0.
                        val value = it / 61708.33
                        tvSum?.text =
                            Utility.roundOff(value, 1).takeIf { it != 0.0 }?.toString() ?: "0.0"
                    }
                }
                2 -> {
                    llCalculator?.setBackgroundResource(R.mipmap.community_background_trash)
                    (viewModel.getLiveValue().braroViaScore ?: 0).let {
                        // This case shows a grouped whole number instead of a decimal. For
                        // example, a score of 160000 divided by 80 gives 2000.0, shown as "2,000"
                        // in a US locale. A result that rounds to 0.0 still shows "0.0".
                        val value = it / 80.0
                        tvSum?.text =
                            Utility.roundOff(value, 1)
                                .takeIf { it != 0.0 }
                                ?.run { NumberFormat.getNumberInstance().format(toInt()) } ?: "0.0"
                    }
                }
            }

        }


        // Starts the first load as soon as the view exists.
        viewModel.launchLoading(viewModel.hnsDispatcher, CommunityDetailsCoroutine(viewModel, null))




        llInviteFriend?.setSafeOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "Greenloop")
                putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_friend_message))
            }
            // The chooser lets the user pick the app that sends the plain-text invite.
            startActivity(Intent.createChooser(sendIntent, "Send with"))
        }

        swipeRefresh?.setOnRefreshListener {
            // Refresh runs the same loading call as the first load, and the observer turns the
            // indicator off when it finishes.
            viewModel.launchLoading(viewModel.hnsDispatcher, CommunityDetailsCoroutine(viewModel, null))
        }



        spinnerAdapter = CustomizedSpinnerAdapter(
            requireActivity(), R.layout.spinner_item, arrayOf(
                getString(R.string.soccer_field),
                getString(R.string.mount_everest),
                getString(R.string.trash_can)
            )
        )

        spin?.adapter = spinnerAdapter

        spin?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // `copy` keeps the score and user fields, and setting the new value makes the
                    // observer recompute the calculator for the chosen item.
                    viewModel.setLiveValue(viewModel.getLiveValue().copy(adapterPosition = position))
                    // Recolors the child view at index 0, which is the spinner's displayed
                    // selection, each time an item is picked.
                    parent?.getChildAt(DEFAULT_POSITION)?.let {
                        (it as TextView).setTextColorRes(R.color.dark_grey)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }


    /**
     * The view model may be shared through the navigation graph or the activity, so this goes
     * through the shared view model's navigator.
     */
    override fun popToStart() {
        viewModel.clearSubscriptions()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `attachToRoot` is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_community, container, false)
    }

    /** The view [id] of this fragment's view, or null without a view. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
}
