/*
 * Shows the selected city's restaurants in a two-column grid, with a tag filter row, a search
 * field, a category label and a bottom sheet with one restaurant's details, all driven by
 * ListViewViewModel. onViewCreated first gets the view model, scoped to the map_navigation back
 * stack entry or else to the activity. It then subscribes to the view model's state, its obreRel
 * category list and the network status, and after that creates the adapters and wires the click
 * listeners. Each state emission rewrites the visible widgets, swaps in a fresh grid layout
 * manager and hands the selected restaurant to RestaurantViewBinder together with the sheet
 * adapters. The adapters live in nullable fields that the state observer reads with safe calls and
 * that onDestroy clears.
 */
package com.zalvanix.screens.listview

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalvanix.R
import com.zalvanix.customViews.OpeningHoursView
import com.zalvanix.customViews.RatingStarsView
import com.zalvanix.database.entities.MetaCategoryType
import com.zalvanix.domain.models.RelevoRestaurant
import com.zalvanix.screens.home.CopyAddressLongClickListener
import com.zalvanix.screens.home.CopyPhoneLongClickListener
import com.zalvanix.screens.home.CopyWebsiteLongClickListener
import com.zalvanix.screens.home.DismissDialogClickListener
import com.zalvanix.screens.home.ImagePagerSwipeListener
import com.zalvanix.screens.home.ShowDialogClickListener
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.setSafeOnClickListener
import app.category.bindLabel
import app.category.collectSelected
import app.util.AppUtils as RelevoUtils
import app.network2.NetworkStatusLiveData
import restaurant.binding.RestaurantViewBinder
import ui.base.BaseFragment
import kotlin.jvm.internal.Ref

class ListViewFragment : BaseFragment() {

    /**
     * Created in onViewCreated after the observers are registered, so the state observer reads
     * them with safe calls; onDestroy sets them back to null.
     */
    private var tagAdapter: TagListAdapter? = null
    private var restaurantAdapter: RestaurantAdapter? = null
    private var metaCategoryAdapter: MetaCategoryAdapter? = null
    private var imagePagerAdapter: RestaurantImageAdapter? = null

    /**
     * Must be assigned before onViewCreated, which reads it first; like networkObserver it is
     * lateinit, so an unset value throws there.
     */
    lateinit var viewModelFactory: ViewModelFactory<ListViewViewModel>
    lateinit var viewModel: ListViewViewModel
        private set

    lateinit var networkObserver: NetworkStatusLiveData

    private var bottomSheetBehavior : BottomSheetBehavior<*>? = null

    /**
     * Both lists are overwritten on every state emission; reading either one before the first
     * emission throws, because lateinit gives no default.
     */
    private lateinit var visibleRestaurants: List<RelevoRestaurant>
    private lateinit var allRestaurants: List<RelevoRestaurant>
    /**
     * Replaced on every state emission; the old instance is only kept long enough to copy its
     * scroll state into the new one.
     */
    private var layoutManager: GridLayoutManager? = null

