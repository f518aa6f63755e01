/*
 * Declares what the training screen's view must do for its presenter: show and update the
 * credentials list, open the training, certification, agreement and manual entry screens, and
 * report upload and submit outcomes, on top of the shared progress contracts.
 */
package com.miroro.sparkdriver.features.training

import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.IUploadProgressView
import eu.davidea.flexibleadapter.items.IFlexible

interface ITrainingView : IUploadProgressView, IProgressView {
    fun selectCertificateToUpload()
    fun setupCredentialsView()
    fun showGenericErrorSnackBar()
    fun showTrainingSuccessSnackbar(title: String)
    fun showCredentialsList(credentialsList: List<IFlexible<*>>)
    /**
     * Refreshes one row by its position in the list passed to showCredentialsList.
     */
    fun updateCertificationListItem(position: Int)
    fun showSubmitFailedError()
    fun showUploadFailedError(errorMessage: String)
    fun openTrainingUrl(credential: Credential)
    fun openCertificationUrl(url: String)
    fun openAgreementUrl(credential: Credential)
    fun openManualEntryInfoScreen(credential: Credential, uploadedUrl: String)
    fun openManualEntryCertificationInfoScreen(credential: Credential, uploadedUrl: String)
}
