/*
 * Runs DocumentWorkflow without views. run() starts the workflow runtime with fixed props, and
 * tests call the callbacks on its DocumentRendering directly, passing file paths instead of using
 * a picker. MockWebServer responses are enqueued in the order the workflow makes its calls: create
 * document, one upload per file, then submit. The recorded requests are then checked in that same
 * order. Run pairs the rendering stream with an unlimited output channel, and awaitScreen waits
 * for the first rendering that meets a test.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrador.sdk2.inquiry.document

import com.jalrador.sdk2.inquiry.document.network.DocumentService
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.PendingPageTextPosition
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.workflow1.RenderingAndSnapshot
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.net.InetAddress

/**
 * A document step run by the SDK's DocumentWorkflow against the document API (a MockWebServer on
 * loopback): picked files are uploaded to a document the server creates, then submitted.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentWorkflowTest {
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    private val service = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(DocumentService::class.java)
    /**
     * The workflow is built with the service only. Nothing here launches a picker, so file paths
     * go straight to onDocumentsSelected.
     */
    private val workflow = DocumentWorkflow(service)
    private val file = File(RuntimeEnvironment.getApplication().cacheDir, "lease.pdf").apply { writeText("%PDF lease") }
    /**
     * StartPage.Review makes the renderings DocumentRenderings, which awaitScreen relies on when
     * it casts.
     */
    private val props = DocumentWorkflow.Input(
        "tok_1", "inq_1", "upload_lease", "lease_component", "Upload", "Your lease", "", "Submit", "", "",
        "document", "lease", null, DocumentWorkflow.StartPage.Review, DocumentStepState(null, null), 2, true, true,
        "", "", "", "", null, NextStep.Document.AssetConfig(), PendingPageTextPosition.CENTER,
    )

    @After
    fun stop() = server.shutdown()

    private class Run(val renderings: StateFlow<RenderingAndSnapshot<Any>>, val outputs: Channel<DocumentWorkflow.DocumentOutput>) {
        // Each rendering is cast before the test runs on it, so any other screen type fails with
        // ClassCastException instead of being skipped. The wait is capped at ten seconds.
        suspend fun awaitScreen(test: (DocumentWorkflow.Screen.DocumentRendering) -> Boolean) = withTimeout(10_000) {
            renderings.first { test(it.rendering as DocumentWorkflow.Screen.DocumentRendering) }.rendering as DocumentWorkflow.Screen.DocumentRendering
        }
    }

    /**
     * The runtime runs under its own Job, which is cancelled in finally so runBlocking returns
     * even when block throws. Outputs are forwarded to an unlimited channel, so sending never
     * suspends the runtime.
     */
    private fun run(block: suspend Run.() -> Unit) = runBlocking {
        val job = Job()
        val outputs = Channel<DocumentWorkflow.DocumentOutput>(Channel.UNLIMITED)
        try {
            Run(renderWorkflowIn(workflow, this + job, MutableStateFlow(props)) { outputs.send(it) }, outputs).block()
        } finally {
            job.cancel()
        }
    }

    @Test
    fun pickedFilesAreUploadedThenSubmitted() = run {
        // Four responses in call order: the document, the first upload (with a filename), the
        // second upload and the submit.
        server.enqueue(MockResponse().setBody("""{"data":{"id":"doc_1"}}"""))
        server.enqueue(MockResponse().setBody("""{"data":{"id":"file_1","attributes":{"filename":"lease.pdf"}}}"""))
        server.enqueue(MockResponse().setBody("""{"data":{"id":"file_2"}}"""))
        server.enqueue(MockResponse().setBody("{}"))
        // Past the step's limit of two files, the third is dropped.
        awaitScreen { true }.onDocumentsSelected.invoke(listOf(file.path, file.path, file.path))
        val uploaded = awaitScreen { it.submitButtonEnabled }
        // The ids come from the upload responses, in upload order. Each item is a
        // RemoteDocumentItem once uploaded.
        assertEquals(listOf("file_1", "file_2"), uploaded.documents.map { (it as DocumentItem.RemoteDocumentItem).id })
        // Two files reach the limit, so adding more is turned off.
        assertFalse(uploaded.canAddMore)

        uploaded.onSubmit.invoke()
        assertSame(DocumentWorkflow.DocumentOutput.Next, withTimeout(10_000) { outputs.receive() })
        // The create request is a JSON body whose data.attributes carry the inquiry id, kind and
        // field key taken from props.
        val create = JSONObject(server.takeRequest().body.readUtf8()).getJSONObject("data").getJSONObject("attributes")
        assertEquals(listOf("inq_1", "lease", "document"), listOf(create.getString("inquiryId"), create.getString("kind"), create.getString("fieldKey")))
        val upload = server.takeRequest()
        assertEquals("/api/internal/verify/v1/documents/doc_1/files", upload.path)
        // The multipart upload carries the file's bytes.
        assertTrue(upload.body.readUtf8().contains("%PDF lease"))
        // The second file goes to the same document.
        assertEquals("/api/internal/verify/v1/documents/doc_1/files", server.takeRequest().path)
        assertEquals("/api/internal/verify/v1/documents/doc_1/submit", server.takeRequest().path)
    }

    @Test
    fun failuresAreShownOrHandedOn() = run {
        // A refused upload drops the file with a message; nothing can be submitted yet.
        server.enqueue(MockResponse().setBody("""{"data":{"id":"doc_1"}}"""))
        // The document is created, but its upload gets a 422.
        server.enqueue(MockResponse().setResponseCode(422).setBody("{}"))
        awaitScreen { true }.onDocumentsSelected.invoke(listOf(file.path))
        // The refusal shows as an error on the screen, not as an output.
        val refused = awaitScreen { it.error != null }
        assertTrue(refused.documents.isEmpty())
        assertFalse(refused.submitButtonEnabled)

        // Picked again, the file is uploaded to a new document; a refused submit ends the step with the error.
        server.enqueue(MockResponse().setBody("""{"data":{"id":"doc_2"}}"""))
        server.enqueue(MockResponse().setBody("""{"data":{"id":"file_1"}}"""))
        // These answer the create of doc_2 and the upload of file_1, then return 500 for the
        // submit.
        server.enqueue(MockResponse().setResponseCode(500))
        refused.onDocumentsSelected.invoke(listOf(file.path))
        awaitScreen { it.submitButtonEnabled }.onSubmit.invoke()
        // A failed submit is handed on as an ErrorResult output instead of an on-screen error.
        val error = withTimeout(10_000) { outputs.receive() } as DocumentWorkflow.DocumentOutput.ErrorResult
        // The network error keeps the HTTP status, 500 here.
        assertEquals(500, (error.error as InternalErrorInfo.NetworkErrorInfo).code)
    }
}
