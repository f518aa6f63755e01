/*
 * Decides whether a notification may open customer chat for a task. Chat launches only when the
 * notification has both a purchase order number and a customer order number, and the task's order
 * id equals that customer order number.
 */
package com.miroro.sparkdriver.features.chat

import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.voice.view.chat.ChatType
import io.reactivex.Single
import io.reactivex.SingleSource

private class ChatInteractorLaunchCustomerChat3(
    private val notification: Notification,
    private val interactor: ChatInteractor
) : (Task) -> SingleSource<out Unit> {
    override fun invoke(task: Task): SingleSource<out Unit> = if(notification.purchaseOrderNbr.isNotNullOrEmpty() && notification.customerOrderNbr.isNotNullOrEmpty() && task.orderId == notification.customerOrderNbr) {
        interactor.launchCustomerChatFromNotification(notification, task)
    } else {
        // Otherwise the failure is reported to analytics with launch type notification, and the
        // returned Single fails. Example: a set customerOrderNbr that differs from task.orderId
        // ends here.
        interactor.chatAnalytics.chatSDKLaunchError(
            chatType = ChatType.CUSTOMER,
            tripId = task.tripId,
            stopId = task.id,
            orderId = task.orderId,
            isDynamicallyBatched = task.isDynamicallyBatched,
            errorData = Exception(),
            launchType = "notification"
        )
        Single.error(Exception())
    }
}
