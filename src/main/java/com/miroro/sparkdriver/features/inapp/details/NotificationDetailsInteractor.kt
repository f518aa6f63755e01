/*
 * Forwards a notification id to the repository and returns its Single of the Message unchanged,
 * with no logic of its own.
 */
package com.miroro.sparkdriver.features.inapp.details

import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository
import io.reactivex.Single

class NotificationDetailsInteractor(
    private val notificationsRepository: NotificationsRepository
) {

  fun fetchNotification(notificationId: String): Single<Message> =
      notificationsRepository.fetchNotification(notificationId)
}
