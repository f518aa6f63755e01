/*
 * Runs the government ID step as a state machine. render() picks a screen from the current
 * GovernmentIdState and wires its callbacks to actions, and the companion's pure functions work
 * out the next state. Picking an ID starts WaitForAutocapture for its first side. Each capture
 * then goes to ReviewCapturedImage, or straight to the next side. After the last side, a step that
 * uploads video passes through FinalizeLocalVideoCapture, and every capture path reaches Submit,
 * whose worker uploads the captures. Each capture and review state keeps the state it came from as
 * backState, which is where back and retake return.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.content.Context
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.camera.GovernmentIdFeed
import com.jalrador.sdk2.camera.video.VideoCaptureMethod
import com.jalrador.sdk2.inquiry.governmentid.ButtonState.GovernmentIdRenderingProps.ManualCaptureMode
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdRequestArguments
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdUploadResult
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.governmentid.autoClassification.ClassificationResult
import com.jalrador.sdk2.inquiry.governmentid.capture.ShowCaptureButtonTrigger
import com.jalrador.sdk2.inquiry.governmentid.video_capture.RenderFinalizeVideoCaptureJob
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureConfig
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.PendingPageTextPosition
import com.jalrador.sdk2.inquiry.network.dto.government_id.CaptureOptionNativeMobile
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements
import com.jalrador.sdk2.inquiry.permissions.PermissionEventType
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow
import com.jalrador.sdk2.inquiry.permissions.PermissionType
import com.jalrador.sdk2.inquiry.shared.hasMicrophone
import com.jalrador.sdk2.inquiry.shared.navigation.BackNavigation
import coil.ImageLoader
import com.miroro.sparkdriver.R
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import java.io.File

/**
 * Runs the government ID step: the user picks an ID type, each side it asks for is captured in
 * turn (by the camera feed's auto-capture, or by hand once the side's delay has passed), and the
 * captures are uploaded. The camera (and, for a recorded video, the microphone) permission is asked
 * for through [permissionRequestWorkflow] before the camera starts. Where the step asks for a video
 * upload, the capture page records while the sides are taken and the video goes up with them. The
 * upload's end or failure, a cancel and a back are handed to the inquiry.
 */
