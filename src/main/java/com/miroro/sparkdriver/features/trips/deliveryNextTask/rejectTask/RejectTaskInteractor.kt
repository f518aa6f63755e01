/*
 * Wraps settings writes in Completables so the presenter can run them on its own schedulers; no
 * write happens until the Completable is subscribed.
 */
package com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask

import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import io.reactivex.Completable

class RejectTaskInteractor(private val settingsRepository: SettingsRepository) {

    /**
     * Stores whether the reject task sheet should not be shown again.
     */
    fun markDoNotShowMeRejectTask(check: Boolean): Completable {
        return Completable.fromAction {
            settingsRepository.setDoNotShowMeRejectTaskAgain(check)
        }
    }

    fun setBottomSheetDisplayCount(): Completable =
        Completable.fromAction {
            // A read followed by a write raises the stored count by one, so a stored 2 becomes 3.
            val count = settingsRepository.getTaskBottomSheetDisplayCount()
            settingsRepository.setTaskBottomSheetDisplayCount(count + 1)
        }
}
