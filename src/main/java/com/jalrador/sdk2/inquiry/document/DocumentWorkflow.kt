/*
 * Drives a document step through one state: a DocumentList of files, an optional server document
 * id, a submit status, an error and the page shown. Render starts workers from that state. The
 * first picked file still on the device uploads unless an error is showing, the picker runs while
 * picking is set, and submit runs while Submitting with a document id. Each worker's result
 * updates the state, which starts the next worker on the following render. Submit's outcome and
 * the user's back and close leave the step as outputs, and the state is saved to and restored from
 * a snapshot.
 */
package com.jalrador.sdk2.inquiry.document

import android.content.Context
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.document.network.DocumentService
import com.jalrador.sdk2.inquiry.launchers.DocumentsSelectWorker
import com.jalrador.sdk2.inquiry.launchers.LaunchDocumentPicker
import com.jalrador.sdk2.inquiry.launchers.Launchers
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.PendingPageTextPosition
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
import com.jalrador.sdk2.inquiry.shared.navigation.BackNavigation
import coil.ImageLoader
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.parcelize.Parcelize

/**
 * Runs a document step: the picked files are uploaded to a document the server creates for the
 * step, one at a time, and submit hands the document in. Done hands [DocumentOutput.Next] to the
 * inquiry, which then asks for its next step; back, cancel and failures are handed on too. The
 * step shows its selection page (the files picked so far) and its review page (submit); [imageLoader]
 * shows the pictures among the files (the app's loader when null). With [launchers], the add-file tile
 * opens the system's document picker and the files picked are copied and uploaded.
 */
