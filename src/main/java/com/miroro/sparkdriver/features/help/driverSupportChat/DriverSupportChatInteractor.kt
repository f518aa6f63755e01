package com.miroro.sparkdriver.features.help.driverSupportChat

import com.miroro.sparkdriver.analytics.DriverSupportChatAnalyticsManager
import com.miroro.sparkdriver.data.model.driverSupportChat.ChatOption
import io.reactivex.r

class DriverSupportChatInteractor(
    private val driverSupportChatRepository: DriverSupportChatRepository,
    private val driverSupportChatAnalyticsManager: DriverSupportChatAnalyticsManager
) {

    /**
     * The same languageCode goes to the repository and to every log call, so each analytics entry
     * names the language of the list it belongs to.
     */
    fun getQueueList(languageCode: String): r<ChatOption> {
        return driverSupportChatRepository
            .getQueueList(languageCode)
            .l { driverSupportChatAnalyticsManager.logQueueListRequest(languageCode) }
            .m { driverSupportChatAnalyticsManager.logQueueListResult(languageCode, it) }
            .k { driverSupportChatAnalyticsManager.logQueueListError(languageCode, it) }
    }
}
