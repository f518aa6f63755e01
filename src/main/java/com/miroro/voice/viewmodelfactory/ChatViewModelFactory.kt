/*
 * Builds the chat ViewModel, choosing between a cached and a non-cached variant and between
 * websocket and polling transport from flags on liveChatCCM. The chat use case, session manager,
 * session provider and chat provider are created lazily the first time create needs them. These
 * instances are then kept and reused by every later create call on the same factory.
 */
package com.miroro.voice.viewmodelfactory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miroro.voice.ChatProvider
import com.miroro.voice.Converse
import com.miroro.voice.PollingChatProvider
import com.miroro.voice.WebsocketChatProvider
import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.chatsession.ChatSessionManager
import com.miroro.voice.chatsession.ChatSessionOperations
import com.miroro.voice.chatsession.ChatSessionUtility
import com.miroro.voice.chatsession.SupportChatSessionProviderImpl
import com.miroro.voice.presenter.ChatPresenter
import com.miroro.voice.usecase.ChatUseCase
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.viewmodel.ChatCacheViewModel
import com.miroro.voice.viewmodel.ChatNonCacheViewModel

internal class ChatViewModelFactory constructor(
    private val application: Application,
    private val chatPresenter: ChatPresenter,
    private val chatConfiguration: ChatConfiguration,
    private val liveChatCCM: LiveChatCCM
) : ViewModelProvider.Factory {

    /**
     * Lazy, so it is built only on first use; chatProvider's initializer also pulls it in.
     */
    private val chatUseCase: ChatUseCase by lazy { InternalApiImpl(application).chatUseCase }
    private val chatSessionManager: ChatSessionManager by lazy {
        ChatSessionUtility.createChatSessionManager(application, chatConfiguration, liveChatCCM)
    }
    private val chatSessionProvider: SupportChatSessionProviderImpl by lazy {
        SupportChatSessionProviderImpl(
            application,
            Converse.config,
            ChatSessionOperations(application, liveChatCCM = liveChatCCM)
        )
    }

    /**
     * The websocket flag is read only once, on first access, so changing it afterwards does not
     * swap a provider that has already been built.
     */
    private val chatProvider: ChatProvider by lazy {
        if (liveChatCCM.isChatOnWebSocketEnabled) {
            WebsocketChatProvider(application, chatUseCase, chatSessionManager)
        } else {
            PollingChatProvider(
                chatUseCase,
                chatSessionManager,
                chatConfiguration
            )
        }
    }

    /**
     * modelClass is never consulted: isChatCacheEnabled alone decides which class is built, and
     * the result is cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (liveChatCCM.isChatCacheEnabled) {
            // Both branches pass the same eight arguments in the same order, so the two variants
            // share one set of collaborators.
            ChatCacheViewModel(
                application, chatPresenter, chatUseCase,
                chatSessionManager, chatSessionProvider, chatConfiguration, liveChatCCM,
                chatProvider
            ) as T
        } else {
            ChatNonCacheViewModel(
                application, chatPresenter, chatUseCase,
                chatSessionManager, chatSessionProvider, chatConfiguration, liveChatCCM,
                chatProvider
            ) as T
        }
    }

}
