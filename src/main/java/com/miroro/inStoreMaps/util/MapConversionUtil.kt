/*
 * Converts points between the in-store map frame and the wasp frame using the store offset in the
 * proxy configuration, and negates Y in both directions. Each method returns null when the
 * configuration, the store config, the offset or either offset component is missing. Results are
 * always in inches with zero Z.
 */
package com.miroro.inStoreMaps.util

import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.types.UnitType

object MapConversionUtil {
    // The Y axis points the opposite way in the two coordinate systems
    fun instoreMapToWasp(instore: CoordinateImpl): CoordinateImpl? {
        val configuration = InternalCompassData.configFromProxy
        val offsetX: Double? = configuration?.storeConfig?.offset?.x
        val offsetY: Double? = configuration?.storeConfig?.offset?.y

        // With offset (100, 50), map point (130, 20) becomes (30, 30).
        return configuration?.storeConfig?.offset?.let { offset ->
            return offsetX?.let { x ->
                offsetY?.let { y ->
                    CoordinateImpl(
                        instore.x - offsetX,
                        -instore.y + offsetY, 0.0,
                        UnitType.INCHES
                    )
                }
            }
        }
    }
    /**
     * Inverse of instoreMapToWasp: (30, 30) with the same offset returns (130, 20).
     */
    fun waspToInstoreMap(waspCoord: CoordinateImpl): CoordinateImpl? {
        val configuration = InternalCompassData.configFromProxy
        val offsetX: Double? = configuration?.storeConfig?.offset?.x
        val offsetY: Double? = configuration?.storeConfig?.offset?.y

        return configuration?.storeConfig?.offset?.let{ offset ->
            return offsetX?.let { x ->
                offsetY?.let { y ->
                    CoordinateImpl(waspCoord.x + offsetX, -waspCoord.y + offsetY, 0.0, UnitType.INCHES)
                }
            }
        }
    }
}
