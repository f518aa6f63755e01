/*
 * Drives the chat cache through InternalApiImpl's chat use case and local data source, backed by
 * Room, while MockWebServer answers any start-up request. The first test saves two overlapping
 * server pages, one acknowledged user message and one still pending, marks pending messages
 * failed, then reads the result through LiveData. The second test ends two conversations that each
 * hold an image-named message, then asks for those names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the tests reach the SDK's internal classes

package com.miroro.voice.cache

import com.miroro.voice.answer
import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.awaitOnMain
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.initConverse
import com.miroro.voice.model.ChatMessageResponse
import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.view.chat.ChatType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chat cache's rules, through the chat use case and its Room database: server messages are
 * stored once each, listed in time order after the user's own, the last synced id is the highest,
 * and what was still being sent when the chat restarts is marked failed.
 */
@RunWith(RobolectricTestRunner::class)
class ChatCacheTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds an agent reply whose text is "r" plus its id, so only the id and the creation time
     * differ between calls.
     */
    private fun reply(id: Long, at: Long) =
        ChatMessageResponse(messageId = id, createdAt = at, messageType = "AGENT_MESSAGE", shortText = "r$id", requestAttributes = null)

    @Test
    fun serverMessagesAreStoredOnceInTimeOrderAndPendingOnesFailOnRestart() {
        server.answer()
        val api = InternalApiImpl(initConverse(server))
        val chat = api.chatUseCase
        runBlocking(Dispatchers.IO) {
            api.chatLocalDataSource.insertConversation("c", ChatType.AGENT)
            // Page [2, 1] and then page [2, 3] deliver message 2 twice. The expected list 1, 2, 3,
            // 4, 0 holds it once, ordered by createdAt 100, 200, 300 and 400.
            chat.saveMessagesFromRemote("c", GetMessagesResponse("c", listOf(reply(2, 200), reply(1, 100))))
            chat.saveMessagesFromRemote("c", GetMessagesResponse("c", listOf(reply(2, 200), reply(3, 300))))
            val sent = chat.saveChatMessage("sent one", "c").getOrNull()!!
            // Acknowledges the first local message with status 2, server id 4 and time 400, which
            // makes 4 the highest server id and so the last synced one.
            chat.updateMessageStatus("c", sent.localMessageId, 2, 4, 400)
            // Left without an acknowledgement, so its server id stays 0 and it is the one that
            // updatePendingMessagesAsFailed moves to status 3.
            chat.saveChatMessage("still sending", "c")
            chat.updatePendingMessagesAsFailed()
            assertEquals(4L, chat.getLastSyncServerId("c").getOrNull())
        }
        // getMessagesLiveData is a suspend call, hence runBlocking, and the non-null assertion
        // fails the test at once if it returns no LiveData.
        val live = runBlocking { chat.getMessagesLiveData("c") { _, _ -> } }!!
        var stored: List<ChatMessageEntity>? = null
        live.observeForever { stored = it }
        // Room delivers asynchronously, so the test waits for the first emission before reading
        // the list.
        awaitOnMain { stored != null }

        assertEquals(listOf(1L, 2L, 3L, 4L, 0L), stored!!.map { it.serverMessageId })
        // The acknowledged message keeps status 2 and the message still pending at the restart
        // ends at 3.
        assertEquals(listOf(2, 3), stored!!.takeLast(2).map { it.messageSendStatus })
    }

    @Test
    fun theImagesOfEveryExpiredConversationAreListed() {
        server.answer()
        val local = InternalApiImpl(initConverse(server)).chatLocalDataSource
        runBlocking(Dispatchers.IO) {
            for (id in listOf("a", "b")) {
                local.insertConversation(id, ChatType.AGENT)
                local.saveChatMessage("$id.jpg", id)
                local.endConversation(id)
            }
            // Each conversation was ended after saving one image-named message, and the query with
            // "c" and time 0 lists both names in insertion order.
            assertEquals(listOf("a.jpg", "b.jpg"), local.getAllExpiredMessagesWithJPEGMessageQuery("c", 0L))
        }
    }
}
