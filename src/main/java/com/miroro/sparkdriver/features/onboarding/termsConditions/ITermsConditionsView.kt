package com.miroro.sparkdriver.features.onboarding.termsConditions

import com.miroro.sparkdriver.data.model.DocumentType

/**
 * The terms (or NDA) screen: shows the document, the warnings and dialogs around accepting it, and
 * where the driver goes next.
 */
interface ITermsConditionsView {
    fun setWebview(url: String)
    fun setUpTncView()
    fun setUpNdaView()
    fun setUpTncWarningDialogNewUser()
    fun setUpTncWarningDialogCurrentUser()
    fun setUpNdaWarningDialogFornewUser()
    fun setUpNdaWarningDialogForCurrentUser()
    fun showContinueButton()
    fun showAgreementAcknowledgmentDialog(documentType: DocumentType)
    fun showDeclineLogoutBottomSheet()
    fun showDocumentAcceptanceFailure(documentType: DocumentType)
    fun goToNDAScreen()
    fun goToHomeScreen()
    fun goToSortationHome()
    fun goToLocationScreen()
    fun navigateBack()
    fun doLogout()
}
