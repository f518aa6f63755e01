/*
 * Fetches the support-chat categories for a language, flattens them into header and queue rows for
 * the view, and turns a tapped queue row into a support-chat launch. Every row built here shares
 * the presenter's clickObserver subject: a row pushes its QueueItem into it, and setClickListener
 * routes each emission to launchChat. The click subscription is created inside the success
 * callback of getQueueList, so rows can emit before anything listens if another caller shows them.
 * A successful launch makes the view broadcast, then close.
 */
package com.miroro.sparkdriver.features.help.driverSupportChat

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.driverSupportChat.ChatCategory
import com.miroro.sparkdriver.data.model.driverSupportChat.QueueItem
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.help.driverSupportChat.ui.DriverSupportChatItemView
import com.miroro.sparkdriver.features.help.ui.HelpListItemHeaderView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.reactivex.subjects.PublishSubject

class DriverSupportChatPresenter(
    private val interactor: DriverSupportChatInteractor,
    private val chatInteractor: ChatInteractor
) :
    LifecyclePresenter<IDriverSupportChatView>() {

    /**
     * Passed to every DriverSupportChatItemView built in prepareList, so taps from any row arrive
     * on this single stream.
     */
    val clickObserver = PublishSubject.create<QueueItem>()

    /**
     * For categories [A with two queues, B with a null queueList], the result is [header A, row,
     * row, header B]. A null title gives an empty header, and a null queueList adds only its
     * header.
     */
    private fun prepareList(queueList: List<ChatCategory>): List<AbstractFlexibleItem<*>> {
        val list = mutableListOf<AbstractFlexibleItem<*>>()
        queueList.forEach { category ->
            list.add(HelpListItemHeaderView(category.title.orEmpty()))
            category.queueList?.let { list.addAll(it.map { item -> DriverSupportChatItemView(clickObserver, item) }) }
        }
        return list
    }

    private fun setClickListener() {
        // An error reaching this subject is only logged, and after it the subject delivers no
        // further clicks.
        clickObserver.subscribe(
            { queueItem ->
                launchChat(queueItem)
            },
            { e ->
                logger.printErrorLog("DriverSupportChatPresenter", e, "Error on clickObserver: ${e.localizedMessage}")
            }
        ).autoDispose()
    }

    fun getQueueList(languageCode: String) {
        // doOnSubscribe shows the progress bar, and doFinally hides it on success, on error and on
        // disposal alike.
        interactor.getQueueList(languageCode)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                { chatOption ->
                    setClickListener()
                    // The click listener is attached before the rows reach the view, so the first
                    // tap on a shown row is already handled.
                    view?.updateList(prepareList(chatOption.queueDetails))
                },
                { e ->
                    view?.showErrorMessage()
                    logger.printErrorLog("DriverSupportChatPresenter", e, "Error in getting queue list")
                }
            ).autoDispose()
    }

    fun launchChat(queueItem: QueueItem) {
        // A failed launch is only logged, and the screen stays open.
        chatInteractor.launchSupportChat(queueId = queueItem.queueId, serialNumber = queueItem.serialNo)
            .applySchedulers()
            .subscribe(
                {
                    // The broadcast is sent before closeActivity, while the view is still
                    // available.
                    view?.broadcastDriverAgentChatLaunchSuccess()
                    view?.closeActivity()
                },
                { e -> logger.printErrorLog("DriverSupportChatPresenter", e) }
            ).autoDispose()
    }
}
