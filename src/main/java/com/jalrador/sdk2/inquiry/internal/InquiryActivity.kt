/*
 * Hosts one inquiry per activity. onCreate reads the Inquiry extra, registers the result
 * launchers, builds InquiryWorkflow with its network, device and capture dependencies, and renders
 * it inside ModalWorkflow through a WorkflowLayout. An outcome from the workflow becomes an
 * InquiryResponse set as the result, and the activity finishes. The capture feeds and launchers
 * are fields, so the workflows that use them and the view factories or result callbacks on the
 * other side hold the same instances.
 */
package com.jalrador.sdk2.inquiry.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jalrador.sdk2.camera.CameraDependencies
import com.jalrador.sdk2.camera.CameraInstanceFactory
import com.jalrador.sdk2.camera.CameraOptions
import com.jalrador.sdk2.camera.FrameAnalyzer
import com.jalrador.sdk2.camera.camera2.Camera2ManagerFactoryImpl
import com.jalrador.sdk2.camera.GovernmentIdFeed
import com.jalrador.sdk2.camera.SelfieDirectionFeed
import com.jalrador.sdk2.camera.stats.CameraStatsSourceImpl
import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.InquiryResponse
import com.jalrador.sdk2.inquiry.document.DocumentReviewView
import com.jalrador.sdk2.inquiry.document.DocumentSelectionView
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow
import com.jalrador.sdk2.inquiry.document.network.DocumentService
import com.jalrador.sdk2.inquiry.governmentid.CameraScreenRunner
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdInstructionsRunner
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdReviewRenderer
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdApi
import com.jalrador.sdk2.inquiry.governmentid.network.NetworkDependencies
import com.jalrador.sdk2.inquiry.governmentid.network.NetworkFactory
import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeController
import com.jalrador.sdk2.inquiry.launchers.ActivityLauncher
import com.jalrador.sdk2.inquiry.launchers.ContentListResultCallback
import com.jalrador.sdk2.inquiry.launchers.Launchers
import com.jalrador.sdk2.inquiry.launchers.PermissionResultCallback
import com.jalrador.sdk2.inquiry.launchers.UriListResultCallback
import com.jalrador.sdk2.inquiry.modal.ModalViewEnvironmentProvider
import com.jalrador.sdk2.inquiry.modal.ModalWorkflow
import com.jalrador.sdk2.inquiry.internal.network.ApiConfig
import com.jalrador.sdk2.inquiry.internal.network.InquiryFieldAdapterFactoryProvider
import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.internal.ui.InquiryStepScreen
import com.jalrador.sdk2.inquiry.network.ErrorResponse
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.UiComponentError
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorker
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow
import com.jalrador.sdk2.inquiry.sandbox.SandboxManager
import com.jalrador.sdk2.inquiry.sandbox.SandboxScreen
import com.jalrador.sdk2.inquiry.selfie.SelfieViewFactory
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import com.jalrador.sdk2.inquiry.selfie.network.SelfieSubmitWorker
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector
import com.jalrador.sdk2.inquiry.shared.device.DeviceIdStore
import com.jalrador.sdk2.inquiry.shared.external_inquiry_controller.ExternalInquiryController
import com.jalrador.sdk2.inquiry.shared.image.ImageHelper
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationStateManager
import com.jalrador.sdk2.inquiry.shared.ui.ScreenWithTransition
import com.jalrador.sdk2.inquiry.shared.ui.ValueHolder
import com.jalrador.sdk2.inquiry.ui.InquiryScreen
import com.jalrador.sdk2.inquiry.ui.UiWorkflow
import com.jalrador.sdk2.inquiry.ui.network.ComponentParam
import com.jalrador.sdk2.inquiry.ui.network.NetworkClient
import com.jalrador.sdk2.inquiry.ui.network.UiTransitionWorker
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator
import com.miroro.sparkdriver.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.workflow1.renderWorkflowIn
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.WorkflowLayout
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.plus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import kotlin.reflect.KClass

