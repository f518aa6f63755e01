package com.miroro.sparkdriver.features.inapp

import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.features.IProgressView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

/**
 * The notification center: pages of messages, the empty state, and opening a message.
 */
interface INotificationsView : IProgressView {
    fun onLoadMoreSuccess(items: List<AbstractFlexibleItem<*>>)
    fun onLoadMoreError()
    fun stopIfRefreshing()
    fun changeNoNotificationsViewVisibility(isVisible: Boolean)
    fun markMessageAsRead(position: Int)
    fun handleUnReadNotificationsCount(unreadCount: Int)
    fun handleMessageType(message: Message)
}
