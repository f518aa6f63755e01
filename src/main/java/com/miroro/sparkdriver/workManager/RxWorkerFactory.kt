/*
 * Builds one worker type from its context and parameters, and is bound per worker class.
 */
package com.miroro.sparkdriver.workManager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface RxWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
