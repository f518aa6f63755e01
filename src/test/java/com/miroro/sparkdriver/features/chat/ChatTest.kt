@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the chat screen's message list is the SDK's own

package com.miroro.sparkdriver.features.chat

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatOptionsActivity
import com.miroro.sparkdriver.features.signIn
import com.miroro.sparkdriver.start.StandInCamera
import com.miroro.voice.view.chat.ChatActivity
import com.miroro.voice.view.chat.ChatFragment
import com.miroro.voice.view.imageSharing.ImageSharingActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/**
 * The chat as the app opens it, on the chat servers its settings name (this machine): the driver
 * writes to a customer, whose answer shows below, and can't send an empty message; a photo taken
 * with the chat's camera for the customer goes through the image check before its upload; from help, the driver picks a
 * support queue and writes to support.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private val server = AppServer()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    @Before
    fun signedIn() {
        signIn()
        server.answer("async/talk") { json("""{"messageId":${System.nanoTime() % 100000},"createdAt":${System.currentTimeMillis()}}""") }
    }

    private val chats = mutableListOf<ActivityController<ChatActivity>>()

    /** The chats end before their server does (their polling would go on into the next test). */
    @After
    fun tearDown() {
        chats.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    private fun openedChat(): ChatActivity {
        val opened = chats.size
        awaitMain("the chat screen") {
            shadowOf(app).nextStartedActivity?.let { chats += Robolectric.buildActivity(ChatActivity::class.java, it).setup() }
            chats.size > opened
        }
        return chats.last().get()
    }

    private fun ChatActivity.send(text: String) {
        findViewById<EditText>(R.id.spark_input_text).setText(text)
        findViewById<View>(R.id.spark_send_button).performClick()
    }

    private fun ChatActivity.shownMessages(): List<String> {
        val list = (supportFragmentManager.findFragmentById(R.id.converse_lib_chat_container) as ChatFragment).adapter!!.currentList
        return list.map { it.messageText.orEmpty() }
    }

    @Test
    fun theDriverWritesToTheCustomerAndSeesTheAnswer() {
        val answeredAt = System.currentTimeMillis() + 60_000
        server.answer("get_messages") {
            json("""{"messages":[{"messageId":90,"createdAt":$answeredAt,"messageType":"AGENT_MESSAGE","userId":"cust-1",
                "requestAttributes":null,"shortText":"Thanks+I+see+you"}]}""")
        }
        graph<ChatInteractor>().launchCustomerChatForChaining(CustomerChatDetails("order-1", "po-1", "Casey Jones",
            "Casey", "Jones", "casey@mail", "cust-1")).blockingGet()
        val chat = openedChat()

        chat.send("I'm at the door")
        chat.send("Blue car outside")
        chat.findViewById<EditText>(R.id.spark_input_text).setText("   ")
        assertFalse(chat.findViewById<View>(R.id.spark_send_button).isShown)

        // Both messages, sent at once, show before the later answer.
        awaitMain("the messages and the answer") { chat.shownMessages().let { it.size == 3 && it.last() == "Thanks I see you" } }
        assertEquals(setOf("I'm at the door", "Blue car outside"), chat.shownMessages().take(2).toSet())
        val sent = server.requests.filter { it.first.startsWith("POST async/talk") }.map { it.second }
        assertEquals(2, sent.size)
        assertTrue(sent.toString(), sent.any { "door" in it } && sent.any { "Blue+car" in it })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the filter page decodes the photo
    fun anImageSharedIsCheckedBeforeItGoesUpAndOneThatCantBeIsMarkedFailedNotSent() {
        // The image check's model lies in the chat's blob storage (this machine), which doesn't have it.
        server.answer("getSASKey") { json("""{"saskey":"sig=1","baseUrl":"http://localhost:8080/blobs","nsfwTensorFlowModel":"check.tflite"}""") }
        graph<ChatInteractor>().launchCustomerChatForChaining(CustomerChatDetails("order-1", "po-1", "Casey Jones",
            "Casey", "Jones", "casey@mail", "cust-1")).blockingGet()
        val chat = openedChat()
        val chatFragment = chat.supportFragmentManager.findFragmentById(R.id.converse_lib_chat_container) as ChatFragment

        // The camera allowed, its button opens the image screen with the camera running; the photo
        // taken is sent from its filter page and comes back to the chat by the name it is stored
        // under.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        chat.findViewById<View>(R.id.spark_camera_button).performClick()
        val picker = shadowOf(chat).nextStartedActivityForResult
        val sharing = Robolectric.buildActivity(ImageSharingActivity::class.java, picker.intent).setup().get()
        awaitMain("the camera") { StandInCamera.running }
        sharing.findViewById<View>(R.id.img_capture_btn).performClick()
        awaitMain("the filter page") { sharing.findViewById<View>(R.id.spark_send)?.isShown == true }
        // Its send button takes taps a second after the clock's start (Robolectric's clock starts near 0).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        sharing.findViewById<View>(R.id.spark_send).performClick()
        awaitMain("the image screen to close") { sharing.isFinishing }
        val image = shadowOf(sharing).resultIntent.getStringExtra(ImageSharingActivity.FILTERED_IMAGE)!!
        assertTrue(image, File(app.filesDir, "images/$image").isFile)
        shadowOf(chat).receiveResult(picker.intent, shadowOf(sharing).resultCode, shadowOf(sharing).resultIntent)

        // The upload asks the chat server for the blob storage's key and checks the image with the
        // model first: with no model, the image shows as failed and no message carries it.
        awaitMain("the image shown as failed") {
            chatFragment.adapter!!.currentList.any { it.messageText == image && it.messageStatus == 3 }
        }
        assertTrue(server.bodyOf("POST getSASKey").contains("\"conversationId\""))
        assertTrue(server.requests.any { it.first.startsWith("GET blobs/check.tflite?sig=1") })
        assertFalse(server.requests.any { it.first.startsWith("POST async/talk") && image in it.second })
    }

    @Test
    fun fromHelpTheDriverWritesToTheChosenSupportQueue() {
        server.answer("api/dispatcher/queueDetailsForChat",
            """{"queueDetails":[{"title":"Deliveries","queueList":[{"queueId":7,"serialNo":1,"queueName":"Order issues"}]}]}""")
        server.answer("chat/status") { json("""{"isActiveConversation":false}""") }
        graph<ChatInteractor>().isAgentResumeChat().blockingGet()
        val options = Robolectric.buildActivity(DriverSupportChatOptionsActivity::class.java,
            DriverSupportChatOptionsActivity.createInstance(app)).setup().get()
        val queues = options.findViewById<RecyclerView>(R.id.listView)
        awaitMain("the queues") { queues.children.any { "Order issues" in texts(it) } }
        queues.children.first { "Order issues" in texts(it) }.findViewById<View>(R.id.itemAvailabilityTimeLayout).performClick()

        val chat = openedChat()
        chat.send("My order is missing a bag")
        awaitMain("the driver's message and the chosen queue sent") {
            val sent = server.requests.filter { it.first == "POST async/talk" }.map { it.second }
            sent.any { "missing+a+bag" in it } && sent.any { "CONNECT_WITH_AGENT" in it && "\"queueId\":7" in it }
        }
        awaitMain("the support screen to close") { options.isFinishing }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }
}