    override fun onDestroy() {
        tagAdapter = null
        restaurantAdapter = null
        imagePagerAdapter = null
        metaCategoryAdapter = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_listview, container, false)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Every access goes through a safe call, so nothing happens while no behavior is attached;
         * otherwise only the two branches below write a state, so forceExpand true on a collapsed
         * sheet, or false on a sheet that is not collapsed, changes nothing.
         */
        fun toggleBottomSheet(fragment: ListViewFragment, forceExpand: Boolean) {
            val behavior = fragment.bottomSheetBehavior
            val isCollapsed = behavior?.state == BottomSheetBehavior.STATE_COLLAPSED
            if (forceExpand && !isCollapsed) {
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            } else if (!forceExpand && isCollapsed){
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = this.viewModelFactory
        val navController = findNavController()

        //Try to init the ListViewViewModel scoped to the ListView parent navigation hierarchy
        viewModel = try {
            // The back stack lookup is lazy, so it first runs when ViewModelProvider reads
            // viewModelStore inside this try; getBackStackEntry throws IllegalArgumentException
            // when map_navigation is not on the back stack, and that lands in the catch below.
            val navBackStackEntry = lazy { findNavController().getBackStackEntry(R.id.map_navigation) }
            val viewModelStoreOwner = object : ViewModelStoreOwner { override val viewModelStore get() = navBackStackEntry.value.viewModelStore }
            RelevoUtils.createCalendarViewModel(
                ViewModelProvider(viewModelStoreOwner, factory),
                ListViewViewModel::class.java, navController, view, viewModelExtras()
            )
        }
        //But fall back to the activity scope if ListView is not a part of the parent nav hierarchy
        catch (e: IllegalArgumentException) {
            RelevoUtils.createCalendarViewModel(
                ViewModelProvider(requireActivity(), factory),
                ListViewViewModel::class.java, navController, view, viewModelExtras()
            )
        }

        // Runs on each state emission and redraws the screen from it; the grid and empty-state
        // visibility come from viewModel.filteredRestaurants, not from the emitted state.
        viewModel.liveData.observeWithViewLifecycle { state ->
            view.findViewById<ProgressBar?>(R.id.progressBar)?.run {
                visibility = if (state.isLoading) View.VISIBLE else View.GONE
            }
            // The refresh spinner is only stopped here, once loading has ended; a loading state
            // leaves it as it is.
            if (!state.isLoading) view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
            // A null or empty city name shows the select_city prompt instead.
            val cityName = if (state.selectedCity?.name.isNullOrEmpty()) {
                    getString(R.string.select_city)
                }
                else {
                    state.selectedCity?.name
                }
            view.findViewById<TextView>(R.id.tvCityName)?.run {
                text = cityName
            }
            // The tag row needs at least two tags and a chosen city, so with one tag, or with no
            // city, it is hidden.
            view.findViewById<RecyclerView?>(R.id.rvTags)?.run {
                visibility = if (state.availableTags.size > 1 && state.selectedCity != null) View.VISIBLE else View.GONE
            }
            tagAdapter?.run {
                submitList(state.availableTags)
            }
            // The grid and the no-restaurants layout get opposite visibility, so one shows while
            // the other hides.
            view.findViewById<RecyclerView>(R.id.rvRestaurants)?.run {
                visibility = if (viewModel.filteredRestaurants.isEmpty()) View.GONE else View.VISIBLE
            }
            view.findViewById<ConstraintLayout?>(R.id.llNoRestaurantsInYourCity)?.run {
                visibility = if (viewModel.filteredRestaurants.isEmpty()) View.VISIBLE else View.GONE
            }
            view.findViewById<EditText?>(R.id.etSearch)?.run {
                RelevoUtils.setTextIfChanged(this, state.searchTerm)
            }
            // Keep the scroll position when the layout manager is replaced
            val savedState = layoutManager?.onSaveInstanceState()
            // A new two-column manager is built each time so it can carry a span lookup made from
            // this state; the previous manager's saved state, null on the first run, restores the
            // scroll.
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                onRestoreInstanceState(savedState)
            }
            layoutManager?.spanSizeLookup = ListViewSpanSizeLookup(state)
            view.findViewById<RecyclerView?>(R.id.rvRestaurants)?.layoutManager = layoutManager

            // Cached copies of the filtered list and of the state's promoted restaurants.
            visibleRestaurants = viewModel.filteredRestaurants
            allRestaurants = state.promotedRestaurants
            restaurantAdapter?.submitList(viewModel.filteredRestaurants)
            // Fills the bottom sheet for state.selectedRestaurant, passing the sheet adapters,
            // which are null until they have been created below.
            RestaurantViewBinder.bindRestaurant(
                requireView(),
                state.selectedRestaurant,
                requireContext(),
                metaCategoryAdapter,
                imagePagerAdapter
            )
        }

        // Rebuilds the category label each time the category list changes.
        viewModel.obreRel.observeWithViewLifecycle { obreRel ->
            val categoryLevels = obreRel.collectSelected()
            // The list is read again from the LiveData, falling back to an empty list when it
            // holds null, and only one level of subcategories is added to it.
            val allCategories = viewModel.obreRel.value ?: listOf()
            // Don't forget the subcategories
            val allCategoriesCombined = allCategories.flatMap { it.subcategories }
            val combinedCategories = allCategories + allCategoriesCombined

            // No non-parent category, or all of them selected, counts as all selected
            val allSelected = combinedCategories.filter{it.type != MetaCategoryType.PARENT}.all { it.isSelected }
            view.findViewById<TextView?>(R.id.metaCategoryText)?.run {
                bindLabel(this, allSelected, categoryLevels)
            }
        }

        // Each connectivity change is passed on to setRefreshing as it is, whether the connection
        // went up or down.
        networkObserver.observeWithViewLifecycle { isConnected ->
            viewModel.setRefreshing(isConnected)
        }

        // The tag adapter holds the view model, which is where TagSelectClickListener reads and
        // updates state; the row scrolls horizontally.
        tagAdapter = TagListAdapter(viewModel)
        val tagLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView?>(R.id.rvTags)?.run{
            this.layoutManager = tagLayoutManager
        }
        view.findViewById<RecyclerView?>(R.id.rvTags)?.run{
            adapter = tagAdapter
        }

        restaurantAdapter = RestaurantAdapter(viewModel, RestaurantPickHandler(this))
        view.findViewById<RecyclerView?>(R.id.rvRestaurants)?.run{
            adapter = restaurantAdapter
        }
        view.findViewById<RecyclerView?>(R.id.rvRestaurants)?.run{
            setOnClickListener(KeyboardHideClickListener.listViewInstance)
        }

        // set dynamic heights
        val params2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The status bar spacer takes its height from getStatusBarHeight(), and its width stays
        // wrap_content.
        params2.height = getStatusBarHeight()
        view.findViewById<View?>(R.id.viewStatusBar)?.run{
            layoutParams = params2
        }

        view.findViewById<TextView?>(R.id.tvCityName)?.run{
            gravity = Gravity.CENTER
        }

        view.findViewById<LinearLayout?>(R.id.metaCategoryLayout)?.setSafeOnClickListener(MetaCategoryClickHandler(this))


        view.findViewById<ImageView>(R.id.ivBack)?.setOnClickListener(DelivererClickListener(this, 1))
        view.findViewById<TextView>(R.id.tvCityName)?.setOnClickListener(RestaurantActionClickListener(this, 3))
        view.findViewById<Button>(R.id.tvChooseAnotherCity)?.setOnClickListener(FragmentClickListener(this, 1))
        view.findViewById<Button>(R.id.llContactUs2)?.setOnClickListener(ListViewClickListener(this, 3))
        // Pull to refresh calls onRefresh; the spinner it shows is only stopped by the state
        // observer once isLoading is false.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.setOnRefreshListener() { this.viewModel.onRefresh() }
        view.findViewById<EditText?>(R.id.etSearch)?.addTextChangedListener(SearchTextWatcher(this))


        // More info bottom sheet
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById<NestedScrollView>(R.id.restaurantBottomSheet)!!).apply {
            // The !! throws if restaurantBottomSheet is absent, and BottomSheetBehavior.from
            // throws if that view carries no bottom sheet behavior in its layout params.
            addBottomSheetCallback(BottomSheetStateCallback(this@ListViewFragment))
        }
        view.findViewById<TextView>(R.id.restaurantDescription)?.setOnClickListener(ListViewClickListener(this, 0))
        // Bottom sheet initialization
        imagePagerAdapter = RestaurantImageAdapter(requireContext())
        view.findViewById<ViewPager2?>(R.id.imagePager)?.run{
            adapter = imagePagerAdapter
        }
        metaCategoryAdapter = MetaCategoryAdapter()
        view.findViewById<RecyclerView?>(R.id.restaurantObreRelRecycler)?.run {
            adapter = metaCategoryAdapter
        }
        view.findViewById<TextView?>(R.id.restaurantHoursStatus)?.run {
            setOnClickListener(RestaurantActionClickListener(this@ListViewFragment, 1))
        }
        view.findViewById<ImageButton?>(R.id.restaurantHoursImage)?.run {
            setOnClickListener(FragmentClickListener(this@ListViewFragment, 0))
        }
        view.findViewById<TextView?>(R.id.restaurantHoursToday)?.run {
            setOnClickListener(ListViewClickListener(this@ListViewFragment, 1))
        }
        view.findViewById<ImageButton?>(R.id.restaurantWoltDelivery)?.run {
            setOnClickListener(DialOrWoltClickListener(this@ListViewFragment, 1))
        }
        view.findViewById<ImageButton?>(R.id.restaurantLieferandoDelivery)?.run {
            setOnClickListener(DelivererClickListener(this@ListViewFragment, 0))
        }
        view.findViewById<ImageButton?>(R.id.restaurantUberEatsDelivery)?.run {
            setOnClickListener(RestaurantActionClickListener(this@ListViewFragment, 2))
        }
        view.findViewById<TextView?>(R.id.restaurantWebsite)?.run {
            setOnLongClickListener(CopyWebsiteLongClickListener(this@ListViewFragment, 1))
        }
        view.findViewById<TextView?>(R.id.restaurantWebsite)?.run {
            setOnClickListener(ListViewClickListener(this@ListViewFragment, 2))
        }
        view.findViewById<TextView?>(R.id.restaurantPhoneNumber)?.run {
            setOnLongClickListener(CopyPhoneLongClickListener(this@ListViewFragment, 1))
        }
        view.findViewById<TextView?>(R.id.restaurantPhoneNumber)?.run {
            setOnClickListener(DialOrWoltClickListener(this@ListViewFragment, 0))
        }
        view.findViewById<TextView?>(R.id.restaurantAddress)?.run {
            setOnLongClickListener(CopyAddressLongClickListener(this@ListViewFragment, 1))
        }
        view.findViewById<TextView?>(R.id.restaurantAddress)?.run {
            setOnClickListener(RestaurantActionClickListener(this@ListViewFragment, 0))
        }
        // Built once and shared with the rating click; its positive button runs the same
        // RestaurantActionClickListener(this, 0) as a click on the address, calling onClick with a
        // null view.
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(R.string.restaurant_reviews_from_google)
            .setNegativeButton(R.string.restaurant_cancel, DismissDialogClickListener.listInstance)
            .setPositiveButton(R.string.restaurant_open_google_maps) { _, _ -> RestaurantActionClickListener(this, 0).onClick(null) }
            .setCancelable(true)

