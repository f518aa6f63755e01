@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the tests reach the SDK's internal classes

package com.miroro.voice

import com.miroro.voice.api.ConverseConfiguration
import com.miroro.voice.service.ChatHeader
import com.miroro.voice.service.ReceiverDetails
import com.miroro.voice.service.SenderDetails
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType
import com.miroro.voice.view.chat.PresentationStyle
import okhttp3.mockwebserver.MockWebServer

/**
 * The host app's settings as the tests give them: every server address (assistant, chat REST and
 * analytics) points at a MockWebServer on loopback.
 */
class LoopbackConfiguration(server: MockWebServer) : ConverseConfiguration {
    private val base = server.url("/").toString()
    override val verticalID = "vertical"
    override val channelID = "channel"
    override fun endPoint() = base
    override fun wssRestEndpoint() = base
    override fun analyticsEndPoint() = base
    override fun sparkyAssistantEndPoint() = base
    override fun getAdditionalHeaders(): Map<String, String> = emptyMap()
    override fun getSdkConsumerName() = "tests"

    // The Android keystore behind the SDK's encrypted preferences has no test-JVM version, so the
    // host-app hook for the local storage keeps the settings in plain preferences.
    private fun prefs(context: android.content.Context) = context.getSharedPreferences("converse-tests", 0)
    override suspend fun saveToLocalStorage(context: android.content.Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).commit()
    }
    override suspend fun getFromLocalStorage(context: android.content.Context, key: String): String? =
        prefs(context).getString(key, null)
    override suspend fun clearFromLocalStorage(context: android.content.Context, key: String) {
        prefs(context).edit().remove(key).commit()
    }

    // The chat cache's own Room schema and DAOs, unencrypted: SQLCipher's native library has no
    // build for the test JVM, so the host-app hook for the DAOs hands in a plain in-memory database.
    private var chatDatabase: com.miroro.voice.cache.ChatDatabase? = null
    private fun chatDatabase(context: android.content.Context) = chatDatabase
        ?: androidx.room.Room.inMemoryDatabaseBuilder(context.applicationContext, com.miroro.voice.cache.ChatDatabase::class.java)
            .build().also { chatDatabase = it }
    override suspend fun getChatMessageDao(context: android.content.Context) = chatDatabase(context).chatMessageDao()
    override suspend fun getConversationDao(context: android.content.Context) = chatDatabase(context).conversationDao()
}

/** One chat of the given type between a driver and support, as the host app describes it. */
class TestChatConfiguration(private val type: ChatType) : ChatConfiguration, android.os.Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeString(type.name)

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<TestChatConfiguration> {
            override fun createFromParcel(source: android.os.Parcel) = TestChatConfiguration(ChatType.valueOf(source.readString()!!))
            override fun newArray(size: Int) = arrayOfNulls<TestChatConfiguration>(size)
        }
    }

    override fun getMetaData(): Map<String, String> = mapOf("orderId" to "order-1")
    override fun getTypeOfChat() = type
    override fun getWindowPresentationStyle(): PresentationStyle? = null
    override fun getReceiver() = ReceiverDetails("support-1", "Sam", "Support", null, "push", "s@example.com", "AGENT")
    override fun getSender() = SenderDetails("driver-1", "Dana", "Driver", null, null, "d@example.com", "DRIVER", null)
    override fun getWindowtitle() = "Help"
    override fun isEligibleForChat() = true
    override fun getIdentifier() = "identifier-1"
    override fun getChatHeader(): ChatHeader? = null
}

/** Answers each request by its path (after the base URL); any other path gets 404. */
fun MockWebServer.answer(vararg routes: Pair<String, () -> okhttp3.mockwebserver.MockResponse>) {
    dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
        override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
            routes.firstOrNull { request.path!!.trimStart('/').startsWith(it.first) }?.second?.invoke()
                ?: okhttp3.mockwebserver.MockResponse().setResponseCode(404)
    }
}

fun json(body: String) = okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/json").setBody(body)

/** Runs the main looper until the condition holds (work on IO threads posts back to it; the bound is for what never comes). */
fun awaitOnMain(timeoutMs: Long = 300_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The signed-in driver as the host app hands it in. */
class TestAuth : com.miroro.voice.api.AuthParameters {
    override fun getAuthToken() = "token"
    override fun getAccountID() = "account-1"
    override fun getConsumerID() = "consumer-1"
    override fun getTokenType() = com.miroro.voice.api.TokenType.values().first()
}

/**
 * Starts the SDK as the host app does, against the loopback server, with a fresh WorkManager
 * (the analytics worker's scheduler) and analytics database for this test's application.
 */
fun initConverse(server: MockWebServer): android.app.Application {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance")
        .apply { isAccessible = true }.set(null, null)
    androidx.work.impl.WorkManagerImpl.setDelegate(null)
    androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
    com.miroro.voice.analytics.db.EventDatabase::class.java.getDeclaredField("instance")
        .apply { isAccessible = true }.set(null, null)
    Converse.initialize(app, TestAuth(), LoopbackConfiguration(server), kotlinx.coroutines.Dispatchers.Unconfined)
    kotlinx.coroutines.runBlocking { Converse.waitForCCMNetworkCallCompletion() }
    return app
}

/**
 * The body of the next request the server got on the given path holding the given text, skipping
 * others (such as the settings fetch), while the main looper runs.
 */
fun MockWebServer.takeRequestTo(path: String, bodyHolding: String = ""): String {
    var body: String? = null
    awaitOnMain {
        val request = takeRequest(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        body = request?.body?.readUtf8()
        request?.path?.trimStart('/')?.startsWith(path) == true && body!!.contains(bodyHolding)
    }
    return body!!
}
