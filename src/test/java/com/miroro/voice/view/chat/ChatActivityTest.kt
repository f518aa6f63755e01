/*
 * Drives ChatActivity and its ChatFragment under Robolectric, using TestChatConfiguration for an
 * agent chat, with MockWebServer standing in for every server. Each screen test starts the chat
 * through Converse.launchChat, builds the activity from the recorded intent, types into
 * spark_input_text and taps send, then waits on the fragment adapter's current list. The screen
 * tests cover sending over REST and polling for the reply, a websocket exchange switched on
 * through the ccm properties, an image fetched through a SAS key, and a send the server refuses.
 * The last two tests bind the label and agent-message view holders directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the tests reach the SDK's internal classes

package com.miroro.voice.view.chat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Spanned
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.miroro.voice.Converse
import com.miroro.voice.R
import com.miroro.voice.TestChatConfiguration
import com.miroro.voice.answer
import com.miroro.voice.awaitOnMain
import com.miroro.voice.initConverse
import com.miroro.voice.json
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.takeRequestTo
import com.miroro.voice.view.imageSharing.ImageFullScreenActivity
import com.miroro.voice.viewholder.LabelMessageViewHolder
import com.miroro.voice.viewholder.OtherMessageViewHolder
import java.io.File
import okio.Buffer
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import com.miroro.voice.service.ConverseError
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat screen over REST (the settings leave the websocket off and the cache on): a typed
 * message goes to the chat server named by the configuration, and the agent's answer polled from
 * it is stored in the chat cache and shown below the message. An agent's label or message keeps
 * the links of its HTML beside the links found in its text.
 */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun typedMessageIsSentAndTheAgentsAnswerShown() {
        // With the current time T, the send is acknowledged at T+59 s and the agent answers at
        // T+60 s, so the answer sorts second.
        val answeredAt = System.currentTimeMillis() + 60_000
        server.answer(
            "async/talk" to { json("""{"messageId":11,"createdAt":${answeredAt - 1000}}""") },
            "get_messages" to {
                json("""{"messages":[{"messageId":12,"createdAt":$answeredAt,"messageType":"AGENT_MESSAGE",""" +
                    """"userId":"support-1","requestAttributes":null,"shortText":"Park+at+bay+4"}]}""")
            })
        val app = initConverse(server)
        Converse.launchChat(app, TestChatConfiguration(ChatType.AGENT)) { _, _ -> }
        // launchChat only records the start, so the activity is built from that intent and
        // receives the same extras.
        val activity = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.converse_lib_chat_container) as ChatFragment

        activity.findViewById<EditText>(R.id.spark_input_text).setText("Where do I park?")
        activity.findViewById<ImageView>(R.id.spark_send_button).performClick()

        server.takeRequestTo("async/talk", "Where+do+I+park%3F")
        // Waits until the list holds both the user's message, now carrying server id 11 from
        // async/talk, and the polled reply.
        awaitOnMain { fragment.adapter!!.currentList.size == 2 && fragment.adapter!!.currentList[0].messageId == 11L }
        val shown = fragment.adapter!!.currentList
        // The reply's shortText arrives form-encoded and is shown decoded, with plus signs turned
        // into spaces.
        assertEquals(listOf("Where do I park?", "Park at bay 4"), shown.map { it.messageText })
        assertEquals(listOf(true, false), shown.map { it.isUserMessage })
    }

    @Test
    fun withTheWebsocketOnTheMessageIsAcknowledgedAndAnsweredOverIt() {
        // Collects the type of every socket frame other than the user's question, so the
        // acknowledgement sent back can be checked at the end.
        val acks = java.util.concurrent.LinkedBlockingQueue<String>()
        val socket = object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val request = JSONObject(text)
                val query = request.optJSONObject("payload")?.optJSONObject("message")?.optString("query")
                // Other frames are only recorded. The question frame gets the scripted ACK
                // followed by the reply.
                if (request.getString("type") != "USER_MESSAGE" || query != "Where+do+I+park%3F") {
                    acks.add(request.getString("type"))
                    return
                }
                // The ACK echoes the client's own message id so the app can match it to the row it
                // already shows.
                val clientId = request.getJSONObject("payload").getJSONObject("requestAttributes").getString("clientMessageId")
                val at = System.currentTimeMillis() + 60_000
                // The ACK carries messageId as the string "21", while the reply's messageId 22 is
                // a number.
                webSocket.send("""{"type":"ACK","correlationId":"c","payload":{"messageId":"21","clientMessageId":"$clientId","createdAt":$at}}""")
                webSocket.send("""{"type":"USER_MESSAGE_REPLY","correlationId":"r1","payload":{"conversationId":"conv-9","messages":[""" +
                    """{"messageId":22,"createdAt":${at + 1000},"messageType":"AGENT_MESSAGE","userId":"support-1",""" +
                    """"requestAttributes":null,"shortText":"Park+at+bay+4"}]}}""")
            }
        }
        // MockWebServer serves the websocket on its HTTP port, so the same URL is reused with the
        // ws scheme.
        val wsUrl = server.url("/ws").toString().replaceFirst("http", "ws")
        // The ccm answer switches the websocket on, conversations hands out the socket URL, and ws
        // upgrades the connection to the listener above.
        server.answer(
            "ccm/" to { json("""{"properties":{"livechat.websocket.enabled":{"value":true}}}""") },
            "conversations" to { json("""{"conversationId":"conv-9","websocketUrl":"$wsUrl"}""") },
            "ws" to { MockResponse().withWebSocketUpgrade(socket) })
        val app = initConverse(server)
        Converse.launchChat(app, TestChatConfiguration(ChatType.AGENT)) { _, _ -> }
        val activity = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.converse_lib_chat_container) as ChatFragment
        // Waits until the app has opened the socket before typing the message.
        server.takeRequestTo("ws")

        activity.findViewById<EditText>(R.id.spark_input_text).setText("Where do I park?")
        activity.findViewById<ImageView>(R.id.spark_send_button).performClick()

        // Expects the ACK's id 21 on the user's row, followed by the reply with id 22.
        awaitOnMain { fragment.adapter!!.currentList.map { it.messageId } == listOf(21L, 22L) }
        assertEquals(listOf("Where do I park?", "Park at bay 4"), fragment.adapter!!.currentList.map { it.messageText })
        // Status 2 is the same value ChatCacheTest expects for an acknowledged message.
        assertEquals(2, fragment.adapter!!.currentList[0].messageStatus)
        // The received reply is acknowledged on the socket.
        assertEquals("REPLY_ACK", generateSequence { acks.poll(5, java.util.concurrent.TimeUnit.SECONDS) }
            .first { it.endsWith("_ACK") })
    }

    @Test
    fun agentsImageIsDownloadedFromStorageAndOpensFullScreen() {
        // The agent's shortText is this file name, which the screen shows as an image card rather
        // than as text.
        val image = "img_0a1b2c3d-0a1b-0a1b-0a1b-0a1b2c3d4e5f.jpg"
        // The blob path returns a 4 by 4 bitmap encoded as PNG.
        val png = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        server.answer(
            "get_messages" to {
                json("""{"messages":[{"messageId":31,"createdAt":1700000000000,"messageType":"USER_REPLY_MESSAGE",""" +
                    """"userId":"support-1","requestAttributes":null,"shortText":"$image"}]}""")
            },
            "getSASKey" to { json("""{"saskey":"sig=1","baseUrl":"${server.url("/blobs")}"}""") },
            "blobs/$image" to { MockResponse().setBody(Buffer().write(png)) })
        val app = initConverse(server)
        Converse.launchChat(app, TestChatConfiguration(ChatType.AGENT)) { _, _ -> }
        val activity = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The image card becomes visible once the message has been shown with its image.
        awaitOnMain { activity.findViewById<View>(R.id.card_view_other_image)?.visibility == View.VISIBLE }
        // The download is stored compressed, as a JPEG of quality 35.
        val jpeg = java.io.ByteArrayOutputStream().also {
            BitmapFactory.decodeByteArray(png, 0, png.size).compress(Bitmap.CompressFormat.JPEG, 35, it)
        }.toByteArray()
        // Re-encodes the same bitmap as JPEG at quality 35 and expects exactly those bytes under
        // filesDir/images.
        assertArrayEquals(jpeg, File(app.filesDir, "images/$image").readBytes())
        activity.findViewById<ImageView>(R.id.other_image).performClick()

        // The full-screen image gets the image's name and the chat type (a parcelable extra). Starting
        // it here would need java.io opened to Robolectric (--add-opens) for the file's descriptor.
        val full = shadowOf(activity).nextStartedActivity
        assertEquals(ImageFullScreenActivity::class.java.name, full.component!!.className)
        assertEquals(image, full.getStringExtra("imageName"))
        // The chat type is read back as a Parcelable extra and must equal the ChatType the chat
        // was launched with.
        assertEquals(ChatType.AGENT, full.getParcelableExtra<ChatType>("chatType"))
    }

    @Test
    fun messageTheServerRefusesIsMarkedFailedAndItsErrorHandedToTheHostApp() {
        // Answers by path and body. An empty message list keeps polling quiet, and an async/talk
        // body containing the question gets a 500 whose body is "busy".
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path == "/get_messages" -> json("""{"messages":[]}""")
                request.path != "/async/talk" -> MockResponse().setResponseCode(404)
                // The body is cloned because reading a RecordedRequest's buffer consumes it.
                request.body.clone().readUtf8().contains("Where+do") -> MockResponse().setResponseCode(500).setBody("busy")
                else -> json("""{"messageId":1,"createdAt":1}""")
            }
        }
        val app = initConverse(server)
        val errors = mutableListOf<ConverseError?>()
        Converse.launchChat(app, TestChatConfiguration(ChatType.AGENT)) { _, error -> errors.add(error) }
        val activity = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.converse_lib_chat_container) as ChatFragment

        activity.findViewById<EditText>(R.id.spark_input_text).setText("Where do I park?")
        activity.findViewById<ImageView>(R.id.spark_send_button).performClick()

        // Status 3 marks the failed send, and by then the callback must also have received the
        // error.
        awaitOnMain { fragment.adapter!!.currentList.singleOrNull()?.messageStatus == 3 && errors.isNotEmpty() }
        // Exactly one error is expected, carrying the server's status and body.
        assertEquals(listOf(ConverseError(500, "busy")), errors)
    }

    @Test
    fun agentsLabelKeepsItsHtmlLinkBesideTheLinksFoundInItsText() {
        // Inflates the label layout without a parent, so the holder is bound outside any
        // RecyclerView.
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.converse_lib_label_message_item, null)
        // The message mixes an HTML anchor with a bare web address, and both must end up as
        // URLSpans.
        LabelMessageViewHolder(view, ChatType.AGENT).bind(ChatMessageItem(messageText = """<a href="https://x.example/help">Tap here</a> or see www.example.com"""))
        val text = view.findViewById<TextView>(R.id.label_message).text as Spanned
        // The bare address comes back with an http scheme added, while the anchor's URL is kept as
        // written.
        assertEquals(setOf("https://x.example/help", "http://www.example.com"), text.getSpans(0, text.length, URLSpan::class.java).map { it.url }.toSet())
    }

    @Test
    fun agentsMessageKeepsItsHtmlLinkBesideTheLinksFoundInItsText() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.converse_lib_in_message_item, null)
        // The same check on the agent-message holder, which is also given agent initials.
        OtherMessageViewHolder(view, ChatType.AGENT).bind(ChatMessageItem(messageText = """<a href="https://x.example/help">Tap here</a> or see www.example.com""", agentInitials = "AB"))
        val text = view.findViewById<TextView>(R.id.other_message).text as Spanned
        assertEquals(setOf("https://x.example/help", "http://www.example.com"), text.getSpans(0, text.length, URLSpan::class.java).map { it.url }.toSet())
    }
}
