/*
 * Loads the driver through the interactor, fills the acknowledgement view with name, email,
 * formatted address and phone number, and later sends the drawn signature, encoded as PNG base64,
 * to accept the legal document. initialize must run first: it stores the lateinit documentType
 * that the accept, success and toast paths read. The driver field is set only when the load
 * succeeds. Both async chains show the progress bar on subscribe and hide it in doFinally, so it
 * is hidden after both success and error.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions

import android.graphics.Bitmap
import android.telephony.PhoneNumberUtils
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.DriverAddress
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter
import io.reactivex.Single
import java.util.Locale

private const val NEWLINE = "\n"
private const val TAG = "UserAcknowledgementBottomSheetPresenter"

class UserAcknowledgementBottomSheetPresenter(
    private val interactor: TermsConditionsInteractor,
    private val bitmapConverter: BitmapToBase64Converter
) : LifecyclePresenter<IUserAcknowledgmentView>() {

    /**
     * Assigned only by showDriverDetails, so it stays null if the load fails, because handleError
     * does not set it.
     */
    private var driver: Driver? = null
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException, for example when
     * handleSuccess runs.
     */
    private lateinit var documentType: DocumentType

    fun initialize(documentType: DocumentType) {
        this.documentType = documentType
        // Load failures only reach handleError, which logs them, so the view keeps its empty
        // fields and no error is shown.
        autoDispose(
            applySchedulers(interactor.getDriver())
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe(::showDriverDetails, ::handleError)
        )
    }

    fun onAgreeClicked(viewSignature: Bitmap) {
        // The driver is null until getDriver succeeds. If acceptance is off, no signature is sent
        // and success is reported at once; if the driver is not loaded, an error is shown.
        when (driver?.isDocAcceptanceEnabled) {
            true -> acceptDocument(viewSignature)
            false -> handleSuccess()
            null -> view?.showError()
        }
    }

    fun onCloseButtonClicked(displayedChild: Int) {
        // Any index other than 0 or 1 does nothing.
        when (displayedChild) {
            0 -> view?.dismissDialog()
            1 -> view?.switchToInfoView()
        }
    }

    fun onEditAddressClicked() {
        view?.switchToEditAddressView()
    }

    fun onSignatureWritingEnded() {
        view?.enableAcceptButton()
    }

    internal fun showDriverDetails(driver: Driver) {
        this.driver = driver
        view?.setDriverName(driver.preferredFullName().orEmpty())
        view?.setDriverEmail(driver.driverUserId)
        view?.setDriverAddress(getAddressString(driver.address))
        // If the contact or its phone number is null, setDriverPhoneNo is never called.
        driver.contact?.let { contact ->
            contact.phoneNumber?.let { number ->
                val phoneNumber = PhoneNumberUtils.formatNumber(number, Locale.getDefault().country) ?: number
                view?.setDriverPhoneNo(phoneNumber)
            }
        }
    }

    internal fun handleError(throwable: Throwable?) {
        logger.printErrorLog(TAG, message = "init failed with ${throwable?.localizedMessage}")
    }

    internal fun handleApiError(throwable: Throwable) {
        logger.printErrorLog(TAG, throwable, "bitmap conversion or api failed")
        view?.showError()
    }

    private fun acceptDocument(viewSignature: Bitmap) {
        // Encoding failures flow through the same chain and end in handleApiError.
        val base64Bitmap: Single<String> = bitmapConverter.toBase64(viewSignature, format = Bitmap.CompressFormat.PNG)
        autoDispose(
            applySchedulers(base64Bitmap.flatMapCompletable { interactor.acceptLegalDocumentV1(documentType, it) })
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .doOnComplete { showToast(documentType) }
                .subscribe(::handleSuccess, ::handleApiError)
        )
    }

    private fun handleSuccess() {
        view?.notifyDocumentAcceptanceSuccessful(documentType)
    }

    private fun showToast(documentType: DocumentType) {
        when (documentType) {
            DocumentType.TNC -> view?.showToastForTnc()
            // Other document types get only a log line, and success is still notified afterwards.
            DocumentType.NDA -> view?.showToastForNDA()
            else -> logger.printLog(TAG, "not handled documentType: $documentType")
        }
    }

    private fun getAddressString(address: DriverAddress?): String {
        // A null address is shown as "NA".
        address ?: return "NA"
        // Blank parts become empty so they are dropped along with their comma. For example, line1
        // "1 Main St", blank line2, city "Austin", county "Travis", state "TX" and zip "78701"
        // give "1 Main St\nAustin, Travis, TX, 78701".
        val county = address.county?.takeUnless { it.isBlank() } ?: ""
        val addressLine2 = address.addressLine2?.takeUnless { it.isBlank() } ?: ""
        return with(StringBuilder()) {
            when {
                addressLine2.isNotNullOrEmpty() -> append(address.addressLine1 + ", " + addressLine2 + NEWLINE)
                else -> append(address.addressLine1 + NEWLINE)
            }
            when {
                county.isNotNullOrEmpty() -> append(address.city + ", " + county + ", " + address.state + ", " + address.zipCode)
                else -> append(address.city + ", " + address.state + ", " + address.zipCode)
            }
            this.toString()
        }
    }
}
