/*
 * Callbacks the manual certificate entry screen offers its presenter. The completion and
 * expiration dates each have their own picker, which is set up, shown, moved to a day, month and
 * year, and written out as text. The remaining calls cover progress, the submit button, titles,
 * errors, and returning to the main certification screen with a CertificateStatus.
 */
package com.miroro.sparkdriver.features.training

import com.miroro.sparkdriver.data.model.training.CertificateStatus

/**
 * The screen where a driver types in a certificate's number and dates by hand.
 */
interface IManualEntryInfoView {
    fun showProgressBar()
    fun hideProgressBar()
    fun enableSubmitButton()
    fun disableSubmitButton()
    fun initCompletionDatePicker()
    fun initExpirationDatePicker()
    fun showCompletionDatePicker()
    fun showExpirationDatePicker()
    fun updateCompletionDatePicker(day: Int, month: Int, year: Int)
    fun updateExpirationDatePicker(day: Int, month: Int, year: Int)
    fun showCompletionDateText(day: Int, month: Int, year: Int)
    fun showExpirationDateText(day: Int, month: Int, year: Int)
    fun setCertificateNumberTitle(titleStr: String)
    fun setExpirationDateTitle(titleStr: String)
    fun showError(errorMsg: String)
    fun navigateToMainCertificationScreen(certificateStatus: CertificateStatus)
}
