/*
 * Fetches context-aware help menu items from OrchestratorApiService and routes the resulting
 * Single through the captcha extension with PXManager before giving it back.
 */
package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.data.model.ContextAwareHelpItemsRequest
import com.miroro.sparkdriver.data.model.ContextAwareHelpItemsResponse
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Single

/**
 * This repository fetches the context aware help menu items.
 */
class HelpRepository(
    private val orchestratorApiService: OrchestratorApiService,
    private val pxManager: PXManager
) {

    fun fetchContextAwareHelpMenuItems(request: ContextAwareHelpItemsRequest): Single<ContextAwareHelpItemsResponse> {
        // Returns a cold Single, so the network call runs only when the caller subscribes.
        return orchestratorApiService.fetchContextAwareHelpMenuItems(request).captcha(pxManager)
    }
}
