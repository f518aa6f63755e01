package com.miroro.compass.viewModel

import com.lanleza.data.EngineData
import com.lanleza.model.Position
import com.miroro.compassSDK.util.ThrottleLiveData

/**
 * Typed as ThrottleLiveData, so position updates reach observers with throttled delivery.
 */
internal object PositionDataInitializer : () -> ThrottleLiveData<Position> {
    override fun invoke(): ThrottleLiveData<Position> = EngineData.positionData
}
