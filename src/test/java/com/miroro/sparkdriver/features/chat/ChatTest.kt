@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the chat screen's message list is the SDK's own

package com.miroro.sparkdriver.features.chat

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.common.featureflag.FeatureConfig
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.fingerTap
import com.miroro.sparkdriver.features.openHelp
import com.miroro.sparkdriver.features.readableTexts
import com.miroro.sparkdriver.features.textReading
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatOptionsActivity
import com.miroro.sparkdriver.features.signIn
import com.miroro.sparkdriver.start.StandInCamera
import com.miroro.voice.Converse
import com.miroro.voice.cache.ChatDatabase
import com.miroro.voice.view.chat.ChatActivity
import com.miroro.voice.view.chat.ChatFragment
import com.miroro.voice.view.chat.ChatType
import com.miroro.voice.view.imageSharing.ImageSharingActivity
import kotlinx.coroutines.runBlocking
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
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 * The chat as the app opens it, on the chat servers its settings name (this machine): the driver
 * writes to a customer (even before the chat's conversation is stored), whose answer shows below,
 * and can't send an empty message; a photo taken with the chat's camera for the customer goes
 * through the image check before its upload, shows as a photo, and one that fails can be deleted, or
 * retried: uploaded, then sent; from help, the driver picks a support queue, waits for an agent and
 * writes to support, or resumes the chat with an agent under way and writes in it.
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

    /** Types into the one input field the chat shows and taps its send icon. */
    private fun ChatActivity.send(text: String) {
        val inputs = listOf(R.id.spark_input_text, R.id.glass_input_text).map { findViewById<EditText>(it) }.filter { it.isShown }
        assertEquals(1, inputs.size)
        inputs.single().setText(text)
        findViewById<View>(R.id.spark_send_button).fingerTap()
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
        // The chat's storage is busy while the chat opens, so the driver writes before its
        // conversation is stored.
        val storage = runBlocking { ChatDatabase.getInstance(app) }.openHelper.writableDatabase
        val busy = CountDownLatch(1)
        val held = CountDownLatch(1)
        thread { storage.beginTransaction(); held.countDown(); busy.await(); storage.endTransaction() }
        held.await()
        val chat = openedChat()
        // A customer's chat has no support agent to wait for.
        assertFalse(readableTexts(chat.window.decorView).any { it.id == R.id.loading_screen_textview })

        chat.send("I'm at the door")
        chat.send("Blue car outside")
        chat.findViewById<EditText>(R.id.spark_input_text).setText("   ")
        assertFalse(chat.findViewById<View>(R.id.spark_send_button).isShown)
        busy.countDown()

        // Both messages, sent at once, show before the later answer.
        awaitMain("the messages and the answer") { chat.shownMessages().let { it.size == 3 && it.last() == "Thanks I see you" } }
        assertEquals(setOf("I'm at the door", "Blue car outside"), chat.shownMessages().take(2).toSet())
        val sent = server.requests.filter { it.first.startsWith("POST async/talk") }.map { it.second }
        assertEquals(2, sent.size)
        assertTrue(sent.toString(), sent.any { "door" in it } && sent.any { "Blue+car" in it })
        // A customer's chat isn't ended from it.
        assertFalse(chat.findViewById<View>(R.id.converse_lib_end_chat_button).isShown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the filter page decodes the photo
    fun anImageSharedIsCheckedBeforeItGoesUpAndOneThatCantBeIsMarkedFailedNotSent() {
        // The image check's model lies in the chat's blob storage (this machine), which doesn't have it.
        server.answer("getSASKey") { json("""{"saskey":"sig=1","baseUrl":"http://localhost:8080/blobs","nsfwTensorFlowModel":"check.tflite"}""") }
        // The chat server's settings turn image sharing on.
        server.answer("ccm/libConverseAndroid") { json("""{"properties":{"livechat.imageSharing.enabled":{"value":true}}}""") }
        // A chat shows what the settings stored by an earlier chat's start allow.
        graph<ChatInteractor>().initializeChatSDK(ChatType.SHOPPER).blockingGet()
        awaitMain("the chat settings stored") {
            "imageSharing" in runBlocking { Converse.config?.getFromLocalStorage(app, "lib_ccm_data_prefs_key") }.orEmpty()
        }
        graph<ChatInteractor>().launchCustomerChatForChaining(CustomerChatDetails("order-1", "po-1", "Casey Jones",
            "Casey", "Jones", "casey@mail", "cust-1")).blockingGet()
        val chat = openedChat()
        val chatFragment = chat.supportFragmentManager.findFragmentById(R.id.converse_lib_chat_container) as ChatFragment

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val image = chat.photoSent()

        // The upload asks the chat server for the blob storage's key and checks the image with the
        // model first: with no model, the image shows as failed and no message carries it.
        awaitMain("the image shown as failed") {
            chatFragment.adapter!!.currentList.any { it.messageText == image && it.messageStatus == 3 }
        }
        assertTrue(server.bodyOf("POST getSASKey").contains("\"conversationId\""))
        assertTrue(server.requests.any { it.first.startsWith("GET blobs/check.tflite?sig=1") })
        assertFalse(server.requests.any { it.first.startsWith("POST async/talk") && image in it.second })

        // The failed image's Delete, tapped and confirmed on its sheet, takes it out of the chat.
        val messages = chat.findViewById<RecyclerView>(R.id.recycler_view)
        val failed = chatFragment.adapter!!.currentList.indexOfFirst { it.messageText == image }
        messages.scrollToPosition(failed)
        awaitMain("the failed image's row") { messages.findViewHolderForAdapterPosition(failed) != null }
        // Its row shows the photo, not the name of its file.
        val row = messages.findViewHolderForAdapterPosition(failed)!!.itemView
        awaitMain("the photo in its row") { row.findViewById<View>(R.id.card_view_me_image)?.isShown == true }
        assertTrue(readableTexts(chat.window.decorView).none { image in it.text })
        row.findViewById<View>(R.id.delete).fingerTap()
        var sheet: View? = null
        awaitMain("the delete sheet") {
            sheet = chatFragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog?.window?.decorView
            sheet?.isShown == true
        }
        sheet!!.textReading("Delete").fingerTap()
        awaitMain("the failed image deleted") { chatFragment.adapter!!.currentList.none { it.messageText == image } }

        // A second photo fails the same way. Once the blob storage has the model and takes photos,
        // its Retry uploads it, then sends it.
        val second = chat.photoSent()
        awaitMain("the second image shown as failed") { chatFragment.adapter!!.currentList.any { it.messageText == second && it.messageStatus == 3 } }
        server.answer("blobs/check.tflite") { MockResponse().setBody("model") }
        server.answer("blobs/$second") { MockResponse().setResponseCode(201) }
        val retried = chatFragment.adapter!!.currentList.indexOfFirst { it.messageText == second }
        messages.scrollToPosition(retried)
        awaitMain("the failed image's row") { messages.findViewHolderForAdapterPosition(retried) != null }
        messages.findViewHolderForAdapterPosition(retried)!!.itemView.findViewById<View>(R.id.retry).fingerTap()
        awaitMain("the image sent") { chatFragment.adapter!!.currentList.any { it.messageText == second && it.messageStatus == 2 } }
        val sent = server.requests.indexOfFirst { it.first.startsWith("POST async/talk") && second in it.second }
        assertTrue(server.requests.indexOfFirst { it.first.startsWith("PUT blobs/$second?sig=1") } in 0 until sent)
    }

    /**
     * The camera allowed, its button opens the image screen with the camera running; the photo taken
     * is sent from its filter page and comes back to the chat by the name it is stored under.
     */
    private fun ChatActivity.photoSent(): String {
        findViewById<View>(R.id.spark_camera_button).fingerTap()
        val picker = shadowOf(this).nextStartedActivityForResult
        val sharing = Robolectric.buildActivity(ImageSharingActivity::class.java, picker.intent).setup().get()
        awaitMain("the camera") { StandInCamera.running }
        sharing.findViewById<View>(R.id.img_capture_btn).fingerTap()
        awaitMain("the filter page") { sharing.findViewById<View>(R.id.spark_send)?.isShown == true }
        sharing.findViewById<View>(R.id.spark_send).fingerTap()
        awaitMain("the image screen to close") { sharing.isFinishing }
        val image = shadowOf(sharing).resultIntent.getStringExtra(ImageSharingActivity.FILTERED_IMAGE)!!
        assertTrue(image, File(app.filesDir, "images/$image").isFile)
        shadowOf(this).receiveResult(picker.intent, shadowOf(sharing).resultCode, shadowOf(sharing).resultIntent)
        return image
    }

    /** The sheet that the chat's End chat opens. */
    private fun ChatActivity.endChatSheet(): View {
        findViewById<View>(R.id.converse_lib_end_chat_button).fingerTap()
        val sheet = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
        awaitMain("the end chat sheet") { sheet.isShown }
        return sheet
    }

    /** The chat server's answer for the driver's conversation with support under way. */
    private fun underWay(conversation: String) =
        json("""{"isActiveConversation":true,"conversationId":"$conversation","requestAttributes":{"purchaseOrderId":"","orderId":"",
            "senderDetails":{"id":"d1","firstName":"Dana","lastName":"Lee","emailId":"dana@mail","senderType":"DRIVER"},
            "receiverDetails":{"id":"agent-1","firstName":"Sam","lastName":"Reed","receiverNotificationType":"PUSH","emailId":"sam@mail"},
            "chatType":"AGENT","windowTitle":"Driver support"}}""")

    /** Agent chat on, and support answers all day. */
    private fun supportAnswersAllDay() {
        graph<FeatureFlagProvider>().setFeatureEnabled(FeatureFlag.CHATBOT_AGENT, true)
        mapOf(FeatureConfig.SUPPORT_CHAT_CONFIG_START_TIME_HOUR to 0L, FeatureConfig.SUPPORT_CHAT_CONFIG_START_TIME_MINUTES to 0L,
            FeatureConfig.SUPPORT_CHAT_CONFIG_END_TIME_HOUR to 23L, FeatureConfig.SUPPORT_CHAT_CONFIG_END_TIME_MINUTES to 59L
        ).forEach { (config, value) -> graph<FeatureFlagProvider>().setFeatureConfigValue(config, value) }
    }

    @Test
    fun fromHelpTheDriverPicksASupportQueueAndWritesOnceAnAgentJoins() {
        server.answer("api/dispatcher/queueDetailsForChat",
            """{"queueDetails":[{"title":"Deliveries","queueList":[{"queueId":7,"serialNo":1,"queueName":"Order issues"}]}]}""")
        // The chat server has the conversation under way once the chat sent something in it.
        val conversation = Regex("\"conversationID\":\"([^\"]+)\"")
        server.answer("chat/status") {
            server.requests.firstNotNullOfOrNull { conversation.find(it.second) }?.let { underWay(it.groupValues[1]) }
                ?: json("""{"isActiveConversation":false}""")
        }
        // An agent joins when the test lets one.
        val agentJoins = AtomicBoolean(false)
        val joinedAt = System.currentTimeMillis() + 60_000
        server.answer("get_messages") {
            if (!agentJoins.get()) json("""{"messages":[]}""")
            else json("""{"messages":[{"messageId":80,"createdAt":$joinedAt,"messageType":"AGENT_ASSIGNED","userId":"agent-1",
                "requestAttributes":null,"shortText":"Sam+joined"},{"messageId":81,"createdAt":${joinedAt + 1000},
                "messageType":"AGENT_MESSAGE","userId":"agent-1","requestAttributes":null,"shortText":"Hi+Dana"}]}""")
        }
        supportAnswersAllDay()

        val help = openHelp()
        awaitMain("the chat card") { readableTexts(help).any { it.text == "Chat now" } }
        help.textReading("Chat now").fingerTap()
        val options = Robolectric.buildActivity(DriverSupportChatOptionsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitMain("the queues") { readableTexts(options.window.decorView).any { it.text == "Order issues" } }
        options.window.decorView.textReading("Order issues").fingerTap()

        // Until an agent joins, the driver reads that one is coming and has nothing to type in.
        val chat = openedChat()
        assertTrue(chat.findViewById<View>(R.id.loading_screen_textview).isShown)
        assertFalse(chat.findViewById<View>(R.id.spark_input_text).isShown)
        agentJoins.set(true)
        awaitMain("the agent") { chat.findViewById<View>(R.id.spark_input_text).isShown }
        chat.send("My order is missing a bag")
        awaitMain("the driver's message in the chat") { "My order is missing a bag" in chat.shownMessages() }
        assertTrue(chat.findViewById<View>(R.id.recycler_view).isShown)
        val sent = server.requests.filter { it.first == "POST async/talk" }.map { it.second }
        assertTrue(sent.any { "missing+a+bag" in it } && sent.any { "CONNECT_WITH_AGENT" in it && "\"queueId\":7" in it })
        awaitMain("the support screen to close") { options.isFinishing }

        // End chat asks first: "Keep chatting" leaves the chat as it is; "End chat" closes this
        // conversation on the server, and the chat.
        server.answer("event") { json("""{"messageId":82}""") }
        chat.endChatSheet().textReading("Keep chatting").fingerTap()
        assertFalse(chat.isFinishing || server.requests.any { "CLOSE_CONVERSATION" in it.second })
        readableTexts(chat.endChatSheet()).last { it.text == "End chat" }.fingerTap()
        awaitMain("the chat to close") { chat.isFinishing }
        val closed = server.requests.single { "CLOSE_CONVERSATION" in it.second }.second
        assertEquals(conversation.find(server.bodyOf("POST get_messages"))!!.value, conversation.find(closed)!!.value)
    }

    @Test
    fun aDriverWithASupportChatUnderWayResumesItFromHelp() {
        // The chat server has the driver's conversation with an agent under way.
        server.answer("chat/status") { underWay("conv-9") }
        val saidAt = System.currentTimeMillis()
        server.answer("get_messages") {
            json("""{"messages":[{"messageId":90,"createdAt":$saidAt,"messageType":"AGENT_MESSAGE","userId":"agent-1",
                "requestAttributes":null,"shortText":"Is+the+bag+still+missing?"}]}""")
        }
        supportAnswersAllDay()

        val help = openHelp()
        awaitMain("the resume card") { readableTexts(help).any { it.text == "Resume chat" } }
        help.textReading("Resume chat").fingerTap()
        val chat = openedChat()
        awaitMain("the conversation's messages asked for") {
            server.requests.any { it.first == "POST get_messages" && "\"conversationID\":\"conv-9\"" in it.second }
        }
        awaitMain("the agent's message") { "Is the bag still missing?" in chat.shownMessages() }
        // The agent is there: the driver has a field to write in.
        awaitMain("the field to write in") { chat.findViewById<View>(R.id.spark_input_text).isShown }
        chat.send("Yes it is")
        awaitMain("the driver's message sent") { server.requests.any { it.first == "POST async/talk" && "Yes+it+is" in it.second } }
    }
}
