/*
 * Returns the support-chat queue details for a language code as a Single. It calls the
 * orchestrator API and passes the result through the captcha extension with the PXManager.
 */
package com.miroro.sparkdriver.features.help.driverSupportChat

import com.miroro.sparkdriver.data.model.driverSupportChat.ChatOption
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Single

class DriverSupportChatRepository(
    private val orchestratorApiService: OrchestratorApiService,
    private val pxManager: PXManager
) {

    fun getQueueList(languageCode: String): Single<ChatOption> {
        return orchestratorApiService.getQueueDetails(languageCode).captcha(pxManager)
    }
}
