/*
 * Drives a selfie step as a state machine over SelfieState. render() maps each state to a screen
 * and starts the side effects, workers or child permission workflow that move it on. The usual
 * path is Idle, then ShowCamera, possibly WaitForCameraFeed, then StartCapture, which falls back
 * to CountdownToManualCapture where faces can't be checked. captureSucceeded turns a taken pose
 * into PoseCaptured, whose next state is a countdown to the next pose, FinalizeLocalVideoCapture
 * or UploadSelfie. Every state is Parcelable, so snapshotState and initialState can save and
 * restore it.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.content.Context
import com.jalrador.sdk2.camera.CameraDependencies
import com.jalrador.sdk2.camera.CameraInstanceFactory
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.camera.CameraXController
import com.jalrador.sdk2.camera.camera2.Camera2ManagerBuilder
import com.jalrador.sdk2.camera.camera2.Camera2ManagerFactoryImpl
import com.jalrador.sdk2.camera.stats.CameraStatsSourceImpl
import com.jalrador.sdk2.camera.video.VideoCaptureMethod
import com.jalrador.sdk2.camera.video.VideoMode
import com.jalrador.sdk2.camera.SelfieDirectionFeed
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
import com.jalrador.sdk2.inquiry.launchers.ActivityLauncher
import com.jalrador.sdk2.inquiry.launchers.PermissionResultCallback
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorker
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow
import com.jalrador.sdk2.inquiry.permissions.PermissionType
import com.jalrador.sdk2.inquiry.selfie.SelfieCapture.PoseType
import com.jalrador.sdk2.inquiry.selfie.network.SelfieSubmitWorker
import com.jalrador.sdk2.inquiry.selfie.video_capture.FileCapturedHandler
import com.jalrador.sdk2.inquiry.selfie.video_capture.ScheduleVideoStateTransition
import com.jalrador.sdk2.inquiry.selfie.video_capture.VideoCaptureConfig
import com.jalrador.sdk2.inquiry.selfie.video_capture.finalizeVideoCapture
import com.jalrador.sdk2.inquiry.shared.InquiryCloseable
import com.jalrador.sdk2.inquiry.shared.hasMicrophone
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import kotlinx.coroutines.delay

/** Which poses a selfie step asks for. */
enum class SelfieMode { CenterOnly, ProfileAndCenter, ConfigurablePoses }

/**
 * Runs a selfie step: the prompt page, the camera permissions, then one image per pose of
 * [SelfieRenderProps.selfieTypes]. Camera frames go through the direction feed's face rules; a frame
 * that fails them shows why, and where faces can't be checked a countdown leads to taking the pose
 * by hand. The images (with the video recorded meanwhile, where the step asks for a video upload) are then
 * submitted, and the step ends with [SelfieEvent.SelfieEventDone], or
 * is left with Back, Next (cancel) or an error.
 */
