/*
 * Declares the screen operations for reporting an issue: toggling the done button and comment
 * section, showing categories, images and failure messages, opening the camera, and showing
 * dialogs. It extends IUploadProgressView, so one implementation also shows upload progress.
 */
package com.miroro.sparkdriver.features.bugReport

import com.miroro.sparkdriver.data.model.reportIssue.FeedBackType
import com.miroro.sparkdriver.data.model.reportIssue.ImageSection
import com.miroro.sparkdriver.data.model.reportIssue.SecondaryReason
import com.miroro.sparkdriver.features.IUploadProgressView
import java.io.File

interface IBugReportView : IUploadProgressView {
    fun addText(comments: String)
    fun disableDoneButton()
    fun enableDoneButton()
    fun enableCommentSection()
    fun disableCommentSection()
    /**
     * The caller supplies the file that the captured picture should be written to.
     */
    fun openCamera(pictureFile: File)
    fun showImages(imageList: List<ImageSection>)
    fun showIssueCategory(reportFeedBackCategoryList: List<FeedBackType>)
    fun showCancel(show: Boolean)
    fun setNavigationBool(status: Boolean)
    fun showImageLimitationMessage()
    fun showImageSizeExceedMessage()
    fun showSomeImagesFailedMessage()
    fun showReportIssueFailedMessage()
    fun openSuccessDialog()
    fun closeScreen()
    fun showCancelReportDialog()
    fun changeSpecificIssueLayoutVisibility(visibility: Boolean)
    fun loadingProgressBarVisibility(visible: Boolean)
    /**
     * selectedSecondaryReason defaults to null, so callers may leave it out when nothing is
     * preselected.
     */
    fun displaySelectSecondaryReasonBottomSheet(
        feedBackType: FeedBackType,
        selectedSecondaryReason: SecondaryReason? = null
    )
}
