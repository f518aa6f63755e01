/*
 * Runs an inquiry as a state machine over InquiryStep. initialState picks the first step from a
 * saved snapshot or from the props: create from a template, create a session, or poll with a
 * spinner. Each render pass starts the network worker that the step's transitionStatus asks for,
 * keeps the controller-request and cancel side effects running, and renders either a Ready
 * placeholder or the child workflow for the step type. Handlers built with this workflow and the
 * current state move it on, directly or through sendEnterState. The shared navigator is written on
 * every pass, and close releases two of the child workflows.
 */
package com.jalrador.sdk2.inquiry.internal

import android.os.Parcel
import android.os.Parcelable
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.Named
import com.squareup.workflow1.ui.toSnapshot
import com.jalrador.sdk2.camera.video.VideoCaptureMethod
import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.StaticInquiryTemplate
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdSelection
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.IdConfigFactory
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureConfig
import com.jalrador.sdk2.inquiry.internal.network.CreateInquiryFromTemplateRequest
import com.jalrador.sdk2.inquiry.internal.network.applyIdSideLocalizationOverrides
import com.jalrador.sdk2.inquiry.internal.network.applyLocalizationOverrides
import com.jalrador.sdk2.inquiry.internal.ui.InquiryStepScreen
import com.jalrador.sdk2.inquiry.modal.ModalContent
import com.jalrador.sdk2.inquiry.network.ErrorResponse
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.DEFAULT_PROCESSING_TEXT_POSITION
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyle
import com.jalrador.sdk2.inquiry.sandbox.SandboxManager
import com.jalrador.sdk2.inquiry.sandbox.SandboxScreen
import com.jalrador.sdk2.inquiry.selfie.SelfieCapture
import com.jalrador.sdk2.inquiry.selfie.SelfieMode
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import com.jalrador.sdk2.inquiry.shared.InquiryCloseable
import com.jalrador.sdk2.inquiry.shared.external_inquiry_controller.ExternalInquiryController
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationStateManager
import com.jalrador.sdk2.inquiry.shared.ui.ModalTransitionDirection
import com.jalrador.sdk2.inquiry.shared.ui.ScreenWithTransition
import com.jalrador.sdk2.inquiry.types.collected_data.ErrorCode
import com.jalrador.sdk2.inquiry.ui.UiWorkflow
import kotlinx.parcelize.Parcelize

/**
 * The constructor holds two kinds of dependency. Worker factories supply the services for the
 * network workers started in render. Child workflows are rendered for step types: the government
 * id, selfie, UI and document workflows. sandboxConfig decides whether the final screen gets the
 * sandbox wrapper, and navigator is shared state that render overwrites on every pass.
 */
