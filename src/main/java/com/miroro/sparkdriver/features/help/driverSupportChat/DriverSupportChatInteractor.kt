/*
 * Fetches the support-chat queue options for a language code from the repository and wraps the
 * returned Single with analytics side effects: a request log on subscribe, then either a result
 * log or an error log. These logs run per subscription, so nothing is logged until the caller
 * subscribes, and each resubscription logs again.
 */
package com.miroro.sparkdriver.features.help.driverSupportChat

import com.miroro.sparkdriver.analytics.DriverSupportChatAnalyticsManager
import com.miroro.sparkdriver.data.model.driverSupportChat.ChatOption
import io.reactivex.Single

class DriverSupportChatInteractor(
    private val driverSupportChatRepository: DriverSupportChatRepository,
    private val driverSupportChatAnalyticsManager: DriverSupportChatAnalyticsManager
) {

    fun getQueueList(languageCode: String): Single<ChatOption> {
        return driverSupportChatRepository
            .getQueueList(languageCode)
            .doOnSubscribe { driverSupportChatAnalyticsManager.logQueueListRequest(languageCode) }
            .doOnSuccess { driverSupportChatAnalyticsManager.logQueueListResult(languageCode, it) }
            .doOnError { driverSupportChatAnalyticsManager.logQueueListError(languageCode, it) }
    }
}
