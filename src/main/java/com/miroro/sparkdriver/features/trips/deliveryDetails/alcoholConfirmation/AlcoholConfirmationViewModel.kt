/*
 * Holds the state of an age and ID confirmation screen as one immutable view state in LiveData,
 * replacing it with a modified copy on every user event, scanner result or input setup. Dates
 * arrive either from a document scanner through onDocumentData or from date pickers, and each path
 * validates age, expiry, ID number and form of identification to decide whether the customer
 * signature button is enabled. Typed ID numbers pass through an Rx subject debounced for two
 * seconds before being checked on the main thread. The checks read the scan flag and minimum age
 * that onInputReceived writes. submitData gathers the stored fields, and saveIdScanStatus forwards
 * them and records a scan status.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.coreutils.livedata.SafeMediatorLiveData
import com.miroro.sparkdriver.data.idScanStatus.local.IdScanStatusRepository
import com.miroro.sparkdriver.data.model.DocumentScanStatus
import com.miroro.sparkdriver.data.model.DocumentScanType
import com.miroro.sparkdriver.data.model.IdScanStatus
import com.miroro.sparkdriver.data.model.alcohol.DocumentType
import com.miroro.sparkdriver.documentReader.models.DocumentData
import com.miroro.sparkdriver.documentReader.models.DocumentReaderError
import com.miroro.sparkdriver.documentReader.utils.DocumentDateUtils
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.analytics.AlcoholConfirmationViewModelAnalytics
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.wrapper.AgeConfirmationResourceWrapper
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.wrapper.DateWrapper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

class AlcoholConfirmationViewModel(
    private val documentDateUtils: DocumentDateUtils,
    private val idScanStatusRepository: IdScanStatusRepository,
    private val analytics: AlcoholConfirmationViewModelAnalytics,
    private val trainingInteractor: TrainingCertificationInteractor,
    private val resourceWrapper: AgeConfirmationResourceWrapper,
    private val featureFlagProvider: FeatureFlagProvider,
    private val logger: LoggerContract,
    private val dateWrapper: DateWrapper,
    private val returnReasonsInteractor: DocumentVerificationInteractor) : ViewModel() {
    /**
     * Formats scanned birth and expiry dates as month/day/year strings in the device locale; only
     * checkDocumentData uses it.
     */
    private var formatter = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
    /**
     * Nullable so onCleared can drop it; after that, autoDispose does nothing and new
     * subscriptions are no longer tracked.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Seeded with a default view state. Every handler reads _state.value and writes back a copy,
     * so each update is a read-modify-write of the whole state.
     */
    private val _state = SafeMediatorLiveData(AlcoholConfirmationViewState())
    val state: LiveData<AlcoholConfirmationViewState> = _state

    /**
     * Receives every raw ID edit from onIdNumberTextChanged; the init block subscribes to it with
     * a debounce.
     */
    private val onNewIdNumber: PublishSubject<String> = PublishSubject.create()

    init {
        // Typed ID numbers are only handled once input pauses
        onNewIdNumber
            .debounce(ID_NUMBER_DEBOUNCE_INTERVAL, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleOnNewIdNumberDebounceSuccess, ::handleOnNewIdNumberDebounceFailure)
            .autoDispose()
    }

    /**
     * Registers the subscription in the composite so onCleared disposes it along with the others.
     */
    private fun Disposable.autoDispose() {
        compositeDisposable?.add(this)
    }

    /**
     * Any earlier customer error is cleared before re-validating, so checkCustomerAge is the only
     * thing that can put a new age error back.
     */
    fun onBirthDayNewContent(year: Int, month: Int, day: Int, birthDayString: String) {
        _state.value = _state.value.copy(birthDayString = birthDayString, customerError = null)
        checkCustomerAge(year, month, day)
    }

    fun onClickManualReadButton() {
        _state.value = _state.value.copy(isAutomaticRead = false)
    }

    fun onClickAutomaticReadButton() {
        _state.value = _state.value.copy(isAutomaticRead = true)
    }

    fun onClickBirthDateEt() {
        _state.value = _state.value.copy(isBirthDayDatePickerOn = true)
    }

    fun onClickExpiryDateEt() {
        _state.value = _state.value.copy(isExpiryDayDatePickerOn = true)
    }

    fun onDismissBirthDayListener() {
        _state.value = _state.value.copy(isBirthDayDatePickerOn = false)
    }

    fun onDismissExpiryDayListener() {
        _state.value = _state.value.copy(isExpiryDayDatePickerOn = false)
    }

    /**
     * The picked string is always stored, but checkExpiryDate returns early when scanning is
     * disabled, so in that mode the expiry flag is never updated.
     */
    fun onExpiryDayNewContent(year: Int, month: Int, day: Int, expiryDayString: String) {
        _state.value = _state.value.copy(expiryDayString = expiryDayString, customerError = null)
        checkExpiryDate(year, month, day)
    }

    fun onClickDeliveryRejectedButton() {
        _state.value = _state.value.copy(isDeliveryRejectedReasonDialogOn = true)
    }

    fun onSelectReasonDialogDismiss() {
        _state.value = _state.value.copy(isDeliveryRejectedReasonDialogOn = false)
    }

    fun onDocumentData(documentData: DocumentData, formOfIdentification: String) {
        checkDocumentData(documentData, formOfIdentification)
    }

    /**
     * A required driver signature maps to DRIVER_SIGNATURE and otherwise to SUBMIT. The rejection
     * reason list depends on the alcohol flag and the minimum age, and both the scan flag and that
     * age are read by later checks.
     */
    fun onInputReceived(isScanningEnabled: Boolean,
                        isDriverSignatureRequired: Boolean,
                        requiredMinimumScanningAge: Int,
                        containsAlcohol: Boolean) {
        val actionType =
            if (isDriverSignatureRequired)
                SignatureButtonActionType.DRIVER_SIGNATURE
            else
                SignatureButtonActionType.SUBMIT

        _state.value = _state.value.copy(
            isScanEnabled = isScanningEnabled,
            minAgeForIdVerification = requiredMinimumScanningAge,
            deliveryRejectedReasonList = returnReasonsInteractor.getReasonList(containsAlcohol, requiredMinimumScanningAge),
            signatureButtonActionType = actionType)
    }

    /**
     * The error counter grows by one per read error. For example, after two errors
     * scannerErrorAmount is 2 and scannerError holds the second error.
     */
    fun onDocumentReadError(documentReaderError: DocumentReaderError) {
        val oldValue = _state.value
        analytics.onDocumentReadError(documentReaderError, _state.value.minAgeForIdVerification)
        _state.value = _state.value.copy(scannerError = ScannerError(documentReaderError), scannerErrorAmount = oldValue.scannerErrorAmount + 1)
    }

    /**
     * The interactor call runs on the IO scheduler, and its success is ignored while its errors go
     * to handleFailure. The status record below is written at once, without waiting for that call.
     */
    fun saveIdScanStatus(name: String,
                         dateOfBirth: String,
                         documentId: String,
                         documentType: DocumentType?,
                         driverSignature: String) {
        trainingInteractor
            .processCustomerDetails(name, dateOfBirth, documentId, documentType, driverSignature)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, ::handleFailure)
            .autoDispose()

        val oldValue = _state.value
        // The saved count is one more than the recorded read errors; after two scanner errors the
        // record carries 3.
        val nextValue = oldValue.scannerErrorAmount + 1

        // The read mode picks all three status fields: automatic read gives SUCCESS, SCAN and an
        // empty exception text, and manual read gives FAILURE, MANUAL and "App Exception".
        val documentScanStatus =
            if (oldValue.isAutomaticRead)
                DocumentScanStatus.SUCCESS
            else
                DocumentScanStatus.FAILURE

        val appExceptionText =
            if (oldValue.isAutomaticRead)
                ""
            else
                "App Exception"

        // Uses the last scanner error if one was recorded, otherwise an empty reason.
        val failureReasonText =
            oldValue.scannerError?.error?.let {
                getFailureReason(it)
            } ?: ""

        val documentScanType =
            if (oldValue.isAutomaticRead)
                DocumentScanType.SCAN
            else
                DocumentScanType.MANUAL

        idScanStatusRepository.saveIdScanStatus(
            IdScanStatus(
                nextValue,
                documentScanStatus,
                appExceptionText,
                failureReasonText,
                documentScanType)
        )
        // Set as soon as the record is saved, not when the interactor call completes.
        _state.value = _state.value.copy(isNextStep = true)
    }

    /**
     * Recomputes the button from the current flags. The two rules require opposite values of
     * isScanEnabled, so the OR just picks the rule for the current mode.
     */
    private fun checkAllData() {
        val oldValue = _state.value
        val oldValueButtonStatusForNewScreen = isButtonEnabledForNewScreen(oldValue)
        val oldValueButtonStatusForOldScreen = isButtonEnabledForOldScreen(oldValue)

        _state.value = _state.value.copy(isCustomerSignatureButtonEnabled = oldValueButtonStatusForNewScreen || oldValueButtonStatusForOldScreen)
    }

    /**
     * A failing age forces the button off and records the error. A passing age only sets the flag
     * and defers to checkAllData, which may still leave the button off.
     */
    private fun checkCustomerAge(year: Int, month: Int, day: Int) {
        if (documentDateUtils.isUserAgeValid(year, month, day, _state.value.minAgeForIdVerification)) {
            _state.value = _state.value.copy(isBirthDayOk = true)
            checkAllData()
        } else {
            val customerAgeError = CustomerAgeError()
            // The true argument marks a manual entry, while the scanner path passes false.
            analytics.onCustomerAgeError(getDateEntry(year, month, day), true, customerAgeError, _state.value.minAgeForIdVerification)
            _state.value = _state.value.copy(isBirthDayOk = false, isCustomerSignatureButtonEnabled = false, customerError = customerAgeError)
        }
    }

    /**
     * Ignored entirely when scanning is disabled. Scanned values overwrite any manually entered
     * birth date, expiry and ID.
     */
    private fun checkDocumentData(documentData: DocumentData, returnedFormOfIdentification: String) {
        if (!_state.value.isScanEnabled) return

        val birthDateString = formatter.format(documentData.birthDate)
        val expiryDateString = formatter.format(documentData.expiryDate)
        val idNumber = documentData.idNumber

        val documentDataStatus = getDocumentDataStatus(documentData)

        val isDocumentValid: Boolean
        val isAgeValid: Boolean
        val error: CustomerError?
        when (documentDataStatus) {
            DocumentStatus.INVALID_AGE -> {
                val customerAgeError = CustomerAgeError()
                analytics.onCustomerAgeError(birthDateString, false, customerAgeError, _state.value.minAgeForIdVerification)
                isAgeValid = false
                isDocumentValid = true
                error = customerAgeError
            }
            DocumentStatus.EXPIRED -> {
                val invalidDocumentError = InvalidDocumentError()
                analytics.onInvalidDocumentError(expiryDateString, false, invalidDocumentError, _state.value.minAgeForIdVerification)
                isAgeValid = true
                isDocumentValid = false
                error = invalidDocumentError
            }
            else -> {
                isAgeValid = true
                isDocumentValid = true
                error = null
            }
        }

        val isIdNumberValid: Boolean
        val isFormOfIdentificationValid: Boolean
        // With the flag off, ID number and form of identification count as valid whatever they
        // contain.
        if (featureFlagProvider.isToStoreDocumentIdOnAlcoholValidation) {
            isIdNumberValid = idNumber.isNotBlank()
            isFormOfIdentificationValid = returnedFormOfIdentification.isNotBlank()
        } else {
            isIdNumberValid = true
            isFormOfIdentificationValid = true
        }

        // Computed directly from the four local flags rather than through checkAllData; the early
        // return above already guarantees scanning is enabled.
        val isButtonEnabled = isCustomerSignatureButtonEnabled(
            isAgeValid,
            isDocumentValid,
            isIdNumberValid,
            isFormOfIdentificationValid)

        val formOfIdentification = returnedFormOfIdentification

        _state.value = _state.value.copy(
            birthDayString = birthDateString,
            isBirthDayOk = isAgeValid,
            expiryDayString = expiryDateString,
            isExpiryDayOk = isDocumentValid,
            isCustomerSignatureButtonEnabled = isButtonEnabled,
            customerError = error,
            fullName = documentData.fullName,
            idNumber = idNumber,
            isIdNumberValid = isIdNumberValid,
            formOfIdentification = formOfIdentification,
            isFormOfIdentificationValid = isFormOfIdentificationValid
        )
    }

    /**
     * With scanning disabled, the expiry date plays no part in the button, which then depends only
     * on the birth date.
     */
    private fun checkExpiryDate(year: Int, month: Int, day: Int) {
        if (!_state.value.isScanEnabled) return

        if (documentDateUtils.isStillValid(year, month, day)) {
            _state.value = _state.value.copy(isExpiryDayOk = true)
            checkAllData()
        } else {
            val invalidDocumentError = InvalidDocumentError()
            analytics.onInvalidDocumentError(getDateEntry(year, month, day), true, invalidDocumentError, _state.value.minAgeForIdVerification)
            _state.value = _state.value.copy(isExpiryDayOk = false, isCustomerSignatureButtonEnabled = false, customerError = invalidDocumentError)
        }
    }

    /**
     * A blank selection marks the form invalid and forces the button off; a non-blank one sets the
     * flag and recomputes through checkAllData.
     */
    private fun checkFormOfIdentification(formOfIdentification: String) {
        if (formOfIdentification.isNotBlank()) {
            _state.value = _state.value.copy(isFormOfIdentificationValid = true)
            checkAllData()
        } else {
            _state.value = _state.value.copy(isFormOfIdentificationValid = false, isCustomerSignatureButtonEnabled = false)
        }
    }

    /**
     * Same rule as for the form of identification: blank disables the button, and non-blank
     * recomputes it through checkAllData.
     */
    private fun checkIdNumber(idNumber: String) {
        if (idNumber.isNotBlank()) {
            _state.value = _state.value.copy(isIdNumberValid = true)
            checkAllData()
        } else {
            _state.value = _state.value.copy(isIdNumberValid = false, isCustomerSignatureButtonEnabled = false)
        }
    }

    /**
     * The month is shifted by one for logging, so a picker month of 0 is logged as "m: 1".
     */
    private fun getDateEntry(year: Int, month: Int, day: Int) = "y: $year - m: ${month + 1} - d: $day"

    /**
     * Joins the reader's own message and the exception message. A missing exception is rendered as
     * the text "null" by the string template.
     */
    private fun getFailureReason(documentReaderError: DocumentReaderError): String {
        return "// Local log: ${documentReaderError.msg}" +
                "// Exception msg: ${documentReaderError.exception?.localizedMessage}"
    }

    internal fun handleFailure(throwable: Throwable) {
        Timber.e(throwable)
    }

    internal fun handleOnNewIdNumberDebounceFailure(throwable: Throwable) {
        logger.printErrorLog("AlcoholConfirmationViewModel", throwable, "onNewIdNumber debounce error.")
    }

    /**
     * Uses the minimum age currently in state, so a different value from onInputReceived changes
     * the result.
     */
    private fun isAgeInvalid(documentData: DocumentData, currentDate: Date): Boolean =
        !documentDateUtils.isUserAgeValid(documentData.birthDate, currentDate, _state.value.minAgeForIdVerification)

    /**
     * Scan mode requires both dates to be valid plus the ID and form rules.
     */
    private fun isButtonEnabledForNewScreen(oldValue: AlcoholConfirmationViewState) =
        oldValue.isScanEnabled &&
                oldValue.isBirthDayOk &&
                oldValue.isExpiryDayOk &&
                isIdNumberAndFormOfIdentificationValid(oldValue)

    /**
     * Without scanning, only the birth date gates the button.
     */
    private fun isButtonEnabledForOldScreen(oldValue: AlcoholConfirmationViewState): Boolean {
        return !oldValue.isScanEnabled && oldValue.isBirthDayOk
    }

    private fun isCustomerSignatureButtonEnabled(
        isAgeValid: Boolean,
        isDocumentValid: Boolean,
        isIdNumberValid: Boolean,
        isFormOfIdentificationValid: Boolean,
    ) = isAgeValid &&
            isDocumentValid &&
            isIdNumberValid &&
            isFormOfIdentificationValid

    private fun isDocumentExpired(documentData: DocumentData, currentDate: Date): Boolean =
        !documentDateUtils.isValidForExpectedDate(documentData.expiryDate, currentDate)

    /**
     * Passes whenever the flag is off. Otherwise both fields must have been marked valid by their
     * own checks.
     */
    private fun isIdNumberAndFormOfIdentificationValid(oldValue: AlcoholConfirmationViewState): Boolean {
        return !featureFlagProvider.isToStoreDocumentIdOnAlcoholValidation ||
                oldValue.isIdNumberValid && oldValue.isFormOfIdentificationValid
    }

    /**
     * Matches against the display texts from the resource wrapper, so a null or unrecognised
     * selection gives a null document type.
     */
    fun formOfIdentificationToDocumentType(formOfIdentification: String?): DocumentType? =
        when (formOfIdentification) {
            resourceWrapper.getDriversLicenseFormOfIdentificationText() -> DocumentType.DRIVER_LICENSE
            resourceWrapper.getPassportFormOfIdentificationText() -> DocumentType.PASSPORT
            resourceWrapper.getStateIdFormOfIdentificationText() -> DocumentType.STATE_ID
            else -> null
        }

    fun getDocumentDataStatus(documentData: DocumentData): DocumentStatus {
        // Read once so the expiry and age checks compare against the same instant.
        val currentDate = dateWrapper.getCurrentTime()

        return when {
            isDocumentExpired(documentData, currentDate) -> DocumentStatus.EXPIRED
            isAgeInvalid(documentData, currentDate) -> DocumentStatus.INVALID_AGE
            else -> DocumentStatus.VALID
        }
    }

    /**
     * The ID is always stored for submission, but it is validated only when the flag is on. With
     * the flag off, nothing recomputes the button here.
     */
    fun handleOnNewIdNumberDebounceSuccess(idNumber: String) {
        _state.value = _state.value.copy(idNumber = idNumber)

        if (featureFlagProvider.isToStoreDocumentIdOnAlcoholValidation) {
            checkIdNumber(idNumber)
        }
    }

    /**
     * Stops the debounce subscription and any pending interactor call before the view model is
     * destroyed.
     */
    override fun onCleared() {
        compositeDisposable?.dispose()
        compositeDisposable = null

        super.onCleared()
    }

    /**
     * The button is switched off on every keystroke, and the debounced handler decides later
     * whether it comes back on.
     */
    fun onIdNumberTextChanged(insertedIdNumber: String) {
        val oldValue = _state.value
        if (oldValue.isCustomerSignatureButtonEnabled) {
            _state.value = _state.value.copy(isCustomerSignatureButtonEnabled = false)
        }
        onNewIdNumber.onNext(insertedIdNumber)
    }

    /**
     * Clears any age or expiry error shown and keeps the selected position so the picker can show
     * it again.
     */
    fun onFormOfIdentificationSelected(formOfIdentification: String, formOfIdentificationSelectedIndex: Int) {
        _state.value = _state.value.copy(
            customerError = null,
            formOfIdentification = formOfIdentification,
            selectedFormOfIdentificationPosition = formOfIdentificationSelectedIndex)

        if (featureFlagProvider.isToStoreDocumentIdOnAlcoholValidation) {
            checkFormOfIdentification(formOfIdentification)
        }
    }

    /**
     * Empty defaults let callers without a name or signature submit. Failures in the launched
     * block are routed to handleFailure by the exception handler.
     */
    fun submitData(
        name: String = "",
        driverSignature: String = "") {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            handleFailure(throwable)
        }) {
            // A null birth date or ID in state is sent as an empty string.
            val dateOfBirth = _state.value.birthDayString.orEmpty()
            val documentId = _state.value.idNumber.orEmpty()
            val documentType = formOfIdentificationToDocumentType(_state.value.formOfIdentification)
            saveIdScanStatus(name, dateOfBirth, documentId, documentType, driverSignature)
        }
    }

    companion object {
        const val DEFAULT_MINIMUM_ID_VERIFICATION_AGE = 21
        /**
         * Measured in seconds by the debounce in the init block.
         */
        private const val ID_NUMBER_DEBOUNCE_INTERVAL = 2L
    }
}
