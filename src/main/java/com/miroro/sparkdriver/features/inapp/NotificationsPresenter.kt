/*
 * Loads a paged notification history into the view and marks single messages as read. attachView
 * records a start time and requests the first page. Each successful page becomes NotificationItem
 * rows, advances pageNumber and copies hasNext from the server's pagination, and the first success
 * reports screen load time once. pageNumber and hasNext are the shared paging state:
 * forceFetchNotificationHistory resets them for a refresh, and once hasNext is false further
 * fetches hand the view an empty list instead of calling the interactor. Marking as read runs on
 * its own path and ends by passing the message to the view on both success and error.
 */
package com.miroro.sparkdriver.features.inapp

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.data.model.inapp.MessageType
import com.miroro.sparkdriver.data.model.inapp.NotificationReceiptResponse
import com.miroro.sparkdriver.data.model.inapp.NotificationsResponse
import com.miroro.sparkdriver.data.model.inapp.Pagination
import com.miroro.sparkdriver.data.model.inapp.ReceiptStatus
import com.miroro.sparkdriver.features.inapp.ui.NotificationItem
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

class NotificationsPresenter(
    private val interactor: NotificationsInteractor,
    private val screenLoadTimeAnalyticsManager: ScreenLoadTimeAnalyticsManager,
    private val dateUtilsWrapper: DateUtilsWrapper
) : LifecyclePresenter<INotificationsView>() {

    /**
     * Page index sent to the interactor, starting at 0; it is incremented after every successful
     * page, so 0 means no page has loaded yet.
     */
    private var pageNumber = 0
    var hasNext = true
    var screenLoadStartTime: Long = 0L

    override fun attachView(view: INotificationsView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        //Get start time to load Notifications Screen
        screenLoadStartTime = dateUtilsWrapper.getCurrentTimeEpoch()
        fetchNotificationHistory(MessageType.PUSH)
    }

    /**
     * For example, after the first page arrives pageNumber is 1, so later responses count as
     * load-more.
     */
    private fun isOnLoadMore(): Boolean {
        return pageNumber > 0
    }


    /**
     * When hasNext is false no request is made and the view just receives an empty list. doFinally
     * hides the progress bar and stops refreshing after both success and error.
     */
    fun fetchNotificationHistory(messageType: MessageType = MessageType.PUSH, showProgressBar: Boolean = true) {
        if (hasNext) {
            interactor
                .fetchNotificationHistory(pageNumber, messageType)
                .applySchedulers()
                .doOnSubscribe { view?.progressBarVisibility(showProgressBar) }
                .doFinally {
                    view?.progressBarVisibility(false)
                    view?.stopIfRefreshing()
                }
                .subscribe(
                    { response -> handleNotificationMessages(response) },
                    { throwable -> handleErrorResponse(throwable) }
                ).autoDispose()
        } else {
            view?.onLoadMoreSuccess(emptyList())
        }
    }

    private fun handleNotificationMessages(notificationsResponse: NotificationsResponse) {
        val messageList = notificationsResponse.messages
        // not show the no notifications only when load more or messageList is not empty
        if (messageList.isNotEmpty() || isOnLoadMore()) handleLoadMoreSuccess(messageList)
        else view?.changeNoNotificationsViewVisibility(true)

        // Pagination advances even when the page was empty.
        processPagination(notificationsResponse.pagination)

        logScreenLoadTime()
    }

    private fun logScreenLoadTime() {
        // Zeroing the start time after the first report keeps later pages and refreshes from
        // reporting again; errors neither report nor clear it.
        if (screenLoadStartTime > 0L) {
            screenLoadTimeAnalyticsManager.trackScreenLoadTime(
                dateUtilsWrapper.getMilliSecondsSince(screenLoadStartTime),
                OpenScreen.NOTIFICATIONS_SCREEN
            )
            screenLoadStartTime = 0L
        }
    }

    private fun handleLoadMoreSuccess(messageList: List<Message>) {
        view?.changeNoNotificationsViewVisibility(false)
        val items = prepareListItems(messageList)
        view?.onLoadMoreSuccess(items)
    }

    private fun handleErrorResponse(throwable: Throwable) {
        LogMessagesUtil.printErrorLog(
            "NotificationsPresenter", "Exception on Fetch Notification History " + throwable.message
        )
        // Paging state is left untouched on error, so the next call requests the same page again.
        view?.onLoadMoreError()
    }

    fun forceFetchNotificationHistory() {
        // Resetting both fields lets a refresh start from page 0 even after the last page was
        // reached.
        pageNumber = 0
        hasNext = true
        fetchNotificationHistory(showProgressBar = false)
    }

    private fun processPagination(pagination: Pagination) {
        hasNext = pagination.hasNext
        pageNumber++
    }

    private fun prepareListItems(messageList: List<Message>): MutableList<AbstractFlexibleItem<*>> {
        val items = mutableListOf<AbstractFlexibleItem<*>>()
        for (message in messageList) {
            items.add(NotificationItem(message))
        }
        return items
    }

    fun updateNotificationStatusForRead(message: Message, position: Int) {
        interactor
            .updateNotificationReceiptStatus(message.id, ReceiptStatus.READ)
            .applySchedulers()
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe({ response ->
                handleSuccessResponse(message, position, response)
            }, { throwable ->
                handleNotificationReceiptError(throwable, message)
            })
            .autoDispose()
    }

    private fun handleSuccessResponse(
        message: Message,
        position: Int,
        notificationReceiptResponse: NotificationReceiptResponse
    ) {
        view?.markMessageAsRead(position)
        // The unread count comes from the receipt response rather than being counted locally.
        view?.handleUnReadNotificationsCount(notificationReceiptResponse.getUnreadCount())
        view?.handleMessageType(message)
    }

    private fun handleNotificationReceiptError(
        throwable: Throwable,
        message: Message
    ) {
        // On failure the row is not marked read, but the message is still handed to the view.
        LogMessagesUtil.printErrorLog("NotificationsPresenter", "handleNotificationReceiptError , " + throwable.localizedMessage)
        view?.handleMessageType(message)
    }
}
