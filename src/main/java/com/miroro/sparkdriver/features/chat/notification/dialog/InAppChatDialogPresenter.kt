/*
 * Fills an in-app chat view from a notification and dismisses it after a tap is handed to the chat
 * interactor or after a 3.5 second timer. initialize must run first: it stores the notification
 * the other methods read, writes its details to the view, then starts the timer. View calls do
 * nothing while no view is attached.
 */
package com.miroro.sparkdriver.features.chat.notification.dialog

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.extensions.isCustomerChatNotification
import com.miroro.sparkdriver.extensions.isNotNullOrBlank
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.chat.wrapper.ChatResourceWrapper
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class InAppChatDialogPresenter(
  private val chatInteractor: ChatInteractor,
  private val resourceWrapper: ChatResourceWrapper
) : LifecyclePresenter<IInAppChatView>() {

  private var notification: Notification? = null

  private fun setNotificationDetails() {
    notification?.let {
      if (isCustomerChatNotification() == true) {
        // Needs both names; if either is null the title falls back to the generic chat text.
        val customerName = it.firstName?.let { firstName ->
          it.lastName?.let { lastName -> resourceWrapper.getCustomerName(firstName, lastName) }
        } ?: resourceWrapper.getChat()

        // With both label and colour the title is the generic chat text and the name sits beside
        // the order label.
        if (it.iconLabel.isNotNullOrBlank() && it.iconBackgroundColor.isNotNullOrBlank()) {
          view?.setTitle(resourceWrapper.getChat())
          view?.setOrderLabel(it.iconLabel!!, it.iconBackgroundColor!!)
          view?.setCustomerName(customerName)
        } else {
          view?.setTitle(customerName)
        }
      }
      it.text?.let { message ->
        view?.setMessage(message)
      }
    }
  }

  /**
   * Passes the tapped notification to the chat interactor and dismisses the dialog afterwards.
   */
  fun handleNotificationTap(): Unit? {
    // Returns null and does nothing if initialize has not stored a notification; otherwise the
    // dialog is dismissed whether the interactor succeeds or fails.
    return notification?.let {
      chatInteractor.handleNotificationTap(it)
        .applySchedulers()
        .doFinally { view?.dismissDialog() }
        .subscribe(
          {},
          { logger.printErrorLog("InAppChatDialogPresenter", it, "Error in processing InApp chat notification") })
        .autoDispose()
      Unit
    }
  }

  /**
   * Used to dismiss the dialog if the dialog is displayed on the screen for more than 3.5 seconds.
   */
  private fun setDismissDialogTimer() {
    Completable.timer(3500, TimeUnit.MILLISECONDS)
      .applySchedulers()
      .subscribe { view?.dismissDialog() }
      .autoDispose()
  }

  private fun isCustomerChatNotification() = notification?.isCustomerChatNotification()

  fun initialize(notification: Notification) {
    this.notification = notification
    setNotificationDetails()
    setDismissDialogTimer()
  }
}
