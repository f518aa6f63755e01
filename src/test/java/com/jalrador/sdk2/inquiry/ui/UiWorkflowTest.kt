/*
 * Robolectric tests that run UiWorkflow with renderWorkflowIn, its Retrofit client pointed at a
 * loopback MockWebServer. run starts the workflow inside runBlocking under its own Job and sends
 * every output into an unbounded channel. It hands the block a Run, which reads the latest
 * EntryScreen, presses a component through that screen's onComponentAction and waits for a
 * matching rendering. Tests queue the server's answer before pressing: a 200 ends the step, a 422
 * keeps it with component errors, a 503 keeps it with the connection message, and a 400 becomes an
 * output. Others cover snapshots, cancel, the final step and presses on a rebuilt view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrador.sdk2.inquiry.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.children
import com.google.android.material.button.MaterialButton
import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeController
import com.jalrador.sdk2.inquiry.internal.network.ApiConfig
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.UiComponentError
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector
import com.jalrador.sdk2.inquiry.steps.ui.components.CancelButtonComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.HorizontalStackComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputCheckboxComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputTextComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.SubmitButtonComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.ui.network.ComponentParam
import com.jalrador.sdk2.inquiry.ui.network.NetworkClient
import com.jalrador.sdk2.inquiry.ui.network.UiTransitionWorker
import com.miroro.sparkdriver.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.workflow1.RenderingAndSnapshot
import com.squareup.workflow1.TreeSnapshot
import com.squareup.workflow1.renderWorkflowIn
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.showRendering
import com.squareup.workflow1.ui.start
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.InetAddress

/**
 * A UI step run by the SDK's UiWorkflow: the server's components are shown, a submit sends the
 * step's values to the inquiry API (a MockWebServer on loopback at the ApiConfig base URL), and the
 * answer either ends the step, keeps it with errors, or is handed back to the inquiry.
 */
