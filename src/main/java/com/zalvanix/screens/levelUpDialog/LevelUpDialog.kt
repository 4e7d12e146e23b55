/*
 * Shows a level-up dialog for the level passed in its navigation arguments. Its view model comes
 * from a store tied to the hns_navigation back stack entry, so destinations in that graph share
 * the instance. After obtaining the view model, it posts false to the level-up event. It then
 * fills the title from the award argument and wires the close icon. Last, it maps the level number
 * to a drawable that Glide loads into the image view.
 */
package com.zalvanix.screens.levelUpDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.gardevo.ClickDispatcher
import app.brarovia.HappyNewScoreViewModel as BraroViaViewModel
import app.util.AppUtils as RelevoUtils
import navargs.LevelUpDialogArgs
import com.bumptech.glide.Glide
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import ui.base.AnalyticsDialogFragment
import ui.base.DialogBackStackEntryProvider
import ui.base.DialogViewModelStoreProvider

class LevelUpDialog : AnalyticsDialogFragment() {
    /**
     * Must be set before onViewCreated, which passes it to the ViewModelProvider.
     */
    lateinit var viewModelFactory: ViewModelFactory<BraroViaViewModel>
    lateinit var viewModel: BraroViaViewModel

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_level_up, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to the hns_navigation back stack entry
        val backStackEntry = lazy(DialogBackStackEntryProvider(this, R.id.hns_navigation))
        // The back stack entry is looked up lazily, only when the provider first asks this
        // producer for a store.
        val viewModelStoreProducer: () -> ViewModelStore = DialogViewModelStoreProvider(backStackEntry)
        viewModel = RelevoUtils.createCalendarViewModel(
            ViewModelProvider(
                ViewModelStoreOwner(viewModelStoreProducer),
                viewModelFactory
            ),
            BraroViaViewModel::class.java,
            findNavController(),
            view,
            firebaseAnalytics,
        )

        // Reset the level-up event
        viewModel.levelUpRegistry.levelUpEvent.postValue(false)

        // Get data from passed argument
        val safeArgs by navArgs<LevelUpDialogArgs>()
        // navArgs is a lazy delegate, so reading award is what first parses the fragment's
        // arguments into LevelUpDialogArgs.
        val title = safeArgs.award
        val levelImage = safeArgs.level

        // The award string fills the format argument of you_are_now_a_.
        requireView().findViewById<TextView?>(R.id.tvLevelUpTitle)?.text = getString(R.string.you_are_now_a_, title)

        requireView().findViewById<ImageView?>(R.id.ivCLose)
            ?.let { it.setOnClickListener(ClickDispatcher(this, 7)) }

        // Levels 1 to 16 each select one drawable. For example, level 3 gives level_up_bee_friend.
        // Any other value gives null, so no image is loaded.
        val levelUpImage = when (levelImage) {
            1 -> R.drawable.level_up_nature_fan
            2 -> R.drawable.level_up_flowerlover
            3 -> R.drawable.level_up_bee_friend
            4 -> R.drawable.level_up_root_analyst
            5 -> R.drawable.level_up_hobby_gardener
            6 -> R.drawable.level_up_turf_keeper
            7 -> R.drawable.level_up_boy_scout
            8 -> R.drawable.level_up_front_yard_owner
            9 -> R.drawable.level_up_plant_expert
            10 -> R.drawable.level_up_hedge_specialist
            11 -> R.drawable.level_up_tree_lover
            12 -> R.drawable.level_up_landscape_gardener
            13 -> R.drawable.level_up_eco_farmer
            14 -> R.drawable.level_up_premium_ranger
            15 -> R.drawable.level_up_environmentalist
            16 -> {
                // Only level 16 writes HAVE_SEEN_LAST_LEVEL as true, and it does so each time the
                // dialog opens with that level.
                viewModel.userRepository.save("HAVE_SEEN_LAST_LEVEL", true)
                R.drawable.level_up_world_saver
            }
            else -> null
        }

        // Glide.with(this) ties the load to this fragment's lifecycle. The !! throws if the layout
        // has no levelUpImage view.
        levelUpImage?.let {
            Glide
                .with(this)
                .asBitmap()
                .load(it)
                .into(requireView().findViewById<ImageView?>(R.id.levelUpImage)!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
