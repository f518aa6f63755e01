/*
 * Wraps the unauthenticated REST services for sign-in calls and returns their RxJava Singles.
 * login, loginType and pickerLogin pass each result through captcha(pxManager), while refreshToken
 * calls the service directly with the user's stored refresh token.
 */
package com.miroro.sparkdriver.data.authentication.remote

import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.login.DriverUserId
import com.miroro.sparkdriver.data.model.login.GuestUser
import com.miroro.sparkdriver.data.model.login.LoginType
import com.miroro.sparkdriver.data.model.login.PickerAuthRequestData
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.UnauthenticatedApiService
import com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Single

class RemoteAuthenticationData(
        private val unauthenticatedApiService: UnauthenticatedApiService,
        private val pxManager: PXManager,
        private val unauthenticatedOrchestratorApiService: UnauthenticatedOrchestratorApiService
        ) {

    /**
     * The flag picks the endpoint: true routes through the orchestrator service and false through
     * the regular unauthenticated service. Both yield a Single of User.
     */
    fun login(user: User, isDMSLoginEnabled: Boolean): Single<User> {
        return if(isDMSLoginEnabled){
            unauthenticatedOrchestratorApiService.login(user).captcha(pxManager)
        }else {
            unauthenticatedApiService.login(user).captcha(pxManager)
        }
    }

    fun loginType(driverUserId: DriverUserId): Single<LoginType> {
        return unauthenticatedApiService.loginType(driverUserId).captcha(pxManager)
    }

    fun pickerLogin(pickerAuthRequestData: PickerAuthRequestData): Single<GuestUser> {
        return unauthenticatedApiService.pickerLogin(pickerAuthRequestData).captcha(pxManager)
    }

    /**
     * Only the given user's refresh token is sent, and unlike the other calls no captcha wrapper
     * is applied.
     */
    fun refreshToken(user: User): Single<String> {
        return unauthenticatedApiService.refreshAuthToken(user.refreshToken)
    }

}
