/*
 * Tests the shopping assistant fragment made by Converse.createSparkyAssistantFragment, hosted in
 * a plain AppCompatActivity. MockWebServer answers only /assistant and picks a reply by words in
 * the request body. The first test sends a question and waits for the reply text anywhere in the
 * window. It then checks the analytics DAO for the launch event, triggers a restart through an
 * inappropriate fallback category, and checks that the next request no longer carries the old
 * conversation id. The second test binds a label item through SparkyAssistantAdapter and checks
 * its link spans.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the tests reach the SDK's internal classes

package com.miroro.voice.view.sparky

import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.miroro.sparkdriver.features.readableTexts
import com.miroro.voice.Converse
import com.miroro.voice.R
import com.miroro.voice.adapter.SparkyAssistantAdapter
import com.miroro.voice.adapter.SparkyAssistantCarouselAdapter
import com.miroro.voice.analytics.db.EventDatabase
import com.miroro.voice.api.ShoppingAssistantConversation
import com.miroro.voice.api.SparkyAssistantConfiguration
import com.miroro.voice.awaitOnMain
import com.miroro.voice.initConverse
import com.miroro.voice.json
import com.miroro.voice.model.sparkyassistant.ProductItem
import com.miroro.voice.model.sparkyassistant.SparkyMessageItem
import com.miroro.voice.takeRequestTo
import com.miroro.voice.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The shopping assistant as a host app opens it, on the assistant server its configuration names
 * (this machine): its opening is stored as an analytics event, a question typed goes to the
 * server's /assistant, and the answer shows. A label keeps the links of its HTML beside the
 * links found in its text.
 */
@RunWith(RobolectricTestRunner::class)
class SparkyAssistantFragmentTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aQuestionGoesToTheAssistantAndItsAnswerShows() {
        // Each body check reads a fresh clone of the buffer, and a question matching neither word
        // gets a generic follow-up.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                // Any path other than /assistant gets a 404, so a stray request cannot produce an
                // answer.
                request.path != "/assistant" -> MockResponse().setResponseCode(404)
                "milk" in request.body.clone().readUtf8() -> json("""{"responseMessage":{"followup":"Milk is in aisle 5"}}""")
                "beer" in request.body.clone().readUtf8() ->
                    json("""{"entities":{"fallback_category":["inappropriate"]},"responseMessage":{"preamble":"Please start again"}}""")
                else -> json("""{"responseMessage":{"followup":"What are you looking for?"}}""")
            }
        }
        val app = initConverse(server)
        val fragment = Converse.createSparkyAssistantFragment(
            SparkyAssistantConfiguration(null, null, null, ShoppingAssistantConversation(System.currentTimeMillis(), "conv-1")))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so its views inflate against AppTheme.
        activity.setTheme(R.style.AppTheme)
        // commitNow attaches the fragment synchronously, so its views exist before the test looks
        // them up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        activity.findViewById<EditText>(R.id.sparky_input_text).setText("Where is the milk?")
        activity.findViewById<ImageView>(R.id.sparky_send_button).performClick()

        // The question appears in the request form-encoded.
        server.takeRequestTo("assistant", "Where+is+the+milk%3F")
        // readableTexts walks the whole window's view tree, so the answer is found without knowing
        // which view holds it.
        awaitOnMain { readableTexts(activity.window.decorView).any { it.text.toString() == "Milk is in aisle 5" } }
        // The opening is stored with the analytics events to be sent (none is if the analytics thread fails).
        val dao = EventDatabase.getDatabase(app).eventDao()
        // Waits up to 10 000 ms. A missing current batch counts as no events, so the check simply
        // repeats until the event is written.
        awaitOnMain(10_000) {
            // The DAO calls run on Dispatchers.IO rather than the main thread.
            runBlocking(Dispatchers.IO) { dao.getCurrentBatchId()?.let { dao.getEvents(it) }.orEmpty() }
                .any { "SPARKY_CHAT_WINDOW_LAUNCH_BEGIN" in it.event }
        }

        // An answer in an invalid fallback category restarts the chat: the next question goes out
        // under the new conversation id.
        activity.findViewById<EditText>(R.id.sparky_input_text).setText("Can I buy beer?")
        activity.findViewById<ImageView>(R.id.sparky_send_button).performClick()
        awaitOnMain { readableTexts(activity.window.decorView).any { it.text.toString() == "Please start again" } }
        activity.findViewById<EditText>(R.id.sparky_input_text).setText("Where are the eggs?")
        activity.findViewById<ImageView>(R.id.sparky_send_button).performClick()
        // takeRequestTo gives back the matched request's text, which must no longer contain
        // "conv-1" after the restart.
        assertFalse("conv-1" in server.takeRequestTo("assistant", "eggs"))
    }

    @Test
    fun aLabelKeepsItsHtmlLinkBesideTheLinksFoundInItsText() {
        // The product click listener does nothing, because no product carousel is bound in this
        // test.
        val adapter = SparkyAssistantAdapter(object : SparkyAssistantCarouselAdapter.OnProductItemClickListener {
            override fun onProductClick(product: ProductItem, view: View) {}
        })
        adapter.submitList(listOf(SparkyMessageItem(messageType = Constants.SPARKY_MESSAGE_LABEL_TEXT,
            messageText = """<a href="https://x.example/help">Tap here</a> or see www.example.com""")))
        // createViewHolder and bindViewHolder make and bind the holder the way a RecyclerView
        // would, without needing one.
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), Constants.SPARKY_MESSAGE_LABEL_TEXT)
        adapter.bindViewHolder(holder, 0)
        val text = holder.itemView.findViewById<TextView>(R.id.label_message).text as Spanned
        // The anchor's URL is kept as written, and the bare address gains an http scheme.
        assertEquals(setOf("https://x.example/help", "http://www.example.com"), text.getSpans(0, text.length, URLSpan::class.java).map { it.url }.toSet())
    }
}
