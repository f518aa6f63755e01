/*
 * Sends a reset-password-with-code request through the unauthenticated API and applies captcha
 * handling to it. It also records analytics for the request, its success and its error. The
 * request event is logged as soon as the method is called, while the success and error events fire
 * only when the returned Single is subscribed and finishes.
 */
package com.miroro.sparkdriver.features.login.reset_password_using_code

import com.miroro.sparkdriver.analytics.ResetPasswordAnalyticsManager
import com.miroro.sparkdriver.data.model.login.ResetPasswordResponse
import com.miroro.sparkdriver.data.model.reset_password_using_code.ResetPasswordUsingCodeRequest
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Single

/**
 * Reset Password Using Code interactor by providing all required rest interactions.
 *
 */
class ResetPasswordUsingCodeInteractor constructor(
    private val apiService: UnauthenticatedOrchestratorApiService,
    private val resetPasswordAnalyticsManager: ResetPasswordAnalyticsManager,
    private val pxManager: PXManager,
) {

    fun resetPasswordUsingCode(email: String, newPassword: String, code: String): Single<ResetPasswordResponse> {
        // Computed once and used in all three analytics calls, so the raw code is passed only to
        // the API request.
        val maskedCode = maskCode(code)
        resetPasswordAnalyticsManager.logResetPasswordUsingCodeRequested(email, maskedCode)
        // The success and error logs are chained after captcha, so they see the outcome that comes
        // out of it.
        return apiService.resetPasswordUsingCode(ResetPasswordUsingCodeRequest(email, newPassword, code))
            .captcha(pxManager)
            .doOnSuccess { resetPasswordAnalyticsManager.logResetPasswordUsingCodeSuccess(email, maskedCode) }
            .doOnError { throwable -> resetPasswordAnalyticsManager.logResetPasswordUsingCodeError(email, maskedCode, throwable) }
    }

    /**
     * Only the length survives: "4821" becomes "****", and an empty code gives an empty string.
     */
    private fun maskCode(code: String): String = "*".repeat(code.length)

}