        view.findViewById<RatingStarsView?>(R.id.restaurantRating)?.run {
            setOnClickListener(ShowDialogClickListener(builder, 1))
        }

        // The pager takes no user input itself, its touches are handled by the swipe listener
        view.findViewById<ViewPager2?>(R.id.imagePager)!!.isUserInputEnabled = false
        // A shared mutable Float? holder, null at first, handed to the swipe listener; the !!
        // lookups throw if imagePager is absent.
        val x1 = Ref.ObjectRef<Float?>()
        view.findViewById<ViewPager2>(R.id.imagePager)!!.setOnTouchListener(ImagePagerSwipeListener(x1, this, 1))
    }

    /**
     * Toggles the opening hours panel, then sets the arrow from the panel's new visibility, so the
     * order matters: a shown panel gives 180 degrees and a hidden one gives 0. Both lookups are
     * skipped once the view is gone.
     */
    fun updateOpeningHours() {
        view?.findViewById<OpeningHoursView?>(R.id.restaurantOpeningHours)?.run {
            visibility = if (this.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        view?.findViewById<ImageButton?>(R.id.restaurantHoursImage)?.run {
            rotation = if (this@ListViewFragment.view?.findViewById<OpeningHoursView?>(R.id.restaurantOpeningHours)?.visibility == View.VISIBLE) 180F else 0F
        }
    }

    /**
     * Works in two steps: a sheet that is not collapsed is collapsed first, and only a later call
     * on a collapsed sheet clears the view model's subscriptions. With no behavior set, the state
     * reads as null, which never equals collapsed, so clearSubscriptions is not reached.
     */
    override fun popToStart() {
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            this.viewModel.clearSubscriptions()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
