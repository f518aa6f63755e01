/*
 * Builds the voice API's object graph of data sources, repositories, use cases, services and
 * helpers, each created by a lazy delegate on first read and then cached for the life of this
 * object. Dependencies run upward: remote or local data sources feed repositories, repositories
 * feed use cases, and chatUseCase combines the REST, websocket and local chat use cases. Since
 * nothing is built eagerly, the first property a caller reads decides which chain gets constructed
 * and when. Members that force context or converseConfiguration with !! throw NullPointerException
 * on that first read if the argument was null, while the others accept a null value.
 */
package com.miroro.voice.api

import android.content.Context
import com.miroro.voice.appcontext.AppContextStackManager
import com.miroro.voice.appcontext.AppContextStackManagerImpl
import com.miroro.voice.datasource.local.ChatLocalDataSource
import com.miroro.voice.datasource.local.ChatLocalDataSourceImpl
import com.miroro.voice.datasource.remote.ChatRestRemoteDataSource
import com.miroro.voice.datasource.remote.ChatRestRemoteDataSourceImpl
import com.miroro.voice.datasource.remote.ChatWebsocketRemoteDataSource
import com.miroro.voice.datasource.remote.ChatWebsocketRemoteDataSourceImpl
import com.miroro.voice.datasource.remote.ConverseRemoteDataSource
import com.miroro.voice.datasource.remote.ConverseRemoteDataSourceImpl
import com.miroro.voice.recognitionservice.SpeechToTextService
import com.miroro.voice.recognitionservice.SpeechToTextServiceImpl
import com.miroro.voice.recognitionservice.TextToSpeechService
import com.miroro.voice.recognitionservice.TextToSpeechServiceImpl
import com.miroro.voice.repository.ChatLocalRepository
import com.miroro.voice.repository.ChatLocalRepositoryImpl
import com.miroro.voice.repository.ChatRestRepository
import com.miroro.voice.repository.ChatRestRepositoryImpl
import com.miroro.voice.repository.ChatWebsocketRepository
import com.miroro.voice.repository.ChatWebsocketRepositoryImpl
import com.miroro.voice.repository.ConverseRepository
import com.miroro.voice.repository.ConverseRepositoryImpl
import com.miroro.voice.repository.SparkyAssistantRepositoryImpl
import com.miroro.voice.usecase.CCMUseCase
import com.miroro.voice.usecase.CCMUseCaseImpl
import com.miroro.voice.usecase.ChatLocalUseCase
import com.miroro.voice.usecase.ChatLocalUseCaseImpl
import com.miroro.voice.usecase.ChatRestUseCase
import com.miroro.voice.usecase.ChatRestUseCaseImpl
import com.miroro.voice.usecase.ChatSessionStatusUseCase
import com.miroro.voice.usecase.ChatSessionStatusUseCaseImpl
import com.miroro.voice.usecase.ChatUseCase
import com.miroro.voice.usecase.ChatUseCaseImpl
import com.miroro.voice.usecase.ChatWebsocketUseCase
import com.miroro.voice.usecase.ChatWebsocketUseCaseImpl
import com.miroro.voice.usecase.ConversationsInfoUseCase
import com.miroro.voice.usecase.ConversationsInfoUseCaseImpl
import com.miroro.voice.usecase.ConverseUseCase
import com.miroro.voice.usecase.ConverseUseCaseImpl
import com.miroro.voice.usecase.CrashReportUseCase
import com.miroro.voice.usecase.CrashReportUseCaseImpl
import com.miroro.voice.usecase.ImageSharingUseCase
import com.miroro.voice.usecase.ImageSharingUseCaseImpl
import com.miroro.voice.usecase.SparkyAssistantUseCase
import com.miroro.voice.usecase.SparkyAssistantUseCaseImpl
import com.miroro.voice.utils.ConverseResultHandler
import com.miroro.voice.utils.ConverseResultHandlerImpl
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.utils.ServiceFailureHandler

/**
 * context and converseConfiguration are plain constructor parameters, not stored properties; only
 * the lazy initializers below capture and use them.
 */
