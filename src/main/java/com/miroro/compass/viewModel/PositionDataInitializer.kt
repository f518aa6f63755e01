/*
 * Returns EngineData's positionData ThrottleLiveData of PositionData on invoke; the throttled
 * holder is shared, not built here.
 */
package com.miroro.compass.viewModel

import com.lanleza.data.EngineData
import com.lanleza.model.PositionData
import com.miroro.compassSDK.util.ThrottleLiveData

internal object PositionDataInitializer : () -> ThrottleLiveData<PositionData> {
    override fun invoke(): ThrottleLiveData<PositionData> = EngineData.positionData
}
