/*
 * Declares one accessor for each collaborator that the voice and chat code wires together: speech
 * recognition and synthesis services, use cases, repositories, local and remote data sources, and
 * helpers for dialogs, progress, results and failures. Every getter returns a non-null type, so an
 * implementation must hand back an instance for each one and cannot signal absence with null. The
 * interface is internal, so only code in the same module can implement or call it. Nothing here
 * fixes whether a getter returns a shared object or a fresh one on each call.
 */
package com.miroro.voice.api

import com.miroro.voice.appcontext.AppContextStackManager
import com.miroro.voice.datasource.local.ChatLocalDataSource
import com.miroro.voice.datasource.remote.ChatRestRemoteDataSource
import com.miroro.voice.datasource.remote.ChatWebsocketRemoteDataSource
import com.miroro.voice.datasource.remote.ConverseRemoteDataSource
import com.miroro.voice.recognitionservice.SpeechToTextService
import com.miroro.voice.recognitionservice.TextToSpeechService
import com.miroro.voice.repository.ChatLocalRepository
import com.miroro.voice.repository.ChatRestRepository
import com.miroro.voice.repository.ChatWebsocketRepository
import com.miroro.voice.repository.ConverseRepository
import com.miroro.voice.usecase.CCMUseCase
import com.miroro.voice.usecase.ChatLocalUseCase
import com.miroro.voice.usecase.ChatRestUseCase
import com.miroro.voice.usecase.ChatSessionStatusUseCase
import com.miroro.voice.usecase.ChatUseCase
import com.miroro.voice.usecase.ChatWebsocketUseCase
import com.miroro.voice.usecase.ConversationsInfoUseCase
import com.miroro.voice.usecase.ConverseUseCase
import com.miroro.voice.usecase.CrashReportUseCase
import com.miroro.voice.usecase.ImageSharingUseCase
import com.miroro.voice.usecase.SparkyAssistantUseCase
import com.miroro.voice.utils.ConverseResultHandler
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.utils.ServiceFailureHandler

/**
 * Blank lines split the getters into loose groups, with the speech and converse pieces first, then
 * the chat local, REST and websocket pieces, then the remaining use cases, then API objects and UI
 * and error helpers.
 */
internal interface CommonInternalAPI {
    fun getTextToSpeechService(): TextToSpeechService
    fun getSpeechToTextService(): SpeechToTextService
    fun getConverseUseCase(): ConverseUseCase

    fun getChatLocalUseCase(): ChatLocalUseCase
    fun getChatRestUseCase(): ChatRestUseCase
    fun getChatLocalDataSource(): ChatLocalDataSource
    fun getConverseRepository(): ConverseRepository
    fun getChatLocalRepository(): ChatLocalRepository
    fun getChatWebSocketRepository(): ChatWebsocketRepository
    fun getChatUseCase(): ChatUseCase
    fun getChatWebsocketUseCase(): ChatWebsocketUseCase

    fun getChatSessionStatusUseCase(): ChatSessionStatusUseCase
    fun getChatRestRepository(): ChatRestRepository
    fun getConversationsInfoUseCase(): ConversationsInfoUseCase
    fun getCcmUseCase(): CCMUseCase
    fun getCrashReportUseCase(): CrashReportUseCase

    fun getSparkyAssistantUseCase(): SparkyAssistantUseCase
    fun getImageSharingUseCase(): ImageSharingUseCase
    fun getResumeAgentChatAPI(): ResumeAgentChatAPI
    /**
     * This module's implementation of ConversationsInfoAPI is built from a
     * ConversationsInfoUseCase, which getConversationsInfoUseCase above also supplies.
     */
    fun getConversationsInfoAPI(): ConversationsInfoAPI
    fun getAppContextStackManager(): AppContextStackManager
    fun getConverseResultHandler(): ConverseResultHandler
    fun getLiveChatCCM(): LiveChatCCM
    fun getConverseDialogCreator(): ConverseDialogCreator
    fun getConverseProgressIndicator(): ConverseProgressIndicator
    fun getChatRestRemoteDataSource(): ChatRestRemoteDataSource
    fun getChatWebsocketRemoteDataSource(): ChatWebsocketRemoteDataSource
    fun getConverseRemoteDataSource(): ConverseRemoteDataSource
    fun getServiceFailureHandler(): ServiceFailureHandler
}
