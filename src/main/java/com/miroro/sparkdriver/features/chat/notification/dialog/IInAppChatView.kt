package com.miroro.sparkdriver.features.chat.notification.dialog

/**
 * The in-app dialog that shows a new chat message with its sender and order label.
 */
interface IInAppChatView {
    fun dismissDialog()
    fun setCustomerName(name: String)
    fun setMessage(message: String)
    fun setOrderLabel(label: String, hexColor: String)
    fun setTitle(title: String)
}
