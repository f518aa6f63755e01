/*
 * Holds the process-wide state of indoor positioning and the map in Kotlin objects, each with
 * plain vars read on demand and LiveData for observers. Several objects are views onto others
 * rather than stores of their own: PinData.pins is MapData's pin LiveData, PositionState reads
 * EngineData and CompassStorage, and PositioningState reads CompassStorage.building. A var and a
 * LiveData that describe the same thing are not linked here, so a writer that wants both to agree
 * sets both, as CalibrationManager does for the calibration flag.
 */
package com.lanleza.data

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.lanleza.completion.SearchResult
import com.lanleza.map.LanlezaMapUpdate
import com.lanleza.map.MapContent
import com.lanleza.map.MapHeading
import com.lanleza.map.RotatableAccuracyPoint
import com.lanleza.map.RouteDrawable
import com.lanleza.model.FloorMap
import com.lanleza.model.LanlezaMapModel
import com.lanleza.model.PositionData
import com.lanleza.model.StoreLocation
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.pin.Pin
import com.miroro.compassSDK.util.ThrottleLiveData
import me.lanleza.ipssdk.api.models.IPSBuilding
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSFloorCoordinatesConverter
import me.lanleza.ipssdk.api.models.IPSPosition

/** Calibration state as the engine reports it; progress values are percentages. */
object CompassStatusValues {
    var level: Double? = null
    var isCalibrating: Boolean? = null
    var calibrationProgress: Double = 0.0
    var status: Int? = null
    var progress: Double = 0.0
    val statusLiveData = MutableLiveData<Int?>()
    val progressLiveData = MutableLiveData<Double?>()
    val calibrationNeededData = MutableLiveData<Boolean>()
    val calibrationPercentData = ThrottleLiveData<Double>(500L)

    /**
     * Null until a calibration is first started or stopped.
     */
    fun getCalibrationNeeded(): Boolean? = isCalibrating
    fun getCalibrationPercentage(): Double = calibrationProgress
}

/** Position lock progress, 0.0 to 1.0. */
object PercentProgress {
    var progress: Double = 0.0
    val lockProgress = MutableLiveData<Double>()

    /**
     * Locked only at a full 1.0: a progress of 0.99 gives false. It reads the plain var, not
     * lockProgress.
     */
    fun getPositionLockStatus(): Boolean = progress >= 1.0
}

/**
 * One shared instance is kept in LanlezaSessionData.positionState, and its fields are changed in
 * place.
 */
class SessionPositionState {
    var state: Int = 2
    var sessionId: String? = null
    var siteId: String? = null
    var buildingId: String? = null
    var heading: Double = 0.0
    var locked: Boolean = false
    var position: IPSPosition? = null
    var floorId: String? = null
    var floorName: String? = null
    var error: IPSError? = null
}

object LanlezaSessionData {
    val positionState = SessionPositionState()
    var activeSession: String? = null
    var updateCount: Int = 0
    var mapModel: LanlezaMapModel = LanlezaMapModel(0)
    val positionStateLiveData = MutableLiveData<SessionPositionState>()
    val updateCountLiveData = MutableLiveData<Int>()
}

object LanlezaLocationData {
    val locationLiveData = MutableLiveData<IPSPosition?>()
    var lastLocation: IPSPosition? = null
    val floorLiveData = MutableLiveData<String?>()
    val buildingLiveData = MutableLiveData<IPSBuilding?>()
    var lastBuilding: IPSBuilding? = null
    val siteLiveData = MutableLiveData<String?>()
    val errorLiveData = MutableLiveData<IPSError?>()
}

/** The route to the shown waypoints and its errors. */
object LanlezaNavigationData {
    val route = MutableLiveData<RouteDrawable>()
    val routeError = MutableLiveData<IPSError>()
    val routeWaypointsChanged = MutableLiveData<RouteDrawable>()
}

object LanlezaMapLiveData {
    val mapDisplayContent = MutableLiveData<LanlezaMapUpdate>()
    val mapContent = MutableLiveData<LanlezaMapUpdate>()
}

