/*
 * Returns CompassStatusValues' calibration percent ThrottleLiveData when invoked; the throttled
 * holder is shared, not constructed here.
 */
package com.miroro.compass.viewModel

import com.lanleza.data.CompassStatusValues
import com.miroro.compassSDK.util.ThrottleLiveData

internal object CalibrationPercentInitializer :
    () -> ThrottleLiveData<Double> {
    override fun invoke(): ThrottleLiveData<Double> =
        CompassStatusValues.calibrationPercentData
}
