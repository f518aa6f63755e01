/*
 * Sends the driver's dynamic batch preference through the repository and then reloads the driver
 * from the remote source. It also exposes whatever driver DriverInteractor currently holds.
 */
package com.miroro.sparkdriver.features.offers.dynamicBatching

import com.miroro.sparkdriver.data.dynamicBatching.DynamicBatchPreferenceRepository
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.features.driver.DriverInteractor
import io.reactivex.Completable

class DynamicBatchPreferenceInteractor(
    private val driverInteractor: DriverInteractor,
    private val dynamicBatchPreferenceRepository: DynamicBatchPreferenceRepository
) {
    /**
     * This is read from DriverInteractor on every access, so it reflects the driver held at that
     * moment and may be null.
     */
    val currentDriver: Driver?
        get() = driverInteractor.currentDriver

    /**
     * Returns the Completable built from the repository call and driverInteractor.remoteDriver; this class
     * keeps no state.
     */
    fun postDynamicBatchPreference(isChecked: Boolean): Completable {
        // andThen subscribes to the remote driver reload only after the post completes, so a
        // failed post skips the reload and emits its error. ignoreElement drops the fetched driver
        // and keeps only completion or error.
        return dynamicBatchPreferenceRepository.postDynamicBatchPreference(isChecked)
            .andThen(driverInteractor.getRemoteDriver().ignoreElement())
    }
}
