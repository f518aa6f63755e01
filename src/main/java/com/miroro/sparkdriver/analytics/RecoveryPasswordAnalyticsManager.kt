/*
 * Sends recovery password events: a plain event whose event and action are both
 * "recoveryPassword", and an error event built from the exception with the caller's text as its
 * description.
 */
package com.miroro.sparkdriver.analytics

class RecoveryPasswordAnalyticsManager constructor(
    private val analytics: Analytics
) {

    /**
     * Logs recovery password token error.
     *
     */
    fun error(exception: Throwable, actionDescription: String) =
        analytics.track(
            analytics.buildErrorEvent(
                exception,
                "recoveryPassword",
                actionDescription
            )
        )

    /**
     * Logs recovery password token event.
     *
     */
    fun resetPasswordToken() = analytics.track(
        analytics.buildEvent(
            "recoveryPassword",
            "recoveryPassword"
        )
    )

}
