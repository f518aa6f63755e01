/*
 * Defines a location snapshot payload and a companion property that builds one from the current
 * calibration, positioning, lock and session state.
 */
package com.miroro.compassSDK.analytics.event

import com.lanleza.data.CompassStatusValues
import com.lanleza.data.PercentProgress
import com.squareup.moshi.JsonClass
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compassSDK.util.Util
import me.lanleza.ipssdk.ips.IPSPositioning

@JsonClass(generateAdapter = true)
open class AnalyticsLocationPayload(
    val timestamp: Long,
    val calibrationPercentage: Double,
    val positioningPercentage: Double,
    val isPositionLocked: Boolean?,
    val calibrated: Boolean?,
    val location: Roc?,
    val lanlezaSessionId: String?
) : AnalyticsEventData() {

  companion object {
    /**
     * Each read builds a new payload, so two reads can differ in timestamp and values.
     */
    val currentLocationPayload: AnalyticsLocationPayload
      get() {
        val waspLocation = Util.getUserWaspLocation()
        // Calibration progress is divided by 100, so 75.0 becomes 0.75, while positioning progress
        // passes through unchanged. calibrated is true only when isCalibrating equals false. A
        // null roc gives a Roc with null x and y, not a null location.
        return AnalyticsLocationPayload(
            timestamp = java.lang.System.currentTimeMillis(),
            calibrationPercentage = CompassStatusValues.calibrationProgress / 100,
            positioningPercentage = PercentProgress.progress,
            isPositionLocked = InternalCompassData.isUserPositionLocked(),
            calibrated = CompassStatusValues.isCalibrating == false,
            location = Roc(
                x = waspLocation.roc?.x,
                y = waspLocation.roc?.y
            ),
            lanlezaSessionId = IPSPositioning.getCurrentSessionId()
        )
      }
  }
}
