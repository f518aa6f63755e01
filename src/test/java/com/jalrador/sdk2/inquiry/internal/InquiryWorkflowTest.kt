/*
 * Runs InquiryWorkflow directly. It is built from real workers and sub-workflows that share one
 * Retrofit client on a MockWebServer, one Moshi and one fallback controller. Each test queues the
 * server's answers in request order and renders the workflow in a job that is cancelled
 * afterwards. It then acts on the UI step's entry screen or waits for the outcome the workflow
 * emits. The checks cover request order, the completion, cancel and error outcomes, and stepping
 * back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.camera.FrameAnalyzer
import com.jalrador.sdk2.camera.GovernmentIdFeed
import com.jalrador.sdk2.camera.SelfieDirectionFeed
import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow
import com.jalrador.sdk2.inquiry.document.network.DocumentService
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdUploadResult
import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeController
import com.jalrador.sdk2.inquiry.internal.network.InquiryFieldAdapterFactoryProvider
import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.internal.ui.InquiryStepScreen
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.UiComponentError
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.sandbox.SandboxManager
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import com.jalrador.sdk2.inquiry.selfie.network.SelfieSubmitWorker
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector
import com.jalrador.sdk2.inquiry.shared.device.DeviceIdStore
import com.jalrador.sdk2.inquiry.shared.external_inquiry_controller.ExternalInquiryController
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationStateManager
import com.jalrador.sdk2.inquiry.shared.ui.ScreenWithTransition
import com.jalrador.sdk2.inquiry.steps.ui.components.CancelButtonComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputTextComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.SubmitButtonComponent
import com.jalrador.sdk2.inquiry.types.collected_data.ErrorCode
import com.jalrador.sdk2.inquiry.ui.UiWorkflow
import com.jalrador.sdk2.inquiry.ui.network.ComponentParam
import com.jalrador.sdk2.inquiry.ui.network.NetworkClient
import com.jalrador.sdk2.inquiry.ui.network.UiTransitionWorker
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.workflow1.RenderingAndSnapshot
import com.squareup.workflow1.renderWorkflowIn
import com.squareup.workflow1.ui.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.InetAddress

/**
 * An inquiry run by the SDK's InquiryWorkflow against the inquiry API (a MockWebServer on
 * loopback): created from its template, its session opened, the server's steps run, and the
 * result handed back to the host.
 */
@RunWith(RobolectricTestRunner::class)
class InquiryWorkflowTest {
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    /**
     * Moshi tries the added factories in order, so the SDK's own adapters come before the
     * reflective KotlinJsonAdapterFactory at the end.
     */
    private val moshi = Moshi.Builder()
        .add(UiComponentConfig.adapterFactory)
        .add(NextStep.adapterFactory)
        .add(InquiryFieldAdapterFactoryProvider().get().single())
        .add(Environment.Adapter)
        .add(ComponentParam.Adapter)
        .add(UiComponentError.Companion)
        .add(KotlinJsonAdapterFactory())
        .build()
    /**
     * The base URL is the mock server's root; every service below is created from this Retrofit
     * instance.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
    private val service = retrofit.create(InquiryService::class.java)
    private val client = retrofit.create(NetworkClient::class.java)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same store goes to the session and handler factories; the test reads its id to check the
     * session request's header.
     */
    private val deviceIds = DeviceIdStore(app)
    /**
     * One controller, shared by the session worker and the UI transitions.
     */
    private val fallback = FallbackModeController(client)
    /**
     * The same controller is passed both to the workflow and to its NavigationStateManager.
     */
    private val controller = ExternalInquiryController()
    private val workflow = InquiryWorkflow(
        CreateInquiryFromTemplateWorker.Factory(service, moshi),
        CreateInquirySessionWorker.Factory(service, deviceIds, fallback),
        InquiryHandler.Factory(service, deviceIds),
        TransitionBackWorker.Factory(service),
        // No step here is a government id step, so its uploads are never made.
        GovernmentIdWorkflow(app, GovernmentIdFeed(MutableSharedFlow()), GovernmentIdUploadResult.Factory { _, _, _, _, _, _, _ -> error("no upload") }, com.jalrador.sdk2.inquiry.governmentid.permissionRequests(app)),
        SelfieWorkflow(
            app, LoadingIndicator(), SelfieDirectionFeed(FrameAnalyzer(), MutableSharedFlow(replay = 1)),
            retrofit.create(SelfieSubmitWorker.Service::class.java), DataCollector(),
        ),
        UiWorkflow(app, UiTransitionWorker.UiTransitionDependencies(client, moshi, DataCollector(), fallback)),
        DocumentWorkflow(retrofit.create(DocumentService::class.java)),
        SandboxManager(),
        controller,
        NavigationStateManager(controller),
    )

