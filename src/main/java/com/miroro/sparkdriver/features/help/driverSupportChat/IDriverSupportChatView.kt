package com.miroro.sparkdriver.features.help.driverSupportChat

import com.miroro.sparkdriver.features.home.IProgress
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

/**
 * Screen contract the presenter drives: progress from IProgress, list updates, an error message,
 * and a broadcast and close after a successful chat launch.
 */
interface IDriverSupportChatView : IProgress {
    fun updateList(listItems: List<AbstractFlexibleItem<*>>)
    fun showErrorMessage()
    fun broadcastDriverAgentChatLaunchSuccess()
    fun closeActivity()
}
