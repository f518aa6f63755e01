/*
 * Turns a boolean choice into a batch preference value and posts it through the orchestrator API,
 * returning the call's Completable to the caller.
 */
package com.miroro.sparkdriver.data.dynamicBatching

import com.miroro.sparkdriver.data.model.dynamicBatching.DynamicBatchPreference
import com.miroro.sparkdriver.data.model.dynamicBatching.DynamicBatchPreferenceRequest
import com.miroro.sparkdriver.rest.OrchestratorApiService
import io.reactivex.Completable

/**
 * Sends whether batched offers are accepted automatically for the driver.
 */
class DynamicBatchPreferenceRepository(private val orchestratorApiService: OrchestratorApiService) {

    /**
     * For example, true wraps AUTO_ACCEPT in the request body, and false wraps MANUAL_ACCEPT.
     */
    fun postDynamicBatchPreference(isChecked: Boolean): Completable =
        orchestratorApiService.postDynamicBatchPreference(
            DynamicBatchPreferenceRequest(
                if (isChecked) DynamicBatchPreference.AUTO_ACCEPT else DynamicBatchPreference.MANUAL_ACCEPT
            )
        )
}