/** What the map shows: the floor map, its content and pins, and the centring state. */
object MapData {
    val primaryState = MutableLiveData<com.lanleza.map.MapState>()
    val secondaryState = MutableLiveData<com.lanleza.map.MapState>()
    val locationMap = MutableLiveData<FloorMap>()
    val mapLoadSuccess = MutableLiveData<Boolean>()
    val contentToSet = MutableLiveData<List<MapContent>>()
    val contentToUpdate = MutableLiveData<List<MapContent>>()
    val contentToRemove = MutableLiveData<List<String>>()
    val centerMap = MutableLiveData<MapContent>()
    val lanlezaPinsToSet = MutableLiveData<List<Pin>>()
    val userPosition = MutableLiveData<RotatableAccuracyPoint>()
    var lastUserPosition: RotatableAccuracyPoint? = null
    val centerOnUser = MutableLiveData<Boolean>()
    var isMapCentered = true
    /**
     * Null until a floor map is set. A map posted with postValue appears here only after it is
     * dispatched to the main thread.
     */
    val currentMap: FloorMap? get() = locationMap.value
}

/** Pins shown on the Lanleza map. */
object PinData {
    /**
     * The same LiveData object as MapData.lanlezaPinsToSet, so a write through either is seen by
     * observers of both.
     */
    val pins: MutableLiveData<List<Pin>> get() = MapData.lanlezaPinsToSet
}

/** The user's position on the map, local and converted to the store's frame. */
object LanlezaData {
    val offset = MutableLiveData<CoordinateImpl>()
    val positionCoordinate = MutableLiveData<CoordinateImpl>()
    val mapPosition = MutableLiveData<RotatableAccuracyPoint>()
    val convertedCoordinate = MutableLiveData<CoordinateImpl>()
    val convertedHeading = MutableLiveData<MapHeading>()
    val convertedOrientation = MutableLiveData<MapHeading>()
    val nearbySites = MutableLiveData<ArrayList<StoreLocation>>()
}

/** The positioning engine's state (0 idle) and its latest position. */
object EngineData {
    val engineState = MutableLiveData<Int>()
    val positionData = ThrottleLiveData<PositionData>(200L)

    /**
     * Falls back to 0 (idle) before any state is set. currentPosition returns a new empty
     * PositionData on each call until a position arrives.
     */
    val positioningState: Int get() = engineState.value ?: 0
    val currentPosition: PositionData get() = positionData.value ?: PositionData(null)
}

class PositionState {
    val position: IPSPosition? get() = EngineData.currentPosition.position
    /**
     * Null unless the site is positive. site starts at 0, so this is null until a site is stored;
     * a site of 1234 gives 1234.
     */
    val storeId: Int? get() = CompassStorage.siteInfo.site.takeIf { it > 0 }
}

object PositionHolder {
    /**
     * PositionState stores nothing and reads its sources on every access, so one shared instance
     * is enough.
     */
    private val state = PositionState()
    fun getState(): PositionState = state
}

object LocationData {
    val locationState: PositionState get() = PositionHolder.getState()
}

/** The loaded floor's coordinate converter (Lanleza meters to store inches). */
object ConverterHolder {
    /**
     * getFloorConverter reads only this var; converterLiveData has to be set separately for
     * observers.
     */
    var converter: IPSFloorCoordinatesConverter? = null
    val converterLiveData = MutableLiveData<IPSFloorCoordinatesConverter>()

    fun getFloorConverter(): IPSFloorCoordinatesConverter? = converter
}

class BuildingCache {
    var map: FloorMap? = null
    var floor: String? = null
}

class SiteInfo {
    var site: Int = 0
    var country: String = ""
}

object CompassStorage {
    var building: IPSBuilding? = null
    val buildingCache = BuildingCache()
    val siteInfo = SiteInfo()
}

object PositioningState {
    /**
     * Reads CompassStorage.building at each access, so it always matches the stored building.
     */
    val building: IPSBuilding? get() = CompassStorage.building
}

object MapState {
    /**
     * A plain flag, separate from the mapCentered LiveData.
     */
    var centerLocked = false
    val mapCentered = MutableLiveData<Boolean>()
    val mapLoaded = MutableLiveData<Boolean>()
}

object SearchData {
    val buildingSearchResults = MutableLiveData<SearchResult>()
    val storeLocations = MutableLiveData<List<StoreLocation>>()
}

/** The device's last GPS fix. */
object GpsLocationData {
    val location = MutableLiveData<Location>()
}

/** The direction the user's heading last turned in (0 unknown, 1 clockwise, 2 counter-clockwise). */
object HeadingTurnState {
    /**
     * Uses the codes listed above, with lastHeading as the reference for the next turn.
     */
    var direction: Int = 0
    var lastHeading: Double = 0.0
}

/** The positioning service's connection: whether it is connected and its last state code. */
object ConnectionData {
    /**
     * connected and state are separate LiveData, each posted on its own.
     */
    val connected = MutableLiveData<Boolean>()
    val state = MutableLiveData<Int>()
}
