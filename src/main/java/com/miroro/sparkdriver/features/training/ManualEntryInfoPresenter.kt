/*
 * Presenter for a manual certificate-entry form. It holds the certificate number, the completion
 * and expiration dates, the date-picker visibility flags and the submit-button state, and pushes
 * every change to the attached view when one is present. Each input handler updates its field and
 * then calls checkFields, which enables submit only when the completion date is set and, where
 * feature flags require them, the certificate number and expiration date are too. onRestoreState
 * replays a saved snapshot and re-syncs the pickers. Submission sends a CertificateDetails through
 * the interactor, shows a progress bar meanwhile, and then either navigates on success or shows an
 * error.
 */
package com.miroro.sparkdriver.features.training

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.training.CertificateDetails
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.data.model.training.CredentialSubmitResponse
import com.miroro.sparkdriver.features.training.model.DayMonthYear
import com.miroro.sparkdriver.features.training.wrapper.TrainingResourceWrapper
import com.miroro.sparkdriver.util.LogMessagesUtil

class ManualEntryInfoPresenter(
    private val interactor: TrainingCertificationInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val trainingResourceWrapper: TrainingResourceWrapper
) : LifecyclePresenter<IManualEntryInfoView>() {

    /**
     * Set on click and cleared on dismiss. Restoring these flags does not itself show a picker;
     * they are only kept readable so the state can be saved.
     */
    var isCompletionDatePickerVisible: Boolean = false
        private set

    var isExpirationDatePickerVisible: Boolean = false
        private set

    var isSubmitButtonEnabled: Boolean = false
        private set

    var certificateNumberText: String = ""
        private set

    /**
     * A date counts as unset while any of its parts is -1 (see isInvalid). The month is stored as
     * the picker passes it and gets +1 only when displayed.
     */
    var completionDate = DayMonthYear()
        private set
    var expirationDate = DayMonthYear()
        private set

    /**
     * The title wording follows the same flag that decides in isAnyFieldEmpty whether an empty
     * expiration date blocks submit.
     */
    private fun getExpirationDateTitle(): String {
        return if (featureFlagProvider.isExpiryDateMandatory) {
            trainingResourceWrapper.getExpirationDateMandatoryFieldTitle()
        }
        else trainingResourceWrapper.getExpirationDateOptionalFieldTitle()
    }

    private fun getCertificateNumberTitle(): String {
        return if (featureFlagProvider.isCertIdMandatory) {
            trainingResourceWrapper.getCertificateNumberMandatoryFieldTitle()
        }
        else trainingResourceWrapper.getCertificateNumberOptionalFieldTitle()
    }

    /**
     * A set date is pushed into its picker and an unset one resets the picker. The final
     * checkFields recomputes the button state, so the restored isSubmitButtonEnabled value is
     * overwritten by the rule rather than trusted.
     */
    private fun checkDatePickers() {
        completionDate.run {
            if (isValid()) {
                view?.updateCompletionDatePicker(day, month, year)
            }
            else view?.initCompletionDatePicker()
        }
        expirationDate.run {
            if (isValid()) {
                view?.updateExpirationDatePicker(day, month, year)
            }
            else view?.initExpirationDatePicker()
        }
        checkFields()
    }

    private fun setUiStateBySnapshot(
        certificateNumber: String,
        completionDate: DayMonthYear,
        isCompletionDatePickerVisible: Boolean,
        expirationDate: DayMonthYear,
        isExpirationDatePickerVisible: Boolean,
        isSubmitButtonEnabled: Boolean
    ) {
        certificateNumberText = certificateNumber
        this.completionDate = completionDate
        this.isCompletionDatePickerVisible = isCompletionDatePickerVisible
        this.expirationDate = expirationDate
        this.isExpirationDatePickerVisible = isExpirationDatePickerVisible
        this.isSubmitButtonEnabled = isSubmitButtonEnabled

        checkDatePickers()
    }

    private fun checkFields() {
        // For example, if the certificate-ID flag is on and the number is "", the button stays
        // disabled even when both dates are set.
        isSubmitButtonEnabled = !isAnyFieldEmpty()
        if (isSubmitButtonEnabled) {
            view?.enableSubmitButton()
        } else {
            view?.disableSubmitButton()
        }
    }

    fun onFieldTextsRequested() {
        view?.setCertificateNumberTitle(getCertificateNumberTitle())
        view?.setExpirationDateTitle(getExpirationDateTitle())
    }

    fun onRestoreState(
        certificateNumberText: String,
        completionDate: DayMonthYear,
        isCompletionDatePickerVisible: Boolean,
        expirationDate: DayMonthYear,
        isExpirationDatePickerVisible: Boolean,
        isSubmitButtonEnabled: Boolean
    ) {
        setUiStateBySnapshot(
            certificateNumberText,
            completionDate,
            isCompletionDatePickerVisible,
            expirationDate,
            isExpirationDatePickerVisible,
            isSubmitButtonEnabled
        )
    }

    fun onCompletionDateClick() {
        isCompletionDatePickerVisible = true
        view?.showCompletionDatePicker()
    }

    fun onCompletionDateChanged(day: Int, month: Int, year: Int) {
        completionDate = DayMonthYear(day, month, year)
        // The picker month appears to be zero-based: a month of 0 is shown as 1. The stored value
        // keeps 0.
        view?.showCompletionDateText(day, month + 1, year)
        checkFields()
    }

    fun onCompletionDatePickerDismiss() {
        isCompletionDatePickerVisible = false
    }

    fun onExpirationDateClick() {
        isExpirationDatePickerVisible = true
        view?.showExpirationDatePicker()
    }

    fun onExpirationDateChanged(day: Int, month: Int, year: Int) {
        expirationDate = DayMonthYear(day, month, year)
        view?.showExpirationDateText(day, month + 1, year)
        checkFields()
    }

    fun onExpirationDatePickerDismiss() {
        isExpirationDatePickerVisible = false
    }

    private fun isAnyFieldEmpty(): Boolean {
        // The completion date is required regardless of flags. For example, with both flags off
        // and the completion date 12/4/2023 while the other fields are empty, the result is false
        // and submit is enabled.
        return (featureFlagProvider.isCertIdMandatory && certificateNumberText.isEmpty())
                || (featureFlagProvider.isExpiryDateMandatory && expirationDate.isInvalid())
                || completionDate.isInvalid()
    }

    fun onCertificateNumberTextChanged(newContent: String) {
        certificateNumberText = newContent
        checkFields()
    }

    fun onSubmitInfoButtonClick(credential: Credential, uploadedUrl: String?) {
        submitCertificateInfo(credential, uploadedUrl)
    }

    /**
     * -1 in any of the three parts marks the date as never picked.
     */
    private fun DayMonthYear.isInvalid(): Boolean {
        return year == -1 || month == -1 || day == -1
    }

    private fun DayMonthYear.isValid(): Boolean {
        return !isInvalid()
    }

    private fun submitCertificateInfo(credential: Credential, imageUrl: String?) {
        // An unset expiration date becomes null and an empty certificate number becomes null.
        // issueDate is read without a check because submit is only enabled once completionDate is
        // valid.
        interactor.submitManualCertificateDetails(credential, CertificateDetails(
            expiryDate = if (expirationDate.isValid()) expirationDate.dateInMillis else null,
            certificateId = certificateNumberText.ifEmpty { null },
            issueDate = completionDate.dateInMillis), imageUrl)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doAfterTerminate { view?.hideProgressBar() }
            .subscribe({ certSubmitResponse ->
                handleSubmitCertificateSuccess(certSubmitResponse)
            }, { error ->
                LogMessagesUtil.printErrorLog("ManualEntryInfoPresenter", error, "Error in submitting manual certificate details")
                // doAfterTerminate hides the progress bar after both the success and the error
                // path. autoDispose ties the subscription to the presenter lifecycle.
                handleFailure()
            }).autoDispose()
    }

    private fun handleFailure() {
        view?.showError(trainingResourceWrapper.getCertificateInfoSubmissionFailedMessage())
    }

    private fun handleSubmitCertificateSuccess(certificateSubmitResponse: CredentialSubmitResponse) {
        // The response status is passed to the view unchanged.
        view?.navigateToMainCertificationScreen(certificateSubmitResponse.status)
    }
}
