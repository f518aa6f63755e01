/*
 * Declares, as properties of one instance, the objects the chat library is made of. These are data
 * sources for the REST, websocket, local and converse channels with matching repositories and use
 * cases, speech-to-text and text-to-speech services, failure and result handlers, dialog and
 * progress helpers, and the conversation APIs.
 */
package com.miroro.voice.api

import com.miroro.voice.analytics.AnalyticsService
import com.miroro.voice.appcontext.AppContextStackManager
import com.miroro.voice.cache.utils.ConverseChatDatabase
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
 * The objects the chat library is made of, built on first use.
 */
internal interface InternalApi {
    /**
     * Only val properties are declared, so users of this interface can read each object but cannot
     * replace it.
     */
    val imageSharingUseCase: ImageSharingUseCase
    val converseRemoteDataSource: ConverseRemoteDataSource
    /**
     * The chat channel has three data sources, REST, websocket and local; each has a repository
     * and a use case of the same kind below.
     */
    val chatRestRemoteDataSource: ChatRestRemoteDataSource
    val chatWebsocketRemoteDataSource: ChatWebsocketRemoteDataSource
    val chatLocalDataSource: ChatLocalDataSource
    val converseRepository: ConverseRepository
    val chatRestRepository: ChatRestRepository
    val chatWebSocketRepository: ChatWebsocketRepository
    val chatLocalRepository: ChatLocalRepository
    val converseUseCase: ConverseUseCase
    /**
     * chatUseCase has no data source or repository of its own; ChatUseCase is the type
     * PollingChatProvider sends and polls messages through.
     */
    val chatUseCase: ChatUseCase
    val chatRestUseCase: ChatRestUseCase
    val chatWebsocketUseCase: ChatWebsocketUseCase
    val chatLocalUseCase: ChatLocalUseCase
    val appContextStackManager: AppContextStackManager
    val speechToTextService: SpeechToTextService
    val textToSpeechService: TextToSpeechService
    val crashReportUseCase: CrashReportUseCase
    val ccmUseCase: CCMUseCase
    val chatSessionStatusUseCase: ChatSessionStatusUseCase
    val serviceFailureHandler: ServiceFailureHandler
    val converseResultHandler: ConverseResultHandler
    val converseDialogCreator: ConverseDialogCreator
    val converseProgressIndicator: ConverseProgressIndicator
    val liveChatCCM: LiveChatCCM
    val resumeAgentChatAPI: ResumeAgentChatAPI
    val sparkyAssistantUseCase: SparkyAssistantUseCase
    val conversationsInfoUseCase: ConversationsInfoUseCase
    /**
     * ConversationAPI.getConversationsInfo reaches the server through this property, on an
     * InternalApiImpl built from the host's context and configuration.
     */
    val conversationsInfoAPI: ConversationsInfoAPI
    val converseLocalStorage: ConverseLocalStorage
    /**
     * Unlike the rest, these five are nullable. The default methods of the service configuration
     * interfaces return the analytics, file storage, permissions and image check services as they
     * are, so a null here reaches the host app as a null service.
     */
    val analyticsService: AnalyticsService?
    val fileStorageService: FileStorageService?
    val permissionsService: PermissionsService?
    val nsfwDetectorService: NsfwDetectorService?
    val converseChatDatabase: ConverseChatDatabase?
}
