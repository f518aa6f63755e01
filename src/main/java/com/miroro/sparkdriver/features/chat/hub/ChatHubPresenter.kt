/*
 * Joins the trip's chat entries with their unread counts and hands the mapped list items to the
 * view. The trip lookup must succeed before unread counts are requested. The mapper receives
 * onChatClicked as the callback each item invokes. Both streams go through applySchedulers and are
 * registered with autoDispose.
 */
package com.miroro.sparkdriver.features.chat.hub

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.sparkdriver.features.chat.hub.mapper.ChatHubMapper
import com.miroro.sparkdriver.features.chat.hub.model.UnreadMessage
import io.reactivex.Single

private const val TAG = "ChatHubPresenter"

/**
 * Loads the trip's customer chats with their unread counts when the screen attaches; a failed
 * count still lists the chats, with no badges. Tapping a chat opens it.
 */
class ChatHubPresenter(
    private val interactor: ChatHubInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val mapper: ChatHubMapper
) : LifecyclePresenter<IChatHubView>() {

    override fun attachView(view: IChatHubView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // Loading runs on every attach, so a view that attaches again triggers a fresh load.
        loadChats()
    }

    fun loadChats() {
        // A failed trip lookup reaches the error handler and shows an error, while a failed unread
        // query becomes an empty list. doFinally hides the progress bar on success, on error, or
        // when the stream is disposed.
        autoDispose(
            applySchedulers(
                interactor.getChatHubModel().flatMap { model ->
                    interactor.getUnreadMessages(model)
                        .onErrorResumeNext { Single.just(emptyList<UnreadMessage>()) }
                        .map { unread -> mapper.map(model, unread, ::onChatClicked) }
                }
            )
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe({ view?.showChatHubItems(it) }, {
                    logger.printErrorLog(TAG, it, "Error loading the chat hub")
                    view?.showError()
                })
        )
    }

    /**
     * Launch failures are logged and shown as an error; success needs no view update.
     */
    fun onChatClicked(customerChatDetails: CustomerChatDetails) {
        autoDispose(
            applySchedulers(interactor.launchChat(customerChatDetails))
                .subscribe({}, {
                    logger.printErrorLog(TAG, it, "Error launching the customer chat")
                    view?.showError()
                })
        )
    }
}