@RunWith(RobolectricTestRunner::class)
class UiWorkflowTest {
    /**
     * Loopback on a free port, started at construction so its URL is known when apiConfig is
     * built.
     */
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    /**
     * Adapters for the polymorphic configs, component params and component errors, with reflection
     * added last as the fallback Moshi tries after them.
     */
    private val moshi = Moshi.Builder()
        .add(UiComponentConfig.adapterFactory)
        .add(ComponentParam.Adapter)
        .add(UiComponentError.Companion)
        .add(KotlinJsonAdapterFactory())
        .build()
    private val apiConfig = ApiConfig("session-token", server.url("/").toString())
    private val client = Retrofit.Builder()
        .baseUrl(apiConfig.baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(NetworkClient::class.java)
    /**
     * The same client serves the transition worker and the fallback-mode controller, so all their
     * requests go to the mock server.
     */
    private val workflow = UiWorkflow(
        RuntimeEnvironment.getApplication(),
        UiTransitionWorker.UiTransitionDependencies(client, moshi, DataCollector(), FallbackModeController(client)),
    )

    /** The components of a step as the server describes them; the last kind is unknown here. */
    private val components: List<UiComponentConfig> = moshi
        .adapter<List<UiComponentConfig>>(Types.newParameterizedType(List::class.java, UiComponentConfig::class.java))
        .fromJson(
            """[{"type":"input_text","name":"name_first","attributes":{"prefill":"Ann"}},
                {"type":"input_checkbox","name":"consent","attributes":{"prefill":true}},
                {"type":"horizontal_stack","name":"buttons","children":[
                  {"type":"button_cancel","name":"cancel"},{"type":"button_submit","name":"continue"}]},
                {"type":"hologram","name":"future"}]""",
        )!!

    /**
     * finalStep is the only argument these tests vary; the rest are the session token, inquiry id,
     * parsed components and step name start.
     */
    private fun props(finalStep: Boolean = false) = UiWorkflow.Input(
        apiConfig.sessionToken, "inq_1", components, "start", true, true, finalStep, null, null,
    )

    @After
    fun stop() = server.shutdown()

    private class Run(
        val renderings: StateFlow<RenderingAndSnapshot<Any>>,
        val outputs: Channel<UiWorkflow.Output>,
    ) {
        // Always the latest rendering; the cast throws if the workflow shows another screen.
        val screen get() = renderings.value.rendering as UiWorkflow.Screen.EntryScreen

        // Passes the picked component together with the current screen's full component list.
        fun press(pick: (List<UiComponent>) -> UiComponent) = screen.let { it.onComponentAction.invoke(pick(it.components), it.components) }

        // StateFlow.first tests the current value, then each new one, for at most 10 s.
        suspend fun awaitScreen(test: (UiWorkflow.Screen.EntryScreen) -> Boolean) = withTimeout(10_000) {
            renderings.first { test(it.rendering as UiWorkflow.Screen.EntryScreen) }.rendering as UiWorkflow.Screen.EntryScreen
        }
    }

    private fun run(
        props: UiWorkflow.Input = props(),
        snapshot: TreeSnapshot? = null,
        block: suspend Run.() -> Unit,
    ) = runBlocking {
        // A Job with no parent holds the workflow's coroutines, so finally can cancel them all
        // when the block ends, whether it passes or throws.
        val job = Job()
        // UNLIMITED, so the workflow never suspends on an output the test has not received yet.
        val outputs = Channel<UiWorkflow.Output>(Channel.UNLIMITED)
        try {
            // Props stay fixed; a given snapshot restores the workflow's state instead of starting
            // fresh.
            Run(renderWorkflowIn(workflow, this + job, MutableStateFlow(props), snapshot) { outputs.send(it) }, outputs).block()
        } finally {
            job.cancel()
        }
    }

    /**
     * Index 2 is the buttons stack, and its child 1 is continue.
     */
    private val submit: (List<UiComponent>) -> UiComponent =
        { (it[2] as HorizontalStackComponent).children[1] }

    @Test
    fun stepFromTheServerIsShownAndSubmitted() = run {
        val shown = screen.components
        // The unknown hologram is not among the shown components.
        assertEquals(listOf("name_first", "consent", "buttons"), shown.map { it.name })
        assertTrue(shown[0] is InputTextComponent && shown[1] is InputCheckboxComponent)
        assertTrue(submit(shown) is SubmitButtonComponent)

        (shown[0] as InputTextComponent).textController.textValue = "Ann B"
        // A 200 with an empty body.
        server.enqueue(MockResponse().setBody("{}"))
        press(submit)

        // An accepted step ends with DismissEvent.
        assertSame(UiWorkflow.Output.DismissEvent, withTimeout(10_000) { outputs.receive() })
        val body = JSONObject(server.takeRequest().body.readUtf8())
        val fields = body.getJSONObject("data").getJSONObject("attributes").getJSONObject("fields")
        assertEquals("Ann B", fields.getString("name_first"))
        assertEquals(true, fields.getBoolean("consent"))
        // meta.componentName names the pressed button.
        assertEquals("continue", body.getJSONObject("meta").getString("componentName"))
    }

    @Test
    fun refusedStepStaysWithItsErrors() = run {
        // 422 with one error keyed by the component's name.
        server.enqueue(
            MockResponse().setResponseCode(422).setBody(
                """{"errors":[{"componentErrors":{"name_first":
                   {"component":"name_first","subcomponent":null,"message":"is required"}}}]}""",
            ),
        )
        press(submit)
        // Waits for the rendering that carries the errors.
        val refused = awaitScreen { it.componentErrors.isNotEmpty() }
        assertEquals(listOf(UiComponentError.UiInputComponentError("name_first", null, "is required")), refused.componentErrors)
        // Submitting is over, so the step can be pressed again.
        assertFalse(refused.isSubmitting)

        // The refused step, its components and errors, comes back from a saved snapshot.
        val saved = TreeSnapshot.parse(renderings.value.snapshot.toByteString())
        // A nested run starts a second workflow from that snapshot; it sends no request.
        run(snapshot = saved) {
            assertEquals(refused.componentErrors, screen.componentErrors)
            assertEquals(refused.components, screen.components)
        }

        // A server failure may pass: the step stays, with the connection message, and can be sent again.
        server.enqueue(MockResponse().setResponseCode(503))
        press(submit)
        val failed = awaitScreen { it.error != null }
        assertEquals(workflow.context.getString(R.string.pi2_network_connection_error), failed.error)
        assertFalse(failed.isSubmitting)
        // The 503 produced no output.
        assertTrue(outputs.isEmpty)

        // Any other failure is handed back to the inquiry.
        server.enqueue(MockResponse().setResponseCode(400).setBody("{}"))
        press(submit)
        // The 400 arrives as a NetworkErrorEvent carrying the status code.
        val handedBack = withTimeout(10_000) { outputs.receive() } as UiWorkflow.Output.NetworkErrorEvent
        assertEquals(400, (handedBack.errorInfo as InternalErrorInfo.NetworkErrorInfo).code)
        // One request each for the 422, 503 and 400; the restored run sent none.
        assertEquals(3, server.requestCount)
    }

    @Test
    fun cancelAndFinalStepEndWithoutARequest() {
        run {
            // Cancel is child 0 of the stack.
            press { (it[2] as HorizontalStackComponent).children[0] as CancelButtonComponent }
            assertSame(UiWorkflow.Output.CancelEvent, withTimeout(10_000) { outputs.receive() })
        }
        // On a final step, a submit gives ShowFieldsEvent instead of a request.
        run(props(finalStep = true)) {
            press(submit)
            assertSame(UiWorkflow.Output.ShowFieldsEvent, withTimeout(10_000) { outputs.receive() })
        }
        // Neither the cancel nor the final submit reached the server.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun aPressOnTheShownStepGoesToItsLatestRendering() = run {
        val pressed = mutableListOf<String>()
        // Copies the current screen but swaps in an action that records tag and component name, so
        // presses from each rendering can be told apart.
        fun rendering(tag: String) = screen.let {
            UiWorkflow.Screen.EntryScreen(it.stepName, it.components, it.componentErrors, it.styles, it.error, it.isSubmitting,
                it.backStepEnabled, it.cancelButtonEnabled, it.onBack, it.onCancel, it.onErrorDismissed) { component, _ -> pressed += "$tag ${component.name}" }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The view is built from the first rendering; start shows it, then showRendering swaps in
        // the second.
        val view: View = BuilderViewFactory(UiWorkflow.Screen.EntryScreen::class, InquiryScreen.InquiryViewFactory)
            .buildView(rendering("first"), ViewEnvironment(), activity, null)
        activity.setContentView(view)
        view.start()
        view.showRendering(rendering("second"), ViewEnvironment())
        fun View.buttons(): List<MaterialButton> =
            if (this is MaterialButton) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.buttons() }?.toList().orEmpty()
        // The first MaterialButton in depth-first order is the cancel button.
        view.buttons().first().performClick()
        // Only the second rendering's action ran: the view sends presses to its latest rendering.
        assertEquals(listOf("second cancel"), pressed)
    }
}
