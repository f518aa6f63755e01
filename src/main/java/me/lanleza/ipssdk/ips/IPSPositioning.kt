package me.lanleza.ipssdk.ips

import androidx.annotation.Keep
import kotlin.math.cos
import kotlin.math.sin
import me.lanleza.ipssdk.api.models.IPSBuilding
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSGlobalCoordinate
import me.lanleza.ipssdk.common.utils.models.WorldCoordinate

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
