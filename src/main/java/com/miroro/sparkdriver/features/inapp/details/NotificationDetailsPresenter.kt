/*
 * Loads one notification by id and reports the outcome to the attached details view. The view
 * shows a progress bar while the request runs, then renders the message, or logs the error and
 * shows an error message. Every view call is null-safe, so with no view attached the results are
 * dropped.
 */
package com.miroro.sparkdriver.features.inapp.details

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.util.LogMessagesUtil

class NotificationDetailsPresenter(
    private val interactor: NotificationDetailsInteractor
) : LifecyclePresenter<INotificationDetailsView>() {

  private fun Message.handleSuccessResponse() {
    view?.renderUi(this)
  }

  private fun Throwable.handleErrorMessage() {
    LogMessagesUtil.printErrorLog("NotificationDetailsPresenter", this.localizedMessage)
    view?.showErrorMessage()
  }

  fun fetchNotification(notificationId: String) {
    interactor.fetchNotification(notificationId)
        .applySchedulers()
        .doOnSubscribe { view?.showProgressBar() }
        .doFinally { view?.hideProgressBar() }
        .subscribe({ response ->
          response.handleSuccessResponse()
        }, { throwable ->
          throwable.handleErrorMessage()
        }).autoDispose()

  }
}