    /**
     * Template itmpl_1, reference driver_9, the prefilled name Ann and the sandbox environment;
     * the last argument marks the inquiry as cancelled by the host.
     */
    private fun props(cancelled: Boolean = false) = InquiryWorkflow.Props.TemplateProps(
        "itmpl_1", null, null, "driver_9", null, mapOf("name_first" to InquiryField.StringField("Ann")),
        null, null, false, Environment.SANDBOX, null, cancelled,
    )

    /**
     * A pending ui step with the given name, a cancel dialog titled Leave?, backStepEnabled taken
     * from back, and a prefilled input, a cancel button and a submit button.
     */
    private fun uiStep(name: String = "start", back: Boolean = false) = """{"data":{"id":"inq_1","attributes":{"status":"pending",
        "nextStep":{"type":"ui","name":"$name","cancelDialog":{"title":"Leave?"},"config":{"backStepEnabled":$back,"components":[
        {"type":"input_text","name":"name_first","attributes":{"prefill":"Ann"}},
        {"type":"button_cancel","name":"cancel"},{"type":"button_submit","name":"continue"}]}}}}}"""

    /**
     * Answers to creating the inquiry and to opening its session with token tok_1.
     */
    private val created = arrayOf("""{"data":{"id":"inq_1","attributes":{"status":"created"}}}""", """{"meta":{"sessionToken":"tok_1"}}""")

    @After
    fun stop() = server.shutdown()

    private fun answer(vararg bodies: String) = bodies.forEach { server.enqueue(MockResponse().setBody(it)) }

    private class Run(val renderings: StateFlow<RenderingAndSnapshot<Any>>, val outputs: Channel<InquiryWorkflow.InquiryOutcome>) {
        /** The UI step's screen, once the inquiry shows it ([name]d). */
        suspend fun uiScreen(name: String? = null): UiWorkflow.Screen.EntryScreen = withTimeout(10_000) {
            // Unwraps ScreenWithTransition, then InquiryStepScreen, then Named to reach the entry
            // screen. A rendering that is not a ScreenWithTransition fails the cast instead of
            // being skipped; when a name is given, only that step matches.
            renderings.first { ((it.rendering as ScreenWithTransition).screen as? InquiryStepScreen)?.stepName.let { it != null && (name == null || it == name) } }
                .let { (((it.rendering as ScreenWithTransition).screen as InquiryStepScreen).screen as Named<*>).wrapped }
                as UiWorkflow.Screen.EntryScreen
        }

        /**
         * The next outcome the workflow emits, failing after 10 s.
         */
        suspend fun outcome() = withTimeout(10_000) { outputs.receive() }
    }

    /**
     * The workflow runs in a separate Job that is cancelled in finally, so it stops even when the
     * block throws; the unlimited channel keeps outputs from suspending the runtime.
     */
    private fun run(props: InquiryWorkflow.Props = props(), block: suspend Run.() -> Unit) = runBlocking {
        val job = Job()
        val outputs = Channel<InquiryWorkflow.InquiryOutcome>(Channel.UNLIMITED)
        val propsFlow = MutableStateFlow(props)
        try {
            Run(renderWorkflowIn(workflow, this + job, propsFlow) { outputs.send(it) }, outputs).block()
        } finally {
            job.cancel()
        }
    }