internal abstract class CommonInternalAPIImpl(
    context: Context?,
    converseConfiguration: ConverseConfiguration?
) : InternalApi {

    /**
     * Reading chatRestRepository returns its one cached instance, so this use case,
     * chatRestUseCase and conversationsInfoUseCase all work on the same repository.
     */
    override val imageSharingUseCase: ImageSharingUseCase by lazy {
        ImageSharingUseCaseImpl(context, chatRestRepository)
    }

    override val converseRemoteDataSource: ConverseRemoteDataSource by lazy {
        // Receives the shared liveChatCCM property, and so needs a non-null converseConfiguration
        // the first time it is read.
        ConverseRemoteDataSourceImpl(converseConfiguration!!, liveChatCCM)
    }

    override val chatRestRemoteDataSource: ChatRestRemoteDataSource by lazy {
        // Builds its own LiveChatCCM rather than reading the liveChatCCM property, so this data
        // source and the converse data source hold separate LiveChatCCM instances.
        ChatRestRemoteDataSourceImpl(
            LiveChatCCM(context),
            converseConfiguration!!
        )
    }

    override val chatWebsocketRemoteDataSource: ChatWebsocketRemoteDataSource by lazy {
        ChatWebsocketRemoteDataSourceImpl()
    }

    override val chatLocalDataSource: ChatLocalDataSource by lazy {
        // First read throws if context was null; every chain ending here (chatLocalRepository,
        // chatLocalUseCase, chatUseCase) inherits that requirement.
        ChatLocalDataSourceImpl(context!!)
    }

    override val converseRepository: ConverseRepository by lazy {
        ConverseRepositoryImpl(
            converseRemoteDataSource
        )
    }

    override val chatRestRepository: ChatRestRepository by lazy {
        ChatRestRepositoryImpl(
            chatRestRemoteDataSource
        )
    }

    override val chatWebSocketRepository: ChatWebsocketRepository by lazy {
        ChatWebsocketRepositoryImpl(
            chatWebsocketRemoteDataSource
        )
    }

    override val chatLocalRepository: ChatLocalRepository by lazy {
        ChatLocalRepositoryImpl(
            chatLocalDataSource
        )
    }

    override val converseUseCase: ConverseUseCase by lazy {
        ConverseUseCaseImpl()
    }

    override val chatUseCase: ChatUseCase by lazy {
        // Reading this property constructs all three chat use cases and, through them, their
        // repositories and data sources, so it needs both a non-null context and a non-null
        // converseConfiguration.
        ChatUseCaseImpl(
            chatRestUseCase,
            chatWebsocketUseCase,
            chatLocalUseCase
        )
    }

    override val chatRestUseCase: ChatRestUseCase by lazy {
        ChatRestUseCaseImpl(
            chatRestRepository
        )
    }

    override val chatWebsocketUseCase: ChatWebsocketUseCase by lazy {
        ChatWebsocketUseCaseImpl(
            chatWebSocketRepository
        )
    }

    override val chatLocalUseCase: ChatLocalUseCase by lazy {
        ChatLocalUseCaseImpl(
            chatLocalRepository
        )
    }

    override val appContextStackManager: AppContextStackManager by lazy {
        // Returns the shared instance held by AppContextStackManagerImpl, so every object of this
        // class sees the same manager, unlike the other members, which are created per object.
        AppContextStackManagerImpl.sharedInstance
    }

    override val speechToTextService: SpeechToTextService by lazy {
        SpeechToTextServiceImpl()
    }

    override val textToSpeechService: TextToSpeechService by lazy {
        TextToSpeechServiceImpl(context)
    }

    override val crashReportUseCase: CrashReportUseCase by lazy {
        CrashReportUseCaseImpl()
    }

    override val ccmUseCase: CCMUseCase by lazy {
        CCMUseCaseImpl()
    }

    override val chatSessionStatusUseCase: ChatSessionStatusUseCase by lazy {
        // Forces context, so the first read throws if it was null.
        ChatSessionStatusUseCaseImpl(context!!)
    }

    /**
     * This handler and converseResultHandler are both ConverseResultHandlerImpl, but they are two
     * separate instances, so state kept in one is not visible through the other.
     */
    override val serviceFailureHandler: ServiceFailureHandler by lazy {
        ConverseResultHandlerImpl()
    }

    override val converseResultHandler: ConverseResultHandler by lazy {
        ConverseResultHandlerImpl()
    }

    override val converseDialogCreator: ConverseDialogCreator by lazy {
        ConverseDialogCreatorImpl()
    }

    override val converseProgressIndicator: ConverseProgressIndicator by lazy {
        ConverseProgressIndicatorImpl()
    }

    override val liveChatCCM: LiveChatCCM by lazy {
        LiveChatCCM(context)
    }

    override val resumeAgentChatAPI: ResumeAgentChatAPI by lazy {
        ResumeAgentChatAPIImpl()
    }

    override val sparkyAssistantUseCase: SparkyAssistantUseCase by lazy {
        // The repository is created inline and not exposed; it shares the cached
        // converseRemoteDataSource with converseRepository.
        SparkyAssistantUseCaseImpl(SparkyAssistantRepositoryImpl(converseRemoteDataSource))
    }

    override val conversationsInfoUseCase: ConversationsInfoUseCase by lazy {
        ConversationsInfoUseCaseImpl(chatRestRepository)
    }

    override val conversationsInfoAPI: ConversationsInfoAPI by lazy {
        // First read pulls in conversationsInfoUseCase, then chatRestRepository and
        // chatRestRemoteDataSource, so it throws if converseConfiguration was null.
        ConversationsInfoAPIImpl(conversationsInfoUseCase)
    }
}