/**
 * The screen that answers [Inquiry.ACTION_START_INQUIRY]: runs the [Inquiry] it is handed through
 * [InquiryWorkflow] against the inquiry server and returns how it ended as an [InquiryResponse].
 * The server's base URL is the `inquiry_server_url` setting (the `server_url` preference of
 * [SETTINGS] overrides it).
 */
internal class InquiryActivity : AppCompatActivity() {
    /**
     * Stays null when no inquiry extra was given, so onDestroy has nothing to close.
     */
    private var workflow: InquiryWorkflow? = null
    /**
     * Assigned in createWorkflow. That runs before renderWorkflowIn, whose outcome callback reads
     * this field.
     */
    private lateinit var errorReporting: ErrorReportingManager
    /**
     * Without replay, a collector sees only frames emitted after it subscribes. Up to 8 frames can
     * queue for a slow collector before emit suspends.
     */
    private val governmentIdFeed = GovernmentIdFeed(MutableSharedFlow(extraBufferCapacity = 8))
    /**
     * With replay = 1, a collector that subscribes late, such as a recreated camera view, still
     * gets the latest value at once.
     */
    private val selfieFeed = SelfieDirectionFeed(FrameAnalyzer(), MutableSharedFlow(replay = 1))

    // The document step's pickers; both hand the picked files to the document picker's flow.
    @Suppress("UNCHECKED_CAST")
    private val photoPicker = ActivityLauncher(ActivityResultContracts.PickMultipleVisualMedia(), ContentListResultCallback() as ActivityResultCallback<List<Uri>>)

    @Suppress("UNCHECKED_CAST")
    private val documentPicker = ActivityLauncher(ActivityResultContracts.OpenMultipleDocuments(), UriListResultCallback() as ActivityResultCallback<List<Uri>>)

