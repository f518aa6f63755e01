/*
 * Bridges React Native JavaScript to the Converse voice and chat SDK. Two long-lived objects,
 * authParams and config, are filled in by initialize; later methods change fields on these same
 * instances (token, vertical and channel, headers) rather than replacing them. Each exposed method
 * first looks for the current activity and rejects with a tagged message when there is none. Most
 * SDK calls are posted to the UI thread. Results come back to JavaScript either through the
 * promise or as device events under three fixed event names, depending on the method.
 */
package com.galsavex

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil.runOnUiThread
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import com.squareup.moshi.Moshi
import com.miroro.voice.Converse
import com.miroro.voice.api.TokenType
import com.miroro.voice.chatevent.EventType
import com.miroro.voice.service.ConversationAttributes
import com.miroro.voice.service.ConversationInfo
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ConverseResponse
import com.miroro.voice.view.chat.ChatType
import org.json.JSONObject

/**
 * Registered with JavaScript under the name returned by getName. One instance holds authParams and
 * config for as long as the module lives.
 */
class GalsaVexModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  /**
   * Prefix added to every error and status message so JavaScript can tell which messages came from
   * this bridge.
   */
  private val rnLibTag = "lib-converse-rn"

  /**
   * Shared auth state, populated by initialize and handed to Converse.initialize. launchChat,
   * makeQuery, startVoiceAssistant and updateAuthToken overwrite only its authToken.
   */
  private val authParams = AuthParams()
  /**
   * Shared config used by initialize, updateConverseConfig and setAdditionalHeaders.
   * getConversationsInfo builds its own ConverseConfig and leaves this one untouched.
   */
  private val config = ConverseConfig()


  /**
   * JavaScript listeners must subscribe with these exact strings. onResponse emits the converse
   * event, onListeningResult emits the listening event, and onChatError emits the chat error
   * event.
   */
  private val converseCallbackEvent = "CONVERSE_CALLBACK_EVENT"
  private val listeningCallbackEvent = "LISTENING_CALLBACK_EVENT"
  private val chatErrorEvent = "CHAT_ERROR_EVENT"

  /**
   * Produces one JS map per ConversationInfo, in input order. When lastMessage is null, the key is
   * left out rather than set to null. Example: two infos where only the second has a lastMessage
   * give [{unreadMessageCount, conversationAttributes}, {lastMessage, unreadMessageCount,
   * conversationAttributes}].
   */
  private fun convertConversationListToJSArray(list: List<ConversationInfo>): WritableArray {
    val array = Arguments.createArray()
    list.forEach { conversationInfo ->
      val resultMap = Arguments.createMap()

      conversationInfo.lastMessage?.let {
        val lastMessageMap = Arguments.createMap()
        lastMessageMap.apply {
          putString("message", it.message)
          putString("senderId", it.senderId)
        }

        resultMap.putMap("lastMessage", lastMessageMap)
      }

      resultMap.putInt("unreadMessageCount", conversationInfo.unreadMessageCount)

      // Attributes are not null-checked, so conversationAttributes is written for every entry.
      conversationInfo.conversationAttributes.let {
        val attributesMap = Arguments.createMap()
        attributesMap.apply {
          putString("identifier", it.identifier)
          putString("receiverId", it.receiverId)
        }

        resultMap.putMap("conversationAttributes", attributesMap)
      }

      array.pushMap(resultMap)
    }

    return array
  }

  /**
   * Reads each array element as a map. A missing or null receiverId or identifier becomes an empty
   * string. Example: [{receiverId:"r1"}] gives ConversationAttributes(receiverId="r1",
   * identifier="").
   */
  private fun getConversationAttributes(conversationAttributes: ReadableArray): MutableList<ConversationAttributes> {
    val list = mutableListOf<ConversationAttributes>()
    for (i in 0 until conversationAttributes.size()) {
      val map = conversationAttributes.getMap(i)
      list.add(
        ConversationAttributes(
          receiverId = map.getString("receiverId") ?: "",
          identifier = map.getString("identifier") ?: ""
        )
      )
    }

    return list
  }

  /**
   * Error callback given to Converse.launchChat. A null error emits nothing.
   */
  private fun onChatError(err: ConverseError?) {
    err?.let {
      val responseMap = Arguments.createMap().apply {
        putBoolean("ok", false)
        putString("chatError", "$rnLibTag: ${it.message()}")
      }

      // If getJSModule yields null, the safe call skips the emit and the error is not delivered.
      reactContext.getJSModule(RCTDeviceEventEmitter::class.java)?.emit(
        chatErrorEvent,
        responseMap
      )
    }
  }

  /**
   * Callback given to Converse.startListening. An event is emitted only when errorCode is 0, so
   * any nonzero code produces no event, and the errorCode in the payload is always 0.
   */
  private fun onListeningResult(isPartial: Boolean, uu: String, errorCode: Int) {
    if (errorCode == 0) {
      val wm = Arguments.createMap().also {
        it.putBoolean("isPartial", isPartial)
        it.putString("userUtterance", uu)
      }

      val map = Arguments.createMap().also {
        it.putBoolean("ok", true)
        it.putMap("response", wm)
        it.putInt("errorCode", errorCode)
      }

      reactContext.getJSModule(RCTDeviceEventEmitter::class.java)?.emit(
        listeningCallbackEvent,
        map
      )
    }
  }


  /**
   * Settles the getConversationsInfo promise. An error takes priority over any list and rejects
   * with status().toString() as the code. A null or empty list resolves to an empty JS array. A
   * conversion failure is rejected with the tag.
   */
  private fun onReceivedConversationsInfo(
    conversations: List<ConversationInfo>?,
    error: ConverseError?,
    promise: Promise
  ) {
    try {
      if (error != null) {
        promise.reject(error.status().toString(), error.message())
      } else if (conversations.isNullOrEmpty()) {
        promise.resolve(Arguments.createArray())
      } else {
        promise.resolve(
          convertConversationListToJSArray(list = conversations)
        )
      }

    } catch (exp: Exception) {
      promise.reject(Exception("$rnLibTag: ${exp.message}"))
    }
  }

  /**
   * Shared by makeQuery and startVoiceAssistant. An error rejects the promise. Otherwise the
   * response is serialized to JSON with Moshi and emitted on the converse callback event, so
   * success arrives as an event, not through the promise.
   */
  private fun onResponse(resp: ConverseResponse?, error: ConverseError?, promise: Promise) {
    try {
      if (error != null) {
    promise.reject(error.status().toString(), error.message())
  } else {
        val moshi: Moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(ConverseResponse::class.java)
        val jsonResponse = adapter.toJson(resp)

        // The JSON text is parsed back into a JSONObject so toWritableMap can turn it into a
        // bridge map.
        val wm = JSONObject(jsonResponse).toWritableMap()

        val map = Arguments.createMap().also {
          it.putBoolean("ok", true)
          it.putMap("response", wm)
        }

        reactContext.getJSModule(RCTDeviceEventEmitter::class.java)?.emit(
          converseCallbackEvent,
          map
        )
      }
    } catch (exp: Exception) {
      promise.reject(
        Exception("$rnLibTag: ${exp.message}")
      )
    }
  }

  /**
   * Resolves true once the SDK reports that listening has begun. Utterances then arrive as
   * listening events.
   */
  private fun onStartListening(promise: Promise) {
    promise.resolve(true)
  }

  @ReactMethod
  fun endChatSession(chatConfiguration: ReadableMap, promise: Promise) {
    // When validate returns false, this method returns without settling the promise itself; the
    // validator is given the promise instead. Resolving right after posting to the UI thread means
    // ok:true only confirms the request was posted.
    reactContext.currentActivity?.let {
        try
        {

          val chatConfigMap = chatConfiguration.toHashMap().toMap()
          if (!ChatConfigValidator.validate(chatConfigMap, promise)) return

          val chatConfig = ChatConfiguration(chatConfigMap)

          runOnUiThread {
            Converse.endChatSession(it, chatConfig)
          }
          val result = WritableNativeMap()
          result.putBoolean("ok", true)
          result.putString("message", "$rnLibTag: Called ending chat session with configuration: $chatConfigMap")
          promise.resolve(result)

      } catch (exp: Exception) {
        promise.reject(Exception("$rnLibTag: $exp"))
      }
    }?: promise.reject(Exception("$rnLibTag: No context is available"))
  }

  /**
   * Uses a fresh config, so the shared config keeps its values. environment matches "prod" in any
   * letter case. typeOfChat is matched exactly: any other string, including lowercase "shopper",
   * selects AGENT. The promise is settled later in onReceivedConversationsInfo.
   */
  @ReactMethod
  fun getConversationsInfo(verticalId: String,
                           channelId: String,
                           consumerName: String,
                           environment: String,
                           typeOfChat: String,
                           conversationAttributes: ReadableArray,
                           promise: Promise) {
    reactContext.currentActivity?.let { activity ->
      try {
        val converseConfig = ConverseConfig().also {
          if (environment.equals("prod", true)) {
            it.isProd = true
          }
          it.channelId = channelId
          it.verticalId = verticalId
          it.consumerName = consumerName
        }

        runOnUiThread {
          Converse.getConversationsInfo(
            activity = activity,
            converseConfig = converseConfig,
            chatType = when(typeOfChat){
              "SHOPPER" -> {
                  ChatType.SHOPPER
              }
              "CUSTOMER" -> {
                  ChatType.CUSTOMER
              }
              else -> {
                  ChatType.AGENT
              }
            },
            conversationAttributes = this.getConversationAttributes(conversationAttributes),
            onConversationInfoReceived = { conversations: List<ConversationInfo>?, err: ConverseError? ->
              this.onReceivedConversationsInfo(conversations = conversations, error = err, promise = promise)
            }
          )
        }

      } catch (exp: Exception) {
        // Only exceptions thrown while building the config or posting the block reach this catch.
        // Code inside runOnUiThread runs later, outside this try.
        promise.reject(exp)
      }
    } ?: promise.reject(Exception("$rnLibTag: No context is available"))
  }

  /**
   * Name JavaScript uses to look up this module.
   */
  override fun getName(): String {
    return "GalsaVex"
  }

  // initialize
  @ReactMethod
  fun initialize(
    verticalID: String,
    channelID: String,
    consumerID: String,
    accountID: String,
    tokenType: String,
    env: String,
    consumerName: String,
    authToken: String,
    promise: Promise
  ) {
    val activity = reactContext.currentActivity
    activity?.let {

      try {
        authParams.also {
          it.consumerId = consumerID
          it.accountId = accountID
          // tokenType "iam" in any letter case selects IAM, and any other value selects Pingfed.
          // For example, "IAM" gives IAM and "oauth" gives Pingfed.
          it.tokenType = if (tokenType.lowercase() == "iam") {
            TokenType.IAM
          } else {
            TokenType.Pingfed
          }
          it.authToken = authToken
        }

        config.also {
          // isProd is only ever set to true here. After one prod initialize, a later call with
          // another env leaves the shared config's isProd true.
          if (env.equals("prod", true)) {
            it.isProd = true
          }
          it.channelId = channelID
          it.verticalId = verticalID
          it.consumerName = consumerName
        }

        // Unlike the chat and voice calls, this runs on the calling thread, not through
        // runOnUiThread.
        Converse.initialize(it, authParams, config)
        promise.resolve(true)

      } catch (exp: Exception) {
        promise.reject(Exception("$rnLibTag: ${exp.message}"))
      }
    } ?: promise.reject(Exception("$rnLibTag: No context is available"))

  }

  // launch chat
  @ReactMethod
  fun launchChat(authToken: String, chatConfiguration: ReadableMap, promise: Promise) {
    // A blank token is rejected before any activity check. A valid token is stored before the
    // config is validated, so it stays on authParams even if validation fails.
    if (authToken.isBlank()) {
      promise.reject(Exception("$rnLibTag: AuthToken cannot be blank"))
      return
    }
    this.authParams.authToken = authToken

    reactContext.currentActivity?.let {
      try {

        val chatConfigMap = chatConfiguration.toHashMap().toMap()
        if (!ChatConfigValidator.validate(chatConfigMap, promise)) return

        val chatConfig = ChatConfiguration(chatConfigMap)
        runOnUiThread {

          // onChatError receives errors that occur after launch and forwards them as chat error
          // events.
          Converse.launchChat(it, chatConfig, this::onChatError)
        }
        val result = WritableNativeMap()
        result.putBoolean("ok", true)
        result.putString(
          "message",
          "$rnLibTag: Launching chat with configuration: $chatConfigMap"
        )
        promise.resolve(result)
      } catch (exc: java.lang.Exception) {
        promise.reject(exc)
      }
    }?: promise.reject(
      Exception("$rnLibTag: No context is available")
    )
  }

  // Make Query
  @ReactMethod
  fun makeQuery(queryText: String,
                authToken: String,
                metaData: ReadableMap,
                promise: Promise
  ) {
    reactContext.currentActivity?.let {
      // The metadata map is converted before the token is stored. The promise is only settled
      // through onResponse.
      val metaDataMap = metaData.toHashMap().toMutableMap()
      authParams.authToken = authToken
      Converse.makeQuery(
        queryText = queryText,
        metaData = metaDataMap,
        callFinish = { response: ConverseResponse?, error: ConverseError? ->
          this.onResponse(response, error, promise)
        }
      )

    } ?: promise.reject(
      Exception("$rnLibTag: No context is available")
    )
  }

  // Records audio and gives query text result in callback
  @ReactMethod
  fun startListening(promise: Promise){
    reactContext.currentActivity?.let {
      runOnUiThread {
        Converse.startListening(
          activity = it,
          onStartListening = {
            onStartListening(promise)
          },
          listeningCallback = this::onListeningResult
        )
      }
    } ?: promise.reject(Exception("$rnLibTag: No context is available"))

  }

  // Speaks text
  @ReactMethod
  fun startSpeaking(text: String, promise: Promise) {
    reactContext.currentActivity?.let {
      runOnUiThread {
        Converse.startSpeaking(
          text = text,
          activity = it
        )
      }
      // Resolves as soon as the speak call is posted, before any speech starts.
      promise.resolve(true)
    }
      ?: promise.reject(
        Exception("$rnLibTag: No context is available")
    )
  }

  @ReactMethod
  fun startVoiceAssistant(authToken: String, metaData: ReadableMap, promise: Promise) {

    // The token is replaced even when no activity is available and the promise is rejected.
    this.authParams.apply {
      this.authToken = authToken
    }

    reactContext.currentActivity?.let { activity ->
      runOnUiThread {
        // The metadata is converted inside the UI-thread block, so a conversion failure happens
        // there rather than in this method's frame.
        val map = metaData.toHashMap().toMutableMap()

        Converse.startVoiceAssistant(
          activity = activity,
          metaData = map,
          callFinish = { response: ConverseResponse?, error: ConverseError? ->
            this.onResponse(response, error, promise)
          }
        )

      }
    } ?: promise.reject(
      Exception("$rnLibTag: No context is available")
    )
  }

  @ReactMethod
  fun updateAuthToken(authToken: String, promise: Promise) {
    // An empty or whitespace-only token is rejected and leaves the stored token unchanged.
    if (!authToken.isNullOrBlank()) {
      this.authParams.authToken = authToken
      promise.resolve(true)
    } else promise.reject(Exception("$rnLibTag: AuthToken cannot be blank"))
  }

  @ReactMethod
  fun updateConverseConfig(verticalId: String, channelId: String, promise: Promise) {
    // Both values must be non-blank; if either is blank, nothing changes. isProd, consumerName and
    // headers are left as they were.
    if (!verticalId.isNullOrBlank() && !channelId.isNullOrBlank()) {
      this.config.also {
        it.channelId = channelId
        it.verticalId = verticalId
      }

      promise.resolve(true)
    } else promise.reject(Exception("$rnLibTag: Configuration parameters can't be empty!!!"))
  }

  @ReactMethod
  fun setAdditionalHeaders(headers: ReadableMap, promise: Promise) {
    try {
      // Each value is cast to String, so a value of any other type is rejected here.
      @Suppress("UNCHECKED_CAST")
      val map = headers.toHashMap().mapValues { it.value as String }
      this.config.apply {
        this.additionalHeaders = map
      }
      promise.resolve(true)
    } catch (exp: Exception) {
      promise.reject(Exception("$rnLibTag: Additional headers should be of type Map<String, String> only. Exception message: ${exp.message}"))
    }
  }

  @ReactMethod
  fun sendStateEvents(event: String, chatConfiguration: ReadableMap, promise: Promise) {
    reactContext.currentActivity?.let {
        try
        {
          val chatConfigMap = chatConfiguration.toHashMap().toMap()
          if (!ChatConfigValidator.validate(chatConfigMap, promise)) return

          val chatConfig = ChatConfiguration(chatConfigMap)

          // The event name is checked against supportedEventNames before valueOf. A valueOf
          // failure is still caught below.
          if (event.isNullOrEmpty() || !ChatConfigValidator.supportedEventNames.contains(event)) {
            promise.reject(
              Exception(
                "$rnLibTag: Unsupported $event state event"
              )
            )
            return
          }
          // valueOf needs the exact enum constant name, including letter case.
          val eventType = EventType.valueOf(event)
          runOnUiThread {
            Converse.sendStateEvents(
              activity = it,
              event = eventType,
              chatConfiguration = chatConfig,
              callFinish = { err: ConverseError? ->
                promise.reject(
                    Exception("$rnLibTag: Failed to send $event event. Error: $err")
                )
              })
          }

          // The resolve happens right after posting. The callFinish rejection can only run later,
          // after the promise has already been resolved.
          val result = WritableNativeMap()
          result.putBoolean("ok", true)
          result.putString(
            "message",
            "$rnLibTag: Sending $event event with configuration: $chatConfigMap"
          )
          promise.resolve(result)
      } catch (exp: Exception) {
          promise.reject(exp)
        }
  }?: promise.reject(Exception("$rnLibTag: No context is available"))
  }
}
