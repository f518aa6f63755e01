/*
 * Runs a screen that lists learning, training and certification credentials and carries out the
 * action each one needs. When certification is enabled, the list comes from the interactor with a
 * video-center entry added; otherwise that entry is the whole list. The entries are grouped into
 * sections of adapter items. Two subjects shared by all items receive taps; each tap sets
 * selectedCredential, which the PDF upload, signature, manual-entry and training results then
 * update. The upload flow runs from onCertificatePDFSelected through handleUploadSuccess to either
 * manual entry or automatic submission, and it stores the uploaded URL and credential id for later
 * manual entry.
 */
package com.miroro.sparkdriver.features.training

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.HomeActivityAnalyticsManager
import com.miroro.sparkdriver.analytics.TrainingCertificationAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.data.model.common.OpenInputStreamException
import com.miroro.sparkdriver.data.model.reportIssue.UploadImageResponse
import com.miroro.sparkdriver.data.model.training.Category
import com.miroro.sparkdriver.data.model.training.CertificateStatus
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.data.model.training.CredentialSubmitResponse
import com.miroro.sparkdriver.features.training.view.CredentialListItem
import com.miroro.sparkdriver.features.training.wrapper.TrainingResourceWrapper
import com.miroro.sparkdriver.ui.ListHeader
import com.miroro.sparkdriver.util.LogMessagesUtil
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.io.Serializable

