/*
 * Shows the user's award level screen. The view model is scoped to the hns_navigation back-stack
 * entry, its liveData is observed to toggle the loading, level, score and seed views, and level
 * details are requested once the view exists. onResume fetches again with SendLevelEventAction
 * when levelUpEvent is true. The click listeners and that action all read the public viewModel
 * field, so it must be assigned in onViewCreated before any of them run. The no-level description
 * also gets two icons spliced in at fixed character offsets chosen by locale.
 */
package app.awards

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dispatch.TaggedCallback
import app.brarovia.HappyNewScoreViewModel as BraroViaViewModel
import androidx.navigation.fragment.NavHostFragment as NavigationUtils
import app.util.AppUtils as RelevoUtils
import com.bumptech.glide.Glide
import com.zalvanix.R
import com.zalvanix.session.getLocale
import com.zalvanix.utils.LevelData
import com.zalvanix.utils.lifecycle.HasViewLifecycleOwner
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.setSafeOnClickListener
import ui.base.BaseFragment
import ui.base.FragmentBackStackEntryProvider
import ui.base.FragmentViewModelStoreProvider

class BraleTecFragment2 : BaseFragment() {

    /**
     * Must be set before onViewCreated runs; both ViewModelProvider paths below use this factory.
     */
    lateinit var viewModelFactory: ViewModelFactory<BraroViaViewModel>

