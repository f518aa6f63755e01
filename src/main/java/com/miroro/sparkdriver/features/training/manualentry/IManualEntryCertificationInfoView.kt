/*
 * Callbacks the single-date entry screen offers its presenter. It has one expiration picker that
 * is set up, shown, moved to a day, month and year, and written out as text. It also shows the
 * driver's name and errors, toggles submit, shows progress through IProgress, and returns a
 * CertificateStatus.
 */
package com.miroro.sparkdriver.features.training.manualentry

import com.miroro.sparkdriver.data.model.training.CertificateStatus
import com.miroro.sparkdriver.features.home.IProgress

/**
 * The screen where a driver enters a certificate's expiry date by hand.
 */
interface IManualEntryCertificationInfoView : IProgress {
    fun disableSubmitButton()
    fun enableSubmitButton()
    fun initExpirationDateDatePicker()
    fun navigateToMainCertificationScreen(certificateStatus: CertificateStatus)
    fun setExpirationDateTitle(title: String)
    fun showDriverName(name: String)
    fun showError(errorMessage: String)
    fun showExpirationDatePicker()
    fun showExpirationDateText(day: Int, month: Int, year: Int)
    fun updateExpirationDateDatePicker(day: Int, month: Int, year: Int)
}
