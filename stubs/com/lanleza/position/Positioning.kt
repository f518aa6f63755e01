// Stand-in for the positioning engine (a device and its sensors): only flips the positioning state.
package com.lanleza.position

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.lanleza.data.CompassStorage
import com.lanleza.data.EngineData
import com.lanleza.data.LanlezaData
import com.lanleza.model.PositionData
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** Starts and stops positioning in the stored building; the engine itself is not in the tree. */
object PositioningController {
    val isPositioning = AtomicBoolean(false)

    suspend fun startPositioning(context: Context, a: Any?, b: Any?, c: Any?) {
        if (CompassStorage.building != null && isPositioning.compareAndSet(false, true)) {
            EngineData.engineState.postValue(1)
        }
    }

    suspend fun stopPositioning(appContext: Context) {
        if (isPositioning.compareAndSet(true, false)) {
            EngineData.engineState.postValue(0)
        }
    }
}

object LanlezaPositionService {
    private const val STOP_WORK = "lanleza_stop_positioning"

    /** Forgets the last position. */
    suspend fun clearPositionData(context: Context) {
        EngineData.positionData.postValue(PositionData(null))
        LanlezaData.positionCoordinate.postValue(null)
        LanlezaData.mapPosition.postValue(null)
    }

    /** Positioning stops by itself [refreshTimer] seconds after the last call. */
    fun resetSessionTimer(context: Context, refreshTimer: Int) {
        val request = OneTimeWorkRequest.Builder(StopPositioningWorker::class.java)
            .setInitialDelay(refreshTimer.toLong(), TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(STOP_WORK, ExistingWorkPolicy.REPLACE, request)
    }
}

object PositionManager {
    suspend fun callStartUsingStore(context: Context, a: Any?, b: Any?, c: Boolean) =
        PositioningController.startPositioning(context, a, b, c)
}

object Locator {
    var buildingId: String? = null

    suspend fun setupLocator(context: Context, buildingId: String, a: Any?, start: Boolean) {
        this.buildingId = buildingId
        if (start) PositioningController.startPositioning(context, null, null, null)
    }
}
