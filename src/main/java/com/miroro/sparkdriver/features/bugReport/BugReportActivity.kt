/*
 * Runs the bug report screen as the view half of a presenter pair. User actions go to
 * BugReportPresenter: category chips, secondary reasons, comments, gallery picks, camera shots,
 * back navigation and send. The presenter calls back through the IBugReportView methods to toggle
 * progress bars, buttons, messages and image thumbnails. Gallery and camera flows both pass
 * through runtime permission checks, and each leads to a rationale dialog or a settings dialog
 * when access is refused. All result launchers are property initializers, so they are registered
 * before the activity starts, as the Activity Result API requires.
 */
package com.miroro.sparkdriver.features.bugReport

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.BulletSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.reportIssue.FeedBackType
import com.miroro.sparkdriver.data.model.reportIssue.ImageSection
import com.miroro.sparkdriver.data.model.reportIssue.SecondaryReason
import com.miroro.sparkdriver.databinding.ActivityBugReportBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.features.bugReport.addComment.AddCommentIssueActivity
import com.miroro.sparkdriver.features.bugReport.cancelConfirmation.BugReportCancelConfirmationBottomSheet
import com.miroro.sparkdriver.features.bugReport.successReport.IssueReportSuccessDialogFragment
import com.miroro.sparkdriver.features.bugReport.view.BugImageAdapter
import com.miroro.sparkdriver.features.bugReport.view.SelectSecondaryReasonBottomSheet
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import java.io.File
import javax.inject.Inject

/**
 * Implements IBugReportView for presenter callbacks, and BugImageAdapter.SingleClickListener so
 * thumbnail remove clicks come back to onRemoveImageClicked.
 */
