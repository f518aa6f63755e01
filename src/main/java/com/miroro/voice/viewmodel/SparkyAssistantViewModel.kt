/*
 * Keeps the chat transcript with the shopping assistant and publishes it to the UI through
 * LiveData. A query enters through sendMessageToSparkyEndPoint, which appends the sent message and
 * a loading indicator, builds a request and launches the use case call on the given dispatcher.
 * The result goes to handleSparkyResponse, which strips loading indicators and then appends the
 * preamble, product carousel and follow-up, or an error item, before posting the list once. All
 * handlers share messageList and the one-shot accessibility focus flag.
 * sparkyAssistantConfiguration is lateinit and must be assigned before any request is built or the
 * conversation snapshot is read.
 */
package com.miroro.voice.viewmodel

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miroro.voice.Converse
import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.analytics.event.AnalyticsSparkyAssistantResponseInfo
import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.api.ShoppingAssistantConversation
import com.miroro.voice.api.SparkyAssistantConfiguration
import com.miroro.voice.model.sparkyassistant.ProductItem
import com.miroro.voice.model.sparkyassistant.SparkyAssistItem
import com.miroro.voice.model.sparkyassistant.SparkyAssistantMessage
import com.miroro.voice.model.sparkyassistant.SparkyAssistantResponse
import com.miroro.voice.model.sparkyassistant.SparkyMessageItem
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.presenter.SparkyPresenter
import com.miroro.voice.usecase.SparkyAssistantUseCase
import com.miroro.voice.utils.Constants
import com.miroro.voice.utils.MessageUtils
import com.miroro.voice.utils.SparkyAssistantCCM
import com.miroro.voice.utils.SparkyAssistantRequestGenerator
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SparkyAssistantViewModel(
    application: Application,
    private val sparkyPresenter: SparkyPresenter,
    private val sparkyAssistantCCM: SparkyAssistantCCM
) : AndroidViewModel(application) {

    @VisibleForTesting
    internal val sparkyAssistantUseCase: SparkyAssistantUseCase by lazy {
        // Built on first access from the application context, so no use case exists until the
        // first request; tests reach it through the internal visibility.
        InternalApiImpl(application.applicationContext).sparkyAssistantUseCase
    }

    /**
     * Single calls are synchronized by the wrapper, but compound filter/clear/addAll rebuilds lock
     * on the list itself. The same instance is posted every time, so observers receive the live
     * list rather than a copy.
     */
    val messageList = Collections.synchronizedList(mutableListOf<SparkyMessageItem>())
    lateinit var sparkyAssistantConfiguration: SparkyAssistantConfiguration

    private var _forceAccessibilityFocusToNewlyAddedItem = false
    /**
     * Reading consumes the flag, so after addLoadingIndicator sets it, only the first message item
     * built by a handler gets true. For example, a response with a preamble and products gives the
     * preamble true and the product item false; with no preamble, the product item gets true.
     * postErrorMessage never reads it, so after a failure it stays set until the next read.
     */
    private var forceAccessibilityFocusToNewlyAddedItem: Boolean
        get() {
            val forceAccessibilityFocusToNewlyAddedItem = _forceAccessibilityFocusToNewlyAddedItem
            // Reset after reading so the flag only applies to the next added item
            _forceAccessibilityFocusToNewlyAddedItem = false
            return forceAccessibilityFocusToNewlyAddedItem
        }
        set(value) {
            _forceAccessibilityFocusToNewlyAddedItem = value
        }

    /**
     * Although lazy, it is created during construction because init calls addDisclaimerMessage,
     * which posts to it.
     */
    private val _sparkyMessagesLiveData: MutableLiveData<MutableList<SparkyMessageItem>> by lazy {
        MutableLiveData<MutableList<SparkyMessageItem>>()
    }
    val sparkyMessagesLiveData: LiveData<MutableList<SparkyMessageItem>>
        get() = _sparkyMessagesLiveData

    init {
        // Runs on an empty list, so the disclaimer becomes the first item and anything restored
        // later by showInMemoryMessages follows it.
        addDisclaimerMessage()
        MessageUtils.initializeSparkyAssistantCCM(application)
    }

    @VisibleForTesting
    val shoppingAssistantConversation: ShoppingAssistantConversation
        get() {
            // Produces a new list without loading indicators and the disclaimer, so a restored
            // conversation never duplicates the disclaimer. The configuration must be set and must
            // hold a non-null conversation, or the !! throws.
            val shoppingAssistantConversationCopy = messageList.filter {
                !it.loadingIndicator &&
                        it.messageType != Constants.SPARKY_MESSAGE_DISCLAIMER_TEXT
            } as MutableList<SparkyMessageItem>
            return ShoppingAssistantConversation(
                System.currentTimeMillis(),
                sparkyAssistantConfiguration.shoppingAssistantConversation!!.conversationId,
                shoppingAssistantConversationCopy
            )
        }

    private fun sendAnalyticsEvent(eventType: AnalyticsEventType, sparkyAssistantResponse: SparkyAssistantResponse) {
        AnalyticsUtils.sendAnalyticsEvent(
            eventType,
            AnalyticsSparkyAssistantResponseInfo(sparkyAssistantResponse)
        )
    }

    /**
     * The empty-list guard means repeated calls never add a second disclaimer.
     */
    fun addDisclaimerMessage() {
        if (messageList.isNotEmpty()) return

        val disclaimerMessageItem = SparkyMessageItem(
            messageType = Constants.SPARKY_MESSAGE_DISCLAIMER_TEXT
        )
        messageList.add(disclaimerMessageItem)
        _sparkyMessagesLiveData.postValue(messageList)
    }

    /**
     * The flag is set so the next handler-created item takes focus. Existing indicators are
     * removed first, so at most one remains. Every item, the new indicator included, then has its
     * forced focus cleared.
     */
    fun addLoadingIndicator() {
        forceAccessibilityFocusToNewlyAddedItem = true
        val loadingIndicatorItem = sparkyPresenter.createLoadingMessageItem()
        removeAllLoadingIndicators()
        messageList.add(loadingIndicatorItem)
        // Clear forced accessibility focus on all items
        messageList.forEach {
            it.forceAccessibilityFocus = false
        }
    }

    /**
     * Only the first rawResponse entry's products are used. If the limit is 5, 8 products yield 5
     * and 3 yield 3. A missing responseMessage, raw response or product list yields an empty list.
     */
    fun getProductList(sparkyResponse: SparkyAssistantResponse): List<ProductItem> {
        val sparkyAssistantResponseList = mutableListOf<ProductItem>()
        // product list from the server, limited to 5 products
        var maxProducts = Constants.CAROUSEL_SIZE_LIMIT
        val productList = sparkyResponse.responseMessage?.rawResponse?.firstOrNull()?.products ?: listOf()
        maxProducts = maxProducts.coerceAtMost(productList.size)

        return processProductList(productList.take(maxProducts), sparkyAssistantResponseList)
    }

    /**
     * A null entities or fallbackCategory counts as valid. An invalid category means the
     * transcript is reset to the disclaimer only, under a new random conversation id.
     */
    fun handleFallbackCategory(sparkyAssistantResponse: SparkyAssistantResponse) {
        // check if any fallback category is an invalid one
        val isInvalidFallback =
            sparkyAssistantResponse.entities?.fallbackCategory?.any {
                sparkyAssistantCCM.getSparkyAssistantInvalidFallbackCategory().contains(it)
            } ?: false

        if (isInvalidFallback) {
            // this will clear all messages from the list except the disclaimer message
            messageList.run {
                synchronized(this) {
                    val disclaimerMessageItems = filter {
                        it.messageType == Constants.SPARKY_MESSAGE_DISCLAIMER_TEXT
                    }
                    clear()
                    addAll(disclaimerMessageItems)
                }
            }

            val newConversationId = UUID.randomUUID().toString()
            handlePreambleMessage(sparkyAssistantResponse, newConversationId)
            // The assignment must precede the next call, because the shoppingAssistantConversation
            // getter reads this id for the analytics event.
            sparkyAssistantConfiguration.shoppingAssistantConversation!!.conversationId = newConversationId

            // This is to set Sparky's new conversation id to Converse analytics event
            (Converse.converseAnalytics)?.setSparkyAssistantNewConversationId(
                shoppingAssistantConversation.conversationId)
            sendAnalyticsEvent(AnalyticsEventType.SPARKY_CHAT_FALLBACK, sparkyAssistantResponse)
        }
    }

    fun handleFollowUpMessage(
        sparkyResponse: SparkyAssistantResponse,
        conversationId: String
    ) {
        // Any non-null follow-up, even an empty string, is added as a message. An empty one
        // therefore sends both the follow-up and the empty-follow-up events.
        sparkyResponse.responseMessage?.followup?.let { followUpMessage ->
            val followUpSparkyMessage = sparkyPresenter.createReceivedTextMessageItem(
                followUpMessage,
                conversationId,
                forceAccessibilityFocusToNewlyAddedItem
            )
            messageList.add(followUpSparkyMessage)
            sendAnalyticsEvent(AnalyticsEventType.SPARKY_CHAT_FOLLOW_UP_MESSAGE, sparkyResponse)
        }
        if (sparkyResponse.responseMessage?.followup?.isEmpty() == true) {
            sendAnalyticsEvent(AnalyticsEventType.SPARKY_CHAT_EMPTY_FOLLOW_UP_MESSAGE, sparkyResponse)
        }
    }

    fun handlePreambleMessage(
        sparkyResponse: SparkyAssistantResponse,
        conversationId: String
    ) {
        // An empty preamble is still added as a message, but exactly one of the two events is
        // chosen by its emptiness.
        sparkyResponse.responseMessage?.preamble?.let { preambleMessage ->
            val preambleSparkyMessage = sparkyPresenter.createReceivedTextMessageItem(
                preambleMessage,
                conversationId,
                forceAccessibilityFocusToNewlyAddedItem
            )
            messageList.add(preambleSparkyMessage)
            if (preambleMessage.isNotEmpty()) {
                sendAnalyticsEvent(
                    AnalyticsEventType.SPARKY_CHAT_PREAMBLE_MESSAGE,
                    sparkyResponse
                )
            } else {
                sendAnalyticsEvent(
                    AnalyticsEventType.SPARKY_CHAT_EMPTY_PREAMBLE_MESSAGE,
                    sparkyResponse
                )
            }
        }
    }

    fun handleProductList(
        sparkyResponse: SparkyAssistantResponse,
        conversationId: String
    ) {
        val productList = getProductList(sparkyResponse)
        if (productList.isNotEmpty()) {
            // All capped products go into one carousel message item, so each response adds at most
            // one.
            val sparkyProductMessage = sparkyPresenter.createReceivedProductItem(
                productList.toMutableList(),
                conversationId,
                forceAccessibilityFocusToNewlyAddedItem
            )
            messageList.add(sparkyProductMessage)
            sendAnalyticsEvent(AnalyticsEventType.SPARKY_PRODUCT_LIST, sparkyResponse)
        } else {
            sendAnalyticsEvent(AnalyticsEventType.SPARKY_EMPTY_PRODUCT_LIST, sparkyResponse)
        }
    }

    /**
     * Runs on the dispatcher passed to sendRequestToSparky, which is why both branches use
     * postValue.
     */
    suspend fun handleSparkyResponse(
        result: Result<SparkyAssistantResponse?, Failure>,
        conversationId: String
    ) {
        if (result.isSuccess) {
            // A success carrying a null body throws here.
            val sparkyResponse = result.getOrNull()!!

            sendAnalyticsEvent(AnalyticsEventType.SPARKY_CHAT_RECEIVE, sparkyResponse)
            // Indicators are removed before any reply items are appended, so the handlers add
            // items after the user's message with no spinner left between them. The order of the
            // handler calls below sets the on-screen order: preamble, then products, then
            // follow-up.
            removeAllLoadingIndicators()
            handlePreambleMessage(sparkyResponse, conversationId)
            handleProductList(sparkyResponse, conversationId)
            handleFollowUpMessage(sparkyResponse, conversationId)
            handleFallbackCategory(sparkyResponse)
            _sparkyMessagesLiveData.postValue(messageList)
        }

        if (result.isFailure) {
            val error = result.errorOrNull()
            // A failure without an error object throws IllegalStateException instead of posting an
            // error item.
            checkNotNull(error) { "Network call failed: " }

            error.let {
                AnalyticsUtils.sendAnalyticsNetworkErrorEvent(
                    AnalyticsEventType.SPARKY_CHAT_RECEIVE_NETWORK_ERROR,
                    it
                )
                removeAllLoadingIndicators()
                postErrorMessage(conversationId)
                _sparkyMessagesLiveData.postValue(messageList)
            }
        }
    }

    fun isLengthExceeded(message: String): Boolean {
        // Strictly greater, so a message exactly maxInputLength long is still allowed.
        return message.length > MessageUtils.maxInputLength
    }

    /**
     * Appends converted items to the passed list and returns that same list, so the caller's list
     * is mutated.
     */
    fun processProductList(
        sparkyItemList: List<SparkyAssistItem>,
        productList: MutableList<ProductItem>
    ): List<ProductItem> {
        sparkyItemList.forEach { item ->
            productList.add(sparkyPresenter.toSparkyProductItem(item))
        }
        return productList
    }

    fun postErrorMessage(conversationId: String) {
        val sparkyErrorMessageItem =
            sparkyPresenter.createErrorTextMessageItem(cid = conversationId)
        messageList.add(sparkyErrorMessageItem)
    }

    @VisibleForTesting
    fun removeAllLoadingIndicators() {
        messageList.run {
            // Filtering and refilling inside one lock keeps other synchronized rebuilds from
            // interleaving with the removal.
            synchronized(this) {
                val messages = filter {
                    !it.loadingIndicator
                }
                clear()
                addAll(messages)
            }
        }
    }

    fun sendMessageToSparkyEndPoint(
        query: String? = "",
        conversationId: String?,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // A null or empty conversation id returns before anything is added or sent.
        if (conversationId.isNullOrEmpty()) {
            return
        }

        // With no query, only a loading indicator is shown, yet the request is still sent with the
        // null or empty query. A non-empty query adds the user's bubble as well.
        if (query.isNullOrEmpty()) {
            addLoadingIndicator()
            _sparkyMessagesLiveData.postValue(messageList)
        } else {
            updateMessageListWithQuery(query, conversationId)
        }

        sendRequestToSparky(conversationId, query, dispatcher)
    }

    @VisibleForTesting
    fun sendRequestToSparky(
        conversationId: String,
        query: String?,
        dispatcher: CoroutineDispatcher
    ) {
        // Throws if sparkyAssistantConfiguration was never assigned, since it is lateinit.
        val sparkyAssistantRequest = SparkyAssistantRequestGenerator.create(
            sparkyAssistantConfiguration,
            SparkyAssistantMessage(query = query),
            conversationId
        )

        // The coroutine is tied to viewModelScope, so clearing the view model cancels a pending
        // call and its response handling.
        viewModelScope.launch(dispatcher) {
            sparkyAssistantUseCase.callSparkyAssistant(sparkyAssistantRequest).also {
                handleSparkyResponse(it, conversationId)
            }
        }
    }

    fun showInMemoryMessages() {
        val savedShoppingAssistantConversation = sparkyAssistantConfiguration.shoppingAssistantConversation

        // Saved items are appended after whatever is already listed, normally just the disclaimer.
        // Nothing is posted when there is nothing saved.
        if (savedShoppingAssistantConversation?.sessionConversations?.isNotEmpty() == true) {
            messageList.addAll(savedShoppingAssistantConversation.sessionConversations)
            _sparkyMessagesLiveData.postValue(messageList)
        }
    }

    fun updateMessageListWithQuery(query: String, conversationId: String) {
        val sentMessageItem = sparkyPresenter.createSentMessageTextItem(query, conversationId)
        messageList.add(sentMessageItem)
        // Adding the sent item first places the loading indicator below the user's message.
        addLoadingIndicator()
        _sparkyMessagesLiveData.postValue(messageList)
    }
}