internal class DocumentWorkflow(
    private val service: DocumentService,
    private val imageLoader: ImageLoader? = null,
    context: Context? = null,
    launchers: Launchers? = null,
) : StatefulWorkflow<DocumentWorkflow.Input, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput, Any>() {

    data class Input(
        val sessionToken: String,
        val inquiryId: String,
        val fromStep: String,
        val fromComponent: String,
        val title: String,
        val prompt: String,
        val disclaimer: String,
        val submitButtonText: String,
        val pendingTitle: String,
        val pendingDescription: String,
        val fieldKeyDocument: String,
        val kind: String,
        val documentId: String?,
        val startPage: StartPage,
        val pages: DocumentStepState,
        val documentFileLimit: Int,
        val backStepEnabled: Boolean,
        val cancelButtonEnabled: Boolean,
        val cameraPermissionsTitle: String,
        val cameraPermissionsPrompt: String,
        val cameraPermissionsAllowButtonText: String,
        val cameraPermissionsCancelButtonText: String,
        val styles: StepStyles.DocumentStepStyle?,
        val assetConfig: NextStep.Document.AssetConfig,
        val pendingPageTextVerticalPosition: PendingPageTextPosition,
    )

    enum class StartPage { Prompt, Review }

    sealed class DocumentOutput {
        object Back : DocumentOutput()

        /** The user asked to leave the inquiry. */
        object Continue : DocumentOutput()

        /** The document was submitted. */
        object Next : DocumentOutput()

        class ErrorResult(val error: InternalErrorInfo) : DocumentOutput()
    }

    /** The step's files, the server's document once created, and how far the step is. */
    sealed class CameraState : Parcelable {
        abstract val documents: List<DocumentItem>
        abstract val documentId: String?

        enum class SubmitStatus { ReadyToSubmit, Submitting }

        @Parcelize
        data class DocumentList(
            override val documents: List<DocumentItem>,
            override val documentId: String?,
            val submitStatus: SubmitStatus?,
            val error: String?,
            val page: StartPage = StartPage.Review,
            val picking: Boolean = false,
        ) : CameraState()
    }

    sealed class Screen {
        class DocumentRendering(
            val title: String,
            val body: String?,
            val disclaimer: String,
            val documents: List<DocumentItem>,
            val canAddMore: Boolean,
            val isSubmitting: Boolean,
            val submitButtonText: String,
            val submitButtonEnabled: Boolean,
            val error: String?,
            val styles: StepStyles.DocumentStepStyle?,
            val imageLoader: ImageLoader?,
            val navigationState: BackNavigation,
            val onDocumentsSelected: (List<String>) -> Unit,
            val onAddDocumentClick: () -> Unit,
            val onRemoteItemSelected: (DocumentItem.RemoteDocumentItem) -> Unit,
            val onSubmit: () -> Unit,
            val onErrorDismissed: () -> Unit,
            val onBack: () -> Unit,
            val onClose: () -> Unit,
        ) : Screen()

        /** The selection page: the files picked so far, a tile to add one, and continue to the review. */
        class DocumentSelectionRendering(
            val title: String,
            val prompt: String?,
            val helpText: String,
            val review: DocumentRendering,
            val continueButtonEnabled: Boolean,
            val onContinue: () -> Unit,
        ) : Screen()
    }

    /**
     * The picker exists only when both a context and launchers are given; without it the add tile
     * switches to the selection page but opens no picker.
     */
    private val picker = if (context != null && launchers != null) DocumentsSelectWorker(context, LaunchDocumentPicker(launchers)) else null

    /**
     * A restored snapshot wins over the props. A fresh state has no files, no submit status and no
     * error, starts on the props' page and reuses any document id the props carry.
     */
    override fun initialState(props: Input, snapshot: Snapshot?): CameraState =
        snapshot?.toParcelable<CameraState>() ?: CameraState.DocumentList(emptyList(), props.documentId, null, null, props.startPage)

    override fun render(renderProps: Input, renderState: CameraState, context: RenderContext): Any {
        // DocumentList is the only kind of CameraState, so this cast holds for every state.
        val state = renderState as CameraState.DocumentList
        // Files are uploaded one at a time, in the order they were picked; the same file picked
        // twice is uploaded twice, so a file is told apart by its place in the list.
        val pendingIndex = state.documents.indexOfFirst { it is DocumentItem.LocalDocumentItem }
        // For example, [remote, local a, local b] gives index 1, so a uploads first and b waits
        // until a is replaced by its remote item.
        val pending = state.documents.getOrNull(pendingIndex) as DocumentItem.LocalDocumentItem?
        if (pending != null && state.error == null) {
            val worker = UploadDocumentWorker(renderProps, state.documentId, pending, service)
            // The key pairs the position with the path, so re-rendering keeps the same upload
            // running, and a new pending file starts a new one.
            context.runningWorker(worker, "$pendingIndex:${pending.absoluteFilePath}") { result ->
                action("upload") {
                    val current = this.state as CameraState.DocumentList
                    // Progress changes only the percent at the pending position. Uploaded swaps in
                    // the server's item and records its document id. Failed drops the file and
                    // keeps the error's message, or a default text when the error has none.
                    this.state = when (result) {
                        is UploadDocumentWorker.Result.Progress -> current.copy(
                            documents = current.documents.toMutableList().also { it[pendingIndex] = pending.copy(uploadProgress = result.percent) },
                        )
                        is UploadDocumentWorker.Result.Uploaded -> current.copy(
                            documents = current.documents.toMutableList().also { it[pendingIndex] = result.item },
                            documentId = result.documentId,
                        )
                        is UploadDocumentWorker.Result.Failed -> current.copy(
                            documents = current.documents.filterIndexed { index, _ -> index != pendingIndex },
                            error = result.error.message ?: "The file could not be uploaded.",
                        )
                    }
                }
            }
        }
        // Both a requested pick and a picker are needed; the key is fixed, so one pick runs at a
        // time.
        if (state.picking && picker != null) {
            context.runningWorker(picker, "picker") { result ->
                action("picked") {
                    // Picking is cleared before the paths are added, so an empty or partial result
                    // also ends the pick.
                    this.state = (this.state as CameraState.DocumentList).copy(picking = false)
                    addDocuments(
                        when (result) {
                            is DocumentsSelectWorker.Result.Success -> result.filePaths
                            is DocumentsSelectWorker.Result.Partial -> result.filePaths
                            DocumentsSelectWorker.Result.Empty -> emptyList()
                        },
                    )
                }
            }
        }
        val documentId = state.documentId
        // The document id is the worker key, so repeated renders while Submitting keep a single
        // submission.
        if (state.submitStatus == CameraState.SubmitStatus.Submitting && documentId != null) {
            context.runningWorker(SubmitDocumentWorker(renderProps, documentId, service), documentId) { error ->
                action("submit") {
                    // A null result means the server took the document and goes to
                    // FinishedOutputAction; an error is handed out as ErrorResult.
                    if (error == null) FinishedOutputAction(this) else setOutput(DocumentOutput.ErrorResult(error))
                }
            }
        }
        // True when at least one file exists and every file is on the server; it gates continue,
        // and together with no submit in progress it gates submit.
        val uploaded = state.documents.isNotEmpty() && pending == null
        // canAddMore compares the count to the limit, so a limit of 3 with 2 files allows one
        // more; navigation is disabled once a submit has started.
        val rendering = Screen.DocumentRendering(
            title = renderProps.title,
            body = renderProps.prompt,
            disclaimer = renderProps.disclaimer,
            documents = state.documents,
            canAddMore = state.documents.size < renderProps.documentFileLimit,
            isSubmitting = state.submitStatus == CameraState.SubmitStatus.Submitting,
            submitButtonText = renderProps.submitButtonText,
            submitButtonEnabled = uploaded && state.submitStatus == null,
            error = state.error,
            styles = renderProps.styles,
            imageLoader = imageLoader,
            navigationState = BackNavigation(
                shouldShowBackButton = renderProps.backStepEnabled,
                shouldShowCancelButton = renderProps.cancelButtonEnabled,
                isExternalInquiry = false,
                isNavigationEnabled = state.submitStatus == null,
            ),
            onDocumentsSelected = context.eventHandler { paths: List<String> -> addDocuments(paths) },
            // Files are added on the selection page, through the picker where there is one.
            onAddDocumentClick = context.eventHandler {
                // Switches to the selection page whatever page was showing; picking is set only
                // when a picker exists, so without one, files arrive only through
                // onDocumentsSelected.
                this.state = (this.state as CameraState.DocumentList).copy(page = StartPage.Prompt, picking = picker != null)
            },
            // No page previews a file the server holds.
            onRemoteItemSelected = context.eventHandler { _: DocumentItem.RemoteDocumentItem -> },
            onSubmit = context.eventHandler {
                val current = this.state as CameraState.DocumentList
                // Submit is ignored until the server document exists and no file is still waiting
                // to upload.
                if (current.documentId != null && current.documents.none { it is DocumentItem.LocalDocumentItem }) {
                    this.state = current.copy(submitStatus = CameraState.SubmitStatus.Submitting)
                }
            },
            onErrorDismissed = context.eventHandler { this.state = (this.state as CameraState.DocumentList).copy(error = null) },
            onBack = context.eventHandler { if (props.backStepEnabled) setOutput(DocumentOutput.Back) },
            onClose = context.eventHandler { CancelledOutputAction(this) },
        )
        // The review page is the DocumentRendering alone; the selection page wraps it, so both
        // pages share the same handlers and state.
        if (state.page == StartPage.Review) return rendering
        return Screen.DocumentSelectionRendering(
            title = renderProps.title,
            prompt = renderProps.prompt,
            helpText = renderProps.disclaimer,
            review = rendering,
            continueButtonEnabled = uploaded,
            onContinue = context.eventHandler {
                // Continue only changes the page; it is enabled on the same all-uploaded condition
                // that submit checks.
                this.state = (this.state as CameraState.DocumentList).copy(page = StartPage.Review)
            },
        )
    }

    private fun WorkflowAction<Input, CameraState, DocumentOutput>.Updater.addDocuments(paths: List<String>) {
        val current = this.state as CameraState.DocumentList
        // Files past the step's limit are dropped.
        val room = (props.documentFileLimit - current.documents.size).coerceAtLeast(0)
        @Suppress("UNCHECKED_CAST")
        val added = UploadItemMapper.toUploadItems(paths.take(room)) as List<DocumentItem>
        // Adding files also clears any error, which lets a paused upload queue start again.
        this.state = current.copy(documents = current.documents + added, error = null)
    }

    /**
     * Saved as a parcelable, which initialState reads back.
     */
    override fun snapshotState(state: CameraState): Snapshot = state.toSnapshot()
}
