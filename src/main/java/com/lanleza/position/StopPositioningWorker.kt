/*
 * A WorkManager coroutine job that logs a message and then stops positioning through
 * PositioningController with the app context. Once that stop call returns, it reports success.
 */
package com.lanleza.position

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.miroro.compass.api.implementations.Compass

class StopPositioningWorker(val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // The log is skipped when Compass.logger() is null.
        Compass.logger()?.sendLogEvent("StopPositioningWorker: Stopping Positioning")
        PositioningController.stopPositioning(appContext = appContext)
        return Result.success()
    }
}
