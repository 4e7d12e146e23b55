/*
 * Drives a map screen that shows clustered restaurant markers on a Google map, a bottom sheet with
 * the selected restaurant, and the user's live location. onViewCreated binds the view model,
 * subscribes to its live data, starts location updates or asks for permission, and requests the
 * map asynchronously. onMapReady then styles the map, positions the camera and tries to build the
 * cluster manager. That manager is built by whichever of onMapReady or the showCategoriesEvent
 * observer runs second, because setupClusterManager needs both the map and more than one obreRel
 * entry. Location fixes flow through locationCallback into view model state and the user
 * repository, while marker changes replace all cluster items at once.
 */
package com.zalvanix.screens.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.zalvanix.R
import com.zalvanix.customViews.OpeningHoursView
import com.zalvanix.customViews.RatingStarsView
import com.zalvanix.database.entities.MetaCategoryType
import com.zalvanix.screens.listview.MetaCategoryAdapter
import com.zalvanix.screens.listview.RestaurantImageAdapter
import com.zalvanix.utils.PermissionsChecker
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.maps.LocationCallbackReference
import com.zalvanix.utils.maps.MarkerClusterRenderer
import com.zalvanix.utils.maps.RestaurantMarker
import com.zalvanix.utils.maps.ZoomClusterManager
import com.zalvanix.utils.setSafeOnClickListener
import app.category.bindLabel
import app.category.collectSelected
import restaurant.binding.RestaurantViewBinder
import com.zalvanix.session.getString
import app.registry.RequestLocationRegistry
import app.network2.NetworkStatusLiveData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ui.base.BaseFragment
import app.util.AppUtils.Companion.createViewModel as bindViewModel
import javax.inject.Inject

/**
 * The fragment registers itself as the map-ready callback and as both cluster listeners, so taps
 * on clusters and on single markers come back to its own methods.
 */
class HomeFragment: BaseFragment(), OnMapReadyCallback, ClusterManager.OnClusterClickListener<RestaurantMarker>, ClusterManager.OnClusterItemClickListener<RestaurantMarker> {

    companion object {
        /** Read (and ignored) by the Java listeners of this screen. */
        const val ZERO_INDEX = 0
        const val INIT_TOKEN = 0
    }

    @Inject lateinit var requestLocationRegistry: RequestLocationRegistry
    @Inject lateinit var networkObserver: NetworkStatusLiveData
    @Inject lateinit var viewModelFactory: ViewModelFactory<HomeViewModel>
    /**
     * Assigned in onViewCreated. The location callback, onMapReady and every observer read it, so
     * none of them may run before that assignment.
     */
    lateinit var viewModel: HomeViewModel
    @JvmField var googleMap: GoogleMap? = null
    /**
     * Stays null until setupClusterManager builds the manager. Its non-null value also serves as
     * the guard that keeps the manager from being built twice.
     */
    @JvmField var clusterData: ClusterData? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Only the first location fix moves the camera, so later fixes do not pull the view away from
     * where the user panned.
     */
    private var isFirstLocation = true
    /**
     * onMapReady animates to its initial position only while this is true.
     */
    private var initialCameraPending = true
    /**
     * Set in onMapReady. setupClusterManager checks it because the cluster manager cannot be built
     * without a map.
     */
    @JvmField var mapReady = false
    /**
     * While false, the liveData observer drives the bottom sheet from the selection: it collapses
     * the sheet when nothing is selected and expands it otherwise. onClusterItemClick sets it to
     * false.
     */
    var shouldAutoExpandSheet = true
    private var sheetBehavior: BottomSheetBehavior<NestedScrollView>? = null
    private var metaCategoryAdapter: MetaCategoryAdapter? = null
    private var imagePagerAdapter: RestaurantImageAdapter? = null

    /**
     * markerZoom is used when a single marker is tapped. defaultZoom is used for location fixes
     * and the GPS button.
     */
    private val markerZoom = 17.0f
    @JvmField val defaultZoom = 15.0f

