/*
 * Reports code-based password resets as "resetPassword" events: requested first, then result on
 * success or an error event built from the exception. Each event carries the same data map of the
 * email and the masked reset code.
 */
package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.Event as c

class ResetPasswordAnalyticsManager constructor(
        private val analytics: Analytics
) {

    fun logResetPasswordUsingCodeRequested(email: String, resetCode: String) =
        analytics.buildEvent("resetPassword", "requested").apply {
            putValue(setupResetPasswordData(email, resetCode), "data")
        }.track()

    fun logResetPasswordUsingCodeSuccess(email: String, resetCode: String) =
        analytics.buildEvent("resetPassword", "result").apply {
            putValue(setupResetPasswordData(email, resetCode), "data")
        }.track()

    /**
     * buildErrorEvent receives the literal "error" as its description text.
     */
    fun logResetPasswordUsingCodeError(email: String, resetCode: String, exception: Throwable) =
        analytics.buildErrorEvent(
            exception,
            "resetPassword",
            "error"
        ).apply {
            putValue(setupResetPasswordData(email, resetCode), "data")
        }.track()

    // The reset code is a credential, so only a mask of it is reported
    private fun setupResetPasswordData(email: String, resetCode: String): Map<String, String> =
        mapOf("email" to email, "resetCode" to if (resetCode.isEmpty()) "" else "****")

    private fun c.track() = analytics.track(this)
}
