package com.miroro.sparkdriver.features.chat.hub

import com.miroro.sparkdriver.features.home.IProgress
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The list of the trip's customer chats.
 */
interface IChatHubView : IProgress {
    fun showChatHubItems(items: List<IFlexible<*>>)
    fun showError()
}