internal class GovernmentIdWorkflow(
    private val applicationContext: Context,
    private val governmentIdFeed: GovernmentIdFeed,
    private val uploadFactory: GovernmentIdUploadResult.Factory,
    private val permissionRequestWorkflow: PermissionRequestWorkflow,
) : StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>() {
    /** Decides whether the step's video is recorded and uploaded. */
    val videoCaptureModeResolver = VideoCaptureModeResolver()

    /** Called when the inquiry ends; the step holds nothing that outlives it. */
    fun close() {}

    /** Loads the review page's photo. */
    private val imageLoader by lazy { ImageLoader.Builder(applicationContext).build() }


    /** What the inquiry hands the step: its IDs, texts, capture settings and navigation. */
    data class Props(
        val sessionToken: String,
        val countryCode: String?,
        val idConfigs: List<GovernmentIdSelection>,
        val inquiryId: String,
        val stepName: String,
        val fieldKeyDocument: String = "document",
        val backStepEnabled: Boolean,
        val cancelButtonEnabled: Boolean,
        val captureOptions: List<CaptureOptionNativeMobile> = listOf(CaptureOptionNativeMobile.MOBILE_CAMERA),
        val styles: StepStyles.GovernmentIdStepStyle?,
        val strings: Strings? = null,
        val imageCaptureCount: Int = 1,
        val fromComponent: String = "",
        val fromStep: String = stepName,
        val manualCaptureButtonDelayMs: Long = 8_000L,
        val shouldSkipReviewScreen: Boolean = false,
        val videoCaptureConfig: VideoCaptureConfig = VideoCaptureConfig(0L, listOf(NextStep.GovernmentId.CaptureFileType.Image), emptyList(), null, false),
        val assetConfig: NextStep.GovernmentId.AssetConfig = NextStep.GovernmentId.AssetConfig(),
        val dragToDismissEnabled: Boolean = true,
        val autoClassificationConfig: ClassificationResult? = null,
        val reviewCaptureButtonsAxis: StyleElements.Axis = StyleElements.Axis.VERTICAL,
        val pendingPageTextPosition: PendingPageTextPosition? = null,
    ) {
        /** The step's texts, with the server's overrides applied. */
        data class Strings(
            val selectTitle: String,
            val selectPrompt: String,
            val selectChoose: String,
            val selectDisclaimer: String,
            val captureTitle: String,
            val captureInstructions: Map<GovernmentIdSelection.IdSide, String>,
            val capturing: String,
            val confirmCapture: String,
            val captureDisclaimer: String,
            val buttonSubmit: String,
            val buttonRetake: String,
            val confirmCaptureTitle: String,
            val pendingTitle: String,
            val pendingDescription: String,
            val idClassToName: Map<String, String>,
            val requestTitles: Map<GovernmentIdSelection.IdSide, String>,
            val requestDescriptions: Map<GovernmentIdSelection.IdSide, String>,
            val liveUploadButtonText: String,
            val choosePhotoButtonText: String,
            val reviewTitles: Map<GovernmentIdSelection.IdSide, String>,
            val reviewDescriptions: Map<GovernmentIdSelection.IdSide, String>,
            val reviewConfirmButtonText: String,
            val reviewChooseAnotherButtonText: String,
            val cameraPermissionsTitle: String,
            val cameraPermissionsPrompt: String,
            val cameraPermissionsAllowButtonText: String,
            val cameraPermissionsCancelButtonText: String,
            val microphonePermissionsTitle: String,
            val microphonePermissionsPrompt: String,
            val microphonePermissionsBtnContinueMobile: String,
            val microphonePermissionsBtnCancel: String,
            val hintHoldStill: String,
            val hintLowLight: String,
            val btnHelp: String,
            val barcodeHelpModalTitle: String,
            val barcodeHelpModalPrompt: String,
            val barcodeHelpModalHints: String,
            val barcodeHelpModalContinueBtn: String,
            val idFrontHelpModalTitle: String,
            val idFrontHelpModalPrompt: String,
            val idFrontHelpModalHintsMobile: String,
            val idFrontHelpModalContinueBtn: String,
            val idBackHelpModalTitle: String,
            val idBackHelpModalPrompt: String,
            val idBackHelpModalHintsMobile: String,
            val idBackHelpModalContinueBtn: String,
            val unableToClassifyDocumentTitle: String?,
            val unableToClassifyDocumentContinueButtonText: String?,
            val idClassRejectedTitle: String?,
            val idClassRejectedContinueButtonText: String?,
            val countryInputTitle: String?,
            val idClassInputTitle: String?,
            val manualClassificationTitle: String?,
            val manualClassificationContinueButtonText: String?,
            val autoClassificationCaptureTipText: String?,
        )
    }

    /**
     * What the step hands to the inquiry when it ends or leaves.
     */
    sealed class Output {
        /** Every side was uploaded; the inquiry goes on to its next step. */
        object Finished : Output()

        /**
         * Emitted only when the current state has no backState and the props allow a back step.
         * Otherwise back does nothing here.
         */
        object Back : Output()

        object Cancel : Output()

        /**
         * Carries the upload's failure cause.
         */
        class ErrorResult(val error: InternalErrorInfo) : Output()
    }

    sealed class Screen {
        /**
         * Shown by CameraScreenRunner. A non-null error's message replaces the instructions text,
         * and manualCaptureEnabled both shows and enables the capture button.
         */
        class Capture(
            val side: GovernmentIdSelection.IdSide,
            /** What to do for this side, from the step's texts. */
            val instructions: String?,
            val overlay: ButtonState.Overlay,
            val manualCaptureEnabled: Boolean,
            val error: Throwable?,
            /** A photo taken by hand with the capture button. */
            val onManualCapture: (File) -> Unit,
            /** A failure of the camera: the step starts over or ends with a camera error. */
            val onCameraError: (Throwable) -> Unit,
            val onBack: () -> Unit,
            val onCancel: () -> Unit,
            /** False while a permission is still asked for: the camera doesn't start yet. */
            val cameraAllowed: Boolean = true,
            /** The page records a video while its camera runs. */
            val recordVideo: Boolean = false,
            /** Set once the sides are taken: the page ends its recording and hands the file here. */
            val onVideoRecorded: ((File) -> Unit)? = null,
        ) : Screen()

        /**
         * Carries no callbacks and is returned while the upload worker runs.
         */
        object Submitting : Screen()
    }

    /**
     * Pairs with snapshotState. A saved snapshot is restored as the parcelable state, and without
     * one the step starts at ShowInstructions, which renders the selection page.
     */
    override fun initialState(props: Props, snapshot: Snapshot?): GovernmentIdState =
        snapshot?.toParcelable<GovernmentIdState>() ?: GovernmentIdState.ShowInstructions()

    override fun render(renderProps: Props, renderState: GovernmentIdState, context: RenderContext): Any {
        // Back first restores the state's backState. For example, back on the second side returns
        // to the first side's capture state. Every screen below shares this handler and the cancel
        // handler built next.
        val onBack = context.eventHandler {
            val back = state.backState
            when {
                back != null -> state = back
                props.backStepEnabled -> setOutput(Output.Back)
            }
        }
        val onCancel = ActionSender(context)
        // ShowInstructions and any other state without its own case fall through to the selection
        // page at the end.
        return when (val state = renderState) {
            is GovernmentIdState.WaitForAutocapture -> renderCapture(state, renderProps, context, onBack, onCancel)
            is GovernmentIdState.FinalizeLocalVideoCapture -> {
                // The recording ends once the post-recording delay has passed.
                if (!state.isDelayComplete) {
                    // The key holds the part index, so re-renders keep a single effect running.
                    // Once isDelayComplete is set, the effect is no longer declared and workflow
                    // cancels it.
                    context.runningSideEffect("finalize:${state.partIndex}") { RenderFinalizeVideoCaptureJob(state, context)() }
                }
                // The last side's page stays on screen while the recording ends. Manual capture is
                // off, so no new photo can join the captures.
                val page = state.id.capturePages[state.partIndex]
                // onVideoRecorded stays null until the delay is done, and CameraScreenRunner ends
                // the recording only when it is non-null. The handler ignores a video that arrives
                // after the state has left FinalizeLocalVideoCapture.
                Screen.Capture(
                    side = page.idSide,
                    instructions = renderProps.strings?.captureInstructions?.get(page.idSide),
                    overlay = page.overlay,
                    manualCaptureEnabled = false,
                    error = null,
                    onManualCapture = {},
                    onCameraError = HandleCameraError(context),
                    onBack = onBack,
                    onCancel = onCancel,
                    recordVideo = true,
                    onVideoRecorded = if (!state.isDelayComplete) null else context.eventHandler { video: File ->
                        (this.state as? GovernmentIdState.FinalizeLocalVideoCapture)?.let { this.state = withVideo(it, video, props.shouldSkipReviewScreen) }
                    },
                )
            }
            is GovernmentIdState.Submit -> {
                // Uses the request arguments stored in the state, or builds them from the class
                // name and the captures when the state has none. captureMethod() gives "auto" only
                // when every non-video capture was taken automatically.
                val worker = uploadFactory.create(
                    renderProps.inquiryId,
                    renderProps.sessionToken,
                    null,
                    renderProps.stepName,
                    state.governmentIdRequestArguments ?: GovernmentIdRequestArguments(state.id.className, state.uploadingIds),
                    state.uploadingIds.captureMethod(),
                    state.cameraProperties,
                )
                // The step name is the key that ties this worker to the same upload across
                // re-renders of Submit.
                context.runningWorker(worker, renderProps.stepName) { result ->
                    action("uploaded") {
                        when (result) {
                            is GovernmentIdUploadResult.Response.Success -> {
                                // Captured files are deleted only after a successful upload. An
                                // error leaves them on disk and hands its cause to the inquiry.
                                this.state.deleteFiles()
                                setOutput(Output.Finished)
                            }
                            is GovernmentIdUploadResult.Response.Error -> setOutput(Output.ErrorResult(result.cause))
                        }
                    }
                }
                Screen.Submitting
            }
            is GovernmentIdState.ReviewCapturedImage -> renderReview(state, renderProps, context, onBack, onCancel)
            else -> {
                val strings = renderProps.strings
                ButtonState.Rendering(
                    title = strings?.selectTitle ?: "",
                    body = strings?.selectPrompt ?: "",
                    listHeader = strings?.selectChoose ?: "",
                    disclaimer = strings?.selectDisclaimer ?: "",
                    items = renderProps.idConfigs.map {
                        // Each ID is labelled with the server's name for its class. Without an
                        // override, e.g. with no strings at all, the raw class name is shown.
                        EnabledIdClass(it.icon, it, strings?.idClassToName?.get(it.className) ?: it.className)
                    },
                    styles = renderProps.styles,
                    selectPage = renderProps.assetConfig.selectPage,
                    enabled = true,
                    navigation = navigation(renderProps),
                    onItemSelected = context.eventHandler { selection: GovernmentIdSelection ->
                        this.state = firstSide(selection, this.state)
                    },
                    primaryAction = onBack,
                    secondaryAction = onCancel,
                )
            }
        }
    }

    private fun navigation(props: Props) =
        BackNavigation(props.backStepEnabled, props.cancelButtonEnabled, false, true)

    /** The review of a captured side: accept goes on to the next side (or the upload), retake captures it again. */
    private fun renderReview(
        state: GovernmentIdState.ReviewCapturedImage,
        props: Props,
        context: RenderContext,
        onBack: () -> Unit,
        onCancel: () -> Unit,
    ): ButtonState.ReviewModel {
        // frames().first() throws on a capture without frames. The manual captures and the video
        // capture built in this file each hold exactly one frame.
        val page = state.captureConfig.capturePage
        val strings = props.strings
        return ButtonState.ReviewModel(
            imagePath = state.idForReview.frames().first().absoluteFilePath,
            subtitle = strings?.reviewTitles?.get(page.idSide) ?: "",
            overlayText = strings?.reviewDescriptions?.get(page.idSide) ?: "",
            disclaimerText = strings?.captureDisclaimer ?: "",
            acceptButtonText = strings?.buttonSubmit ?: applicationContext.getString(R.string.pi2_governmentid_accept),
            retryButtonText = strings?.buttonRetake ?: applicationContext.getString(R.string.pi2_governmentid_retake),
            idClass = page.overlay,
            capturePage = props.assetConfig.capturePage,
            pictographBackend = state.captureConfig.id.idClass,
            countryCode = page.idSide,
            backHandler = navigation(props),
            enabled = true,
            showProcessing = false,
            styles = props.styles,
            verticalArrangement = props.reviewCaptureButtonsAxis,
            message = state.error,
            onMessageDismissed = context.eventHandler { this.state = this.state.withError(null) },
            imageLoader = imageLoader,
            onAccept = context.eventHandler {
                (this.state as? GovernmentIdState.ReviewCapturedImage)?.let { this.state = accept(it) }
            },
            onRetry = context.eventHandler {
                // A state that has already moved on is ignored.
                val review = this.state as? GovernmentIdState.ReviewCapturedImage
                if (review != null) {
                    // The side's photo and a video recorded with it are dropped.
                    (review.uploadingIds - review.backState?.uploadingIds.orEmpty().toSet() + review.idForReview)
                        .flatMap { it.frames() }.forEach { File(it.absoluteFilePath).delete() }
                    // Deletes the captures added since backState plus the photo under review, then
                    // returns to backState, the capture state of this side. Example: backState
                    // holds [front], and the review holds [front, video] with the back photo under
                    // review. Both the video and the back photo are deleted. A plain review's
                    // uploadingIds equal its backState's, so only the reviewed photo goes.
                    this.state = review.backState ?: this.state
                }
            },
            firstCallback = onBack,
            secondCallback = onCancel,
        )
    }

    /** Whether the step's video is recorded on the capture page and uploaded. */
    private fun recordsVideo(props: Props) =
        videoCaptureModeResolver.resolveCaptureMode(props) == VideoCaptureMethod.Upload

    /**
     * Asks for [permission] through the permission workflow; its screen, or null while there is
     * none. A grant clears the state's check; a denial returns to the selection page.
     */
    private fun requestPermission(permission: PermissionType, props: Props, context: RenderContext): Any? {
        // A missing string becomes "" for the title and prompt. The button texts may stay null.
        val strings = props.strings
        val camera = permission == PermissionType.Camera
        val prompt = (if (camera) strings?.cameraPermissionsPrompt else strings?.microphonePermissionsPrompt) ?: ""
        // The same prompt serves as the rationale and as the rationale after a permanent denial.
        val request = PermissionRequestWorkflow.Props(
            permission = permission,
            optional = false,
            title = (if (camera) strings?.cameraPermissionsTitle else strings?.microphonePermissionsTitle) ?: "",
            rationale = prompt,
            rationaleWhenPermanentlyDenied = prompt,
            positiveButtonText = if (camera) strings?.cameraPermissionsAllowButtonText else strings?.microphonePermissionsBtnContinueMobile,
            negativeButtonText = if (camera) strings?.cameraPermissionsCancelButtonText else strings?.microphonePermissionsBtnCancel,
            styles = null,
        )
        // Keyed by the permission name, so the camera and microphone requests are separate
        // children.
        return context.renderChild(permissionRequestWorkflow, request, permission.name) { output ->
            action("permission") {
                // An output that arrives after the state has left the capture page changes
                // nothing.
                val current = state as? GovernmentIdState.WaitForAutocapture ?: return@action
                state = when {
                    // Any status other than granted deletes the files captured so far and returns
                    // to ShowInstructions, which renders the selection page.
                    output.permissionState.status != PermissionEventType.PermissionGranted -> {
                        current.deleteFiles()
                        GovernmentIdState.ShowInstructions()
                    }
                    output.permissionState.permission == PermissionType.Camera -> current.state2
                    else -> current.state
                }
            }
        }
    }

    /**
     * Builds the capture page of the current side. Any pending permission is asked first, the feed
     * analysis runs once none is pending, and the manual button's timer runs while the button is
     * hidden.
     */
    private fun renderCapture(
        state: GovernmentIdState.WaitForAutocapture,
        props: Props,
        context: RenderContext,
        onBack: () -> Unit,
        onCancel: () -> Unit,
    ): Any {
        val strings = props.strings
        val page = state.captureConfig.capturePage
        // Part index plus page name, e.g. "1:back", so each side gets fresh workers while
        // re-renders of the same side keep them running.
        val key = "${state.partIndex}:${page.name}"
        val recordVideo = recordsVideo(props)
        // The camera permission first; the microphone's too where the video records sound.
        val permission = when {
            state.checkCameraPermissions -> PermissionType.Camera
            // The microphone is asked for only once the camera check is done. When any of these
            // conditions is false, it is not asked at all.
            state.checkAudioPermissions && recordVideo && applicationContext.hasMicrophone() && props.videoCaptureConfig.recordAudio ->
                PermissionType.RecordAudio
            else -> null
        }
        if (permission != null) {
            // When the permission child has a screen, that screen is returned instead of the
            // capture page. When it has none, the capture page renders with cameraAllowed false,
            // so the camera doesn't start yet.
            requestPermission(permission, props, context)?.let { return it }
        } else {
            // Analysis starts only once no permission is pending. Its result is read against the
            // state captured at this render.
            context.runningWorker(
                GovernmentIdAnalyzeWorker(applicationContext, governmentIdFeed, page.idSide, state.captureConfig.id.className),
                key,
            ) { result ->
                action("analyzed") {
                    // A success becomes this side's capture. A failure is kept on the state, and
                    // its message replaces the side's instructions on screen.
                    result.fold(
                        onSuccess = { this.state = captured(state, it, props.shouldSkipReviewScreen, recordVideo) },
                        onFailure = { this.state = state.copy(error = it) },
                    )
                }
            }
        }
        val timing = page.captureTiming
        // Once manualCapture leaves Hidden, the timer is no longer declared and stops. With the
        // default 8000 ms delay, ShowCaptureButtonTrigger gets the timer's result eight seconds
        // after the side's page first renders.
        if (timing.isEnabled && state.manualCapture == ManualCaptureMode.Hidden) {
            context.runningWorker(Worker.timer(timing.delayInMilliseconds, key), key, ShowCaptureButtonTrigger(state))
        }
        return Screen.Capture(
            side = page.idSide,
            instructions = strings?.captureInstructions?.get(page.idSide),
            overlay = page.overlay,
            manualCaptureEnabled = state.manualCapture == ManualCaptureMode.Enabled,
            error = state.error,
            onManualCapture = context.eventHandler { photo: File ->
                val current = this.state as? GovernmentIdState.WaitForAutocapture
                // Drops a photo that arrives after the state has moved on, or while the button
                // isn't enabled.
                if (current != null && current.manualCapture == ManualCaptureMode.Enabled) {
                    // Any side other than Back is marked FRONT, including FrontOrBack and the
                    // barcode and passport sides.
                    this.state = captured(current, CaptureSetup.Ready(
                        frames = listOf(Frame(photo.absolutePath)),
                        facing = if (page.idSide == GovernmentIdSelection.IdSide.Back) CaptureSetup.Facing.BACK else CaptureSetup.Facing.FRONT,
                        idClassKey = current.captureConfig.id.className,
                        captureMode = CaptureSetup.Mode.MANUAL,
                        rawExtraction = null,
                        extractionMetadata = null,
                    ), props.shouldSkipReviewScreen, recordVideo)
                }
            },
            onCameraError = HandleCameraError(context),
            onBack = onBack,
            onCancel = onCancel,
            cameraAllowed = permission == null,
            recordVideo = recordVideo,
        )
    }

    /**
     * Saves the whole state as a parcelable, so every state type must be Parcelable.
     */
    override fun snapshotState(state: GovernmentIdState): Snapshot = state.toSnapshot()

    companion object {
        /** The capture of the selected ID's first side; back returns to the selection. */
        internal fun firstSide(selection: GovernmentIdSelection, selecting: GovernmentIdState): GovernmentIdState {
            // Makes one part per capture page, in page order. Front then Back gives two IdParts,
            // and capture starts at index 0 with nothing captured.
            val parts = selection.sides.map { CapturePart.IdPart(it) }
            return captureState(selection, 0, parts, emptyList(), selecting)
        }

        /**
         * With [capture] the side is done: the next side is captured, or, after the last one, all
         * of them are submitted.
         */
        internal fun nextSide(state: GovernmentIdState.WaitForAutocapture, capture: CaptureSetup): GovernmentIdState =
            nextSide(state, state.captureConfig.id, state.uploadingIds + capture)

        /**
         * The side [capture] was taken of goes to its review, or straight on when the review is
         * skipped; after the last side, a video being recorded is finished first.
         */
        internal fun captured(
            state: GovernmentIdState.WaitForAutocapture,
            capture: CaptureSetup,
            skipReview: Boolean,
            recordVideo: Boolean = false,
        ): GovernmentIdState =
            if (recordVideo && state.partIndex + 1 >= state.parts.size) {
                // Reached only for the last side. The capture is appended now, and partIndex stays
                // on the last part so the finalize page shows that side. Example: with parts
                // [Front, Back] at index 1, 1 + 1 >= 2, so the back photo goes to
                // FinalizeLocalVideoCapture, with the capture state as its backState.
                val captures = state.uploadingIds + capture
                GovernmentIdState.FinalizeLocalVideoCapture(
                    id = state.captureConfig.id,
                    uploadingIds = captures,
                    currentPart = state.currentPart,
                    parts = state.parts,
                    partIndex = state.partIndex,
                    backState = state,
                    governmentIdRequestArguments = GovernmentIdRequestArguments(state.captureConfig.id.className, captures),
                    minDurationMs = 0L,
                    isDelayComplete = false,
                )
            } else if (skipReview) {
                // Appends the capture and moves straight to the next side, or to Submit.
                nextSide(state, capture)
            } else {
                // uploadingIds leaves out the capture under review; accept appends it.
                GovernmentIdState.ReviewCapturedImage(
                    currentPart = state.currentPart,
                    uploadingIds = state.uploadingIds,
                    captureConfig = state.captureConfig,
                    idForReview = capture,
                    parts = state.parts,
                    partIndex = state.partIndex,
                    backState = state,
                    cameraProperties = CameraProperties(),
                    error = null,
                    submittingForAutoClassification = false,
                )
            }

        /**
         * The recorded [video] joins the captures (its side from theirs, as one recording covers
         * them); the last side then goes to its review, or straight to the upload.
         */
        internal fun withVideo(state: GovernmentIdState.FinalizeLocalVideoCapture, video: File, skipReview: Boolean): GovernmentIdState {
            // Only Ready captures count. The filter keeps the result well-defined for any other
            // CaptureSetup kind.
            val facings = state.uploadingIds.filterIsInstance<CaptureSetup.Ready>().map { it.facing }
            val facing = when {
                // Facings [FRONT, BACK] give FRONT_AND_BACK, and BACK alone gives BACK. Anything
                // else, even no captures at all, gives FRONT.
                CaptureSetup.Facing.FRONT in facings && CaptureSetup.Facing.BACK in facings -> CaptureSetup.Facing.FRONT_AND_BACK
                CaptureSetup.Facing.BACK in facings -> CaptureSetup.Facing.BACK
                else -> CaptureSetup.Facing.FRONT
            }
            val recording = CaptureSetup.Ready(
                listOf(Frame(video.absolutePath, "video/*")), facing, state.id.className, CaptureSetup.Mode.MANUAL, null, null,
            )
            // captured() sets backState to the last side's capture state. When backState is
            // anything else, the review is skipped.
            val side = state.backState as? GovernmentIdState.WaitForAutocapture
            return if (skipReview || side == null) {
                // backState is null, so back from the upload leaves the step, when back steps are
                // allowed.
                val captures = state.uploadingIds + recording
                GovernmentIdState.Submit(
                    id = state.id,
                    uploadingIds = captures,
                    currentPart = state.currentPart,
                    parts = state.parts,
                    partIndex = state.partIndex,
                    backState = null,
                    governmentIdRequestArguments = GovernmentIdRequestArguments(state.id.className, captures),
                    webRtcObjectId = null,
                    cameraProperties = CameraProperties(),
                )
            } else {
                (captured(side, state.uploadingIds.last(), skipReview = false) as GovernmentIdState.ReviewCapturedImage)
                    .copy(uploadingIds = side.uploadingIds + recording)
            }
        }

        /** The reviewed side is accepted. */
        internal fun accept(review: GovernmentIdState.ReviewCapturedImage): GovernmentIdState =
            nextSide(review, review.captureConfig.id, review.uploadingIds + review.idForReview)

        // Example with parts [Front, Back]: after Front (index 0), next is 1, so Back is captured
        // with backState set to the state just left. After Back, next is 2, which is not below 2,
        // so the step goes to Submit.
        private fun nextSide(state: GovernmentIdState, selection: GovernmentIdSelection, captured: List<CaptureSetup>): GovernmentIdState {
            val next = state.partIndex + 1
            return if (next < state.parts.size) {
                captureState(selection, next, state.parts, captured, state)
            } else {
                GovernmentIdState.Submit(
                    id = selection,
                    uploadingIds = captured,
                    currentPart = state.currentPart,
                    parts = state.parts,
                    partIndex = state.partIndex,
                    backState = null,
                    governmentIdRequestArguments = GovernmentIdRequestArguments(selection.className, captured),
                    webRtcObjectId = null,
                    cameraProperties = CameraProperties(),
                )
            }
        }

        // Firstside builds the parts from the capture pages, so index is valid for both lists.
        // Every part here is an IdPart. Each new capture state starts with the button hidden, so
        // the side's delay timer runs again.
        private fun captureState(
            selection: GovernmentIdSelection,
            index: Int,
            parts: List<CapturePart>,
            captured: List<CaptureSetup>,
            backState: GovernmentIdState,
        ) = GovernmentIdState.WaitForAutocapture(
            currentPart = parts[index] as CapturePart.IdPart,
            uploadingIds = captured,
            captureConfig = GovernmentIdConfig(selection, selection.capturePages[index]),
            manualCapture = ManualCaptureMode.Hidden,
            parts = parts,
            partIndex = index,
            backState = backState,
            webRtcState = null,
            webRtcJwt = null,
        )

        /** "auto" when every side was captured automatically, else "manual" (a recorded video isn't a side). */
        private fun List<CaptureSetup>.captureMethod(): String =
            if (filterNot { c -> c.frames().any { it.mimeType.startsWith("video/") } }
                    .all { it is CaptureSetup.Ready && it.captureMode == CaptureSetup.Mode.AUTO }) "auto" else "manual"
    }
}
