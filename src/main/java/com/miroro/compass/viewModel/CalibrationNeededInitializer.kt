/*
 * Returns CompassStatusValues' shared calibration-needed flag LiveData on invoke instead of
 * creating a new holder.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.CompassStatusValues

internal object CalibrationNeededInitializer : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = CompassStatusValues.calibrationNeededData
}