    // The capture steps' camera and microphone requests; the answer goes to the permission request's flow.
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = ActivityLauncher(ActivityResultContracts.RequestPermission(), PermissionResultCallback() as ActivityResultCallback<Boolean>)

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val inquiry = intent.getParcelableExtra<Inquiry>(Inquiry.EXTRA_INQUIRY)
        // The theme is applied before super.onCreate so the activity's views are created with it.
        inquiry?.theme?.let { setTheme(it.theme) }
        super.onCreate(savedInstanceState)
        // Nothing is registered or built on this path, and the caller gets an error response right
        // away.
        if (inquiry == null) {
            finishWith(InquiryResponse.Error("No inquiry to start"))
            return
        }
        // Registered before the activity starts, as the result API requires.
        photoPicker.register(this)
        documentPicker.register(this)
        permissionLauncher.register(this)
        // The field is assigned here so onDestroy can close the workflow.
        val workflow = createWorkflow().also { workflow = it }
        // Only the template id, reference id, field values, environment and theme come from the
        // Inquiry; every other argument is null or false.
        val props = InquiryWorkflow.Props.TemplateProps(
            inquiry.templateId, null, null, inquiry.referenceId, null, inquiry.fields?.fields,
            null, null, false, inquiry.environment, inquiry.theme?.theme,
        )
        // A cancel the user asks for is confirmed on the cancel sheet first.
        val renderings = renderWorkflowIn(ModalWorkflow(workflow), lifecycleScope, MutableStateFlow(props)) { outcome ->
            // A failed inquiry's error is reported to the server for its session before it is handed back.
            if (outcome is InquiryWorkflow.InquiryOutcome.Error) outcome.sessionToken?.let { errorReporting.reportError(it, outcome.cause) }
            // The callback suspends until the report returns, so the result waits for it. A report
            // that throws is swallowed by ErrorReportingManager, and finishing still happens.
            finishWith(outcome.toResponse())
        }
        // The capture steps' camera pages read the same feeds as their workflows.
        val registry = viewRegistry + ViewRegistry(*ModalViewEnvironmentProvider.InstanceHolder.INSTANCE.get().toTypedArray()) + SelfieViewFactory(CameraOptions(), selfieFeed) + CameraScreenRunner.Factory(
            CameraInstanceFactory(CameraDependencies({ applicationContext }, { CameraStatsSourceImpl(applicationContext) })),
            governmentIdFeed,
            camera2Factory = Camera2ManagerFactoryImpl(CameraDependencies({ applicationContext }, { CameraStatsSourceImpl(applicationContext) })),
        )
        // Only the rendering of each update is shown; the snapshot is dropped. The combined
        // registry resolves every screen type.
        setContentView(WorkflowLayout(this).apply { start(lifecycle, renderings.map { it.rendering }, registry) })
    }

    override fun onDestroy() {
        // Lets the workflow release what it holds. The render loop itself ends with
        // lifecycleScope.
        workflow?.close()
        super.onDestroy()
    }

    private fun finishWith(response: InquiryResponse) {
        // The result code is RESULT_OK for every outcome; complete, cancel or error is told only
        // by the InquiryResponse under EXTRA_RESPONSE.
        setResult(Activity.RESULT_OK, Intent().putExtra(Inquiry.EXTRA_RESPONSE, response))
        finish()
    }

    /**
     * Builds every service from one Moshi and one Retrofit, so they all share the base URL and
     * JSON adapters. It also sets errorReporting as a side effect.
     */
    private fun createWorkflow(): InquiryWorkflow {
        // When server_url is saved in the settings preferences, the string resource is never read.
        val baseUrl = getSharedPreferences(SETTINGS, MODE_PRIVATE).getString("server_url", null)
            ?: getString(R.string.inquiry_server_url)
        val apiConfig = ApiConfig(null, baseUrl)
        // Moshi asks factories in the order they were added, so KotlinJsonAdapterFactory, added
        // last, only handles types that none of the specific adapters claim.
        val moshi = Moshi.Builder()
            .add(UiComponentConfig.adapterFactory)
            .add(NextStep.adapterFactory)
            .add(InquiryFieldAdapterFactoryProvider().get().single())
            .add(Environment.Adapter)
            .add(ComponentParam.Adapter)
            .add(UiComponentError.Companion)
            .add(InternalErrorInfo.adapterFactory)
            .add(ErrorResponse.Error.adapterFactory)
            .add(KotlinJsonAdapterFactory())
            .build()
        // Retrofit's baseUrl throws when a URL with a path doesn't end in "/".
        val retrofit = Retrofit.Builder()
            .baseUrl(apiConfig.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        val service = retrofit.create(InquiryService::class.java)
        errorReporting = ErrorReportingManager(service, moshi)
        val client = retrofit.create(NetworkClient::class.java)
        // The same store goes to the session worker and to InquiryHandler, so both read the same
        // kept device id.
        val deviceIds = DeviceIdStore(applicationContext)
        // One controller is shared by session creation, UI transitions and ID uploads.
        val fallback = FallbackModeController(client)
        // One collector is shared by ID uploads, selfie submission and UI transitions.
        val dataCollector = DataCollector()
        val controller = ExternalInquiryController()
        // Shared by the government ID and selfie workflows. It answers through permissionLauncher,
        // which onCreate registers before this runs.
        val permissions = PermissionRequestWorkflow(applicationContext, PermissionRequestWorker.PermissionWorkerProps(applicationContext, permissionLauncher))
        // Each dependency is a lambda that is read when NetworkFactory calls it; the API supplier
        // calls retrofit.create on every call.
        val uploads = NetworkFactory(
            NetworkDependencies(
                { applicationContext }, { retrofit.create(GovernmentIdApi::class.java) }, { dataCollector },
                { fallback }, { ImageHelper() }, { CameraStatsSourceImpl(applicationContext) },
            ),
        )
        // DocumentWorkflow gets the two pickers registered in onCreate, so their picked files
        // reach it.
        return InquiryWorkflow(
            CreateInquiryFromTemplateWorker.Factory(service, moshi),
            CreateInquirySessionWorker.Factory(service, deviceIds, fallback),
            InquiryHandler.Factory(service, deviceIds),
            TransitionBackWorker.Factory(service),
            GovernmentIdWorkflow(applicationContext, governmentIdFeed, uploads, permissionRequestWorkflow = permissions),
            SelfieWorkflow(
                applicationContext, LoadingIndicator(), selfieFeed,
                retrofit.create(SelfieSubmitWorker.Service::class.java), dataCollector, permissionRequestWorkflow = permissions,
            ),
            UiWorkflow(applicationContext, UiTransitionWorker.UiTransitionDependencies(client, moshi, dataCollector, fallback)),
            DocumentWorkflow(retrofit.create(DocumentService::class.java), null, applicationContext, Launchers(photoPicker, documentPicker)),
            SandboxManager(),
            controller,
            NavigationStateManager(controller),
        )
    }

    /**
     * onCreate adds the modal, selfie and ID camera factories to viewRegistry. A Ready or
     * Submitting rendering shows a bare ProgressBar whose update does nothing.
     */
    companion object {
        /** The preferences the SDK's settings are read from. */
        const val SETTINGS = "com.jalrador.sdk2.inquiry.settings"

        /** The wrappers show what they wrap; a step still loading, or an ID being uploaded, shows a spinner. */
        private val viewRegistry = ViewRegistry(
            wrapperViewFactory(ScreenWithTransition::class) { it.screen },
            wrapperViewFactory(InquiryStepScreen::class) { it.screen },
            wrapperViewFactory(SandboxScreen::class) { it.screen },
            wrapperViewFactory(ValueHolder::class) { it.value },
            BuilderViewFactory(UiWorkflow.Screen.EntryScreen::class, InquiryScreen.InquiryViewFactory),
            GovernmentIdInstructionsRunner,
            GovernmentIdReviewRenderer,
            DocumentSelectionView,
            DocumentReviewView,
            BuilderViewFactory(InquiryWorkflow.RenderState.Ready::class) { rendering, environment, context, _ ->
                ProgressBar(context).apply { bindShowRendering(rendering, environment) { _, _ -> } }
            },
            BuilderViewFactory(GovernmentIdWorkflow.Screen.Submitting::class) { rendering, environment, context, _ ->
                ProgressBar(context).apply { bindShowRendering(rendering, environment) { _, _ -> } }
            },
        )

        /** Shows what a wrapper wraps, in a new view whenever the wrapped kind of screen changes. */
        private fun <T : Any> wrapperViewFactory(type: KClass<T>, wrapped: (T) -> Any) =
            BuilderViewFactory(type) { initialRendering, initialEnvironment, context, _ ->
                val stub = WorkflowViewStub(context)
                // The FrameLayout stays in place, and only the stub's child view is swapped.
                FrameLayout(context).apply {
                    addView(stub)
                    // bindShowRendering runs this at once for the first rendering, then again for
                    // each new one. The stub updates its current view when the wrapped screen is
                    // compatible, and builds a new view otherwise.
                    bindShowRendering(initialRendering, initialEnvironment) { rendering, environment ->
                        stub.update(wrapped(rendering), environment)
                    }
                }
            }

        /**
         * Field values become strings, and a null value stays null. Cancel keeps only the inquiry
         * id and session token. An error's message falls back from the debug message to the
         * cause's message to the code's name, e.g. NETWORK_ERROR when both are null.
         */
        private fun InquiryWorkflow.InquiryOutcome.toResponse(): InquiryResponse = when (this) {
            is InquiryWorkflow.InquiryOutcome.Complete ->
                InquiryResponse.Complete(inquiryId, inquiryStatus, fields.mapValues { it.value.value?.toString() })
            is InquiryWorkflow.InquiryOutcome.Cancel -> InquiryResponse.Cancel(inquiryId, sessionToken)
            is InquiryWorkflow.InquiryOutcome.Error ->
                InquiryResponse.Error(debugMessage ?: cause.message ?: errorCode.name, errorCode.name, cause.message)
        }
    }
}
