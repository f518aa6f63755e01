/*
 * Drives DocumentWorkflow through renderWorkflowIn and shows its renderings on real views built by
 * DocumentRenderingsFactory. The views sit in a Robolectric ComponentActivity whose two
 * ActivityLaunchers are handed to the workflow. The selection view is built once from the first
 * rendering and later updated with showRendering. A click on its add tile launches the document
 * picker, the test answers with a file Uri, and two enqueued MockWebServer responses serve the
 * document creation and the upload. The continue button moves the workflow to the review
 * rendering, whose submit button yields the Next output; the three requests are then checked in
 * the order the server received them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the workflow and its views are internal to the SDK

package com.jalrador.sdk2.inquiry.document

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow.Screen
import com.jalrador.sdk2.inquiry.document.network.DocumentService
import com.jalrador.sdk2.inquiry.launchers.ActivityLauncher
import com.jalrador.sdk2.inquiry.launchers.ContentListResultCallback
import com.jalrador.sdk2.inquiry.launchers.Launchers
import com.jalrador.sdk2.inquiry.launchers.UriListResultCallback
import com.jalrador.sdk2.inquiry.launchers.UriListResultFlow
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.PendingPageTextPosition
import com.miroro.sparkdriver.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.workflow1.renderWorkflowIn
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.showRendering
import com.squareup.workflow1.ui.start
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.net.InetAddress

/**
 * A document step's pages built by the step's view factories from DocumentWorkflow's renderings: the
 * add-file tile opens the document picker (registered as InquiryActivity does), the file picked is uploaded (a MockWebServer on loopback) and shows as a tile,
 * continue opens the review page, and its submit button submits the document.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentPagesTest {
    /**
     * Port 0 lets the system pick a free port, and binding to loopback keeps the server on this
     * machine.
     */
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    /**
     * The base URL is the server root, so the paths asserted at the end are exactly the ones
     * DocumentService builds. KotlinJsonAdapterFactory lets Moshi fill Kotlin DTOs by reflection.
     */
    private val service = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(DocumentService::class.java)
    /**
     * A small file in the app cache; its file Uri is the answer returned from the picker.
     */
    private val file = File(RuntimeEnvironment.getApplication().cacheDir, "lease.pdf").apply { writeText("%PDF lease") }
    /**
     * StartPage.Prompt makes the first rendering the selection page, which the first await below
     * takes without checking its type.
     */
    private val props = DocumentWorkflow.Input(
        "tok_1", "inq_1", "upload_lease", "lease_component", "Upload your lease", "Any page will do", "Only PDFs", "Submit", "", "",
        "document", "lease", null, DocumentWorkflow.StartPage.Prompt, DocumentStepState(null, null), 2, true, true,
        "", "", "", "", null, NextStep.Document.AssetConfig(), PendingPageTextPosition.CENTER,
    )

    @After
    fun stop() = server.shutdown()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun pickedFileIsShownThenSubmittedFromTheReviewPage() = runBlocking {
        // The runtime's coroutines run under this Job rather than under runBlocking's, so
        // cancelling it in finally stops them whether the test passes or throws.
        val job = Job()
        try {
            // With unlimited capacity, the output handler's send never suspends the workflow
            // runtime.
            val outputs = Channel<DocumentWorkflow.DocumentOutput>(Channel.UNLIMITED)
            // The activity is only created here. Both launchers are registered before start()
            // below, because a ComponentActivity rejects result registrations once it is started.
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
            val activity = controller.get().apply { setTheme(R.style.AppTheme) }
            @Suppress("UNCHECKED_CAST")
            val photos = ActivityLauncher(ActivityResultContracts.PickMultipleVisualMedia(), ContentListResultCallback() as ActivityResultCallback<List<Uri>>)
            val documents = ActivityLauncher(ActivityResultContracts.OpenMultipleDocuments(), UriListResultCallback() as ActivityResultCallback<List<Uri>>)
            photos.register(activity)
            documents.register(activity)
            controller.start().postCreate(null).resume().visible()
            val workflow = DocumentWorkflow(service, null, activity, Launchers(photos, documents))
            val renderings = renderWorkflowIn(workflow, this + job, MutableStateFlow(props)) { outputs.send(it) }
            // Because renderings is a StateFlow, first returns the current rendering at once if it
            // matches; otherwise it waits up to ten seconds. The cast to T is unchecked.
            suspend fun <T> await(test: (Any) -> Boolean) = withTimeout(10_000) { renderings.first { test(it.rendering) } }.rendering as T
            // Index 0 builds the selection page and index 1 the review page, as used below.
            val factories = DocumentRenderingsFactory.InstanceHolder.INSTANCE.get() as List<ViewFactory<Any>>
            val environment = ViewEnvironment()

            val selection = await<Screen.DocumentSelectionRendering> { true }
            val selectionView = factories[0].buildView(selection, environment, activity, null)
            activity.setContentView(selectionView)
            // start() binds the view to its initial rendering, which fills in the title and
            // buttons read next.
            selectionView.start()
            assertEquals("Upload your lease", selectionView.findViewById<TextView>(R.id.title_text).text)
            // With no file yet, continue is disabled.
            assertFalse(selectionView.findViewById<TextView>(R.id.continue_button).isEnabled)

            // The add tile opens the picker; its answer is uploaded to the document the server creates.
            server.enqueue(MockResponse().setBody("""{"data":{"id":"doc_1"}}"""))
            // MockWebServer answers in enqueue order. The first body serves the document creation
            // and the second the file upload, whose filename becomes the tile's title.
            server.enqueue(MockResponse().setBody("""{"data":{"id":"file_1","attributes":{"filename":"lease.pdf"}}}"""))
            // Idling runs pending layout so the RecyclerView has children. Before any upload,
            // child 0 is the add tile.
            shadowOf(Looper.getMainLooper()).idle()
            selectionView.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.card).performClick()
            val picker = withTimeout(10_000) {
                // Two things must hold before the result is sent: the picker intent has been
                // started, and something collects the shared URI flow. Otherwise the answer could
                // arrive with no collector.
                while (shadowOf(activity).peekNextStartedActivityForResult() == null || UriListResultFlow.uriListSharedFlow.subscriptionCount.value == 0) {
                    shadowOf(Looper.getMainLooper()).idle()
                    delay(10)
                }
                shadowOf(activity).nextStartedActivityForResult.intent
            }
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
            // The result carries a single file Uri in its data, which OpenMultipleDocuments
            // accepts as a one-file pick.
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            // Continue is enabled only once the upload has finished, so this rendering already
            // holds the remote file.
            val uploaded = await<Screen.DocumentSelectionRendering> { (it as Screen.DocumentSelectionRendering).continueButtonEnabled }
            // The same view is updated with the new rendering rather than rebuilt.
            selectionView.showRendering(uploaded, environment)
            shadowOf(Looper.getMainLooper()).idle()
            val tiles = selectionView.findViewById<RecyclerView>(R.id.recycler_view)
            // The uploaded file now takes position 0, ahead of the add tile.
            assertEquals("lease.pdf", tiles.getChildAt(0).findViewById<TextView>(R.id.title_text).text)
            assertEquals(2, tiles.adapter!!.itemCount) // the file and the tile that adds one

            selectionView.findViewById<TextView>(R.id.continue_button).performClick()
            val review = await<Screen.DocumentRendering> { it is Screen.DocumentRendering }
            val reviewView = factories[1].buildView(review, environment, activity, null)
            activity.setContentView(reviewView)
            reviewView.start()
            // This third response answers the submit request.
            server.enqueue(MockResponse().setBody("{}"))
            reviewView.findViewById<TextView>(R.id.submit_button).performClick()
            // The Next output is sent once the submit succeeds.
            assertSame(DocumentWorkflow.DocumentOutput.Next, withTimeout(10_000) { outputs.receive() })
            // takeRequest returns requests in arrival order: the create, then the upload under
            // doc_1 (the id from the first response), then the submit.
            assertEquals("/api/internal/verify/v1/documents", server.takeRequest().path)
            assertEquals("/api/internal/verify/v1/documents/doc_1/files", server.takeRequest().path)
            assertEquals("/api/internal/verify/v1/documents/doc_1/submit", server.takeRequest().path)
        } finally {
            job.cancel()
        }
    }
}