    /**
     * Assigned in onViewCreated; because it is lateinit, reading it earlier throws.
     */
    lateinit var viewModel: BraroViaViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_me, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Details are fetched again only when a level-up is flagged. SendLevelEventAction is the
        // callback, and it navigates to the level-up dialog built from the current level data.
        if (viewModel.levelUpEvent.value == true) {
            viewModel.getUserLevelDetails(SendLevelEventAction(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val navController = NavigationUtils.findNavController(this)
        val fragmentView = this.view
        viewModel = try {
            // The view model is shared through the hns_navigation graph's back-stack entry, which
            // is resolved lazily when ViewModelProvider first asks the owner for its store.
            val backStackEntry = lazy(FragmentBackStackEntryProvider(this, R.id.hns_navigation))
            val viewModelStoreOwner = ViewModelStoreOwner { FragmentViewModelStoreProvider(backStackEntry).invoke() as ViewModelStore }
            RelevoUtils.createCalendarViewModel(
              ViewModelProvider(viewModelStoreOwner, factory),
              BraroViaViewModel::class.java, navController, fragmentView, firebaseAnalytics
            )
        } catch (e: IllegalArgumentException) {
            // If resolving the graph scope throws IllegalArgumentException, the activity's store
            // is used instead, so the view model then lives as long as the activity.
            RelevoUtils.createCalendarViewModel(
              ViewModelProvider(requireActivity(), factory),
              BraroViaViewModel::class.java, navController, fragmentView, firebaseAnalytics
            )
        }

        // Each emission re-renders the whole screen from screenData. Views are looked up every
        // time, and any lookup that returns null is skipped through safe calls.
        HasViewLifecycleOwner.observeWithViewLifecycle(this, viewModel.liveData) { screenData ->
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility =
                if (screenData.isLoading) View.VISIBLE else View.GONE

            val levelData = screenData.levelData
            val tvMyAward = requireView().findViewById<TextView>(R.id.tvMyAward)
            tvMyAward?.text = levelData?.award

            val progressBarLayout = requireView().findViewById<FrameLayout>(R.id.progressBarLayout)
            // 16 is the highest level in the image mapping below. At that level the progress
            // layout is hidden; it is shown for every other level and also when level data is
            // missing.
            progressBarLayout?.visibility = if (levelData != null && levelData.level == 16) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Missing level data counts as level 0, which shows the no-level layout and hides the
            // current-level layout.
            val level = levelData?.level ?: 0

            val tvProgressScore = requireView().findViewById<TextView>(R.id.tvProgressScore)
            // Both values become strings before formatting; when levelData is null, the max
            // argument is the text "null".
            val args = arrayOf(screenData.score.toString(), levelData?.max.toString())
            tvProgressScore?.text = this.getString(R.string.level_progress_with_slash, *args)

            val levelLayout = requireView().findViewById<ConstraintLayout>(R.id.flCurrentLevel)
            levelLayout?.visibility = if (level > 0) View.VISIBLE else View.GONE

            val noLevelLayout = requireView().findViewById<LinearLayout>(R.id.flNoLevel)
            noLevelLayout?.visibility = if (level == 0) View.VISIBLE else View.GONE

            // Levels 1 to 16 each map to one image. Any other value, including 0, yields null, so
            // Glide is not called and the image view keeps whatever it showed before.
            when (level) {
                1 -> R.drawable.level_nature_fan
                2 -> R.drawable.level_flowerlover
                3 -> R.drawable.level_bee_friend
                4 -> R.drawable.level_root_analyst
                5 -> R.drawable.level_hobby_gardener
                6 -> R.drawable.level_turf_keeper
                7 -> R.drawable.level_boy_scout
                8 -> R.drawable.level_front_yard_owner
                9 -> R.drawable.level_plant_expert
                10 -> R.drawable.level_hedge_specialist
                11 -> R.drawable.level_tree_lover
                12 -> R.drawable.level_landscape_gardener
                13 -> R.drawable.level_eco_farmer
                14 -> R.drawable.level_premium_ranger
                15 -> R.drawable.level_environmentalist
                16 -> R.drawable.level_world_saver
                else -> null
            }
              ?.let {
                  Glide.with(this)
                    .asDrawable()
                    .load(it)
                    .into(requireView().findViewById<ImageView>(R.id.currentLevelImage))
              }
            // The progress bar's range and value are updated apart from the text; see
            // updateLevelProgress.
            updateLevelProgress(levelData, screenData.score)

            requireView().findViewById<TextView>(R.id.tvSeeds)?.text = screenData.seeds

            val tvScore = requireView().findViewById<TextView>(R.id.tvScore)
            tvScore?.text = "${screenData.score}"
        }
        HasViewLifecycleOwner.observeWithViewLifecycle(this, viewModel.levelUpEvent) {

        }
        // Initial load uses an empty callback, so no level-up dialog is triggered from here.
        viewModel.getUserLevelDetails { }
        val swipeRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        swipeRefresh?.setOnRefreshListener(TaggedCallback(this, 13))
        try {
            val tv = requireView().findViewById<TextView>(R.id.tvNoLevelDescription)
            val spannableText = tv?.text
            // Spans are added to a copy of the description's current text, and the copy is then
            // written back to the view.
            val spannableStringBuilder = SpannableStringBuilder(spannableText)
            // Icons are placed at fixed character positions of the localized description
            if (viewModel.userRepository.getLocale() == "en") {
                // English text gets the seed icon over character 40 and the second icon over
                // character 105; other locales use 42 and 120. Each span covers one character, and
                // setSpan throws if the text is shorter than the end offset.
                ContextCompat.getDrawable(this.requireContext(), R.mipmap.planted_seeds_black)
                  ?.apply { setBounds(0, 0, 40, 40) }
                  ?.let { ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE).also {
                      spannableStringBuilder.setSpan(it, 40, 41, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                  }
                  }
                ContextCompat.getDrawable(this.requireContext(), R.mipmap.hns)
                  ?.apply { setBounds(0, 0, 40, 40) }
                  ?.let {
                      spannableStringBuilder.setSpan(
                          ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE),
                          105,
                          106,
                          Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                      )
                  }
            } else {
                // Same steps as the English branch, with the null checks written out and offsets
                // 42..43 and 120..121.
                val drawable1 =
                  ContextCompat.getDrawable(this.requireContext(), R.mipmap.planted_seeds_black)
                // An ImageSpan draws its drawable at the drawable's bounds, so these 40 by 40
                // pixel bounds set the icon's size in the line.
                drawable1?.setBounds(0, 0, 40, 40)
                val imageSpan1 = drawable1?.let { ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE) }
                if (imageSpan1 != null)
                    spannableStringBuilder.setSpan(
                        imageSpan1,
                        42,
                        43,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                val drawable2 = ContextCompat.getDrawable(this.requireContext(), R.mipmap.hns)
                drawable2?.setBounds(0, 0, 40, 40)
                val imageSpan2 = drawable2?.let { ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE) }
                if (imageSpan2 != null)
                    spannableStringBuilder.setSpan(
                        imageSpan2,
                        120,
                        121,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
            }
            requireView().findViewById<TextView>(R.id.tvNoLevelDescription)?.text =
                spannableStringBuilder
        } catch (e: Exception) {
            // Any failure while building the spans leaves the description with its plain text; the
            // error is only logged.
            Logger.log("Setting spannable text error = ${e.localizedMessage}")
        }

        val ivInfo = requireView().findViewById<ImageView>(R.id.ivInfo)
        ivInfo?.let {
            // Clicks on the info icon go to ScoreInfoClickListener and clicks on the award row go
            // to AwardsClickListener; both read viewModel when clicked.
            it.setSafeOnClickListener(ScoreInfoClickListener(this))
        }

        val llBraleTec = requireView().findViewById<LinearLayout>(R.id.llBraleTec)
        llBraleTec?.let {
            it.setSafeOnClickListener(AwardsClickListener(this))
        }
    }

    override fun popToStart() {
        // Drops the view model's subscriptions.
        viewModel.clearSubscriptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun updateLevelProgress(data: LevelData?, score: Int?) {
        // Runs only when the SDK level is above O and both data and score are present.
        // ProgressBar.min exists only from API 26 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && data != null && score != null) {
            // The range is set before progress, so the value is applied against the new bounds.
            requireView().findViewById<ProgressBar>(R.id.levelProgress)?.min = data.min
            requireView().findViewById<ProgressBar>(R.id.levelProgress)?.max = data.max.toInt()
            // Progress is set only when score lies in min..max. For example, with min 100, max 200
            // and score 250, the range changes but progress keeps its previous value.
            if (score in data.min..data.max) requireView().findViewById<ProgressBar>(R.id.levelProgress)?.progress =
                score
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
