/*
 * Runs the manual certificate entry screen. It loads the driver's full name, tracks the chosen
 * expiration date, decides whether submit is allowed and sends the certificate details.
 * onFieldsRequested sets the date field title and starts the name fetch, and the date picker
 * callbacks update expirationDate and run checkFields again. Both network calls show a progress
 * bar on subscribe and hide it in doFinally, whether they succeed, fail or are disposed.
 * onRestoreState writes a saved snapshot into the fields, then works out the picker and button
 * state again from it.
 */
package com.miroro.sparkdriver.features.training.manualentry

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.training.CertificateDetails
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.data.model.training.CredentialSubmitResponse
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor
import com.miroro.sparkdriver.features.training.model.DayMonthYear
import com.miroro.sparkdriver.features.training.wrapper.TrainingResourceWrapper

class ManualEntryCertificationInfoPresenter(
  private val trainingCertificationInteractor: TrainingCertificationInteractor,
  private val featureFlagProvider: FeatureFlagProvider,
  private val trainingResourceWrapper: TrainingResourceWrapper
): LifecyclePresenter<IManualEntryCertificationInfoView>() {
  
  /**
   * Public so its value can be saved and passed back into onRestoreState. It is cleared only by
   * onExpirationDatePickerDismiss.
   */
  var isExpirationDatePickerVisible = false
  var isSubmitButtonEnabled = false
  
  var driverName: String = ""
  
  /**
   * The month is zero-based, since onExpirationDateChanged adds one only for display. A value of
   * -1 in any part makes the whole date count as unset.
   */
  var expirationDate = DayMonthYear()
  
  private fun checkDatePicker() {
    expirationDate.let {
      // A complete date is pushed into the picker so it opens on that day. Otherwise the picker is
      // set to its initial state.
      if (isValid(it)) {
        view?.updateExpirationDateDatePicker(
          it.day,
          it.month,
          it.year
        )
      } else {
        view?.initExpirationDateDatePicker()
      }
    }
  }
  
  private fun checkFields() {
    // Worked out from expirationDate each time, so the flag passed to onRestoreState is
    // overwritten here.
    isSubmitButtonEnabled = !isAnyMandatoryFieldMissing()
    if (isSubmitButtonEnabled) {
      view?.enableSubmitButton()
    } else {
      view?.disableSubmitButton()
    }
  }
  
  private fun getDriverName(){
    trainingCertificationInteractor.getDriverFullName()
      .applySchedulers()
      .doOnSubscribe {
        view?.showProgressBar()
      }
      .doFinally {
        view?.hideProgressBar()
      }
      .subscribe({
        // The name has no part in the mandatory check, so checkFields here only refreshes the
        // button state.
        driverName = it
        checkFields()
        view?.showDriverName(it)
      }, {
        logger.printErrorLog("ManualEntryCertificationInfoPresenter", it, "Unable to get driver name")
      }).autoDispose()
  }

  private fun getExpirationDateTitle(): String {
    return if (featureFlagProvider.isExpiryDateMandatory) trainingResourceWrapper.expirationDateMandatoryFieldTitle
    else trainingResourceWrapper.expirationDateOptionalFieldTitle
  }
  
  private fun handleFailure() {
    view?.showError(trainingResourceWrapper.certificateInfoSubmissionFailedMessage)
  }

  internal fun handleSubmitCertificateSuccess(response: CredentialSubmitResponse) {
    view?.navigateToMainCertificationScreen(response.status)
  }
  
  private fun isAnyMandatoryFieldMissing(): Boolean {
    // Only the expiration date can be missing, and only when the flag makes it mandatory. With the
    // flag off this is always false, so submit stays enabled even with no date.
    return featureFlagProvider.isExpiryDateMandatory && isInvalid(expirationDate)
  }
  
  private fun isInvalid(date: DayMonthYear): Boolean {
    // A -1 in any single part, for example day 12 with month -1, marks the whole date invalid.
    return date.year == -1
        || date.month == -1
        || date.day == -1
  }
  
  private fun isValid(date: DayMonthYear): Boolean {
    return !isInvalid(date)
  }
  
  private fun setUiStateBySnapshot(
    driverName: String,
    expirationDate: DayMonthYear,
    isExpirationDateDatePickerVisible: Boolean,
    isSubmitButtonEnabled: Boolean
  ) {
    this.driverName = driverName
    this.expirationDate = expirationDate
    this.isExpirationDatePickerVisible = isExpirationDateDatePickerVisible
    this.isSubmitButtonEnabled = isSubmitButtonEnabled
    // Runs after every field is assigned, since both checks read the restored expirationDate.
    checkDatePicker()
    checkFields()
  }
  
  private fun submitCertificateInfo(credential: Credential, uploadedUrl: String) {
    val certificateDetails = CertificateDetails(
      if (isValid(expirationDate)) expirationDate.dateInMillis else null
    )

    trainingCertificationInteractor.submitManualCertificateDetails(credential, certificateDetails, uploadedUrl)
      .applySchedulers()
      .doOnSubscribe {
        view?.showProgressBar()
      }
      .doFinally {
        view?.hideProgressBar()
      }
      .subscribe(
        ::handleSubmitCertificateSuccess,
        {
          logger.printErrorLog("ManualEntryCertificationInfoPresenter", it, "Error in submitting manual certificate details")
          handleFailure()
        }).autoDispose()
  }

  fun onExpirationDateChanged(day: Int, month: Int, year: Int) {
    expirationDate = DayMonthYear(day, month, year)
    // Picker months start at 0, so month 0 is shown as 1, while the stored value stays zero-based.
    view?.showExpirationDateText(day, month+1, year)
    checkFields()
  }
  
  fun onExpirationDateClick() {
    // Visibility is set to true only when a view exists to show the picker.
    view?.let {
      isExpirationDatePickerVisible = true
      it.showExpirationDatePicker()
    }
  }

  fun onExpirationDatePickerDismiss() {
    isExpirationDatePickerVisible = false
  }

  fun onFieldsRequested() {
    view?.setExpirationDateTitle(getExpirationDateTitle())
    getDriverName()
  }
  
  fun onRestoreState(
    driverName: String,
    expirationDate: DayMonthYear,
    isExpirationDateDatePickerVisible: Boolean,
    isSubmitButtonEnabled: Boolean
  ) {
    setUiStateBySnapshot(driverName, expirationDate, isExpirationDateDatePickerVisible, isSubmitButtonEnabled)
  }

  fun onSubmitButtonClick(credential: Credential, uploadedUrl: String){
    submitCertificateInfo(credential, uploadedUrl)
  }
}
