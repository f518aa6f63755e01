/*
 * Helpers for foreground workers. One wraps a notification into ForegroundInfo under a fixed id,
 * and the other bridges a Single of that info into the ListenableFuture that WorkManager expects.
 */
package com.miroro.sparkdriver.workManager

import android.app.Notification
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ForegroundInfo
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Single

object WorkerUtils {

    /**
     * Because of this fixed value, every worker using these helpers posts under the same
     * notification id, so a later notification replaces an earlier one.
     */
    private const val DEFAULT_WORKER_NOTIFICATION_ID = 4

    fun createForegroundInfo(notification: Notification): Single<ForegroundInfo> {
        return Single.just(ForegroundInfo(DEFAULT_WORKER_NOTIFICATION_ID, notification))
    }

    // Completes the returned future with the single's result or error.
    fun getForegroundInfoAsync(foregroundInfoSingle: Single<ForegroundInfo>): ListenableFuture<ForegroundInfo> {
        // The future completes as soon as the Single emits or fails.
        return CallbackToFutureAdapter.getFuture { completer ->
            foregroundInfoSingle.subscribe(
                { completer.set(it) },
                { completer.setException(it) }
            )
        }
    }
}