class SelfieWorkflow internal constructor(
    val context: Context,
    val loadingIndicator: LoadingIndicator,
    private val directionFeed: SelfieDirectionFeed,
    private val submitService: SelfieSubmitWorker.Service,
    private val dataCollector: DataCollector,
    /** Where the camera page's controllers get the application context and camera statistics from. */
    private val cameraDependencies: CameraDependencies = CameraDependencies({ context }, { CameraStatsSourceImpl(context) }),
    /** Makes the camera page's CameraX controller. */
    private val cameraStarterFactory: CameraXController.CameraXControllerFactory = CameraInstanceFactory(cameraDependencies),
    /** Asks for the camera and microphone; the activity hands in one with its registered launcher. */
    internal val permissionRequestWorkflow: PermissionRequestWorkflow = PermissionRequestWorkflow(
        context,
        @Suppress("UNCHECKED_CAST")
        PermissionRequestWorker.PermissionWorkerProps(context, ActivityLauncher(ActivityResultContracts.RequestPermission(), PermissionResultCallback() as androidx.activity.result.ActivityResultCallback<Boolean>)),
    ),
) : StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>(), InquiryCloseable {

    // The step's configuration. The session token, inquiry id, step name and selfie field key go
    // to the submit worker, and selfieTypes sets the poses in order. Null permission texts become
    // empty strings in permissionProps.
    data class SelfieRenderProps(
        val sessionToken: String,
        val inquiryId: String,
        val fromComponent: String,
        val stepName: String,
        val backStepEnabled: Boolean,
        val cancelButtonEnabled: Boolean,
        val fieldKeySelfie: String,
        val requireStrictSelfieCapture: Boolean,
        val skipPromptPage: Boolean,
        val strings: Strings,
        val selfieMode: SelfieMode,
        val selfieTypes: List<PoseType>,
        val cameraPermissionsTitle: String?,
        val cameraPermissionsRationale: String?,
        val cameraPermissionsModalPositiveButton: String?,
        val cameraPermissionsModalNegativeButton: String?,
        val microphonePermissionsTitle: String?,
        val microphonePermissionsRationale: String?,
        val microphonePermissionsModalPositiveButton: String?,
        val microphonePermissionsModalNegativeButton: String?,
        val styles: StepStyles.SelfieStepStyle?,
        val videoCaptureConfig: VideoCaptureConfig,
        val assetConfig: NextStep.Selfie.AssetConfig,
    ) {
        /**
         * Texts for the pages; hint() chooses among the selfieHint strings by pose and by the last
         * frame's error.
         */
        data class Strings(
            val title: String,
            val prompt: String,
            val disclosure: String,
            val buttonSubmit: String,
            val captureTitle: String,
            val selfieHintTakePhoto: String,
            val selfieHintCenterFace: String,
            val selfieHintFaceTooClose: String,
            val selfieHintFaceTooFar: String,
            val selfieHintMultipleFaces: String,
            val selfieHintFaceIncomplete: String,
            val selfieHintPoseNotCenter: String,
            val selfieHintLookLeft: String,
            val selfieHintLookRight: String,
            val selfieHintHoldStill: String,
            val processingTitle: String,
            val processingDescription: String,
        )
    }

    /** What the step hands back: Next leaves it unfinished (cancel, close), Done after the submit. */
    sealed class SelfieEvent {
        object SelfieEventBack : SelfieEvent()

        object SelfieEventNext : SelfieEvent()

        object SelfieEventDone : SelfieEvent()

        /**
         * handleFailure fills this from the camera failure's message, or from the exception's
         * simple class name when the message is null.
         */
        data class SelfieEventError(val errorInfo: InternalErrorInfo) : SelfieEvent()
    }

    // InstructionsScreen, PermissionsScreen and LoadingScreen build their views through
    // SelfiePages; CameraScreen has no view factory of its own and is shown by CameraScreenRunner.
    sealed class Screen {
        class InstructionsScreen(
            val title: String,
            val prompt: String,
            val disclosure: String,
            val buttonText: String,
            val backStepEnabled: Boolean,
            val cancelButtonEnabled: Boolean,
            val onStart: () -> Unit,
            val onBack: () -> Unit,
            val onCancel: () -> Unit,
        ) : Screen(), AndroidViewRendering<InstructionsScreen> {
            override val viewFactory get() = SelfiePages.instructions
        }

        /** The camera permission is missing; [onRetry] checks again once the user was asked. */
        class PermissionsScreen(
            val title: String?,
            val rationale: String?,
            val onRetry: () -> Unit,
            val onCancel: () -> Unit,
        ) : Screen(), AndroidViewRendering<PermissionsScreen> {
            override val viewFactory get() = SelfiePages.permissions
        }

        /**
         * The camera page for [pose]: [hint] says what to do; [countDown] counts to the manual
         * capture, which [manualCaptureEnabled] allows. The view hands the feed its frames and a
         * taken picture's file to [onPhotoCaptured], camera failures to [onError].
         */
        class CameraScreen(
            val title: String,
            val hint: String,
            val pose: PoseType?,
            val countDown: Int?,
            val manualCaptureEnabled: Boolean,
            val pictograms: PictogramState,
            val directionFeed: SelfieDirectionFeed,
            val onPhotoCaptured: (String) -> Unit,
            val onError: (Throwable) -> Unit,
            val onBack: () -> Unit,
            val onCancel: () -> Unit,
            /** How the camera records video; with none it runs through CameraX. */
            val videoMode: VideoMode,
            val cameraFactory: Camera2ManagerBuilder.Factory,
            val cameraStarterFactory: CameraXController.CameraXControllerFactory,
            val loadingIndicator: LoadingIndicator,
            val isMirrored: Boolean,
            /** Set once the page is to end its recording and hand the video's file on. */
            val onVideoRecorded: ((File) -> Unit)? = null,
        ) : Screen() {
            data class PictogramState(val left: String?, val right: String?)
        }

        class LoadingScreen(val title: String, val description: String) : Screen(), AndroidViewRendering<LoadingScreen> {
            override val viewFactory get() = SelfiePages.loading
        }
    }

    // A restored snapshot takes priority over the props. Otherwise skipPromptPage goes straight to
    // ShowCamera with both flags true, so render starts the permission side effect at once;
    // without it, Idle shows the prompt page.
    override fun initialState(props: SelfieRenderProps, snapshot: Snapshot?): SelfieState =
        snapshot?.toParcelable()
            ?: if (props.skipPromptPage) SelfieState.ShowCamera(true, true, null) else SelfieState.Idle(null)

    // Runs on every state or props change. A runningSideEffect keeps running while later renders
    // ask for the same key and is cancelled once a render stops asking for it; keys such as
    // "countdown 3" therefore start one effect per value.
    override fun render(renderProps: SelfieRenderProps, renderState: SelfieState, context: RenderContext): Any {
        val strings = renderProps.strings
        // Both are built once per render and shared by every screen below, so all pages route Back
        // and cancel through the same two handlers.
        val onBack = ShowLoadingAction(context, this)
        val onCancel = CancelSelfieAction(context, this)
        return when (val state = renderState) {
            is SelfieState.Idle -> Screen.InstructionsScreen(
                strings.title, strings.prompt, strings.disclosure, strings.buttonSubmit,
                renderProps.backStepEnabled, renderProps.cancelButtonEnabled,
                onStart = { context.actionSink.send(action { this.state = SelfieState.ShowCamera(true, true, state) }) },
                onBack = onBack,
                onCancel = onCancel,
            )

            is SelfieState.ShowCamera, is SelfieState.CheckPermissions -> {
                // Only a ShowCamera with cameraPermissionGranted true starts the request.
                // CheckPermissions and ShowCamera(false, …) render only the permissions page until
                // onRetry sets ShowCamera(true, true) again.
                val granted = (state as? SelfieState.ShowCamera)?.cameraPermissionGranted ?: false
                if (granted) {
                    // Asks for what is missing, then starts the first pose unless the camera was refused.
                    context.runningSideEffect("permissions") {
                        requestCameraPermissions(this@SelfieWorkflow.context, context, renderProps, shouldRequestAudio(renderProps))
                        // The result is applied to the current state, not to the one captured at
                        // render, and only while that state is still ShowCamera. A Back or cancel
                        // that ran in the meantime is therefore not overwritten.
                        context.actionSink.send(action {
                            val current = this.state
                            if (current is SelfieState.ShowCamera) {
                                // What is missing is asked for while the camera waits for its feed.
                                this.state = if (current.cameraPermissionGranted && current.audioPermissionGranted) {
                                    startCapture(renderProps, current.backState)
                                } else {
                                    // Camera granted but microphone missing gives
                                    // WaitForCameraFeed(fromPermission = true, stream = false), so
                                    // only RecordAudio is asked next. Camera missing gives
                                    // fromPermission = false, and the camera is asked first.
                                    SelfieState.WaitForCameraFeed(
                                        fromPermission = current.cameraPermissionGranted, stream = current.audioPermissionGranted,
                                        backState = current.backState,
                                    )
                                }
                            }
                        })
                    }
                }
                // Returned whether or not the request side effect runs, so the user sees this page
                // both while waiting and after a refusal.
                Screen.PermissionsScreen(
                    renderProps.cameraPermissionsTitle,
                    renderProps.cameraPermissionsRationale,
                    onRetry = { context.actionSink.send(action { this.state = SelfieState.ShowCamera(true, true, state.backState) }) },
                    onCancel = onCancel,
                )
            }

            is SelfieState.WaitForCameraFeed -> {
                // Picks at most one request per render: the camera first, then the microphone. The
                // microphone is asked only when the step records sound and the device has one;
                // null means nothing is left to ask.
                val request = when {
                    !state.fromPermission -> PermissionType.Camera to PermissionHandlerLambda(this, state, renderProps, context)
                    !state.stream && shouldRequestAudio(renderProps) && this.context.hasMicrophone() ->
                        PermissionType.RecordAudio to CameraPermissionHandlerLambda(this, state, renderProps, context)
                    else -> null
                }
                // With nothing left to ask, the side effect moves on to the first pose. The
                // equality check drops that move if the state changed before the effect ran, for
                // example after Back.
                val permissionPage = if (request == null) {
                    context.runningSideEffect("camera feed") {
                        context.actionSink.send(action { if (this.state == state) this.state = startCapture(renderProps, state.backState) })
                    }
                    null
                } else {
                    // The child is keyed by the permission's name, so moving from Camera to
                    // RecordAudio starts a fresh child instead of reusing the camera one. The
                    // child's output goes to the handler paired with that permission.
                    context.renderChild(permissionRequestWorkflow, permissionProps(renderProps, request.first), request.first.name, request.second)
                }
                // The fallback page shows when there is no request, or when the child's rendering
                // is null.
                permissionPage ?: Screen.PermissionsScreen(
                    renderProps.cameraPermissionsTitle,
                    renderProps.cameraPermissionsRationale,
                    onRetry = { context.actionSink.send(action { this.state = SelfieState.ShowCamera(true, true, state.backState) }) },
                    onCancel = onCancel,
                )
            }

            is SelfieState.StartCapture -> {
                // The detect worker runs while the state stays StartCapture, and a result arriving
                // after the state has left it is ignored. Each result only updates the error hint,
                // except FaceDetectionUnsupported. That error hands over to a manual countdown
                // that keeps the poses, timestamps and selfies taken so far.
                context.runningWorker(SelfieDetectWorker(directionFeed)) { result ->
                    action {
                        val current = this.state as? SelfieState.StartCapture ?: return@action
                        this.state = when {
                            // Any result that is not an error clears the previous error, so the
                            // hint goes back to the pose's direction.
                            result !is SelfieDetectWorker.DetectResult.Error -> current.copy(selfieError = null)
                            // autoCaptureSupported is passed as false here.
                            result.error == SelfieError.FaceDetectionUnsupported -> SelfieState.CountdownToManualCapture(
                                MANUAL_CAPTURE_COUNTDOWN, null, current.cameraProperties, current.posesNeeded,
                                current.startCaptureTimestamp, false, current.startSelfieTimestamp, current.backState, current.selfies,
                            )
                            else -> current.copy(selfieError = result.error)
                        }
                    }
                }
                // firstOrNull handles an empty posesNeeded: the hint then asks to center the face
                // and the capture action falls back to Center.
                val pose = state.posesNeeded.firstOrNull()
                cameraScreen(
                    renderProps, hint(strings, pose, state.selfieError), pose, null, false,
                    StartCaptureAction(pose ?: PoseType.Center, context, this, state, renderProps),
                    FailureReporter(context, this), onBack, onCancel,
                )
            }

            is SelfieState.CountdownToManualCapture -> {
                // At zero no countdown runs: the page switches to the take-photo hint and enables
                // the manual button. Each positive value has its own key, so a state with a new
                // countDown starts a new effect.
                if (state.countDown > 0) {
                    context.runningSideEffect("countdown ${state.countDown}") {
                        RenderCountdownToManualCapture(context, this@SelfieWorkflow).run()
                    }
                }
                val pose = state.posesNeeded.firstOrNull()
                cameraScreen(
                    renderProps,
                    if (state.countDown > 0) hint(strings, pose, state.selfieError) else strings.selfieHintTakePhoto,
                    pose, state.countDown, state.countDown == 0,
                    CaptureStartedAction(pose ?: PoseType.Center, context, this, state, renderProps),
                    HandleSelfieErrorAction(context, this), onBack, onCancel,
                )
            }

            is SelfieState.CountdownToCapture -> {
                // This page only counts down to the next pose: it passes no capture callback and
                // the manual button stays off. Each countDown value is a new key.
                context.runningSideEffect("capture countdown ${state.countDown}") {
                    RenderCountdownCoroutine(context, this@SelfieWorkflow, state).renderCountdownToCapture()
                }
                val pose = state.posesNeeded.firstOrNull()
                cameraScreen(
                    renderProps, hint(strings, pose, null), pose, state.countDown, false, {},
                    FailureReporter(context, this), onBack, onCancel,
                )
            }

            is SelfieState.PoseCaptured -> {
                // The hold-still hint stays for 600 ms before ForwardEventLambda runs; leaving
                // this state earlier cancels the delay.
                context.runningSideEffect("pose captured") {
                    delay(POSE_CAPTURED_MS)
                    ForwardEventLambda(context, this@SelfieWorkflow).invoke()
                }
                cameraScreen(renderProps, strings.selfieHintHoldStill, null, null, false, {}, FailureReporter(context, this), onBack, onCancel)
            }

            is SelfieState.UploadSelfie -> {
                // Submits every selfie collected so far and routes the worker's result through
                // NetworkResultRouter. UploadVideo builds the same worker, so the recorded file is
                // sent as one more entry of selfies.
                val worker = SelfieSubmitWorker(
                    renderProps.sessionToken, renderProps.inquiryId, renderProps.stepName, renderProps.fieldKeySelfie,
                    state.selfies, submitService, dataCollector,
                )
                context.runningWorker(worker) { NetworkResultRouter(context, this).invoke(it) }
                Screen.LoadingScreen(strings.processingTitle, strings.processingDescription)
            }

            is SelfieState.FinalizeLocalVideoCapture -> {
                // Before isDelayComplete, only the finalize effect runs. Between isDelayComplete
                // and isFinalizeComplete, only onVideoRecorded is set, which asks the camera page
                // to end the recording. After isFinalizeComplete, the transition effect takes
                // over.
                if (!state.isDelayComplete) {
                    context.runningSideEffect("finalize video") { finalizeVideoCapture(state, context) }
                }
                if (state.isFinalizeComplete) {
                    context.runningSideEffect("video captured") { ScheduleVideoStateTransition(context, state)() }
                }
                cameraScreen(
                    renderProps, strings.selfieHintHoldStill, null, null, false, {}, FailureReporter(context, this), onBack, onCancel,
                    onVideoRecorded = FileCapturedHandler(context).takeIf { state.isDelayComplete && !state.isFinalizeComplete },
                )
            }

            is SelfieState.UploadVideo -> {
                val worker = SelfieSubmitWorker(
                    renderProps.sessionToken, renderProps.inquiryId, renderProps.stepName, renderProps.fieldKeySelfie,
                    state.selfies, submitService, dataCollector,
                )
                context.runningWorker(worker) { NetworkResultRouter(context, this).invoke(it) }
                Screen.LoadingScreen(strings.processingTitle, strings.processingDescription)
            }
        }
    }

    // Fills in what every camera page shares: the capture title, pictograms, direction feed,
    // camera factories and loading overlay. isMirrored is always passed as true.
    private fun cameraScreen(
        props: SelfieRenderProps,
        hint: String,
        pose: PoseType?,
        countDown: Int?,
        manualCaptureEnabled: Boolean,
        onPhotoCaptured: (String) -> Unit,
        onError: (Throwable) -> Unit,
        onBack: () -> Unit,
        onCancel: () -> Unit,
        onVideoRecorded: ((File) -> Unit)? = null,
    ) = Screen.CameraScreen(
        props.strings.captureTitle, hint, pose, countDown, manualCaptureEnabled, createPictogramState(props),
        directionFeed, onPhotoCaptured, onError, onBack, onCancel,
        // A step with a video upload records while the poses are taken.
        if (recordsVideo(props)) VideoMode.Upload else VideoMode.None, Camera2ManagerFactoryImpl(cameraDependencies), cameraStarterFactory,
        loadingIndicator, true, onVideoRecorded,
    )

    /** Whether the step's video is recorded on the camera page and uploaded with the selfies. */
    private fun recordsVideo(props: SelfieRenderProps) =
        props.videoCaptureConfig.resolveCaptureMethod(null, null, context).getOrNull() == VideoCaptureMethod.Upload

    /** The first pose's capture, once the camera may run. */
    private fun startCapture(props: SelfieRenderProps, backState: SelfieState?): SelfieState {
        // The same time starts both the pose capture and the whole selfie. posesNeeded is the full
        // selfieTypes list, and the CameraProperties start fresh.
        val now = System.currentTimeMillis()
        return SelfieState.StartCapture(emptyList(), props.selfieTypes, now, now, CameraProperties(), null, backState)
    }

    /** The request for [permission], in the step's words where the server gave them. */
    private fun permissionProps(props: SelfieRenderProps, permission: PermissionType): PermissionRequestWorkflow.Props {
        // Any permission that is not Camera gets the microphone's texts.
        val camera = permission == PermissionType.Camera
        // Null titles and rationales become empty strings; the button texts are passed on as
        // nullable.
        val title = (if (camera) props.cameraPermissionsTitle else props.microphonePermissionsTitle).orEmpty()
        val rationale = (if (camera) props.cameraPermissionsRationale else props.microphonePermissionsRationale).orEmpty()
        // The same rationale fills two of the text parameters of Props.
        return PermissionRequestWorkflow.Props(
            permission, false, title, rationale, rationale,
            if (camera) props.cameraPermissionsModalPositiveButton else props.microphonePermissionsModalPositiveButton,
            if (camera) props.cameraPermissionsModalNegativeButton else props.microphonePermissionsModalNegativeButton,
            props.styles,
        )
    }

    /** The hint for [pose]: why the last frame failed, else which way to look. */
    private fun hint(strings: SelfieRenderProps.Strings, pose: PoseType?, error: SelfieError?): String {
        val lookTo = when (pose) {
            PoseType.Left -> strings.selfieHintLookLeft
            PoseType.Right -> strings.selfieHintLookRight
            PoseType.Center, null -> strings.selfieHintCenterFace
        }
        return when (error) {
            // Errors without their own text fall back to the pose's direction.
            null, SelfieError.FaceDetectionUnsupported, SelfieError.Unknown -> lookTo
            SelfieError.NoFace, SelfieError.FaceNotCentered -> strings.selfieHintCenterFace
            SelfieError.MultipleFaces -> strings.selfieHintMultipleFaces
            SelfieError.FaceTooFar -> strings.selfieHintFaceTooFar
            SelfieError.FaceTooClose -> strings.selfieHintFaceTooClose
            SelfieError.IncompleteFace -> strings.selfieHintFaceIncomplete
            // Left with IncorrectPose shows selfieHintLookLeft, while Center or no pose with
            // IncorrectPose shows selfieHintPoseNotCenter.
            SelfieError.IncorrectPose -> if (pose == PoseType.Center || pose == null) strings.selfieHintPoseNotCenter else lookTo
        }
    }

    /** The microphone is asked for only where the step records a video with sound. */
    fun shouldRequestAudio(props: SelfieRenderProps): Boolean =
        props.videoCaptureConfig.recordAudio &&
            NextStep.Selfie.CaptureFileType.Video in props.videoCaptureConfig.enabledCaptureFileTypes

    /** Hands [event] back to the inquiry. */
    fun sendEvent(sink: RenderContext, event: SelfieEvent) {
        // setOutput emits the event to the parent without changing the state.
        sink.actionSink.send(action { setOutput(event) })
    }

    /** A camera failure ends the step with a camera error. */
    fun handleFailure(sink: RenderContext, error: Throwable) {
        // The overlay is hidden before the error event is sent, so it doesn't stay over the page.
        loadingIndicator.hide()
        sendEvent(sink, SelfieEvent.SelfieEventError(InternalErrorInfo.CameraErrorInfo(error.message ?: error.javaClass.simpleName)))
    }

    /**
     * The state after [selfie] was taken for the first pose of [state]: the taken pose is shown,
     * then a countdown to the next pose, or, after the last one, the submit.
     */
    fun captureSucceeded(
        state: SelfieState.Capturing,
        props: SelfieRenderProps,
        selfie: SelfieCapture,
        cameraProperties: CameraProperties,
    ): SelfieState {
        // The new selfie is appended, so selfies keep the order the poses were taken in. drop(1)
        // removes the pose this method takes to be the one just captured, the head of posesNeeded.
        val selfies = state.selfies + selfie
        val posesNeeded = state.posesNeeded.drop(1)
        // The video check comes first, so a step that records video waits for the recording
        // instead of uploading here; only the direct upload shows the loading overlay. With
        // selfieTypes [Center, Left], Center leaves [Left] and a countdown of 3; Left then leaves
        // an empty list.
        val next = if (posesNeeded.isEmpty() && recordsVideo(props)) {
            SelfieState.FinalizeLocalVideoCapture(selfies, cameraProperties, state.startSelfieTimestamp, 0L, state.backState)
        } else if (posesNeeded.isEmpty()) {
            loadingIndicator.show()
            SelfieState.UploadSelfie(selfies, cameraProperties, state.startSelfieTimestamp, state.backState)
        } else {
            SelfieState.CountdownToCapture(
                POSE_COUNTDOWN, selfies, posesNeeded, System.currentTimeMillis(), state.startSelfieTimestamp, cameraProperties,
                state.backState,
            )
        }
        // The next state is not entered yet: PoseCaptured first shows the hold-still page and
        // keeps next as previousState.
        return SelfieState.PoseCaptured(selfies, next, state.backState)
    }

    // Works because every SelfieState is Parcelable; initialState reads it back with toParcelable.
    override fun snapshotState(state: SelfieState): Snapshot = state.toSnapshot()

    /** The step holds no camera or file itself (the view does): only its loading overlay goes. */
    override fun close() {
        loadingIndicator.dismiss()
    }

    // Both countdowns start at 3; POSE_CAPTURED_MS is the PoseCaptured page's delay in
    // milliseconds.
    private companion object {
        const val MANUAL_CAPTURE_COUNTDOWN = 3
        const val POSE_COUNTDOWN = 3
        const val POSE_CAPTURED_MS = 600L
    }
}