internal class InquiryWorkflow(
    val sessionDeps: CreateInquiryFromTemplateWorker.Factory,
    val deviceDeps: CreateInquirySessionWorker.Factory,
    val sessionWorkerFactory: InquiryHandler.Factory,
    val uploadDeps: TransitionBackWorker.Factory,
    val governmentIdViewFactory: GovernmentIdWorkflow,
    val selfieViewFactory: SelfieWorkflow,
    val uiViewFactory: UiWorkflow,
    val documentViewFactory: DocumentWorkflow,
    val sandboxConfig: SandboxManager,
    val externalInquiryController: ExternalInquiryController,
    val navigator: NavigationStateManager,
) : StatefulWorkflow<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome, Any>(), InquiryCloseable {

    /**
     * Gives two ways to start: InquiryProps resumes an existing inquiry and TemplateProps creates
     * one. render reads environment and isCancelled from whichever variant is current, not from
     * the state.
     */
    sealed interface Props {
        val environment: Environment
        val isCancelled: Boolean

        /**
         * A sessionToken that is neither null nor empty lets initialState skip session creation
         * and start polling straight away. A null or empty token means a session is created first.
         */
        data class InquiryProps(
            val inquiryId: String,
            val sessionToken: String?,
            val environmentId: String?,
            override val environment: Environment,
            val theme: Int?,
            override val isCancelled: Boolean = false,
        ) : Props

        /**
         * Each field except environment, theme and isCancelled is copied into the
         * CreateInquiryFromTemplate step. environment is read from the props again at render time
         * when the request is built.
         */
        data class TemplateProps(
            val templateId: String?,
            val templateVersion: String?,
            val accountId: String?,
            val referenceId: String?,
            val environmentId: String?,
            val fields: Map<String, InquiryField>?,
            val themeSetId: String?,
            val staticInquiryTemplate: StaticInquiryTemplate?,
            val shouldAutoFallback: Boolean,
            override val environment: Environment,
            val theme: Int?,
            override val isCancelled: Boolean = false,
        ) : Props
    }

    /**
     * Ready is the rendering for steps that have no child screen: the three setup steps. It
     * carries the style to draw with, whether drag-to-dismiss is allowed, and the dismiss
     * callback.
     */
    sealed class RenderState {
        class Ready(
            val style: StepStyle?,
            val dragToDismiss: Boolean,
            val onDismiss: () -> Unit,
        ) : RenderState()
    }

    /**
     * Holds the result emitted to the parent. Every variant carries the session token so the
     * caller can keep using the session, and each is Parcelable so it can be saved and passed
     * between components.
     */
    sealed interface InquiryOutcome : Parcelable {
        val sessionToken: String?

        @Parcelize
        data class Complete(
            val inquiryId: String,
            val inquiryStatus: String,
            val fields: Map<String, InquiryField>,
            override val sessionToken: String?,
        ) : InquiryOutcome

        /**
         * Cancel also implements ModalContent. Its title, message, button texts, styles and force
         * flag are the content of the cancel modal, so one object serves as both the outcome and
         * the modal.
         */
        @Parcelize
        data class Cancel(
            val inquiryId: String?,
            override val sessionToken: String?,
            override val styles: StepStyle?,
            override val title: String?,
            override val message: String?,
            override val resumeButtonText: String?,
            override val cancelButtonText: String?,
            override val force: Boolean,
        ) : InquiryOutcome, ModalContent

        /**
         * debugMessage is optional free text, while errorCode and cause are always present.
         */
        @Parcelize
        data class Error(
            val debugMessage: String?,
            val errorCode: ErrorCode,
            val cause: InternalErrorInfo,
            override val sessionToken: String?,
        ) : InquiryOutcome
    }

    /**
     * Only the selfie and government id children are closed here. The UI and document workflows
     * are not touched.
     */
    override fun close() {
        selfieViewFactory.close()
        governmentIdViewFactory.close()
    }

    /**
     * Returns true only for a network error whose server response is one of the two transition
     * error types. Any other InternalErrorInfo subtype, or any other response error, gives false.
     */
    fun isInvalidTransitionError(info: InternalErrorInfo): Boolean {
        if (info is InternalErrorInfo.NetworkErrorInfo) {
            if (info.responseError is ErrorResponse.Error.InconsistentTransitionError ||
                info.responseError is ErrorResponse.Error.TransitionFromTerminalStateError
            ) {
                return true
            }
        }
        return false
    }

    /** After an invalid transition the step the server is at is fetched again. */
    fun toSessionState(step: InquiryStep): InquiryStep = step.withTransitionStatus(InquiryState.CheckingForNextState())

    /**
     * The action goes through actionSink rather than being returned, so this can be called from
     * handlers and side effects outside a render pass. EnterStateUpdate carries
     * shouldTransitionBack, which render later turns into the slide direction.
     */
    fun sendEnterState(context: RenderContext, newState: InquiryStep, shouldTransitionBack: Boolean) {
        context.actionSink.send(action(update = EnterStateUpdate(newState, shouldTransitionBack)))
    }

    /**
     * The session config is reset to DEFAULT. The transition status and spinner keep whatever
     * ShowLoadingSpinner defaults to.
     */
    fun toLoadingSpinner(sessionInfo: InquirySessionInfo): InquiryStep.ShowLoadingSpinner {
        return InquiryStep.ShowLoadingSpinner(
            sessionToken = sessionInfo.sessionToken,
            inquiryId = sessionInfo.inquiryId,
            styles = sessionInfo.styles,
            inquirySessionConfig = InquirySessionConfig.DEFAULT,
        )
    }

    /**
     * A non-empty snapshot always wins over the props. Props only decide the first step on a fresh
     * start, or when the snapshot has no bytes.
     */
    override fun initialState(
        props: Props,
        snapshot: Snapshot?,
    ): InquiryStep {
        // The snapshot is non-null when the runtime restores this workflow. Its bytes are the ones
        // written by snapshotState.
        if (snapshot != null) {
            // A non-empty snapshot holds the parcelled step to resume from.
            val restored = snapshot.bytes
                .takeIf { it.size > 0 }
                ?.let { bytes ->
                    val parcel = Parcel.obtain()
                    // The snapshot's byte string is copied into an array so it can be handed to
                    // the Parcel.
                    val byteArray = bytes.toByteArray()
                    // unmarshall leaves the read position at the end of the data.
                    parcel.unmarshall(byteArray, 0, byteArray.size)
                    // Without rewinding to 0, readParcelable would start reading past the data
                    // just loaded.
                    parcel.setDataPosition(0)
                    // The class loader is used to find the step's Parcelable class. The !! makes a
                    // null read throw, and the cast below throws if the object is not an
                    // InquiryStep.
                    val parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
                    // The Parcel goes back to the pool only after the object has been read out of
                    // it.
                    parcel.recycle()
                    parcelable
                } as InquiryStep?
            if (restored != null) {
                // A restored step is returned as saved, including its transitionStatus. Any worker
                // it needs starts on the next render.
                return restored
            }
        }
        // Fresh start. The template path begins by creating the inquiry, and the inquiry path
        // depends on whether a session token was passed.
        return when (props) {
            is Props.TemplateProps -> {
                InquiryStep.CreateInquiryFromTemplate(
                    templateId = props.templateId,
                    templateVersion = props.templateVersion,
                    accountId = props.accountId,
                    environmentId = props.environmentId,
                    referenceId = props.referenceId,
                    fields = props.fields,
                    themeSetId = props.themeSetId,
                    staticInquiryTemplate = props.staticInquiryTemplate,
                    shouldAutoFallback = props.shouldAutoFallback,
                )
            }

            is Props.InquiryProps -> {
                // A given token means the session already exists. The spinner step starts in
                // CheckingForNextState, so the first render polls for the server's current step,
                // and styles are null because none have been fetched yet.
                if (!props.sessionToken.isNullOrEmpty()) {
                    InquiryStep.ShowLoadingSpinner(
                        sessionToken = props.sessionToken,
                        transitionStatus = InquiryState.CheckingForNextState(),
                        inquiryId = props.inquiryId,
                        styles = null,
                        useBasicSpinner = true,
                        inquirySessionConfig = InquirySessionConfig.DEFAULT,
                    )
                } else {
                    // No usable token, so a session must be created for the inquiry before
                    // anything can be polled.
                    InquiryStep.CreateInquirySession(
                        inquiryId = props.inquiryId,
                    )
                }
            }
        }
    }

    /**
     * Order matters within a pass. Network workers are chosen from transitionStatus first, then
     * navigator flags and side effects, then the step-specific rendering, and last the transition
     * and sandbox wrappers. Workers and children requested here keep running only while later
     * passes keep requesting them.
     */
    override fun render(
        props: Props,
        state: InquiryStep,
        context: RenderContext,
    ): Any {
        // The inquiry id and session token handed to both network workers are read from stepId and
        // stepTitle. Neither worker starts unless both are non-null.
        val inquiryId = state.stepId
        val sessionToken = state.stepTitle
        when (val networkState = state.transitionStatus) {
            is InquiryState.CheckingForNextState -> {
                if (inquiryId != null && sessionToken != null) {
                    // The polling mode carried by CheckingForNextState is passed to the worker, so
                    // different checking states can poll differently.
                    val worker = sessionWorkerFactory.create(
                        inquiryId,
                        sessionToken,
                        networkState.pollingMode,
                    )
                    // runningWorker keeps a single worker alive across renders while it is still
                    // requested, and cancels it once the status leaves CheckingForNextState. The
                    // handler gets the session token along with this workflow.
                    context.runningWorker(worker, handler = EffectMapper(this, sessionToken))
                }
            }

            is InquiryState.TransitioningBack -> {
                // Going back needs both the inquiry id and the session token. If either is null,
                // nothing runs.
                if (inquiryId != null && sessionToken != null) {
                    // This worker is built directly rather than through a factory. Only its file
                    // chunk uploader comes from uploadDeps.
                    val worker = TransitionBackWorker(
                        inquiryId,
                        sessionToken,
                        uploadDeps.fileChunkUploader,
                    )
                    // The handler gets the state that was current when it was rendered, plus the
                    // inquiry id, so its result can be applied against that step.
                    context.runningWorker(worker, handler = TransitionBackWorkerHandler(this, state, inquiryId))
                }
            }

            else -> {}
        }

        // isLastStep is true only while the status equals the TransitioningBack singleton. Every
        // other status sets it back to false on each pass.
        navigator.isLastStep = state.transitionStatus == InquiryState.TransitioningBack.INSTANCE
        // The flag above is written first so that this call publishes the new value.
        navigator.updateScreenState()

        // A new dismiss handler bound to the current state is built on every pass. It is only used
        // as the Ready rendering's onDismiss.
        val onDismiss = DismissInquiryHandler(context, this, state)
        // A side effect is started on the first pass that requests its key and kept until a pass
        // stops requesting it. Later passes with the same key do not restart it, so this collector
        // keeps running with the state it was first given.
        context.runningSideEffect("controllerRequestCollector", ControllerRequestCollector(context, state, this))

        // The cancel side effect exists only while isCancelled is true. If the props drop the
        // flag, it is cancelled.
        if (props.isCancelled) {
            context.runningSideEffect("cancel_inquiry", CancelInquirySideEffect(context, state, this))
        }

        // Each branch yields the inner rendering. The three setup steps also start their own
        // worker or hide navigation here.
        val rendering: Any = when (state) {
            is InquiryStep.CreateInquiryFromTemplate -> {
                // Before any server step exists, the navigator is hidden and marked initial, then
                // published. The two setup branches below do the same.
                navigator.isVisible = false
                navigator.isFirstScreen = false
                navigator.isInitial = true
                navigator.updateScreenState()
                // The arguments are positional. Note that the environment comes from the current
                // props, while everything else comes from the state.
                val request = CreateInquiryFromTemplateRequest(
                    state.templateId,
                    state.templateVersion,
                    state.accountId,
                    props.environment,
                    state.referenceId,
                    state.environmentId,
                    state.fields,
                    state.themeSetId,
                )
                // The template descriptor and Moshi instance come from sessionDeps. Only the
                // request differs between inquiries.
                val worker = CreateInquiryFromTemplateWorker(
                    request,
                    sessionDeps.inquiryTemplateDescriptor,
                    sessionDeps.moshi,
                )
                // The handler receives the state being rendered, so the outcome of creation can be
                // matched to this step.
                context.runningWorker(worker, handler = CreateInquiryFromTemplateHandler(this, state))
                // A Ready screen stands in until the worker's result moves the state on.
                // Drag-to-dismiss is always allowed here.
                RenderState.Ready(state.stepStyle, true, onDismiss)
            }

            is InquiryStep.CreateInquirySession -> {
                navigator.isVisible = false
                navigator.isFirstScreen = false
                navigator.isInitial = true
                navigator.updateScreenState()
                // The service, device info collector and fallback mode manager all come from
                // deviceDeps. Only the inquiry id comes from the state.
                val worker = CreateInquirySessionWorker(
                    state.inquiryId,
                    deviceDeps.service,
                    deviceDeps.deviceInfoCollector,
                    deviceDeps.fallbackModeManager,
                )
                // As with template creation, the handler gets this step so it can replace it once
                // the session exists.
                context.runningWorker(worker, handler = CreateInquirySessionHandler(this, state))
                RenderState.Ready(state.stepStyle, true, onDismiss)
            }

            is InquiryStep.ShowLoadingSpinner -> {
                navigator.isVisible = false
                navigator.isFirstScreen = false
                navigator.isInitial = true
                navigator.updateScreenState()
                // Here drag-to-dismiss is turned off while transitioning back and on otherwise. No
                // worker is started in this branch; polling, if any, was started above from
                // transitionStatus.
                RenderState.Ready(state.styles, state.transitionStatus != InquiryState.TransitioningBack.INSTANCE, onDismiss)
            }

            is InquiryStep.GovernmentIdStepRunning -> {
                // ids for which IdConfigFactory returns null are dropped, so idConfigs can be
                // shorter than state.enabledIdClasses or even empty.
                val idConfigs = state.enabledIdClasses
                    .mapNotNull {
                        // Id classes for which IdConfigFactory returns null are dropped, so
                        // idConfigs can be shorter than enabledIdClasses, or even empty.
                        IdConfigFactory.create(it, state.countryCode, state.manualCaptureButtonDelayMs)
                    }
                // The overrides are sorted by their natural order, so the first-match lookups
                // below depend on that order and not on the server's list order. A null list stays
                // null.
                val sortedOverrides = state.localizationOverrides?.sortedWith(naturalOrder())
                val localizations = state.localizations
                // The default text, the key, the page name and the sorted overrides are passed in
                // this order. The per-side calls below take the overrides and the page first.
                val captureTitle = applyLocalizationOverrides(
                    localizations.capturePage.title,
                    "title",
                    "capturePage",
                    sortedOverrides,
                )
                val capturePage = localizations.capturePage
                // Each map key pairs an id side with its localization key, and the value is that
                // side's default instruction text. FrontOrBack appears here but in none of the
                // request maps.
                val captureInstructions = applyIdSideLocalizationOverrides(
                    sortedOverrides,
                    "capturePage",
                    mapOf(
                        (GovernmentIdSelection.IdSide.Front to "scanFront") to capturePage.scanFront,
                        (GovernmentIdSelection.IdSide.Back to "scanBack") to capturePage.scanBack,
                        (GovernmentIdSelection.IdSide.BarcodePdf417 to "scanPdf417") to capturePage.scanPdf417,
                        (GovernmentIdSelection.IdSide.PassportSignature to "scanSignature") to capturePage.scanSignature,
                        (GovernmentIdSelection.IdSide.FrontOrBack to "scanFrontOrBack") to capturePage.scanFrontOrBack,
                    ),
                )
                val confirmCapture = applyLocalizationOverrides(
                    localizations.capturePage.confirmCapture,
                    "confirmCapture",
                    "capturePage",
                    sortedOverrides,
                )
                val confirmCaptureTitle = applyLocalizationOverrides(
                    localizations.checkPage.titleConfirmCapture,
                    "titleConfirmCapture",
                    "requestPage",
                    sortedOverrides,
                )
                // An id class name is replaced by a select page override for the same key that matches its id class or has none.
                val selectPageOverrides = sortedOverrides?.filter { it.page == "selectPage" }
                // Example: with the name "Driver License" under key "dl", a selectPage override
                // with key "dl" and idClass null or "dl" replaces it, and the first one in sorted
                // order wins. An override with key "dl" but idClass "pp" is skipped, and the
                // default stays.
                val idClassToName = localizations.selectPage.idClassToName.mapValues { (idClass, name) ->
                    selectPageOverrides
                        ?.firstOrNull { (it.idClass == idClass || it.idClass == null) && it.key == idClass }
                        ?.text
                        ?: name
                }
                val requestPage = localizations.requestPage
                val requestTitles = applyIdSideLocalizationOverrides(
                    sortedOverrides,
                    "requestPage",
                    mapOf(
                        (GovernmentIdSelection.IdSide.Front to "titleFront") to requestPage.titleFront,
                        (GovernmentIdSelection.IdSide.Back to "titleBack") to requestPage.titleBack,
                        (GovernmentIdSelection.IdSide.BarcodePdf417 to "titlePdf417") to requestPage.titlePdf417,
                        (GovernmentIdSelection.IdSide.PassportSignature to "titlePassportSignature") to requestPage.titlePassportSignature,
                    ),
                )
                val requestDescriptions = applyIdSideLocalizationOverrides(
                    sortedOverrides,
                    "requestPage",
                    mapOf(
                        (GovernmentIdSelection.IdSide.Front to "descriptionFront") to requestPage.descriptionFront,
                        (GovernmentIdSelection.IdSide.Back to "descriptionBack") to requestPage.descriptionBack,
                        (GovernmentIdSelection.IdSide.BarcodePdf417 to "descriptionPdf417") to requestPage.descriptionPdf417,
                        (GovernmentIdSelection.IdSide.PassportSignature to "descriptionPassportSignature") to requestPage.descriptionPassportSignature,
                    ),
                )
                val reviewUploadPage = localizations.reviewUploadPage
                // Review page texts get no override lookup and are passed as sent by the server.
                // These maps cover four sides, without FrontOrBack.
                val reviewTitles = mapOf(
                    GovernmentIdSelection.IdSide.Front to reviewUploadPage.titleFront,
                    GovernmentIdSelection.IdSide.Back to reviewUploadPage.titleBack,
                    GovernmentIdSelection.IdSide.BarcodePdf417 to reviewUploadPage.titlePdf417,
                    GovernmentIdSelection.IdSide.PassportSignature to reviewUploadPage.titlePassportSignature,
                )
                val reviewDescriptions = mapOf(
                    GovernmentIdSelection.IdSide.Front to reviewUploadPage.descriptionFront,
                    GovernmentIdSelection.IdSide.Back to reviewUploadPage.descriptionBack,
                    GovernmentIdSelection.IdSide.BarcodePdf417 to reviewUploadPage.descriptionPdf417,
                    GovernmentIdSelection.IdSide.PassportSignature to reviewUploadPage.descriptionPassportSignature,
                )
                // Positional constructor: the order must match GovernmentIdWorkflow.Props.Strings.
                // Null disclaimers become empty strings, while nullable auto-classification texts
                // stay null when that page is missing.
                val governmentIdStrings =
                    GovernmentIdWorkflow.Props.Strings(
                        localizations.selectPage.title,
                        localizations.selectPage.prompt,
                        localizations.selectPage.choose,
                        localizations.selectPage.disclaimer ?: "",
                        captureTitle,
                        captureInstructions,
                        localizations.capturePage.capturing,
                        confirmCapture,
                        localizations.capturePage.disclaimer ?: "",
                        localizations.checkPage.buttonSubmit,
                        localizations.checkPage.buttonRetake,
                        confirmCaptureTitle,
                        localizations.pendingPage.title,
                        localizations.pendingPage.description,
                        idClassToName,
                        requestTitles,
                        requestDescriptions,
                        localizations.requestPage.liveUploadButtonText,
                        localizations.requestPage.choosePhotoButtonText,
                        reviewTitles,
                        reviewDescriptions,
                        localizations.reviewUploadPage.confirmButtonText,
                        localizations.reviewUploadPage.chooseAnotherButtonText,
                        localizations.promptPage.cameraPermissionsTitle,
                        localizations.promptPage.cameraPermissionsPrompt,
                        localizations.promptPage.cameraPermissionsAllowButtonText,
                        localizations.promptPage.cameraPermissionsCancelButtonText,
                        localizations.promptPage.microphonePermissionsTitle,
                        localizations.promptPage.microphonePermissionsPrompt,
                        localizations.promptPage.microphonePermissionsBtnContinueMobile,
                        localizations.promptPage.microphonePermissionsBtnCancel,
                        localizations.capturePage.hintHoldStill,
                        localizations.capturePage.hintLowLight,
                        localizations.capturePage.btnHelp,
                        localizations.capturePage.barcodeHelpModalTitle,
                        localizations.capturePage.barcodeHelpModalPrompt,
                        localizations.capturePage.barcodeHelpModalHints,
                        localizations.capturePage.barcodeHelpModalContinueBtn,
                        localizations.capturePage.idFrontHelpModalTitle,
                        localizations.capturePage.idFrontHelpModalPrompt,
                        localizations.capturePage.idFrontHelpModalHintsMobile,
                        localizations.capturePage.idFrontHelpModalContinueBtn,
                        localizations.capturePage.idBackHelpModalTitle,
                        localizations.capturePage.idBackHelpModalPrompt,
                        localizations.capturePage.idBackHelpModalHintsMobile,
                        localizations.capturePage.idBackHelpModalContinueBtn,
                        localizations.autoClassificationPage?.unableToClassifyDocumentTitle,
                        localizations.autoClassificationPage?.unableToClassifyDocumentContinueButtonText,
                        localizations.autoClassificationPage?.idClassRejectedTitle,
                        localizations.autoClassificationPage?.idClassRejectedContinueButtonText,
                        localizations.autoClassificationPage?.countryInputTitle,
                        localizations.autoClassificationPage?.idClassInputTitle,
                        localizations.autoClassificationPage?.manualClassificationTitle,
                        localizations.autoClassificationPage?.manualClassificationContinueButtonText,
                        localizations.autoClassificationPage?.autoClassificationCaptureTipText,
                    )
                // Each method is mapped by its toString name. A name with no matching
                // VideoCaptureMethod constant makes valueOf throw IllegalArgumentException.
                val selectedVideoCaptureMethods = state.videoCaptureMethods.map { method -> VideoCaptureMethod.valueOf(method.toString()) }
                // The first argument is 120_000L here, while the selfie branch passes 60_000L to
                // its own VideoCaptureConfig.
                val videoCaptureConfig = VideoCaptureConfig(
                    120_000L,
                    state.enabledCaptureFileTypes,
                    selectedVideoCaptureMethods,
                    state.webRtcJwt,
                    state.audioEnabled,
                )
                // A missing asset config falls back to a default-constructed one, so the child
                // always gets a value.
                val assetConfig = state.assetConfig ?: NextStep.GovernmentId.AssetConfig()
                // Drag-to-dismiss is off only while transitioning back. The selfie, UI and
                // document branches use the same rule.
                val dragToDismissEnabled = state.transitionStatus != InquiryState.TransitioningBack.INSTANCE
                // The arguments are positional and follow the order of GovernmentIdWorkflow.Props.
                // state.fromStep is passed in two positions.
                val input =
                    GovernmentIdWorkflow.Props(
                        state.sessionToken,
                        state.countryCode,
                        idConfigs,
                        state.inquiryId,
                        state.fromStep,
                        state.fieldKeyDocument,
                        state.backStepEnabled,
                        state.cancelButtonEnabled,
                        state.enabledCaptureOptionsNativeMobile,
                        state.styles,
                        governmentIdStrings,
                        state.imageCaptureCount,
                        state.fromComponent,
                        state.fromStep,
                        state.manualCaptureButtonDelayMs,
                        state.shouldSkipReviewScreen,
                        videoCaptureConfig,
                        assetConfig,
                        dragToDismissEnabled,
                        state.autoClassificationConfig,
                        state.reviewCaptureButtonsAxis,
                        state.pendingPageTextVerticalPosition,
                    )
                // fromStep, the step name, is the child key. A new step name starts a fresh child, while the same
                // name keeps the existing child's state.
                context.renderChild(
                    governmentIdViewFactory,
                    input,
                    state.fromStep,
                    GovernmentIdOutputHandler(this, state),
                )
            }

            is InquiryStep.SelfieStepRunning -> {
                // Only ONLY_CENTER selects the promptCenter text. The other capture methods use
                // the general prompt.
                val centerCaptureOnly = state.selfieType == NextStep.Selfie.CaptureMethod.ONLY_CENTER
                val localizations = state.localizations
                val textContent = SelfieWorkflow.SelfieRenderProps.Strings(
                    localizations.promptPage.title,
                    if (centerCaptureOnly) {
                        localizations.promptPage.promptCenter
                    } else {
                        localizations.promptPage.prompt
                    },
                    localizations.promptPage.disclosure,
                    localizations.promptPage.buttonSubmit,
                    localizations.capturePage.title ?: "",
                    localizations.capturePage.selfieHintTakePhoto,
                    localizations.capturePage.selfieHintCenterFace,
                    localizations.capturePage.selfieHintFaceTooClose,
                    localizations.capturePage.selfieHintFaceTooFar,
                    localizations.capturePage.selfieHintMultipleFaces,
                    localizations.capturePage.selfieHintFaceIncomplete,
                    localizations.capturePage.selfieHintPoseNotCenter,
                    localizations.capturePage.selfieHintLookLeft,
                    localizations.capturePage.selfieHintLookRight,
                    localizations.capturePage.selfieHintHoldStill,
                    localizations.pendingPage.title,
                    localizations.pendingPage.description,
                )

                // The when is exhaustive over the three capture methods, so a new constant would
                // fail to compile here instead of falling through.
                val selfieMode = when (state.selfieType) {
                    NextStep.Selfie.CaptureMethod.ONLY_CENTER -> SelfieMode.CenterOnly
                    NextStep.Selfie.CaptureMethod.PROFILE_AND_CENTER -> SelfieMode.ProfileAndCenter
                    NextStep.Selfie.CaptureMethod.CONFIGURABLE_POSES -> SelfieMode.ConfigurablePoses
                }

                // Configured poses win; otherwise the capture method decides the poses.
                val configuredPoses = state.orderedPoses
                // Example: orderedPoses [LEFT, CENTER] gives [Left, Center]. A null or empty list
                // with PROFILE_AND_CENTER or CONFIGURABLE_POSES gives Center, Left, Right, and
                // with ONLY_CENTER gives just Center.
                val poses = if (!configuredPoses.isNullOrEmpty()) {
                    configuredPoses.map { pose ->
                        when (pose) {
                            NextStep.Selfie.SelfiePose.CENTER -> SelfieCapture.PoseType.Center
                            NextStep.Selfie.SelfiePose.LEFT -> SelfieCapture.PoseType.Left
                            NextStep.Selfie.SelfiePose.RIGHT -> SelfieCapture.PoseType.Right
                        }
                    }
                } else {
                    when (state.selfieType) {
                        NextStep.Selfie.CaptureMethod.ONLY_CENTER -> listOf(SelfieCapture.PoseType.Center)
                        NextStep.Selfie.CaptureMethod.PROFILE_AND_CENTER,
                        NextStep.Selfie.CaptureMethod.CONFIGURABLE_POSES,
                        -> listOf(SelfieCapture.PoseType.Center, SelfieCapture.PoseType.Left, SelfieCapture.PoseType.Right)
                    }
                }

                // As in the government id branch, a missing asset config becomes a default
                // instance.
                val assetConfig = state.assetConfig ?: NextStep.Selfie.AssetConfig()
                val selectedVideoCaptureMethods = state.videoCaptureMethods.map { method -> VideoCaptureMethod.valueOf(method.toString()) }
                // The selfie package has its own VideoCaptureConfig type, hence the full name. Its
                // first argument is 60_000L.
                val videoCaptureConfig = com.jalrador.sdk2.inquiry.selfie.video_capture.VideoCaptureConfig(
                    60_000L,
                    state.enabledCaptureFileTypes,
                    selectedVideoCaptureMethods,
                    state.webRtcJwt,
                    state.audioEnabled,
                )
                // Positional props. The permission texts come from the prompt page and are passed
                // separately from textContent.
                val input = SelfieWorkflow.SelfieRenderProps(
                    state.sessionToken,
                    state.inquiryId,
                    state.fromComponent,
                    state.fromStep,
                    state.backStepEnabled,
                    state.cancelButtonEnabled,
                    state.fieldKeySelfie,
                    state.requireStrictSelfieCapture,
                    state.skipPromptPage,
                    textContent,
                    selfieMode,
                    poses,
                    localizations.promptPage.cameraPermissionsTitle,
                    localizations.promptPage.cameraPermissionsPrompt,
                    localizations.promptPage.cameraPermissionsAllowButtonText,
                    localizations.promptPage.cameraPermissionsCancelButtonText,
                    localizations.promptPage.microphonePermissionsTitle,
                    localizations.promptPage.microphonePermissionsPrompt,
                    localizations.promptPage.microphonePermissionsBtnContinueMobile,
                    localizations.promptPage.microphonePermissionsBtnCancel,
                    state.styles,
                    videoCaptureConfig,
                    assetConfig,
                )

                // The child is keyed by fromStep. A new step name starts a fresh selfie child,
                // while the same name keeps the existing child's state.
                val child = context.renderChild(selfieViewFactory, input, state.fromStep, SelfieStateHandler(this, state))
                val dragToDismissEnabled = state.transitionStatus != InquiryState.TransitioningBack.INSTANCE
                // The step screen carries the same key the child was rendered under.
                InquiryStepScreen(state.fromStep, child, dragToDismissEnabled)
            }

            is InquiryStep.UiStepRunning -> {
                // serverComponentErrors and finalStep are passed through from the step. The UI
                // child decides what to show with them.
                val input = UiWorkflow.Input(
                    state.sessionToken,
                    state.inquiryId,
                    state.components,
                    state.stepName,
                    state.backStepEnabled,
                    state.cancelButtonEnabled,
                    state.finalStep,
                    state.styles,
                    state.serverComponentErrors,
                )

                // This child is keyed by stepName rather than fromStep, so two UI steps with
                // different names never share child state.
                val child = context.renderChild(
                    uiViewFactory,
                    input,
                    state.stepName,
                    UiStateMapper(this, state),
                )
                // Named adds the step name to the rendering's identity, so consecutive UI steps
                // with different names are treated as different screens and not updated in place.
                val named = Named(child, state.stepName)
                val dragToDismissEnabled = state.transitionStatus != InquiryState.TransitioningBack.INSTANCE
                InquiryStepScreen(state.stepName, named, dragToDismissEnabled)
            }

            is InquiryStep.DocumentStepRunning -> {
                // The server's start page is mapped one to one onto the child's StartPage. The
                // when is exhaustive over both values.
                val config = state.documentStep.config
                val startPage = when (config.startPage) {
                    NextStep.Document.StartPage.PROMPT -> DocumentWorkflow.StartPage.Prompt
                    NextStep.Document.StartPage.REVIEW -> DocumentWorkflow.StartPage.Review
                }
                // Missing config values are defaulted here: back step off, cancel button on, the
                // shared default processing text position, and a default asset config.
                val documentProps = DocumentWorkflow.Input(
                    state.sessionToken,
                    state.inquiryId,
                    state.fromStep,
                    state.fromComponent,
                    config.localizations.promptPage.title,
                    config.localizations.promptPage.prompt,
                    config.localizations.promptPage.disclaimer,
                    config.localizations.promptPage.btnSubmit,
                    config.localizations.pendingPage.title,
                    config.localizations.pendingPage.description,
                    config.fieldKeyDocument,
                    config.kind,
                    config.documentId,
                    startPage,
                    state.pages,
                    config.documentFileLimit,
                    config.backStepEnabled ?: false,
                    config.cancelButtonEnabled ?: true,
                    config.localizations.promptPage.cameraPermissionsTitle,
                    config.localizations.promptPage.cameraPermissionsPrompt,
                    config.localizations.promptPage.cameraPermissionsAllowButtonText,
                    config.localizations.promptPage.cameraPermissionsCancelButtonText,
                    state.styles,
                    state.assetConfig ?: NextStep.Document.AssetConfig(),
                    config.pendingPageTextVerticalPosition ?: DEFAULT_PROCESSING_TEXT_POSITION,
                )

                // Keyed by fromStep, like the government id and selfie children.
                val child = context.renderChild(
                    documentViewFactory,
                    documentProps,
                    state.fromStep,
                    DocumentResultMapper(this, state),
                )
                val dragToDismissEnabled = state.transitionStatus != InquiryState.TransitioningBack.INSTANCE
                InquiryStepScreen(state.fromStep, child, dragToDismissEnabled)
            }

            is InquiryStep.Complete -> error("This state should never be reached.")
        }

        // shouldTransitionBack is the flag carried in from sendEnterState. Going back slides the
        // screen out, and any other entry slides it in.
        val transitionDirection =
            if (state.shouldTransitionBack) {
                ModalTransitionDirection.SLIDE_OUT
            } else {
                ModalTransitionDirection.SLIDE_IN
            }
        // Every rendering, including a Ready placeholder, is wrapped so the container can animate
        // in the chosen direction.
        val screen = ScreenWithTransition(rendering, transitionDirection)
        // In sandbox mode the screen gets a toggle action and a status getter, both bound to this
        // workflow. Otherwise it is returned bare.
        return if (sandboxConfig.isSandbox) {
            SandboxScreen(screen, ToggleSandboxStatusAction(this, context), SandboxStatusGetter(this))
        } else {
            screen
        }
    }

    /**
     * The step is written as parcel bytes. initialState reads the same bytes back with unmarshall
     * and readParcelable.
     */
    override fun snapshotState(state: InquiryStep): Snapshot = state.toSnapshot()
}
