/*
 * Sends a change-password request built from the old password, new password and login id through
 * the orchestrator API, and passes it through the captcha extension with pxManager. It records
 * analytics on success or failure. The returned Single is lazy, so nothing is sent until the
 * presenter subscribes. Failures are logged and still reach the subscriber.
 */
package com.miroro.sparkdriver.features.onboarding.create_password

import com.miroro.sparkdriver.analytics.CreatePasswordAnalyticsManager
import com.miroro.sparkdriver.data.model.change_password.ChangePasswordRequest
import com.miroro.sparkdriver.data.model.change_password.ChangePasswordResponse
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager

import io.reactivex.Single

class CreatePasswordInteractor(private val orchestratorApiService: OrchestratorApiService,
                               private val createPasswordAnalyticsManager: CreatePasswordAnalyticsManager,
                               private val pxManager: PXManager) {
    fun createPassword(oldPassword: String, newPassword: String, loginId: String): Single<ChangePasswordResponse> {
        return orchestratorApiService.changePassword(ChangePasswordRequest(oldPassword, newPassword, loginId))
                .captcha(pxManager)
                .doOnSuccess { createPasswordAnalyticsManager.createPassword() }
                .doOnError { error -> createPasswordAnalyticsManager.error(error, "Error on creating password") }
    }
}