    @Test
    fun inquiryRunsFromItsTemplateToCompletion() = run {
        answer(
            *created,
            uiStep(),
            "{}",
            """{"data":{"id":"inq_1","attributes":{"status":"completed","fields":{"name_first":{"type":"string","value":"Ann B"}},
                "nextStep":{"type":"completed","name":"success"}}}}""",
        )
        val screen = uiScreen()
        (screen.components[0] as InputTextComponent).textController.textValue = "Ann B"
        // Submit is handed all the components, the edited text field among them.
        screen.onComponentAction.invoke(screen.components.first { it is SubmitButtonComponent }, screen.components)

        val complete = outcome() as InquiryWorkflow.InquiryOutcome.Complete
        // The outcome carries the inquiry id, its status, its final fields and the session token.
        assertEquals(InquiryWorkflow.InquiryOutcome.Complete("inq_1", "completed", mapOf("name_first" to InquiryField.StringField("Ann B")), "tok_1"), complete)

        // Requests arrive in order: create, session, the step fetch with Authorization tok_1, then
        // the transition.
        val create = server.takeRequest()
        // The template id, the environment and the prefilled field go in the data attributes of
        // the create body.
        val attributes = JSONObject(create.body.readUtf8()).getJSONObject("data").getJSONObject("attributes")
        assertEquals("itmpl_1", attributes.getString("templateId"))
        assertEquals("sandbox", attributes.getString("environment"))
        assertEquals("Ann", attributes.getJSONObject("fields").getJSONObject("name_first").getString("value"))
        val session = server.takeRequest()
        // The session request carries the device id from the store.
        assertEquals(deviceIds.getDeviceId(), session.getHeader("Persona-Device-Id"))
        assertEquals("tok_1", server.takeRequest().getHeader("Authorization"))
        assertEquals("/api/internal/verify/v1/inquiries/inq_1/transition", server.takeRequest().path)
    }

    @Test
    fun cancelAndErrorsEndTheInquiry() {
        // Cancel on a step asks with the step's cancel dialog.
        run {
            answer(*created, uiStep())
            val screen = uiScreen()
            // The cancel outcome takes its title from the step's cancelDialog, and force stays
            // false because the user is asked.
            screen.onComponentAction.invoke(screen.components.first { it is CancelButtonComponent }, screen.components)
            val cancel = outcome() as InquiryWorkflow.InquiryOutcome.Cancel
            assertEquals(listOf("inq_1", "tok_1", "Leave?", false), listOf(cancel.inquiryId, cancel.sessionToken, cancel.title, cancel.force))
        }
        // A template the server refuses ends the inquiry with the network error and no session.
        run {
            // Only create is answered, and with 404; no session is opened, so the outcome has no
            // token.
            server.enqueue(MockResponse().setResponseCode(404).setBody("{}"))
            val error = outcome() as InquiryWorkflow.InquiryOutcome.Error
            assertEquals(ErrorCode.NETWORK_ERROR, error.errorCode)
            assertEquals(404, (error.cause as InternalErrorInfo.NetworkErrorInfo).code)
            assertNull(error.sessionToken)
        }
        // A step kind the SDK can't run is a configuration error.
        run {
            // hologram is not a step type the workflow runs.
            answer(
                *created,
                """{"data":{"id":"inq_1","attributes":{"status":"pending","nextStep":{"type":"hologram","name":"x"}}}}""",
            )
            assertEquals(ErrorCode.CONFIGURATION_ERROR, (outcome() as InquiryWorkflow.InquiryOutcome.Error).errorCode)
        }
        // The host's cancel ends the inquiry at once, without asking.
        run(props(cancelled = true)) {
            val cancel = outcome() as InquiryWorkflow.InquiryOutcome.Cancel
            assertTrue(cancel.force)
            assertNull(cancel.sessionToken)
        }
    }

    @Test
    fun backRunsThePreviousStepUnlessTheServerRefuses() = run {
        // Create and session, the second step, then the step the transition back returns.
        answer(*created, uiStep("second", back = true), uiStep("start", back = true))
        // Back on the second step asks the server to transition back, and its answer, the start
        // step, is shown.
        uiScreen("second").onBack.invoke()
        val previous = uiScreen("start")
        // The step change is rendered inside a ScreenWithTransition.
        assertEquals(ScreenWithTransition::class, renderings.value.rendering::class)
        // The requests so far are create, session, step fetch and then transition-back.
        assertEquals("/api/internal/verify/v1/inquiries/inq_1/transition-back", server.run { repeat(3) { takeRequest() }; takeRequest().path })

        // A refused transition back keeps the step.
        server.enqueue(MockResponse().setResponseCode(409).setBody("""{"errors":[{"type":"inconsistent_transition","title":"No"}]}"""))
        previous.onBack.invoke()
        // Waits for the fifth request, the refused back, then gives the workflow 300 ms to react
        // before checking.
        withTimeout(10_000) { while (server.requestCount < 5) delay(20) }
        delay(300)
        assertEquals("start", uiScreen("start").stepName)
        // No outcome was emitted: the refusal does not end the inquiry.
        assertTrue(outputs.isEmpty)
    }
}
