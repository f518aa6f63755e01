/*
 * Drives a bug report screen: the user picks a feedback reason, writes a comment, attaches up to
 * ten images, and sends the report. Images from the camera or gallery are loaded as bitmaps,
 * compressed, saved to files and turned back into Uris, then listed in the view as ImageSection
 * items. On send, each attached image is uploaded as a multipart request, and each success adds to
 * a shared percentage. Once every upload has succeeded, the issue goes out with the collected
 * server URLs; with no images it is sent directly. imageLinks, alreadyUploadedList,
 * serverImageURLList and progressCount are shared between these flows, and initialize must run
 * first so that categories load and back clicks are handled.
 */
package com.miroro.sparkdriver.features.bugReport

import android.content.res.Resources
import android.net.Uri
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.reportIssue.FeedBackType
import com.miroro.sparkdriver.data.model.reportIssue.ImageMedia
import com.miroro.sparkdriver.data.model.reportIssue.ImageSection
import com.miroro.sparkdriver.data.model.reportIssue.ReportIssueResponse
import com.miroro.sparkdriver.data.model.reportIssue.UploadImageResponse
import com.miroro.sparkdriver.util.BitmapUtils
import com.miroro.sparkdriver.util.FileUtils
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Every subscription here is tied to the presenter lifecycle through autoDispose.
 */