    /**
     * The same wrapped instance goes to requestLocationUpdates and to removeLocationUpdates, which
     * lets the removal match the earlier request.
     */
    private var locationCallback: LocationCallbackReference = LocationCallbackReference(object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result without a last location is ignored entirely.
            val location = locationResult.lastLocation ?: return

            if (isFirstLocation) {
                isFirstLocation = false
                val cameraPosition = CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude),
                    defaultZoom
                )
                googleMap?.animateCamera(cameraPosition)
            }

            // The state is immutable and replaced through a copy, so only the two coordinates
            // change.
            viewModel.updateState(
                viewModel.currentState().copy(
                    currentLatitude = location.latitude,
                    currentLongitude = location.longitude
                )
            )

            // The coordinates are also stored in the user repository, outside the view model
            // state.
            viewModel.userRepository.save("newLatitude", location.latitude)
            viewModel.userRepository.save("newLongitude", location.longitude)

            // The nearest city is searched only while no selected_city is saved. Once a city is
            // saved, later fixes skip this block.
            val city = viewModel.userRepository.getString("selected_city")
            if (city.isEmpty()) {
                val targetCurrentLocation = Location("locationB").apply {
                    latitude = viewModel.currentState().currentLatitude
                    longitude = viewModel.currentState().currentLongitude
                }
                var nearestCity: String? = null
                var nearbyCityId: String? = null

                // distance starts at Float.MAX_VALUE and only shrinks. A restaurant counts only
                // when it is closer than every earlier one and under 50 km. Example: restaurants
                // at 12 km and 8 km give the 8 km city, while a single one at 60 km saves nothing.
                var distance = Float.MAX_VALUE
                viewModel.currentState().restaurantsList.forEach { restaurant ->
                    val restaurantLatitude = restaurant.latitude?.toDoubleOrNull()
                    val restaurantLongitude = restaurant.longitude?.toDoubleOrNull()
                    if (restaurantLatitude != null && restaurantLongitude != null) {
                        val restaurantLocation = Location("locationA").apply {
                            latitude = restaurantLatitude
                            longitude = restaurantLongitude
                        }
                        // distanceTo returns metres, and dividing by 1000 gives kilometres for the
                        // 50 limit.
                        val distanceToRestaurant = targetCurrentLocation.distanceTo(restaurantLocation) / 1000

                        if (distanceToRestaurant < distance && distanceToRestaurant < 50) {
                            nearestCity = restaurant.cityName
                            nearbyCityId = restaurant.cityId
                            distance = distanceToRestaurant
                        }
                    }
                }

                // The city name and city id are saved only together, and only when a match was
                // found.
                if (nearestCity != null && nearbyCityId != null) {
                    viewModel.userRepository.save("selected_city", nearestCity!!)
                    viewModel.userRepository.save("selected_city_id", nearbyCityId!!)
                }
            }
        }
    })

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMapWrapper: GoogleMap) {
        logger.log("On map ready")
        googleMap = googleMapWrapper
        mapReady = true

        // The map style is loaded from a raw resource before any other setting is applied.
        val mapStyleOptions = MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style)
        googleMapWrapper.setMapStyle(mapStyleOptions)
        googleMap?.uiSettings?.setCompassEnabled(true)
        googleMap?.uiSettings?.setScrollGesturesEnabled(true)
        googleMap?.uiSettings?.setZoomControlsEnabled(true)
        googleMap?.uiSettings?.setTiltGesturesEnabled(true)
        googleMap?.uiSettings?.setZoomGesturesEnabled(true)
        googleMap?.uiSettings?.setMyLocationButtonEnabled(true)

        // The my-location layer is enabled here only when a location permission is granted and the
        // GPS provider is on.
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (hasLocationPermission() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            googleMap?.setMyLocationEnabled(true)
        }

        // With a permission granted, the camera goes to the coordinates in the state at
        // defaultZoom. Without one, it goes to a fixed position at zoom 5.2.
        if (initialCameraPending) {
            val cameraPosition = if (hasLocationPermission()) {
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(viewModel.currentState().currentLatitude, viewModel.currentState().currentLongitude),
                    defaultZoom
                )
            } else {
                CameraUpdateFactory.newLatLngZoom(LatLng(50.973715, 10.408655), 5.2f)
            }
            googleMap?.animateCamera(cameraPosition)
        }

        setupClusterManager()

        // A tap on empty map area collapses the restaurant sheet.
        googleMap?.setOnMapClickListener {
            sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        logger.log("Request location updates")
        // Requests high-accuracy updates with both the normal and the fastest interval at 2000 ms.
        LocationRequest().apply {
            interval = 2000L
            fastestInterval = 2000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }.also {
            // Each call creates a new client and replaces the field. Later removals therefore go
            // through the most recent client.
            fusedLocationClient = FusedLocationProviderClient(requireContext())
            // The permission is checked again, because this method is also reached from the
            // permission registry observer.
            if (hasLocationPermission()) {
                googleMap?.setMyLocationEnabled(true)
                fusedLocationClient?.requestLocationUpdates(it, locationCallback, null)
            }
        }
    }

    /**
     * Either fine or coarse location is enough to return true.
     */
    private fun hasLocationPermission(): Boolean {
        val granted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        logger.log("Check location permissions -> $granted")
        return granted
    }

    private fun setupClusterManager() {
        // Runs only when the map is ready, obreRel holds more than one entry and no manager exists
        // yet.
        if (mapReady && viewModel.currentState().obreRel.size > 1 && clusterData == null) {
            logger.log("Prepare cluster manager")
            val clusterManager = ZoomClusterManager(
                context = requireContext(),
                googleMap = googleMap,
                markerManager = MarkerManager(googleMap),
            )
            val clusterRenderer = MarkerClusterRenderer(
                context = requireContext(),
                googleMap = googleMap,
                clusterManager = clusterManager
            )

            clusterManager.setOnClusterClickListener(this@HomeFragment)
            clusterManager.setOnClusterItemClickListener(this@HomeFragment)
            // The renderer is attached before clusterData is stored. onClusterItemClick reads
            // markers back through this same renderer.
            clusterManager.renderer = clusterRenderer
            clusterData = ClusterData(
                clusterManager = clusterManager,
                clusterRenderer = clusterRenderer
            )
            // The camera idle listener is registered only after the cluster manager exists.
            googleMap?.setOnCameraIdleListener(
                CameraIdleListener(this)
            )
            // Restaurants loaded before the map was ready are drawn now.
            viewModel.dataLoaded.postValue(true)
        }
    }

    /**
     * Zooms to fit every item in the tapped cluster, with 100 px padding. A failure from
     * newLatLngBounds is caught and only logged. Returning true consumes the tap.
     */
    override fun onClusterClick(cluster: Cluster<RestaurantMarker>?): Boolean {
        if (cluster == null) return false

        val boundsBuilder = LatLngBounds.Builder()
        cluster.items.map {
            it.position
        }.forEach {
            boundsBuilder.include(it)
        }
        val bounds = boundsBuilder.build()

        try {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } catch (e: Exception) {
            logger.logError("onClusterClick exception -> ${e.localizedMessage}")
        }

        return true
    }

    /**
     * Looks up the drawn marker through the renderer. When none is drawn, nothing happens, but the
     * tap is still consumed.
     */
    override fun onClusterItemClick(item: RestaurantMarker?): Boolean {
        val marker = item
        val getMarker = clusterData?.clusterRenderer?.getMarker(marker)

        if (getMarker != null) {
            shouldAutoExpandSheet = false
            // The camera target is 0.0007 degrees of latitude south of the marker, so the marker
            // appears above the centre of the view at markerZoom. RestaurantMarkerCallback
            // receives the tapped item when the animation ends.
            val newLatLng = LatLng((getMarker.position.latitude - 0.0007f), getMarker.position.longitude)
            SphericalUtil.computeOffset(newLatLng, 0.1, 0.3)
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(newLatLng, markerZoom),
                RestaurantMarkerCallback(this, marker)
            )
        }
        return true
    }

    /**
     * The fragment is registered with EventBus only between onResume and onPause.
     * HideRestaurantCard events posted while it is paused are not delivered here.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onHideRestaurantCard(event: HideRestaurantCard) {
        // An event with hide false leaves the sheet unchanged.
        if (event.hide) {
            sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun popToStart() {
        viewModel.clearEntries()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModel des Navigationsgraphen, sonst der Activity
        val factory = viewModelFactory
        val navController = findNavController()
        // The back stack lookup is lazy, so it runs when the provider first reads the store, which
        // happens inside this try. A missing map_navigation entry throws IllegalArgumentException,
        // and the catch then falls back to the activity store.
        viewModel = try {
            val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.map_navigation) }
            val storeOwner = object : ViewModelStoreOwner { override val viewModelStore get() = backStackEntry.value.viewModelStore }
            bindViewModel(ViewModelProvider(storeOwner, factory), HomeViewModel::class.java, navController, this.view, viewModelHost())
        } catch (e: IllegalArgumentException) {
            bindViewModel(ViewModelProvider(requireActivity(), factory), HomeViewModel::class.java, navController, this.view, viewModelHost())
        }

        // Each state emission updates the progress bar, the sheet state and the bound restaurant
        // views.
        viewModel.liveData.observeWithViewLifecycle { data ->
            // Ladeanzeige
            findCachedView<ProgressBar>(R.id.progressBar)?.apply {
                visibility = if (data.isLoading) View.VISIBLE else View.GONE
            }

            // Restaurant-Auswahl → BottomSheet aus- / einklappen
            if (!shouldAutoExpandSheet) {
                sheetBehavior?.state = if (data.selectedRestaurant == null) {
                    BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }
            }

            // Restaurant anzeigen
            RestaurantViewBinder.bindRestaurant(view = requireView(),
                restaurant = data.selectedRestaurant,
                context = requireContext(),
                metaCategoryAdapter = metaCategoryAdapter,
                imageAdapter = imagePagerAdapter
            )
        }

        // The observed list is used only to collect the selected categories. The all-selected
        // check reads the current value from viewModel.categories again.
        viewModel.categories.observeWithViewLifecycle { categories ->
            val selected = categories.collectSelected()

            val allCategories = viewModel.categories.value.orEmpty()
            // Top-level categories are those that appear in no other category's subcategories,
            // excluding type PARENT. Example: A with sub B, plus C, leaves A and C. The label
            // shows "all" only when every one of them is selected, which is also true when none
            // remain.
            val childIds = allCategories
                .flatMap { it.subcategories }

            val parents = allCategories
                .minus(childIds)
                .filter { it.type != MetaCategoryType.PARENT }

            val allSelected = parents.all { it.isSelected }

            bindLabel(findCachedView<TextView>(R.id.metaCategoryText)!!,
                isAll = allSelected,
                obreRel = selected
            )
        }

        // Connectivity changes are copied into the view model state.
        networkObserver.observeWithViewLifecycle { isConnected ->
            viewModel.updateState(viewModel.currentState().copy(isInternet = isConnected))
        }

        // Each permission change is stored as "Yes" or "No", then location updates are started or
        // removed to match.
        requestLocationRegistry.liveData.observeWithViewLifecycle { isPermission ->
            viewModel.userRepository.save("LocationPerm", if (isPermission) "Yes" else "No")

            if (isPermission) {
                requestLocationUpdates()
            } else {
                logger.log("Stop location updates")
                fusedLocationClient?.removeLocationUpdates(locationCallback)
            }
        }

        // A true event may complete cluster setup when the map was ready before the categories
        // arrived.
        viewModel.showCategoriesEvent.observeWithViewLifecycle { hasCategories ->
            if (hasCategories) {
                setupClusterManager()
            }
        }

        // The emitted value is not used. Markers are rebuilt from filteredRestaurants in the
        // current state, and restaurants without parsable coordinates are dropped. A restaurantId
        // that is not an integer gives a null tag.
        viewModel.markers.observeWithViewLifecycle {
            val markers = viewModel.currentState().filteredRestaurants.mapNotNull { restaurant ->
                val latitude = restaurant.latitude?.toDoubleOrNull()
                val longitude = restaurant.longitude?.toDoubleOrNull()

                if (latitude != null && longitude != null) {
                    RestaurantMarker(
                        mPosition = LatLng(latitude, longitude),
                        tag = restaurant.restaurantId.toIntOrNull(),
                        obreRel = restaurant.obreRel
                    )
                } else {
                    null
                }
            }

            // Markers are replaced as a whole: clear, add, then cluster() to redraw. Until the
            // cluster manager exists these calls do nothing; setupClusterManager fires it again.
            clusterData?.clusterManager?.clearItems()
            clusterData?.clusterManager?.addItems(markers)
            clusterData?.clusterManager?.cluster()
        }

        // Stores the permission state once on view creation, before any registry update arrives.
        viewModel.userRepository.save("LocationPerm", if (hasLocationPermission()) "Yes" else "No")

        if (hasLocationPermission()) {
            requestLocationUpdates()
        } else {
            val locationPermissions = listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            // Both location permissions are requested only when the checker reports that they are
            // not all granted.
            PermissionsChecker(requireContext(), locationPermissions).apply {
                if (!allPermissionsGranted()) {
                    ask()
                }
            }
        }

        // onMapReady is called later with the map. When the found fragment is not a
        // SupportMapFragment, no map is requested.
        childFragmentManager.findFragmentById(R.id.map).let { fragment ->
            (fragment as? SupportMapFragment)?.getMapAsync(this)
        }

        findCachedView<LinearLayout>(R.id.metaCategoryLayout)?.setSafeOnClickListener(ShowMetaCategoryDialogAction(this))

        // Recenters on the last coordinates stored in the state, at defaultZoom.
        findCachedView<ImageView>(R.id.ivGps)!!.setOnClickListener {
            val state = viewModel.currentState()
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(LatLng(state.currentLatitude, state.currentLongitude), defaultZoom)
            )
        }
        findCachedView<ImageView>(R.id.ivListView)?.setSafeOnClickListener(ShowListViewScreenAction(this))

        // sheetBehavior stays null until this point, so earlier calls that set the sheet state do
        // nothing.
        val behavior = BottomSheetBehavior.from(findCachedView<NestedScrollView>(R.id.restaurantBottomSheet)!!)
        val callback = HomeBottomSheetCallback(this)
        behavior.addBottomSheetCallback(callback)
        sheetBehavior = behavior

        findCachedView<TextView>(R.id.restaurantDescription)?.setOnClickListener {
            HomeFragmentClickListener(this, 0).onClick(it)
        }
        imagePagerAdapter = RestaurantImageAdapter(requireContext())
        findCachedView<ViewPager2>(R.id.imagePager)?.adapter = imagePagerAdapter
        metaCategoryAdapter = MetaCategoryAdapter()
        findCachedView<RecyclerView>(R.id.restaurantObreRelRecycler)?.adapter = metaCategoryAdapter

        // The status text, the arrow button and today's hours each toggle the same opening-hours
        // panel.
        findCachedView<TextView>(R.id.restaurantHoursStatus)?.setOnClickListener {
            toggleOpeningHours()
        }
        findCachedView<ImageButton>(R.id.restaurantHoursImage)?.setOnClickListener {
            toggleOpeningHours()
        }
        findCachedView<TextView>(R.id.restaurantHoursToday)?.setOnClickListener {
            toggleOpeningHours()
        }

        findCachedView<ImageButton>(R.id.restaurantWoltDelivery)?.setOnClickListener {
            RestaurantActionClickListener(this, 1).onClick(it)
        }

        findCachedView<ImageButton>(R.id.restaurantLieferandoDelivery)?.setOnClickListener {
            viewModel.openLieferando()
        }

        findCachedView<ImageButton>(R.id.restaurantUberEatsDelivery)?.setOnClickListener {
            MapActionClickListener(this, 2).onClick(it)
        }
        // The long click copies the value and returns true, which stops the normal click from
        // firing as well.
        findCachedView<TextView>(R.id.restaurantWebsite)?.setOnLongClickListener {
            CopyWebsiteLongClickListener(this, 0).onLongClick(it)
            true
        }
        findCachedView<TextView>(R.id.restaurantWebsite)?.setOnClickListener {
            HomeFragmentClickListener(this, 2).onClick(it)
        }

        findCachedView<TextView>(R.id.restaurantPhoneNumber)?.setOnLongClickListener {
            CopyPhoneLongClickListener(this, 0).onLongClick(it)
            true
        }
        findCachedView<TextView>(R.id.restaurantPhoneNumber)?.setOnClickListener {
            RestaurantActionClickListener(this, 0).onClick(it)
        }
        findCachedView<TextView>(R.id.restaurantAddress)?.setOnLongClickListener {
            CopyAddressLongClickListener(this, 0).onLongClick(it)
            true
        }
        findCachedView<TextView>(R.id.restaurantAddress)?.setOnClickListener {
            MapActionClickListener(this, 0).onClick(it)
        }

        // The dialog is built once and shown on every tap on the rating. Its positive button runs
        // MapActionClickListener with index 0 and a null view.
        val confirmGoogleDialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.restaurant_reviews_from_google)
            .setNegativeButton(R.string.restaurant_cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.restaurant_open_google_maps) { _, _ -> MapActionClickListener(this, 0).onClick(null) }
            .setCancelable(true)

        findCachedView<RatingStarsView>(R.id.restaurantRating)?.setOnClickListener {
            confirmGoogleDialog.show()
        }

        // The pager's own swiping is off, so the touch listener below decides page changes.
        findCachedView<ViewPager2>(R.id.imagePager)!!.isUserInputEnabled = false
        // Wischgesten selbst auswerten, da die Benutzereingabe des Pagers aus ist
        var touchStartX: Float? = null
        // Compares the x position at ACTION_UP with the one at ACTION_DOWN. Example: down at 300
        // and up at 120 moves to the next page, while equal x values leave the page unchanged. The
        // start is reset after each gesture, and returning true consumes every touch.
        findCachedView<ViewPager2>(R.id.imagePager)!!.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchStartX = event.x
                MotionEvent.ACTION_UP -> {
                    val startX = touchStartX
                    val pager = findCachedView<ViewPager2>(R.id.imagePager)
                    if (startX != null && pager != null) {
                        if (event.x < startX) {
                            pager.currentItem = pager.currentItem + 1
                        } else if (event.x > startX) {
                            pager.currentItem = pager.currentItem - 1
                        }
                    }
                    touchStartX = null
                }
            }
            true
        }
    }

    /**
     * Flips the panel's visibility and turns the arrow 180 degrees while the panel is open. When
     * the panel view is missing, both assignments do nothing.
     */
    fun toggleOpeningHours() {
        findCachedView<OpeningHoursView>(R.id.restaurantOpeningHours)?.isVisible =
            findCachedView<OpeningHoursView>(R.id.restaurantOpeningHours)?.isVisible == false
        findCachedView<ImageButton>(R.id.restaurantHoursImage)?.rotation =
            if (findCachedView<OpeningHoursView>(R.id.restaurantOpeningHours)?.isVisible == true) 180.0f else 0.0f
    }

    /**
     * Maps view ids to views found in the current view hierarchy. It is cleared in onDestroyView
     * so that views from a destroyed hierarchy are not returned.
     */
    private val homeEntries = mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Location updates stop together with the view, because the callback writes into
        // view-bound state.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        homeEntries.clear()
    }

    /**
     * Returns the cached view on a hit; otherwise it searches the current view. Only non-null
     * results are cached, so a missing id is searched again on each call, and the result is null
     * before a view exists.
     */
    fun <T : View> findCachedView(id: Int): T? {
        val cached = homeEntries[id]
        if (cached != null) {
            @Suppress("UNCHECKED_CAST")
            return cached as? T
        }
        val found = view?.findViewById<T>(id)
        if (found != null) {
            homeEntries[id] = found
        }
        return found
    }
}