class TrainingCertificationPresenter(
    private val sparkLinkManager: SparkLinkManager,
    private val homeActivityAnalyticsManager: HomeActivityAnalyticsManager,
    private val featureFlagProvider: FeatureFlagProvider,
    private val interactor: TrainingCertificationInteractor,
    private val analyticsManager: TrainingCertificationAnalyticsManager,
    private val resourceProvider: TrainingResourceWrapper
) : LifecyclePresenter<ITrainingView>() {

    /**
     * This is the credential the next upload, signature or training result applies to. It is set
     * by the two click observers and by state restore. Its position is the index of its item in
     * the list last shown.
     */
    var selectedCredential: ObjectAndPosition<Credential>? = null
        private set
    /**
     * Only manuallyEnterCertificateDetailsOrSubmit writes this, using the first URL of an upload
     * response. Nothing in this class resets it, so it remains available for a later button tap on
     * the same credential.
     */
    private var uploadedUrl: String? = null
    /**
     * This pairs uploadedUrl with the credential selected when the upload finished, so manual
     * entry opens only for that credential.
     */
    private var uploadedCredentialId: String? = null

    fun onFragmentReady() {
        shouldShowCertificationSection()
    }

    /**
     * Any value that is not a Credential is ignored and the selection stays as it was. The saved
     * position is used until the next list load recomputes it in updateSelectedCredentialStatus.
     */
    fun onRestoreInstanceState(credential: Serializable, position: Int) {
        if (credential is Credential)
            this.selectedCredential = ObjectAndPosition(credential, position)
    }

    /**
     * This does nothing without a selection, so a button tap must come first. Progress starts at
     * PROGRESS_INITIAL_STEP here and is completed or hidden by the submission path that follows
     * handleUploadSuccess. doOnError hides progress before handleFailure marks the item.
     */
    fun onCertificatePDFSelected(uri: Uri) {
        selectedCredential?.let { selectedCredential ->
            interactor.uploadPdf(selectedCredential.data.id, uri).applySchedulers()
                .doOnSubscribe {
                    view?.run {
                        setupProgressBar(selectedCredential.data.institutionName)
                        setUploadProgressVisibility(true)
                        updateUploadProgress(PROGRESS_INITIAL_STEP)
                    }
                }
                .doOnError {
                    view?.setUploadProgressVisibility(false)
                }
                .subscribe(
                    ::handleUploadSuccess,
                    {
                        LogMessagesUtil.printErrorLog(TAG, it, "Error in upload certificate")
                        handleFailure(it)
                    }
                )
                .autoDispose()
        }
    }

    /**
     * Any non-String signature makes the call return silently. On success the credential captured
     * at call time is marked COMPLETED and only its row is refreshed. On failure its status is
     * left unchanged.
     */
    fun onDriverSignatureReceived(signatureBase64: Serializable, issueDate: Long) {
        if (signatureBase64 !is String) return
        selectedCredential?.let { selectedCredential ->
            interactor.submitAgreementDetails(
                selectedCredential.data, signatureBase64, issueDate
            )
                .applySchedulers()
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe(
                    {
                        selectedCredential.data.status = CertificateStatus.COMPLETED
                        view?.updateCertificationListItem(selectedCredential.position)
                    },
                    {
                        LogMessagesUtil.printErrorLog(
                            TAG,
                            it, "Error in submitting agreement"
                        )
                        view?.showSubmitFailedError()
                    }
                )
                .autoDispose()
        }
    }

    /**
     * The status is mapped as in handleSubmitCertificateSuccess. For example, REJECTED with
     * manualCertificateValidation on becomes NOT_SUPPORTED, and isManualEntryFlow then sends the
     * next button tap back to manual entry.
     */
    fun onManualEntryInfoSuccess(certificateStatus: CertificateStatus) {
        updateCertificateStatus(
            if (shouldTriggerManualEntryFlow(certificateStatus)) CertificateStatus.NOT_SUPPORTED
            else certificateStatus
        )
    }

    /**
     * This returns null when nothing is selected and Unit otherwise. In either case nothing is
     * sent to the interactor.
     */
    fun onTrainingSuccessful(): Unit? =
        selectedCredential?.let { selectedCredential ->
            selectedCredential.data.status = CertificateStatus.COMPLETED
            view?.updateCertificationListItem(selectedCredential.position)
            view?.showTrainingSuccessSnackbar(selectedCredential.data.institutionName)
        }

    private fun shouldShowCertificationSection() {
        // The view is set up before either branch. With certification disabled, no credentials are
        // requested and only the video-center entry is shown.
        view?.setupCredentialsView()
        if (featureFlagProvider.isCertificationEnabled) {
            loadCredentials()
        } else {
            handleOnlyVideoCenter()
        }
    }

    private fun loadCredentials() {
        // Progress is shown from subscription until the request ends either way. Both success and
        // failure end in handleCredentialsList, so a list is shown in both cases.
        interactor.getCredentials()
            .applySchedulers()
            .doOnSubscribe {
                view?.progressBarVisibility(true)
            }
            .doAfterTerminate {
                view?.progressBarVisibility(false)
            }
            .subscribe(
                ::handleCredentialListSuccess,
                ::handleCredentialListFailure
            )
            .autoDispose()
    }

    /**
     * Each CredentialListItem receives this subject, and it is subscribed once while the presenter
     * is constructed. Item taps are routed by category in handleCredentialClick.
     */
    val credentialClickObserver = PublishSubject.create<ObjectAndPosition<Credential>>()
        .also { certificationPubSub ->
            certificationPubSub
                .subscribe(
                    Consumer {
                        // The selection is set before routing so that later results, such as
                        // onTrainingSuccessful, apply to the tapped item.
                        selectedCredential = it
                        handleCredentialClick(it.data)
                    },
                    Consumer<Throwable> {
                        LogMessagesUtil.printErrorLog(
                            TAG,
                            it,
                            "Error on certificationClickObserver"
                        )
                    })
                .autoDispose()
        }

    /**
     * This receives taps on an item's action button, which lead either to manual entry or to
     * picking a PDF.
     */
    val buttonClickObserver = PublishSubject.create<ObjectAndPosition<Credential>>()
        .also { certificationPubSub ->
            certificationPubSub
                .subscribe(
                    Consumer {
                        selectedCredential = it
                        // The selection is stored first because onCertificatePDFSelected and
                        // navigateToManualEntryScreen read it or act on it.
                        decideFlowByCertificationStatus(it.data)
                    },
                    Consumer<Throwable> {
                        LogMessagesUtil.printErrorLog(
                            TAG,
                            it,
                            "Error on uploadButtonObserver"
                        )
                    })
                .autoDispose()
        }

    private fun decideFlowByCertificationStatus(credential: Credential) {
        // NOT_SUPPORTED and MANUAL_ENTRY_MANDATORY lead to manual entry. Every other status opens
        // the PDF picker and records an upload-click event that includes the flexible-template
        // flag.
        when {
            isManualEntryFlow(credential) -> {
                navigateToManualEntryScreen(credential)
            }
            else -> {
                view?.selectCertificateToUpload()
                analyticsManager.uploadClicked(
                    credential.id,
                    featureFlagProvider.isFlexibleTemplateEnabled
                )
            }
        }
    }

    private fun navigateToManualEntryScreen(credential: Credential) {
        // If no PDF has been uploaded for this credential in this presenter yet, nothing opens and
        // no analytics event is sent.
        uploadedUrl?.takeIf { uploadedCredentialId == credential.id }?.let {
            // The flexible-template flag picks which manual-entry screen opens, and both screens
            // receive the uploaded URL.
            if (featureFlagProvider.isFlexibleTemplateEnabled)
                view?.openManualEntryCertificationInfoScreen(credential, it)
            else view?.openManualEntryInfoScreen(credential, it)
            analyticsManager.onOpenManualEntryInfoScreen(
                credential.id,
                featureFlagProvider.isFlexibleTemplateEnabled
            )
        }
    }

    private fun isManualEntryFlow(credential: Credential): Boolean {
        return credential.status == CertificateStatus.NOT_SUPPORTED ||
                credential.status == CertificateStatus.MANUAL_ENTRY_MANDATORY
    }

    @VisibleForTesting
    internal fun handleCredentialListSuccess(credentialList: List<Credential>) {
        // The video-center entry is always added at the end, so three credentials from the
        // interactor give four entries. Their order is set later by section grouping.
        val newCredentialList = credentialList.toMutableList()
        newCredentialList += getVideoCenter()
        handleCredentialsList(newCredentialList)
    }

    @VisibleForTesting
    internal fun handleCredentialListFailure(error: Throwable) {
        // The video-center entry is still shown on failure before the error snackbar appears.
        handleOnlyVideoCenter()
        view?.showGenericErrorSnackBar()
        LogMessagesUtil.printErrorLog(TAG, error, "Error in loading credentials")
    }

    /**
     * The category GETTING_STARTED places this entry in the getting-started group of
     * addLearningSection. The empty second argument is passed to Credential as is.
     */
    private fun getVideoCenter() =
        Credential(
            resourceProvider.getTrainingCertificationMenuVideoCenterTitle(),
            "",
            resourceProvider.getTrainingCertificationVideoCenterUrl(),
            category = Category.GETTING_STARTED.name
        )

    private fun handleOnlyVideoCenter() {
        listOf(getVideoCenter()).run { handleCredentialsList(this) }
    }

    private fun handleCredentialsList(credentialsList: List<Credential>) {
        // This must run before the items are built. A reload returns new objects, so the locally
        // known status of the selection is copied onto the matching new object and the index of
        // its item is recomputed.
        updateSelectedCredentialStatus(credentialsList)
        val credentialItemsList = prepareCredentialListItems(credentialsList)
        // With an empty item list the view is not called and keeps whatever it showed before.
        if (credentialItemsList.isNotEmpty())
            view?.showCredentialsList(credentialItemsList)
    }

    private fun updateSelectedCredentialStatus(credentialsList: List<Credential>) {
        // If the selected id is not in the new list, the old object and old position are kept.
        // Otherwise the position comes from a trial build of the items, and indexOfFirst gives -1
        // when no CredentialListItem holds the new object. The trial build uses the same list and
        // grouping as handleCredentialsList, so the index matches the item shown.
        selectedCredential?.let {
            val updatedCredential =
                credentialsList.firstOrNull { credential -> credential.id == it.data.id }
            updatedCredential?.let { credential ->
                credential.status = it.data.status
                selectedCredential =
                    ObjectAndPosition(credential, prepareCredentialListItems(credentialsList)
                        .indexOfFirst { item -> (item as? CredentialListItem)?.credential == credential })
            }
        }
    }

    private fun prepareCredentialListItems(
        credentialList: List<Credential>
    ): ArrayList<AbstractFlexibleItem<*>> {
        val listItems = ArrayList<AbstractFlexibleItem<*>>()

        // groupBy may produce only one key or none at all. Learning entries are added before
        // certifications. For example, [certification A, training B, video center] becomes B,
        // video center, A.
        val credentialSections: Map<Boolean, List<Credential>> =
            credentialList.groupBy {
                Category.isCertification(it.category)
            }

        credentialSections[false]?.let {
            addLearningSection(listItems, it)
        }
        credentialSections[true]?.let {
            addCertificationsSection(listItems, it)
        }

        return listItems
    }

    private fun addCertificationsSection(
        listItems: MutableList<AbstractFlexibleItem<*>>,
        certifications: List<Credential>?
    ) {
        // All certification items share one header created in addAllCredentials.
        addAllCredentials(listItems, certifications, resourceProvider.getCertificationsListHeaderRes())
    }

    private fun addLearningSection(
        listItems: MutableList<AbstractFlexibleItem<*>>,
        learnings: List<Credential>
    ) {
        // Among the learning entries only the TRAINING and GETTING_STARTED groups are added, in
        // that order. Entries with any other non-certification category produce no item.
        val learningSections = learnings.groupBy { it.category }

        learningSections[Category.TRAINING.name]?.let {
            addTrainingCredentials(listItems, it)
        }
        learningSections[Category.GETTING_STARTED.name]?.let {
            addAllCredentials(listItems, it, resourceProvider.getLearningListHeaderRes())
        }
    }

    private fun addTrainingCredentials(
        listItems: MutableList<AbstractFlexibleItem<*>>, trainingCredentials: List<Credential>
    ) {
        val completedTrainings: Map<Boolean, List<Credential>> = trainingCredentials.groupBy {
            it.status == CertificateStatus.COMPLETED
        }

        // Unfinished trainings are listed before completed ones
        val learningListHeaderRes = resourceProvider.getLearningListHeaderRes()
        // Each call creates its own ListHeader. Unfinished trainings, completed trainings and
        // getting-started entries therefore get separate header objects that share the same
        // learning string resource.
        addAllCredentials(listItems, completedTrainings[false], learningListHeaderRes)
        addAllCredentials(listItems, completedTrainings[true], learningListHeaderRes)
    }

    private fun addAllCredentials(
        listItems: MutableList<AbstractFlexibleItem<*>>,
        credentialSection: List<Credential>?,
        headerStringRes: Int
    ) {
        // One header is shared by every item built in this call. A null section adds no items.
        val header = ListHeader(headerStringRes, R.layout.credential_header_list_item)
        credentialSection?.forEach { credential ->
            CredentialListItem(credential, header, buttonClickObserver, credentialClickObserver).run(listItems::add)
        }
    }

    private fun handleCredentialClick(credential: Credential) {
        // The checks run in order: certification opens its URL, agreement opens the agreement,
        // getting-started opens an in-app link, and anything else is handled as training.
        when {
            Category.isCategoryCertification(credential.category) -> {
                view?.openCertificationUrl(credential.trainingUrl)
            }
            Category.isCategoryAgreement(credential.category) -> {
                view?.openAgreementUrl(credential)
            }
            Category.isCategoryGettingStarted(credential.category) -> {
                onVideoCenterClicked(credential.institutionName, credential.trainingUrl)
            }
            else -> handleTrainingClick(credential)
        }
    }

    private fun handleTrainingClick(credential: Credential) {
        // INCOMPLETE and EXPIRED trainings are first reported as started to the interactor. Any
        // other status opens the training URL directly.
        if (credential.status == CertificateStatus.INCOMPLETE ||
            credential.status == CertificateStatus.EXPIRED
        )
            submitTrainingInProgress(credential)
        else
            view?.openTrainingUrl(credential)
    }

    private fun submitTrainingInProgress(credential: Credential) {
        interactor.submitTrainingInProgress(credential)
            .applySchedulers()
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe(
                {
                    // Only the local object is set to IN_PROGRESS before the URL opens. On failure
                    // the URL is not opened and the status stays as it was.
                    credential.status = CertificateStatus.IN_PROGRESS
                    view?.openTrainingUrl(credential)
                },
                {
                    LogMessagesUtil.printErrorLog(
                        TAG,
                        it,
                        "Error in submitting training with start time"
                    )
                    view?.showSubmitFailedError()
                }
            )
            .autoDispose()
    }

    private fun onVideoCenterClicked(title: String, url: String) {
        // The analytics event is sent before the link opens.
        homeActivityAnalyticsManager.trackTapVideoCenterMenu()
        sparkLinkManager.openInAppLink(title, url)
    }

    @VisibleForTesting
    internal fun handleUploadSuccess(uploadResponse: UploadImageResponse) {
        // Only the first URL is used. An empty list hides progress and falls back to the default
        // UPLOAD_FAILED status and message, because no exception is passed.
        if (uploadResponse.urls.isNotEmpty()) {
            manuallyEnterCertificateDetailsOrSubmit(uploadResponse.urls[0] as String)
        } else {
            view?.setUploadProgressVisibility(false)
            handleFailure()
        }
    }

    private fun manuallyEnterCertificateDetailsOrSubmit(url: String) {
        // Both values are stored before branching so that a later button tap can open manual entry
        // with this URL.
        uploadedUrl = url
        uploadedCredentialId = selectedCredential?.data?.id
        // With MANUAL_ENTRY_MANDATORY as the argument, the check reduces to the
        // manualCertificationEnabled flag. If it is on, automatic submission is skipped entirely.
        if (shouldTriggerManualEntryFlow(CertificateStatus.MANUAL_ENTRY_MANDATORY)) {
            triggerManualEntryFlow()
        } else {
            submitCertificate()
        }
    }

    /**
     * This is true for REJECTED with manualCertificateValidation, or for MANUAL_ENTRY_MANDATORY
     * with manualCertificationEnabled. Every other combination is false. For example, REJECTED
     * with only manualCertificationEnabled gives false.
     */
    private fun shouldTriggerManualEntryFlow(apiCertificateStatus: CertificateStatus) =
        (apiCertificateStatus == CertificateStatus.REJECTED &&
                featureFlagProvider.manualCertificateValidation) ||
                (apiCertificateStatus == CertificateStatus.MANUAL_ENTRY_MANDATORY &&
                        featureFlagProvider.manualCertificationEnabled)

    @VisibleForTesting
    internal fun handleSubmitCertificateSuccess(response: CredentialSubmitResponse) {
        updateCertificateStatus(
            if (shouldTriggerManualEntryFlow(response.status)) CertificateStatus.NOT_SUPPORTED
            else response.status
        )
    }

    private fun triggerManualEntryFlow() {
        // The manual-entry screen is not opened here. The new status makes the next button tap go
        // to navigateToManualEntryScreen, and progress is shown as complete before it is hidden.
        updateCertificateStatus(CertificateStatus.MANUAL_ENTRY_MANDATORY)
        view?.updateUploadProgress(PROGRESS_COMPLETED)
        view?.setUploadProgressVisibility(false)
    }

    private fun submitCertificate() {
        // Both a selection and an uploaded URL are needed. doFinally completes and hides the
        // progress on success and on error alike.
        selectedCredential?.let { selectedCredential ->
            uploadedUrl?.let { uploadedUrl ->
                interactor.submitAutoCertificateDetails(selectedCredential.data, uploadedUrl)
                    .applySchedulers()
                    .doFinally {
                        view?.updateUploadProgress(PROGRESS_COMPLETED)
                        view?.setUploadProgressVisibility(false)
                    }
                    .subscribe(
                        ::handleSubmitCertificateSuccess,
                        {
                            LogMessagesUtil.printErrorLog(
                                TAG,
                                it,
                                "Error in submitting certificate"
                            )
                            // No exception is passed, so a failed submission always shows
                            // UPLOAD_FAILED with the generic message.
                            handleFailure()
                        }
                    )
                    .autoDispose()
            }
        }
    }

    private fun updateCertificateStatus(
        apiCertificateStatus: CertificateStatus
    ) {
        // With no selection nothing changes. Otherwise only the stored position is refreshed, and
        // it may be -1 after a reload that could not find the item.
        selectedCredential?.let {
            it.data.status = apiCertificateStatus
            view?.updateCertificationListItem(it.position)
        }
    }

    private fun handleFailure(exception: Throwable? = null) {
        // The default is UPLOAD_FAILED with the generic message. An OpenInputStreamException means the
        // file could not be read, so a distinct status and message are used. With no selection,
        // nothing is shown.
        selectedCredential?.let {
            var errorString: String?
            it.data.status = CertificateStatus.UPLOAD_FAILED
            errorString = resourceProvider.getTrainingCertificationUploadFailed()
            if (exception is OpenInputStreamException) {
                it.data.status = CertificateStatus.UNABLE_TO_READ
                errorString = resourceProvider.getTrainingCertificationUnableToReadError()
            }
            view?.updateCertificationListItem(it.position)
            view?.showUploadFailedError(errorString)
        }
    }

    companion object {
        private const val TAG = "TrainingCertificationPresenter"
        /**
         * updateUploadProgress receives this value when an upload starts and PROGRESS_COMPLETED
         * once submission ends or manual entry is chosen.
         */
        private const val PROGRESS_INITIAL_STEP = 50
        private const val PROGRESS_COMPLETED = 100
    }

}
