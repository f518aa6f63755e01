/*
 * Holds the signature screen's state: the title, URL and acknowledgement text from the intent, an
 * issue date fixed when the presenter is built, and the latest encoded signature.
 * defaultValuesFromIntent must run before initialize, because initialize chooses the
 * acknowledgement form from url. Each finished stroke is encoded to Base64 PNG through an
 * auto-disposed Rx call. Clearing drops the encoded signature, and submit hands it back with the
 * issue date. View calls use safe calls, so nothing happens while no view is attached.
 */
package com.miroro.sparkdriver.features.training

import android.graphics.Bitmap

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.URLUtilWrapper
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

import java.util.Date

class CredentialsSignaturePresenter(
    private val driverInteractor: DriverInteractor,
    private val dateUtils: DateUtilsWrapper,
    private val urlUtil: URLUtilWrapper,
    private val bitmapConverter: BitmapToBase64Converter
) : LifecyclePresenter<ICredentialsSignatureView>() {

    /**
     * Null until an encoding succeeds and again after a clear, and submit is ignored while it is
     * null.
     */
    private var signatureBase64: String? = null
    /**
     * A null argument to defaultValuesFromIntent leaves these empty defaults in place.
     */
    private var credentialTitle = ""
    private var url = ""
    private var userSignatureAcknowledgement = ""
    /**
     * Created once, so the displayed date and the returned issue date always match.
     */
    private val issueDate: Date = Date()

    private fun convertBitmapToBase64(signature: Bitmap) {
        // Each stroke starts a new conversion, and the last one to complete sets the value. A
        // failure is only logged and keeps the previous value.
        autoDispose(
            bitmapConverter.toBase64(bitmap = signature, format = Bitmap.CompressFormat.PNG)
                .applySchedulers()
                .subscribe(
                    { signatureBase64 = it },
                    { LogMessagesUtil.printErrorLog(TAG, it) }
                )
        )
    }

    private fun prepareCurrentDate() =
        view?.showDate(dateUtils.getMonthDayYear(issueDate.time).orEmpty())

    private fun prepareDriverName() {
        // On error only a log is written, and the printed name stays unset.
        autoDispose(
            driverInteractor.getDriver()
                .applySchedulers()
                .subscribe(
                    { view?.showDriverName(it.fullName) },
                    { e -> LogMessagesUtil.printErrorLog(TAG, e) }
                )
        )
    }

    private fun prepareSignatureAcknowledgement() {
        // An empty url selects the plain text, which may itself be empty, and a non-empty url
        // selects the linked title.
        if (url.isEmpty()) {
            view?.setAlcoholSignatureAcknowledgement(userSignatureAcknowledgement)
        } else {
            view?.setSignatureAcknowledgement(credentialTitle)
        }
    }

    fun defaultValuesFromIntent(credentialTitle: String?, url: String?, userSignatureAcknowledgement: String?) {
        credentialTitle?.let { this.credentialTitle = it }
        url?.let { this.url = it }
        userSignatureAcknowledgement?.let { this.userSignatureAcknowledgement = it }
    }

    fun initialize() {
        prepareSignatureAcknowledgement()
        prepareDriverName()
        prepareCurrentDate()
    }

    fun onClearBitmap() =
        view?.disableButtons().also { signatureBase64 = null }

    fun onCredentialTitleClick() {
        // Checking validity avoids firing a view intent for an empty or malformed url.
        if (urlUtil.isValidUrl(url)) view?.openCredentialUrl(url)
    }

    fun onFinishWritingBitmap(signature: Bitmap) {
        convertBitmapToBase64(signature)
    }

    fun onStartWritingBitmap() =
        view?.enableButtons()

    fun onSubmitButton() {
        signatureBase64?.let { base64 ->
            view?.returnSignatureAsResult(base64, issueDate.time)
        }
    }

    companion object {
        private const val TAG = "CredentialsSignaturePresenter"
    }
}
