package com.miroro.sparkdriver.features.onboarding.termsConditions

import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.features.home.IProgress

/**
 * The sheet where the driver confirms their details before accepting the terms or the NDA.
 */
interface IUserAcknowledgmentView : IProgress {
    fun dismissDialog()
    fun enableAcceptButton()
    fun notifyDocumentAcceptanceSuccessful(documentType: DocumentType)
    fun setDriverAddress(address: String)
    fun setDriverEmail(email: String)
    fun setDriverName(name: String)
    fun setDriverPhoneNo(phoneNo: String)
    fun showError()
    fun showToastForNDA()
    fun showToastForTnc()
    fun switchToEditAddressView()
    fun switchToInfoView()
}