class BugReportPresenter(
    private val interactor: BugReportInteractor,
    val fileUtils: FileUtils,
    private val resources : Resources,
    private val bitmapUtils: BitmapUtils
) : LifecyclePresenter<IBugReportView>() {

    /**
     * Set by cameraButtonClicked before the camera opens and read by onCaptureImageResult
     * afterwards; it stays null if the camera was never prepared.
     */
    private var currentPhotoUri: Uri? = null

    /**
     * Holds upload progress as a percentage. It is written from upload callbacks and read inside
     * flatMapSingle on the io scheduler, and it goes back to 0 whenever progress is hidden or
     * fails.
     */
    @Volatile
    var progressCount = 0
        private set

    /**
     * The first value is the primary reason id and the second is the optional secondary reason; a
     * null pair means no reason is selected.
     */
    private var selectedReasonsIdPair: Pair<Int, Int?>? = null

    /**
     * Raised by a failed upload and read by the same upload's doFinally, which then resets it so
     * the error marking runs once per failure.
     */
    private var showErrorImages = false

    /**
     * Uris of attached images in the order they are uploaded; the camera and gallery limits are
     * checked against its size.
     */
    private val imageLinks: ArrayList<Uri> = ArrayList()

    /**
     * Uris whose upload succeeded; on an upload error they are removed from imageLinks, so a retry
     * only uploads the rest.
     */
    private val alreadyUploadedList: ArrayList<Uri> = ArrayList()

    /**
     * A linked set keeps insertion order, so the view shows images in the order they were added.
     */
    private val imageSectionList = linkedSetOf<ImageSection>()

    /**
     * Server URLs from successful uploads, in completion order; the set drops a duplicate URL.
     */
    private val serverImageURLList = linkedSetOf<String>()

    /**
     * The view pushes a Unit here for each back click.
     */
    val navigationClickListener = PublishSubject.create<Unit>()

    /**
     * Property for storing comments
     */
    var comments: String = ""
        private set

    /**
     * View actions on selecting primary feedback
     */
    private fun checkFeedbackCauses() {
        // With no reason selected, the comment section and done button are disabled, and back
        // navigation is guarded only while images are attached.
        if (selectedReasonsIdPair == null) {
            view?.changeSpecificIssueLayoutVisibility(false)
            setupLayoutForNoneTypeSelected()
            view?.setNavigationBool(imageLinks.isNotEmpty())
        } else {
            view?.changeSpecificIssueLayoutVisibility(selectedReasonsIdPair?.second != null)
            view?.setNavigationBool(true)
            setupLayoutForAtLeastOneTypeSelected()
        }
    }

    /**
     * Verify the comment value before enable/disable send button
     */
    private fun checkCommentsValue() {
        if (comments.isNotEmpty()) {
            view?.enableDoneButton()
        } else {
            view?.disableDoneButton()
        }
    }

    /**
     * Returns an error Single with FileNotFoundException when fileUtils cannot resolve a file for
     * the Uri.
     */
    private fun createUploadImageSingle(imageUri: Uri): Single<UploadImageResponse> {
        val file = fileUtils.getFile(imageUri)
        if (file != null) {
            return interactor.uploadImage(getBody(file), getBodyEntity())
                .applySchedulers()
                .doOnSuccess {
                    // Recording the Uri here lets a later failure strip already-uploaded images
                    // from imageLinks.
                    alreadyUploadedList.add(imageUri)
                    // Only the first URL of each upload response is kept.
                    serverImageURLList.add(it.urls[0])
                }
                .doOnError {
                    // Example: a, b and c are attached, a succeeds and b fails, so imageLinks
                    // becomes [b, c] and both are marked as failed below.
                    imageLinks.removeAll(alreadyUploadedList)
                    showErrorImages = true
                }
                .doFinally {
                    if (showErrorImages) {
                        for (imageUri in imageLinks) {
                            val section = ImageSection(imageUri, false, "")
                            imageSectionList.remove(section)
                            section.setShowError(true)
                            imageSectionList.add(section)
                        }
                        addImageList(imageSectionList)
                        showErrorImages = false
                        checkCommentsValue()
                    }
                }
        }
        return Single.error(FileNotFoundException())
    }

    /**
     * Single.merge subscribes to all uploads together and emits each response as it arrives. An
     * error ends the whole stream, so the report is not sent.
     */
    private fun executeImageUploadSingles(uploadList: List<Single<UploadImageResponse>>) {
        setupUIForStartImageUpload()
        Single.merge(uploadList)
            .doOnNext {
                // Integer division gives each upload an equal share: with 3 images each adds 33,
                // for 99 in total.
                progressCount += (1 * 100) / uploadList.size
                view?.updateUploadProgress(progressCount)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // Runs on the main thread and re-enables the done button so the user can retry the
                // remaining images.
                setupUIforErrorImageUpload()
            }
            .observeOn(Schedulers.io())
            .flatMapSingle { response ->
                val comments = comments
                val pair = selectedReasonsIdPair
                // Without a selected reason the responses just pass through and no report is sent.
                if (comments != null && pair != null) {
                    // The report goes out once every upload has added its share of progress
                    if (progressCount >= 100 / uploadList.size * uploadList.size) {
                        // Example: with 7 images each share is 14, the threshold is 14 * 7 = 98,
                        // and the report fires on the seventh success.
                        val mediaList = serverImageURLList.map {
                            ImageMedia("IMAGE", it)
                        }
                        // The report response replaces the last upload response downstream; a
                        // failure shows a message on the main thread.
                        interactor.sendIssueToServer(pair, comments, mediaList)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError {
                                view?.showReportIssueFailedMessage()
                            }
                    } else {
                        Single.just(response)
                    }
                } else {
                    Single.just(response)
                }
            }
            .applySchedulers()
            .doFinally {
                // Runs on success, error and disposal, and resets progressCount through
                // hideProgress.
                hideProgress()
                checkCommentsValue()
            }
            .subscribe({
                // Upload responses also reach this callback; only the final report response opens
                // the success dialog.
                if (it is ReportIssueResponse) {
                    view?.setNavigationBool(false)
                    view?.openSuccessDialog()
                }
            }, {
                LogMessagesUtil.printErrorLog("BugReportPresenter", it)
            })
            .autoDispose()
    }

    /**
     * Returns server request body for image upload
     * @param file file that is sent in request
     */
    private fun getBody(file: File?): MultipartBody.Part {
        // Sends the file under the form field "data" as image/jpeg. createUploadImageSingle calls
        // it only with a non-null file.
        return MultipartBody.Part.createFormData(
            "data",
            file!!.name,
            file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        )
    }

    /**
     * Returns server request body for image upload
     */
    private fun getBodyEntity(): MultipartBody.Part {
        // Marks the upload with the "bug-reporting" entity type alongside the image part.
        return MultipartBody.Part.createFormData(
            "entity-type",
            "bug-reporting"
        )
    }

    /**
     * Hide progress bar
     */
    private fun hideProgress() {
        view?.showCancel(false)
        view?.loadingProgressBarVisibility(false)
        view?.setUploadProgressVisibility(false)
        progressCount = 0
    }

    /**
     * Load categories description
     */
    private fun loadCategories() {
        // On failure the view still gets a selectable fallback category from
        // setupUIForErrorFetchingTypes.
        interactor.reportIssueType()
            .applySchedulers()
            .doOnSubscribe {
                view?.loadingProgressBarVisibility(true)
            }
            .doFinally {
                view?.loadingProgressBarVisibility(false)
            }
            .subscribe({ issueTypeList ->
                view?.showIssueCategory(issueTypeList.feedbackTypes)
            }, {
                setupUIForErrorFetchingTypes(it)
            })
            .autoDispose()
    }

    /**
     * Keep listening whenever user clicks back button
     */
    private fun onNavigationClick() {
        // throttleFirst lets the first click in each 200 ms window through and drops the rest, so
        // repeated taps open one cancel dialog.
        navigationClickListener
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .subscribe {
                view?.showCancelReportDialog()
            }
            .autoDispose()
    }

    /**
     * Each Uri is loaded, compressed, saved and re-read as a file Uri; the resulting file Uri, not
     * the picked one, is attached.
     */
    private fun processImageData(observableData: Observable<Uri>) {
        view?.loadingProgressBarVisibility(true)
        observableData
            .flatMapSingle {
                bitmapUtils.getBitmap(it)
            }
            .flatMapSingle {
                bitmapUtils.compress(it)
            }
            .flatMapSingle {
                fileUtils.saveBitmapToFile(it)
            }
            .flatMapSingle {
                fileUtils.getUri(it)
            }
            .applySchedulers()
            .doOnDispose {
                // If the work is disposed midway, the view is redrawn with whatever images were
                // already added.
                addImageList(imageSectionList)
            }
            .doFinally {
                view?.loadingProgressBarVisibility(false)
            }
            .subscribe(
                {
                    val section = ImageSection(it, false, "")
                    section.setImageUri(it)
                    // addImage also re-evaluates the layout, so attaching an image can switch on
                    // back-navigation guarding.
                    addImage(it)
                    imageSectionList.add(section)
                    addImageList(imageSectionList)
                }, {
                    LogMessagesUtil.printErrorLog("BugReportPresenter", it)
                }
            )
            .autoDispose()
    }

    /**
     * Setup layout when at least one feedback type is selected
     */
    private fun setupLayoutForAtLeastOneTypeSelected() {
        view?.enableCommentSection()
        if (comments.isNotNullOrEmpty()) {
            view?.enableDoneButton()
        } else {
            view?.disableDoneButton()
        }
    }

    /**
     * Setup layout in case if no feedback type is selected
     */
    private fun setupLayoutForNoneTypeSelected() {
        view?.disableCommentSection()
        view?.disableDoneButton()
    }

    /**
     * Handle view if got any error in fetching report issue categories
     */
    private fun setupUIForErrorFetchingTypes(exceptionThrown: Throwable?) {
        // With no server categories, one fallback type with the default issue label and no
        // secondary reasons is offered, so selecting it sets the pair directly.
        val defaultOtherIssue = resources.getString(R.string.default_issue_type)
        val list = listOf(FeedBackType("100", defaultOtherIssue, arrayListOf()))
        view?.showIssueCategory(list)
        LogMessagesUtil.printErrorLog(
            "BugReportPresenter",
            exceptionThrown,
            "Error on loading categories so adding others option by default"
        )
    }

    /**
     * Also used by reportIssue when a report is sent without images.
     */
    private fun setupUIForStartImageUpload() {
        view?.showCancel(true)
        view?.setUploadProgressVisibility(true)
        view?.disableDoneButton()
    }

    /**
     * imageLinks already holds only the images that did not upload, so pressing done again retries
     * just those.
     */
    private fun setupUIforErrorImageUpload() {
        progressCount = 0
        view?.setUploadProgressVisibility(false)
        view?.showCancel(false)
        view?.showSomeImagesFailedMessage()
        view?.enableDoneButton()
    }

    /**
     * Property for storing selected issue type ID
     * Modify this Pair object only via its Setter Method
     */
    private fun setSelectedReasonsIdPair(value: Pair<Int, Int?>?) {
        // Every change of the selection goes through here so the layout always matches it.
        selectedReasonsIdPair = value
        checkFeedbackCauses()
    }

    fun addImage(imageUri: Uri) {
        imageLinks.add(imageUri)
        checkFeedbackCauses()
    }

    /**
     * Add Images to a bug report list
     *
     * @param bugImageList merged list of selected images in bug report
     */
    fun addImageList(bugImageList: Set<ImageSection>) {
        view?.showImages(bugImageList.toList())
    }

    /**
     * A null pair clears the selection, like clearPair.
     */
    fun addSelectedReasonsPair(pairData: Pair<Int, Int?>?) {
        setSelectedReasonsIdPair(pairData)
    }

    /**
     * Initiates the analyze process before sending data to server
     */
    fun analyzeAndSendToServer() {
        // A send collects server URLs from scratch unless earlier uploads were kept from a failed
        // batch.
        if (imageLinks.containsAll(alreadyUploadedList)) {
            // When nothing has been uploaded yet, alreadyUploadedList is empty, containsAll is
            // true, and earlier URLs are dropped.
            serverImageURLList.clear()
        }

        // One upload Single per attached image; executeImageUploadSingles subscribes to them.
        val list = imageLinks.map {
            createUploadImageSingle(it)
        }
        // With no attachments the report goes out with the current comment and no media.
        if (list.isEmpty()) {
            val comments = comments
            reportIssue(comments)
        } else {
            executeImageUploadSingles(list)
        }
    }

    fun cameraButtonClicked() {
        // defer runs createImageFile at subscription, so a failure reaches the error callback and
        // is logged instead of thrown here.
        Single.defer {
            Single.just(fileUtils.createImageFile())
                .flatMap { file ->
                    fileUtils.getUri(file).flatMap { Single.just(Pair(file, it)) }
                }
        }
            .applySchedulers()
            .subscribe({
                currentPhotoUri = it.second
                view?.openCamera(it.first)
            }, {
                LogMessagesUtil.printErrorLog("BugReportPresenter", it)
            })
            .autoDispose()
    }

    /**
     * Cancel the current image/report upload if any
     */
    fun cancelUpload() {
        // The rest of this method resets the upload UI and re-checks the done button against the
        // current comment.
        clear()
        hideProgress()
        checkCommentsValue()
        progressCount = 0
    }

    /**
     * Removing selected reasons pair
     */
    fun clearPair() {
        setSelectedReasonsIdPair(null)
    }

    fun initialize() {
        loadCategories()
        view?.disableCommentSection()
        view?.disableDoneButton()
        view?.setNavigationBool(false)
        onNavigationClick()
    }

    fun onCaptureImageResult() {
        // Ten attached images already block another capture.
        if (imageLinks.size > 9) {
            view?.showImageLimitationMessage()
        } else {
            currentPhotoUri?.let {
                processImageData(Observable.just(it))
            }
        }
    }

    fun onFragmentResultReceived(isBugReportCompleted: Boolean) {
        if (isBugReportCompleted) {
            view?.closeScreen()
        }
    }

    fun onGallerySelection(uris: List<Uri>) {
        val noOfImageSelected = uris.size
        // The whole selection is rejected if it would pass ten: 8 attached plus 3 picked is 11.
        if (noOfImageSelected + imageLinks.size > 10) {
            view?.showImageLimitationMessage()
        } else {
            processImageData(Observable.fromIterable(uris))
        }
    }

    /**
     * Remove Images to a bug report list
     *
     * @param imageSection object to be remove in bug report
     */
    fun removeImage(imageSection: ImageSection) {
        // Removing both entries keeps the displayed list and the upload list in step.
        imageSectionList.remove(imageSection)
        imageLinks.remove(imageSection.imageUri)
        checkFeedbackCauses()
    }

    /**
     * Send Selected Issue and Comments to the server
     * @param comments additional information of an issue
     */
    fun reportIssue(comments: String) {
        // Sends the report without media; a missing reason only logs.
        selectedReasonsIdPair?.let {
            interactor.sendIssueToServer(it, comments)
                .applySchedulers()
                .doOnSubscribe {
                    setupUIForStartImageUpload()
                }
                .subscribe({ response ->
                    hideProgress()
                    view?.setNavigationBool(false)
                    view?.openSuccessDialog()
                }, { error ->
                    view?.showReportIssueFailedMessage()
                    view?.setUploadProgressVisibility(false)
                    view?.enableDoneButton()
                    view?.showCancel(false)
                })
                .autoDispose()
        } ?: kotlin.run {
            LogMessagesUtil.printErrorLog("BugReportPresenter",
                "selectedReasonsIdPair is empty")
        }
    }

    /**
     * Comments fetched from the view
     * @param value comment string
     */
    fun setComments(value: String) {
        // The value is echoed to the view before the done button is re-checked, so an empty string
        // disables it.
        comments = value
        view?.addText(value)
        checkCommentsValue()
    }

    fun setProgressCount(progressCount: Int) {
        this.progressCount = progressCount
    }

    fun validateSecondaryReasons(feedBackType: FeedBackType) {
        // A type with secondary reasons asks the user to pick one; otherwise its id is stored with
        // a null second value, which hides the specific-issue layout.
        if (!feedBackType.secondaryReasons.isNullOrEmpty()) {
            view?.displaySelectSecondaryReasonBottomSheet(feedBackType)
        } else {
            addSelectedReasonsPair(Pair(feedBackType.id.toInt(), null))
        }
    }
}
