/*
 * Asks the API for a password reset token and records the outcome in analytics. The email is
 * trimmed before it is sent.
 */
package com.miroro.sparkdriver.features.login.recovery_password

import com.miroro.sparkdriver.analytics.RecoveryPasswordAnalyticsManager
import com.miroro.sparkdriver.rest.UnauthenticatedApiService

import io.reactivex.Completable

class RecoveryPasswordInteractor(
    private val unauthenticatedApiService: UnauthenticatedApiService,
    private val recoveryPasswordAnalyticsManager: RecoveryPasswordAnalyticsManager
) {
    fun resetPasswordToken(email: String): Completable {
        return unauthenticatedApiService
            .resetPasswordToken(email.trim())
            .doOnComplete { recoveryPasswordAnalyticsManager.resetPasswordToken() }
            .doOnError {
                recoveryPasswordAnalyticsManager.error(it, "Error on recovering password")
            }
    }
}
