/*
 * Turns alcohol confirmation failures into analytics events in the "alcoholConfirmationError"
 * category. Every public method records the minimum age and the error's runtime class name, adds
 * its own input details, and then tracks the event through the shared analytics instance. The two
 * validation methods both use the "expiryDayValidation" action, so birthDayEntry versus
 * expiryDayEntry and errorName tell them apart.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.documentReader.models.DocumentReaderError
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.CustomerError
import com.lanletra.anivia.Event

class AlcoholConfirmationViewModelAnalytics(private val analytics: Analytics) {

    /**
     * A plain event is tracked in two cases: the error has no exception, or buildErrorEvent
     * returns null for it. When buildErrorEvent returns a non-null event, this method tracks
     * nothing further.
     */
    fun onDocumentReadError(error: DocumentReaderError, minAgeForIdVerification: Int) {
        val message = error.msg
        val throwable = error.exception
        // Fall back to a plain event when there is no exception to report
        if (
                throwable == null ||
                analytics.buildErrorEvent(throwable, "alcoholConfirmationError", message) == null
        ) {
            buildAlcoholConfirmationEvent("androidPermissionValidation").apply {
                putString("actionDescription", message)
                putInt("minAgeForIdVerification", minAgeForIdVerification)
                // This uses the runtime subclass name of the error, not the declared
                // DocumentReaderError type.
                putString("errorName", error::class.java.simpleName)
                track(this)
            }
        }
    }

    /**
     * The birth date is sent as the raw entered string, without parsing, so malformed input is
     * reported exactly as typed.
     */
    fun onCustomerAgeError(birthDayString: String, isManual: Boolean, error: CustomerError, minAgeForIdVerification: Int) {
        buildAlcoholConfirmationEvent("expiryDayValidation").apply {
            putInt("minAgeForIdVerification", minAgeForIdVerification)
            putString("birthDayEntry", birthDayString)
            putString("validationType", checkManualFieldName(isManual))
            putString("errorName", error::class.java.simpleName)
            track(this)
        }
    }

    fun onInvalidDocumentError(
            expiryDayString: String,
            isManual: Boolean,
            error: CustomerError,
            minAgeForIdVerification: Int
    ) {
        buildAlcoholConfirmationEvent("expiryDayValidation").apply {
            putInt("minAgeForIdVerification", minAgeForIdVerification)
            putString("expiryDayEntry", expiryDayString)
            putString("validationType", checkManualFieldName(isManual))
            putString("errorName", error::class.java.simpleName)
            track(this)
        }
    }

    private fun buildAlcoholConfirmationEvent(action: String) = analytics.buildEvent(
            "alcoholConfirmationError",
            action
    )

    /**
     * Maps the flag to the validationType value: true gives "manual" and false gives "automatic".
     */
    private fun checkManualFieldName(isManual: Boolean) =
            if (isManual) "manual" else "automatic"

    private fun track(event: Event) {
        analytics.track(event)
    }

}