class BugReportActivity : BaseActivity<ActivityBugReportBinding>(), IBugReportView,
    BugImageAdapter.SingleClickListener {

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var presenter: BugReportPresenter

    /**
     * Built with this activity as the listener, which ties every thumbnail removal to
     * presenter.removeImage.
     */
    private val imageAdapter = BugImageAdapter(listener = this)

    companion object {
        // Fragments post their result under this key, and the boolean under
        // BUG_REPORT_IS_COMPLETED is read with a default of false when absent.
        const val BUG_REPORT_DATA_REQUEST_KEY = "bugReportDataRequestKey"
        const val BUG_REPORT_IS_COMPLETED = "isCompleted"
        private const val TAG = "BugReportFragment"
        private const val INTENT_TYPE_IMAGE = "image/*"
        // Together these make BulletSpan cover the whole text from index 0, with flags 0 and a 15
        // pixel gap between bullet and text.
        private const val BULLET_START = 0
        private const val BULLET_FLAG = 0
        private const val BULLET_GAP = 15

        fun createInstance(context: Context): Intent = Intent(context, BugReportActivity::class.java)
    }

    /**
     * Only the "commentsIssue" string extra is used; a missing extra leaves the presenter's
     * comments unchanged.
     */
    private val addCommentIssueActivityResultLauncher =
        onActivityOkResult(this) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("commentsIssue")?.let {
                    presenter.setComments(it)
                }
            }
        }

    /**
     * On grant the pick flow restarts; on denial checkPickImagePermission picks either the
     * rationale dialog or the open-settings dialog.
     */
    private val requestPickImagePermissionResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                pickImage()
            } else {
                checkPickImagePermission()
            }
        }

    private val pickImageResultLauncher =
        onActivityOkResult(this) { result ->
            val intentData = result.data
            // clipData carries a multi-selection, so every item's URI is copied in order, e.g.
            // three picked images give a three-element list.
            val listOfUri: List<Uri>? = if (intentData != null && intentData.clipData != null) {
                intentData.clipData?.let { clipData ->
                    val uriList = mutableListOf<Uri>()
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        uriList.add(uri)
                    }
                    uriList
                }
            } else {
                // A single pick arrives in data and becomes a one-element list; if neither is set
                // the list is null and the presenter is not called.
                intentData?.data?.let { singleDataUri ->
                    listOf(singleDataUri)
                }
            }
            listOfUri?.let { uris -> presenter.onGallerySelection(uris) }
        }

    /**
     * The request array holds only CAMERA, so the map normally has one entry.
     */
    private val requestCameraPermissionResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val grantedPermissions = permissions.map { it.value }
            // An empty result map is treated like a full grant, so the presenter restarts the
            // camera flow in both cases.
            if (grantedPermissions.isEmpty() || grantedPermissions.all { it }) {
                presenter.cameraButtonClicked()
            } else {
                // True after an ordinary denial, when a rationale may be shown; false after a
                // permanent denial, which leads to the settings dialog and an error log.
                if (shouldShowRequestPermissionRationale(CAMERA)) {
                    showPermissionDialog(
                        title = R.string.report_issue_camera_storage_rationale_title,
                        message = R.string.report_issue_camera_storage_rationale_description,
                        positiveButton = R.string.report_issue_give_permission,
                        negativeButton = R.string.report_issue_skip,
                        onAcceptClick = {
                            requestCameraPermission()
                        },
                        onCancelClick = {
                            explainCameraFeatureWontWork()
                        }
                    )
                } else {
                    explainCameraFeatureWontWork()
                    logger.printErrorLog(
                        TAG,
                        message = "Camera and External Storage Permission denied indefinitely"
                    )
                }
            }
        }

    /**
     * The photo is written to the EXTRA_OUTPUT URI given in openCamera, so nothing is read from
     * the result intent here.
     */
    private val takePictureIntentResultLauncher =
        onActivityOkResult(this) {
            presenter.onCaptureImageResult()
        }

    override fun inflateBinding(): ActivityBugReportBinding = ActivityBugReportBinding.inflate(layoutInflater)

    override fun initializePresenter() {
        // attachView runs first so that any view calls made during initialize already reach this
        // activity.
        presenter.attachView(this, lifecycle)
        presenter.initialize()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        setupToolbar()
        trackTappedEvent("reportAnIssue", OpenScreen.HELP_SCREEN)
        // Only the first device-info line is bulleted, using getBulletedText below.
        binding.generalInfoTextLine1.text = getText(R.string.information_about_your_device_1).getBulletedText()
        binding.imageList.apply {
            // The empty_divider drawable is used as a decoration between flex lines, so the
            // spacing between thumbnail rows comes from that drawable's size.
            addItemDecoration(
                FlexboxItemDecoration(this@BugReportActivity).apply {
                    setDrawable(ContextCompat.getDrawable(this@BugReportActivity, R.drawable.empty_divider))
                    setOrientation(FlexboxItemDecoration.HORIZONTAL)
                }
            )
            layoutManager = flexLayout(this@BugReportActivity)
            adapter = imageAdapter
        }
        // Whether the report may be sent is decided inside the presenter; the view only forwards
        // the tap.
        binding.sendButton.clickWithDebounce {
            presenter.analyzeAndSendToServer()
        }
        binding.reportText.clickWithDebounce {
            showAddCommentActivity()
        }
        binding.cameraButton.clickWithDebounce {
            presenter.cameraButtonClicked()
        }
        binding.galleryButton.clickWithDebounce {
            pickImage()
        }
        // Registered with this activity as lifecycle owner, so results are delivered only while it
        // is active.
        setBugReportFragmentResultListener()
    }

    private fun setupToolbar() {
        showBackButton()
        setToolbarTitle(R.string.report_an_issue)
        getToolbar()?.setNavigationOnClickListener {
            // The toolbar back tap is pushed into the presenter's stream, and the presenter
            // chooses between closing and showing the cancel dialog.
            presenter.navigationClickListener.onNext(Unit)
        }
    }

    private fun setBugReportFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener(
            BUG_REPORT_DATA_REQUEST_KEY,
            this
        ) { _, bundle ->
            presenter.onFragmentResultReceived(bundle.getBoolean(BUG_REPORT_IS_COMPLETED, false))
        }
    }

    /**
     * Also called again after the permission is granted in
     * requestPickImagePermissionResultLauncher.
     */
    private fun pickImage() {
        if (permissionManager.hasPickImagePermission()) {
            launchIntentActionPick()
        } else {
            requestPickImagePermission()
        }
    }

    /**
     * Method to grab images and select multiple by using PICK intent
     * and GET_CONTENT case for any file manager set like Files by samsung, for example
     */
    private fun launchIntentActionPick() {
        // Set when either intent resolves; stays false only when no app can handle either, which
        // triggers the snackbar.
        var isGalleryFounded = false
        val pickImageIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.INTERNAL_CONTENT_URI
        ).apply {
            // EXTRA_ALLOW_MULTIPLE lets the picker return several images through clipData, handled
            // in pickImageResultLauncher.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            type = INTENT_TYPE_IMAGE
        }
        val getContentIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            type = INTENT_TYPE_IMAGE
        }
        // The component is pinned to the resolved activity, so the launch goes straight there.
        pickImageIntent.resolveActivity(packageManager)?.also {
            pickImageIntent.component = it
            pickImageResultLauncher.launch(pickImageIntent)
            isGalleryFounded = true
        } ?: getContentIntent.resolveActivity(packageManager)?.also {
            getContentIntent.component = it
            pickImageResultLauncher.launch(getContentIntent)
            isGalleryFounded = true
        }
        if (!isGalleryFounded) Snackbar.make(binding.root, R.string.no_gallery_app, Snackbar.LENGTH_LONG).show()
    }

    private fun requestPickImagePermission() {
        // The permission name comes from PermissionManager, so this activity does not hard-code
        // which storage permission applies.
        requestPickImagePermissionResultLauncher.launch(permissionManager.getPickImagePermissionName())
    }

    private fun checkPickImagePermission() {
        // Reached only after a denial: a true rationale check means the user may still be asked,
        // otherwise the settings route is the only way left.
        if (shouldShowRequestPermissionRationale(permissionManager.getPickImagePermissionName())) {
            showPickImagePermissionDialog()
        } else {
            explainStorageFeatureWontWork()
            logger.printErrorLog(TAG, message = "External Storage Permission denied indefinitely")
        }
    }

    private fun showPickImagePermissionDialog() {
        showPermissionDialog(
            title = R.string.report_issue_storage_rationale_title,
            message = R.string.report_issue_storage_rationale_description,
            positiveButton = R.string.report_issue_give_permission,
            negativeButton = R.string.report_issue_skip,
            onAcceptClick = { requestPickImagePermission() },
            onCancelClick = { explainStorageFeatureWontWork() }
        )
    }

    // This is used when the user is on "don't ask again" selection
    // for the permission or permanently denied
    private fun explainStorageFeatureWontWork() {
        showPermissionDialog(
            title = R.string.report_issue_storage_rationale_title,
            message = permissionManager.getStorageFeatureWontWorkMessage(),
            positiveButton = R.string.report_issue_open_settings,
            negativeButton = R.string.report_issue_skip,
            onAcceptClick = { openPermissionSettings() },
            onCancelClick = { }
        )
    }

    private fun requestCameraPermission() {
        // Only CAMERA is requested, although the dialogs around it use camera-and-storage texts.
        requestCameraPermissionResultLauncher.launch(arrayOf(CAMERA))
    }

    private fun explainCameraFeatureWontWork() {
        showPermissionDialog(
            title = R.string.report_issue_camera_storage_rationale_title,
            message = R.string.report_issue_no_camera_storage_permission_settings,
            positiveButton = R.string.report_issue_open_settings,
            negativeButton = R.string.report_issue_skip,
            onAcceptClick = { openPermissionSettings() },
            onCancelClick = { }
        )
    }

    override fun showSomeImagesFailedMessage() {
        showErrorSnackBar(this, binding.snackPosition, getString(R.string.some_images_failed), R.color.sw_dark_red)
    }

    override fun updateUploadProgress(progress: Int) {
        // The value is passed straight to the ProgressBar, which limits it to its own range.
        binding.sendingProgressBarView.sendingProgressBar.progress = progress
    }

    override fun setupProgressBar(message: String) {
        // The super<IBugReportView> qualifier picks the interface's default body over any
        // implementation inherited from BaseActivity.
        super<IBugReportView>.setupProgressBar(message)
    }

    override fun loadingProgressBarVisibility(visible: Boolean) {
        binding.loadingProgressBar.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setUploadProgressVisibility(visible: Boolean) {
        binding.sendingProgressBarView.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun displaySelectSecondaryReasonBottomSheet(
        feedBackType: FeedBackType,
        selectedSecondaryReason: SecondaryReason?
    ) {
        // When a reason is picked, the category and reason ids are stored as an Int pair, e.g.
        // category 2 with reason 7 becomes Pair(2, 7), and the chosen reason is then shown.
        val bottomSheet = SelectSecondaryReasonBottomSheet.createInstance(
            feedBackType,
            selectedSecondaryReason
        ) { reason ->
            presenter.addSelectedReasonsPair(
                Pair(
                    feedBackType.id.toInt(),
                    reason.id.toInt()
                )
            )
            renderSpecificIssue(reason, feedBackType)
        }
        showBottomSheet(bottomSheet)
    }

    override fun changeSpecificIssueLayoutVisibility(visibility: Boolean) {
        // GONE rather than INVISIBLE, so the hidden section takes no space in the layout.
        val value = if (visibility) View.VISIBLE else View.GONE
        binding.layoutSpecificIssue.root.visibility = value
    }

    override fun showCancel(showClose: Boolean) { /* No need to implement this for this view */ }

    override fun closeScreen() {
        finish()
    }

    override fun openSuccessDialog() {
        showDialog(IssueReportSuccessDialogFragment())
    }

    override fun showIssueCategory(reportFeedBackCategoryList: List<FeedBackType>) {
        // Chips are built from display texts only, so the listener below maps a checked chip back
        // to its category.
        binding.categoryList.updateItems(reportFeedBackCategoryList.map { it.displayText })
        // Chip ids are the hash codes of the category display texts
        binding.categoryList.setOnCheckedChangeListener { _, chipId: Int ->
            reportFeedBackCategoryList.firstOrNull { it.displayText.hashCode() == chipId }?.let { item ->
                presenter.validateSecondaryReasons(item)
            } ?: presenter.clearPair()
        }
    }

    override fun enableCommentSection() {
        binding.reportText.enable()
    }

    override fun disableCommentSection() {
        binding.reportText.disable()
    }

    override fun enableDoneButton() {
        binding.sendButton.enable()
    }

    override fun disableDoneButton() {
        binding.sendButton.disable()
    }

    override fun addText(comments: String) {
        // Shows the comment text returned from the comment screen; the presenter keeps the value
        // that is sent.
        binding.reportText.text = comments
    }

    override fun showReportIssueFailedMessage() {
        showErrorSnackBar(this, binding.snackPosition, getString(R.string.error_issue_report), R.color.sw_dark_red)
    }

    override fun showImageLimitationMessage() {
        showErrorSnackBar(this, binding.snackPosition, getString(R.string.select_ten_images), R.color.sw_dark_red)
    }

    override fun showImageSizeExceedMessage() {
        showErrorSnackBar(this, binding.snackPosition, getString(R.string.bigger_image_warning), R.color.sw_dark_red)
    }

    override fun showImages(imageList: List<ImageSection>) {
        imageAdapter.updateDataSet(imageList)
    }

    override fun onRemoveImageClicked(imageSection: ImageSection) {
        presenter.removeImage(imageSection)
    }

    override fun openCamera(pictureFile: File) {
        if (permissionManager.hasCameraPermission()) {
            // The authority string must match a FileProvider declared for this app, or
            // getUriForFile cannot build the content URI.
            val photoUri = FileProvider.getUriForFile(
                this,
                "com.miroro.sparkdriver.ca",
                pictureFile
            )
            // EXTRA_OUTPUT makes the camera app write the full image into pictureFile rather than
            // return a thumbnail.
            takePictureIntentResultLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri))
        } else {
            // After a grant, the permission callback calls presenter.cameraButtonClicked, which
            // can lead back here.
            requestCameraPermission()
        }
    }

    override fun setNavigationBool(isTrue: Boolean) {
        // No need to implement this for this view
    }

    private fun renderSpecificIssue(secondaryReason: SecondaryReason, feedbackType: FeedBackType) {
        changeSpecificIssueLayoutVisibility(true)
        // Each call replaces the click handler, so tapping the label reopens the sheet with the
        // latest reason preselected.
        binding.layoutSpecificIssue.specificReason.apply {
            text = secondaryReason.displayText
            isAllCaps = true
            clickWithDebounce {
                displaySelectSecondaryReasonBottomSheet(
                    feedbackType,
                    secondaryReason
                )
            }
        }
    }

    override fun showCancelReportDialog() {
        showDialog(BugReportCancelConfirmationBottomSheet.createInstance())
    }

    private fun flexLayout(activity: Activity): FlexboxLayoutManager {
        return FlexboxLayoutManager(activity).apply {
            // With ROW and FLEX_START, thumbnails fill left to right from the start edge and wrap
            // onto new lines under FlexboxLayoutManager's default wrapping.
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
    }

    private fun showAddCommentActivity() {
        // The current comments are passed so the editor opens prefilled; the edited text comes
        // back through addCommentIssueActivityResultLauncher.
        addCommentIssueActivityResultLauncher.launch(
            AddCommentIssueActivity.createInstance(
                this,
                presenter.comments
            )
        )
    }

    private fun CharSequence.getBulletedText(): SpannableString {
        val spannable = SpannableString(this)
        // The span runs from index 0 to the text's length, so the whole text is one bulleted
        // paragraph.
        spannable.setSpan(BulletSpan(BULLET_GAP), BULLET_START, length, BULLET_FLAG)
        return spannable
    }
}
