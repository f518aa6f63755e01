@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the tests reach the SDK's internal classes

package com.miroro.voice.chatsession

import com.miroro.voice.Converse
import com.miroro.voice.answer
import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.awaitOnMain
import com.miroro.voice.chatevent.ChatEvents
import com.miroro.voice.initConverse
import com.miroro.voice.json
import com.miroro.voice.model.ConversationStatus
import com.miroro.voice.service.ConverseError
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The agent hand-over's session states as the host app asks for them: an active conversation on
 * the server is resumed and stored, none means nothing to resume (unless the driver just asked for
 * an agent), and a server error is handed on.
 */
@RunWith(RobolectricTestRunner::class)
class AgentChatSessionStatusTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun status(): Pair<ConversationStatus?, ConverseError?> {
        var result: Pair<ConversationStatus?, ConverseError?>? = null
        Converse.getAgentChatSessionStatus(org.robolectric.RuntimeEnvironment.getApplication()) { s, e -> result = s to e }
        awaitOnMain { result != null }
        return result!!
    }

    @Test
    fun statusComesFromTheServerAndAnActiveConversationIsStoredForResuming() {
        var reply = MockResponse().setResponseCode(503).setBody("down")
        server.answer("chat/status" to { reply })
        val app = initConverse(server)

        assertEquals(null to ConverseError(503, "down"), status())

        reply = json("""{"conversationId":"conv-5","isActiveConversation":false}""")
        assertEquals(null to null, status())

        reply = json("""{"conversationId":"conv-5","isActiveConversation":true,"websocketConnectionUrl":"",""" +
            """"requestAttributes":{"purchaseOrderId":"po-1","orderId":"order-1","windowTitle":"Help","chatType":"AGENT",""" +
            """"senderDetails":{"id":"account-1","firstName":"Dana","lastName":"Driver","emailId":"d@example.com"}}}""")
        assertEquals(ConversationStatus.CHAT_ACTIVE to null, status())
        val resumed = runBlocking { ChatSessionUtility.createChatSessionManager(app, null, InternalApiImpl(app).liveChatCCM).getCurrentConversationId() }
        assertEquals("conv-5", resumed)

        // the driver asks for an agent; the server has no conversation for it yet: it stays active
        val provider = SupportChatSessionProviderImpl(app, Converse.config, ChatSessionOperations(app, liveChatCCM = InternalApiImpl(app).liveChatCCM))
        runBlocking { ChatEvents().saveSupportChatSession(app, "conv-6", "", provider.getChatConfiguration(), provider) }
        reply = json("""{"isActiveConversation":false}""")
        assertEquals(ConversationStatus.CHAT_ACTIVE to null, status())
        assertEquals("conv-6", runBlocking { ChatSessionUtility.createChatSessionManager(app, null, InternalApiImpl(app).liveChatCCM).getCurrentConversationId() })
    }
}
