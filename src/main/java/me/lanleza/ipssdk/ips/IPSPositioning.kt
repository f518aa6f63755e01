package me.lanleza.ipssdk.ips

import androidx.annotation.Keep
import kotlin.math.cos
import kotlin.math.sin
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSBuilding
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSGlobalCoordinate
import me.lanleza.ipssdk.api.models.IPSPosition
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.api.utils.ExperimentalEventTagApi
import me.lanleza.ipssdk.api.utils.IPSEventTagType
import me.lanleza.ipssdk.common.utils.models.WorldCoordinate
import me.lanleza.ipssdk.realtime.ips.Positioning
import me.lanleza.positioningengine.common.EngineStopReason

/**
 * The SDK's positioning entry points. The calibration state and the engine session come from the
 * positioning engine; until an engine reports them no calibration gesture is needed.
 */
@Keep
object IPSPositioning {
    private const val EARTH_RADIUS_METERS = 6_371_000.0

    @Volatile
    internal var calibrationGestureNeeded = false

    @Volatile
    internal var automaticCalibrationEnabled = true
        private set

    /** The position lock threshold set for tests, or null for the engine's own. */
    @Volatile
    internal var testLockThreshold: Double? = null
        private set

    @JvmStatic
    fun isCalibrationGestureNeeded(): Boolean = calibrationGestureNeeded

    /** The logged-in user's session id, which every positioning session of the login carries. */
    @JvmStatic
    fun getCurrentSessionId(): String? = IPSCore.getLoggedInUser()?.sessionId

    @JvmStatic
    fun setAutomaticCalibrationEnabled(enabled: Boolean) {
        automaticCalibrationEnabled = enabled
    }

    @JvmStatic
    fun setTestLockThreshold(threshold: Double) {
        testLockThreshold = threshold
    }

    /**
     * Starts positioning in the building: on the floor of [floorOrder] (or of [startingPosition]),
     * or, with neither, on the floor the engine finds where the building supports it.
     */
    @JvmStatic
    @JvmOverloads
    fun startPositioning(buildingId: String, floorOrder: Int?, startingPosition: IPSStartingPosition? = null, listener: IPSCompletionListener? = null) =
        Positioning.startPositioning(buildingId, floorOrder, startingPosition, listener)

    @JvmStatic
    fun stopPositioning(listener: IPSCompletionListener?) =
        Positioning.stopPositioning(EngineStopReason.UserInitiated("stopPositioning called"), listener)

    /** Calibrates the device; positioning must be stopped. */
    @JvmStatic
    fun startCalibration(listener: IPSCompletionListener?) = Positioning.startCalibration(listener)

    @JvmStatic
    fun stopCalibration(listener: IPSCompletionListener?) = Positioning.stopCalibration(listener)

    /** The user's last position while positioning, or null. */
    @JvmStatic
    fun getLastKnownPosition(): IPSPosition? = Positioning.lastKnownPosition?.toIPSPosition()

    internal fun describePositioningEngineState(state: Int) =
        "positioningEngineState=" + when (state) {
            0 -> "idle"
            1 -> "calibrating"
            2 -> "positioning"
            else -> "unknown $state"
        }

    /** Tags an event of the app (a product scan, an item not found) that happened at [timestamp] (epoch millis). */
    @ExperimentalEventTagApi
    @JvmStatic
    fun sendEventTag(eventTag: String, @IPSEventTagType eventType: Int, timestamp: Long, listener: IPSCompletionListener?) =
        Positioning.sendEventTag(eventTag, eventType, timestamp, listener)

    /**
     * Turns a point of the building (meters from its origin along its own axes) into latitude and
     * longitude: the building's rotation turns it onto east and north, which are then added to the
     * origin on a sphere. The altitude is the origin's plus z.
     */
    @JvmStatic
    fun convertCoordinateToGlobalCoordinate(coordinate: IPSCoordinate, building: IPSBuilding): IPSGlobalCoordinate {
        val rotation = Math.toRadians(building.rotation)
        val east = coordinate.x * cos(rotation) + coordinate.y * sin(rotation)
        val north = -coordinate.x * sin(rotation) + coordinate.y * cos(rotation)
        val origin = building.origin
        val latitude = origin.latitude + Math.toDegrees(north / EARTH_RADIUS_METERS)
        val longitude = origin.longitude + Math.toDegrees(east / (EARTH_RADIUS_METERS * cos(Math.toRadians(origin.latitude))))
        return WorldCoordinate(latitude, longitude, origin.altitude + coordinate.z)
    }
}
