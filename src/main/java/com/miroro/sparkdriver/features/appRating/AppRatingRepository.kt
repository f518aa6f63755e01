/*
 * Queues rating feedback as AppRatingWorker work with the driver id and the interaction's status;
 * Completable.fromAction waits for a subscription and queues the work again on each subscribe.
 */
package com.miroro.sparkdriver.features.appRating

import androidx.work.WorkManager
import com.miroro.sparkdriver.data.model.AppRatingUserInteraction
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker
import io.reactivex.Completable

class AppRatingRepository(private val workManager: WorkManager) {

    fun submitRatingFeedback(driverUserId: String, interactions: AppRatingUserInteraction): Completable =
            Completable.fromAction { AppRatingWorker.enqueue(workManager, driverUserId, interactions.status) }
}
