/*
 * Shows the indoor map and the user's position, feeding the map view from the LiveData of a
 * fragment-scoped PositionViewModel. onCreateView inflates the binding and creates the
 * PositionAnimator. onViewCreated then registers observers that push maps, content, pins, routes,
 * positions and calibration state into the view, and republish derived values into the shared
 * LanlezaData and MapData holders. Heading animation keeps its turning direction and last heading
 * in the shared HeadingTurnState between calls. onResume restarts positioning on a background
 * coroutine when a map is already loaded.
 */
package com.miroro.compass.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanleza.data.HeadingTurnState
import com.lanleza.data.LanlezaData
import com.lanleza.data.MapData
import com.lanleza.data.EngineData
import com.lanleza.model.StoreLocation as NearbyDealerData
import com.lanleza.map.ContentUpdateTask
import com.lanleza.map.MapContent
import com.lanleza.map.MapHeading
import com.lanleza.map.MapRefreshCallback
import com.lanleza.map.RotatableAccuracyPoint
import com.lanleza.map.RouteDrawable
import com.lanleza.map.animators.PositionAnimator
import com.lanleza.position.PositionManager
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.viewModel.PositionViewModel
import com.miroro.compassSDK.R
import com.miroro.compassSDK.databinding.LanlezaMapFragmentBinding
import com.miroro.compassSDK.features.FeatureProvider
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.startup.UserManager
import com.miroro.compassSDK.storeLocation.StoreLocator
import com.miroro.compassSDK.types.UnitType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.lanleza.ipssdk.api.models.IPSFloorCoordinatesConverter
import kotlin.concurrent.withLock
import kotlin.math.abs

/**
 * Two-decimal pattern, so 3.14159 formats as "3.14"; the formatting below writes the same pattern
 * inline.
 */
const val DECIMAL_FORMAT = "%.2f"

class LanlezaMapFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the nullable getter below makes every
     * caller check.
     */
    private var _binding: LanlezaMapFragmentBinding? = null
    private val binding get() = _binding
    /**
     * Created anew for each view and bound to that view's lifecycle; null until onCreateView runs.
     */
    private var positionAnimator: PositionAnimator? = null
    /**
     * Holds the latest converter from the view model; while it is null, converted coordinates and
     * headings are not published.
     */
    private var floorConverter:IPSFloorCoordinatesConverter? = null

    /**
     * Scoped to this fragment, so it outlives view recreation but not the fragment.
     */
    private val model: PositionViewModel by viewModels()
    /**
     * Read only in loadConfig, for the CenterMapButton flag.
     */
    private val feature = FeatureProvider()

    /**
     * Lifecycle for when this fragment is attached to its parent [Activity][android.app.Activity].
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Fragment method called between [onCreate][.onCreate] and
     * [.onActivityCreated].
     * This is optional, and non-graphical fragments can return null. This will be called between
     * [.onCreate] and [.onActivityCreated].
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        positionAnimator = PositionAnimator(viewLifecycleOwner)
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = LanlezaMapFragmentBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view; observers are bound to
        // viewLifecycleOwner and stop with it.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Positioning restarts only when EngineData.positioningState is 0 and a map is already
        // loaded.
        if(EngineData.positioningState == 0 && MapData.currentMap != null) {
            // The context is fetched on the main thread before launching, since requireContext
            // throws once the fragment is detached.
            val context = requireContext()
            // This scope is not tied to the fragment's lifecycle, so login and store start-up keep
            // running even if the fragment goes away.
            CoroutineScope(Dispatchers.IO).launch {
                // Login finishes before callStartUsingStore starts, as both run in order within
                // this one coroutine.
                UserManager.loginIfNotAlreadyLoggedIn()
                PositionManager.callStartUsingStore(
                    context,
                    null,
                    null,
                    true
                )

            }
        }

    }
    /**
     * Fragment lifecycle method called immediately after [onCreateView] has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.toString()
        // Applies feature flags before any observer can change the center button.
        loadConfig()
        // Shows an already-loaded map at once instead of waiting for the view model to emit.
        if(MapData.currentMap != null){
            binding?.lanlezaMap?.setMap(MapData.currentMap!!)
        }

        // A new map replaces the shown one, hides the loading text and publishes its origin as an
        // offset in metres, so origin (12.5, 3.0) becomes (12.5, 3.0, 0.0); a null map shows the
        // loading text again.
        model.locationMap.observe(viewLifecycleOwner) { newMap ->
            if (newMap != null) {
                binding?.lanlezaMap?.setMap(newMap)
                binding?.loadingMapText?.visibility = View.GONE
                LanlezaData.offset.postValue(CoordinateImpl(newMap.originX, newMap.originY, 0.0, unit = UnitType.METERS))
            } else {
                binding?.loadingMapText?.visibility = View.VISIBLE
            }
        }

        // Only an explicit false changes the text; null and true leave it as is.
        model.mapLoadSuccess.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess == false) {
                binding?.loadingMapText?.text = resources.getString(R.string.map_load_failed)
            }
        }

        // Null points are ignored, which leaves the last position on screen.
        model.mapPosition.observe(viewLifecycleOwner) { rotatableAccuracyPoint ->
            if (rotatableAccuracyPoint != null) {
                updateMapPosition(rotatableAccuracyPoint)
            }
        }

        // A null route is passed on as well, so updateRoute can hide the stats and remove the
        // drawn route.
        model.route.observe(viewLifecycleOwner) {
            updateRoute(it)
        }

        model.routeErrors.observe(viewLifecycleOwner) {
        }

        model.contentToSet.observe(viewLifecycleOwner) {
            // The list is copied into a fresh ArrayList before it reaches the map view.
            binding?.lanlezaMap?.setContent(ArrayList(it))
        }

        model.lanlezaPinsToSet.observe(viewLifecycleOwner) {
            it.toString()
            binding?.lanlezaMap?.setPin(it)
        }

        model.contentToUpdate.observe(viewLifecycleOwner) { newContent ->
            if (newContent != null) {
                binding?.lanlezaMap?.setOrUpdateContent(newContent)
            }
        }

        model.contentToRemove.observe(viewLifecycleOwner) {
            binding?.lanlezaMap?.let { lanlezaMap ->
                val refreshCallback = MapRefreshCallback(lanlezaMap)
                val contentManager = lanlezaMap.contentManager
                it.toString()
                // Removal runs on the content manager's handler
                contentManager.handler.post(ContentUpdateTask(contentManager, refreshCallback, it, 0))
            }
        }

        // Recentres only while MapData.isMapCentered is true; otherwise the map stays where it is.
        model.centerMap.observe(viewLifecycleOwner) {
            if (it != null && MapData.isMapCentered) {
                rotateAndCenterMap(it)
            }
        }

        // Each emission with a non-null position is republished three ways: as a metre coordinate;
        // as a RotatableAccuracyPoint carrying heading, main orientation, accuracy and lock
        // progress; and, once a floor converter exists, as a converted coordinate, heading and
        // orientation.
        model.positionData.observe(viewLifecycleOwner) { positionData ->
            positionData.position?.let { position ->
                val coordinate = CoordinateImpl(position.x, position.y, position.z, unit = UnitType.METERS)
                LanlezaData.positionCoordinate.postValue(coordinate)
                val heading = MapHeading(position.heading)
                val mainOrientation = MapHeading(position.mainOrientation)
                // The last argument is the point type; this path uses 0, while the center button
                // and setNewUserPosition use 3.
                val userRoe =  RotatableAccuracyPoint(
                    coordinate,
                    heading,
                        mainOrientation ,
                    position.accuracy,
                    position.lockProgress,
                    0
                )
                LanlezaData.mapPosition.postValue(userRoe)

                // Until a converter arrives, the converted LiveData are not updated here and keep
                // any earlier value.
                floorConverter?.let {
                    val centralizedCoordinate = it.convertFromLanleza(position)
                    LanlezaData.convertedCoordinate.postValue(CoordinateImpl(centralizedCoordinate))

                    val centralizedHeading = it.convertFromLanleza(position.heading)
                    LanlezaData.convertedHeading.postValue(MapHeading(centralizedHeading))

                    val centralizedMainHeading = it.convertFromLanleza(position.mainOrientation)
                    LanlezaData.convertedOrientation.postValue(MapHeading(centralizedMainHeading))
                }

            }
        }

        // Each new converter replaces the previous one and applies to every later position.
        model.floorCoordinateConverter.observe(viewLifecycleOwner) { newFloorConverter ->
            floorConverter = newFloorConverter
        }

        // On success, each store id string is parsed and looked up for country "US". An id that is
        // not a number becomes 0, so ["100", "abc"] looks up 100 and 0. Null lookups are dropped,
        // and a failed search or null list publishes an empty list.
        model.buildingSearchResults.observe(viewLifecycleOwner) { buildingResults ->
            buildingResults.toString()
            val nearbyDealer = listOf<NearbyDealerData>().toMutableList()
            if (buildingResults.isSuccess) {
                val storeIdNumbers = buildingResults.value
                storeIdNumbers?.let {
                    it.size
                    it.toString()
                    // Sites are gathered by the addAll call inside the lambda, into nearbyDealer.
                    val dealerLocations = storeIdNumbers.map { storeId ->
                        nearbyDealer.addAll(listOfNotNull(StoreLocator.getSiteData(
                            "US",
                            storeId.toIntOrNull() ?: 0,
                            null,
                            null
                        )))
                    }
                }
            }
            val list = ArrayList<NearbyDealerData>(nearbyDealer)
            LanlezaData.nearbySites.postValue(list)
        }

        // Lock progress is a fraction. Exactly 1.0 hides the percentage and its icon; anything
        // else is shown times 100, so 0.456 gives "45.60%" and 0.99999 still shows "100.00%".
        model.positionLockProgress.observe(viewLifecycleOwner) { positionLock ->
            if(binding != null) {
                if (1.0 == positionLock) {
                    binding!!.mapPositionLock.positionLockPercent.visibility = View.GONE
                    binding!!.mapPositionLock.positionLockPercentImage.visibility = View.GONE
                }else {
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma.
                    binding!!.mapPositionLock.positionLockPercent.text = String.format(
                        "%.2f",
                        positionLock * 100
                    ) + "%"
                    binding!!.mapPositionLock.positionLockPercent.visibility = View.VISIBLE
                    binding!!.mapPositionLock.positionLockPercentImage.visibility = View.VISIBLE
                }
            }
        }

        // Null values are ignored; true shows the calibration percentage and icon, and false hides
        // both.
        model.calibrationNeeded.observe(viewLifecycleOwner) {
            if(binding != null && it != null) {
                if(!it) {
                    binding!!.mapCalibration.calibrationPercent.visibility = View.GONE
                    binding!!.mapCalibration.calibrationPercentImage.visibility = View.GONE
                }else {
                    binding!!.mapCalibration.calibrationPercent.visibility = View.VISIBLE
                    binding!!.mapCalibration.calibrationPercentImage.visibility = View.VISIBLE
                }
            }
        }

        model.calibrationPercent.observe(viewLifecycleOwner) {
            if(binding != null) {
                // Unlike lock progress, the value is shown without scaling, so 45.6 gives
                // "45.60%".
                binding!!.mapCalibration.calibrationPercent.text =
                    String.format("%.2f", it) + "%"
            }
        }
        setListeners()
        setMapRotationListener()
    }

    /**
     * Only ever shows the button; with the flag off, it keeps the layout's own visibility.
     */
    private fun loadConfig() {
        if(feature.getFeatureFlag("CenterMapButton")) {
            binding?.centerMap?.visibility = View.VISIBLE
        }
    }

    /**
     * A click acts only when the map is not centered and the engine has a position. It builds a
     * point of type 3 from that position, posts it as the user position and stores it as
     * lastUserPosition. It then posts centerOnUser true, which the observer in
     * setMapRotationListener turns into a recentre.
     */
    private fun setListeners() {
        binding?.run {
            centerMap.setOnClickListener {
                if (!MapData.isMapCentered) {
                    EngineData.positionData.value?.position?.let {
                        val heading = MapHeading(it.heading)
                        val mainOrientation = MapHeading(it.mainOrientation)
                        val point = RotatableAccuracyPoint(
                            CoordinateImpl(it),
                            heading,
                            mainOrientation,
                            it.accuracy,
                            it.lockProgress,
                            3
                        )
                        point.toString()
                        MapData.userPosition.postValue(point)
                        MapData.lastUserPosition = point
                        MapData.centerOnUser.postValue(true)
                    }
                }
            }
        }
    }

    private fun setMapRotationListener() {
        model.centerMap.observe(viewLifecycleOwner) {
            if (it != null && MapData.isMapCentered) {
                rotateAndCenterMap(it)
            }
        }
        binding?.run {
            // true marks the map as centered and recentres on lastUserPosition if one exists;
            // false marks it uncentered and shows the center button again.
            MapData.centerOnUser.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it) {
                        MapData.isMapCentered = true
                        MapData.lastUserPosition?.let {
                            rotateAndCenterMap(it)
                        }
                    } else {
                        centerMap.visibility = View.VISIBLE
                        MapData.isMapCentered = false
                    }
                }
            }
        }
    }

    private fun setNewUserPosition(position: RotatableAccuracyPoint) {
        // pointType is set after this post, but postValue delivers later on the main thread and
        // the list holds the same object, so content observers already see type 3.
        MapData.contentToSet.postValue(arrayListOf(position))
        position.pointType = 3
        MapData.userPosition.postValue(position)
        // This is the point the centerOnUser observer recentres on.
        MapData.lastUserPosition = position
    }

    fun rotateAndCenterMap(drawable: MapContent) {
        // Only rotatable points turn the map. The angle is mainOrientation minus 90, so 90 becomes
        // 0 and 45 becomes -45; other content moves with a null heading.
        val heading = if(drawable is RotatableAccuracyPoint) (drawable.mainOrientation.angle - 90).toFloat() else null
        binding?.lanlezaMap?.moveTo(drawable, heading)
    }

    /**
     * Writes the coordinates to the stats panel, decides whether the heading may animate and
     * updates the animator. It then always records the point through setNewUserPosition, even when
     * the view is gone.
     */
    fun updateMapPosition(mapPosition: RotatableAccuracyPoint) {
        binding?.mapStatLayout?.run {
            x.text = String.format(
                "%.2f",
                mapPosition.coordinate.x
            )
            y.text = String.format(
                "%.2f",
                mapPosition.coordinate.y
            )
            positionAnimator?.let {
                val currentHeading = mapPosition.heading
                val heading = currentHeading.angle
                // diff is the heading last stored in HeadingTurnState.lastHeading minus the new heading. For example, 350
                // then 355 gives -5, and diff <= 0 counts as clockwise.
                val diff = HeadingTurnState.lastHeading - heading

                //step change, for instance from 359 to 10 degrees. Just adjust to same step
                val animate = if (abs(diff) > 10) {
                    HeadingTurnState.lastHeading = heading
                    true
                } else {
                    // Within 10 degrees, turns against the stored direction are neither animated
                    // nor stored. With direction 1 and last 100, a new 97 gives diff 3, counts as
                    // counter-clockwise and is skipped, leaving 100 in place.
                    val newMovementIsClockwise = (diff <= 0)
                    when (HeadingTurnState.direction) {
                        0 -> { //Init/unknown - Just adjust to same step
                            // This method sets the direction only while it is 0: 1 when the
                            // movement is clockwise, 2 otherwise.
                            HeadingTurnState.direction = 1.takeIf { newMovementIsClockwise }?: 2
                            HeadingTurnState.lastHeading = heading
                            true
                        }

                        1 -> { //currently clockwise
                            if (newMovementIsClockwise) {
                                HeadingTurnState.lastHeading = heading
                                true
                            } else {
                                false
                            }
                        }

                        2 -> { //currently counter-clockwise
                            if (!newMovementIsClockwise) {
                                HeadingTurnState.lastHeading = heading
                                true
                            } else {
                                false
                            }
                        }
                        else -> {
                            // Any other direction value always animates.
                            HeadingTurnState.lastHeading = heading
                            true
                        }
                    }
                }

                val lock = it.lock
                // The animator's lock guards current and target while they change and the
                // animation starts.
                lock.withLock {
                    // With a current point, the animator moves toward the new target; the heading
                    // animates only if the checks above allowed it.
                    if (it.current != null) {
                        it.target = mapPosition
                        val position = mapPosition.coordinate
                        it.animatePosition(position.x.toFloat(), position.y.toFloat())
                        it.animateAccuracy(mapPosition.accuracy.toFloat())
                        if (animate) {
                            it.animateHeading(currentHeading.directionX.toFloat(), currentHeading.directionY.toFloat())
                        }
                        it.start()
                    } else {
                        it.target = mapPosition
                        it.current = mapPosition //We animate between current and target so initialize current to be same as target (prevents animation initially "flying out" from 0,0)
                    }
                }

            }
        }
        // Runs even without a binding, so the shared map state stays current.
        setNewUserPosition(mapPosition)
    }

    /**
     * Fills the route stats when the route has an ipsRoute and hides them otherwise. It then adds
     * or removes the drawn route depending on whether the engine has a current position.
     */
    fun updateRoute(route: RouteDrawable?) {
        route.toString()
        // Stays false when there is no binding, in which case nothing is shown or hidden.
        var routeSet = false
        binding?.mapStatLayout?.run {
            if(route?.ipsRoute != null) {
                routeSet = true
                // Total distance runs from the start to the ipsRoute's own last waypoint, while
                // the remaining and next values measure to the last and first of the drawable's
                // waypoints. Both waypoint lists must be non-empty, since last() and first() throw
                // otherwise.
                routeDistance.text = "%.2f".format(
                    route.ipsRoute.getDistanceFromStart(route.ipsRoute.waypoints.last())
                )
                routeDistanceRemaining.text = "%.2f".format(
                    route.ipsRoute.getDistanceFromStart(
                        route.waypoints.last()
                    )
                )
                routeWaypointCount.text = route.ipsRoute.waypoints.size.toString()
                nextWaypointDistance.text =
                    "%.2f".format(
                        route.ipsRoute.getDistanceFromStart(
                            route.waypoints.first())
                    )
                routeDistanceText.visibility = View.VISIBLE
                routeDistance.visibility = View.VISIBLE
                routeDistanceRemainingText.visibility = View.VISIBLE
                routeDistanceRemaining.visibility = View.VISIBLE
                routeWaypointCountText.visibility = View.VISIBLE
                routeWaypointCount.visibility = View.VISIBLE
                nextWaypointDistanceText.visibility = View.VISIBLE
                nextWaypointDistance.visibility = View.VISIBLE
            }
            // Hides all eight stats views for a null route or one without an ipsRoute.
            if(!routeSet) {
                routeDistance.visibility = View.GONE
                routeDistanceText.visibility = View.GONE
                routeDistanceRemainingText.visibility = View.GONE
                routeDistanceRemaining.visibility = View.GONE
                routeWaypointCountText.visibility = View.GONE
                routeWaypointCount.visibility = View.GONE
                nextWaypointDistanceText.visibility = View.GONE
                nextWaypointDistance.visibility = View.GONE
            }
        }
        // The route is drawn only when the engine has a current position and the route has
        // coordinates; otherwise it is removed under the key "route".
        if (EngineData.currentPosition.position != null) {
            val hasListPoints = route?.ipsRoute?.routeCoordinates?.isNotEmpty() ?: false
            if (route?.ipsRoute != null && hasListPoints) {
                MapData.contentToSet.postValue(arrayListOf(route))
            } else {
                MapData.contentToRemove.postValue(arrayListOf("route"))
            }
        } else {
            MapData.contentToRemove.postValue(arrayListOf("route"))
        }
    }

    companion object {
        const val TAG = "MapFragment"
    }

}
