/*
 * Coordinates sign-in for drivers and pickers by calling the remote source, then persisting the
 * resulting user or token in the local source. Remote results flow through RxJava chains. Login
 * responses are checked for failure flags, then saved, then logged and used to record token
 * validity. Picker login errors are translated into typed exceptions before the guest user is
 * saved. Token refresh reads the stored current user first, so it needs an earlier saved login.
 * All local reads, saves and deletes go through localAuthenticationData, which holds the shared
 * state.
 */
package com.miroro.sparkdriver.data.authentication

import com.miroro.sparkdriver.analytics.TokenAnalyticsManager
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.authentication.remote.RemoteAuthenticationData
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.common.ChangePasswordException
import com.miroro.sparkdriver.data.model.common.DefaultHttpException
import com.miroro.sparkdriver.data.model.common.DeviceBlockedException
import com.miroro.sparkdriver.data.model.common.PreviousSessionExistsException
import com.miroro.sparkdriver.data.model.common.UserAuthenticationFailed
import com.miroro.sparkdriver.data.model.common.UserLockedException
import com.miroro.sparkdriver.data.model.exceptions.CurrentUserNotSet
import com.miroro.sparkdriver.data.model.login.DriverUserId
import com.miroro.sparkdriver.data.model.login.EarlyToStartPickingException
import com.miroro.sparkdriver.data.model.login.ErrorType
import com.miroro.sparkdriver.data.model.login.ExpiredTokenException
import com.miroro.sparkdriver.data.model.login.GuestUser
import com.miroro.sparkdriver.data.model.login.InvalidTokenException
import com.miroro.sparkdriver.data.model.login.LoginType
import com.miroro.sparkdriver.data.model.login.OrderEscalatedException
import com.miroro.sparkdriver.data.model.login.OrderTerminatedException
import com.miroro.sparkdriver.data.model.login.PickerAuthRequestData
import com.miroro.sparkdriver.data.model.login.UnrecoverableException
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository
import io.reactivex.Completable
import io.reactivex.Single

class AuthenticationRepository
    (private val remoteAuthenticationData: RemoteAuthenticationData,
                                       private val localAuthenticationData: LocalAuthenticationData,
                                       private val refreshTimeRepository: RefreshTimeRepository,
                                       private val tokenAnalyticsManager: TokenAnalyticsManager):IAuthenticationRepository {

    // Fails with CurrentUserNotSet, without any remote call, when no user is stored, for example
    // after deleteUserData.
    override fun refreshToken(): Single<String> {
        val user = localAuthenticationData.getCurrentUser()
        return if (user != null) {
            refreshToken(user)
        } else {
            Single.error(CurrentUserNotSet())
        }
    }

    private fun refreshToken(user: User): Single<String> {
        // The new token is stored only on success; a failed refresh writes nothing locally.
        return remoteAuthenticationData.refreshToken(user).doOnSuccess {
            localAuthenticationData.setAuthToken(it)
        }
    }

    // Turns flags on a response that arrived as a success into exceptions. The checks run in a
    // fixed order and only the first match is thrown, so a user who is both locked and has a
    // previous session gets UserLockedException. Only the change-password case stores the user
    // before throwing, so that user is kept locally even though login fails.
    fun throwErrorFromSuccess(user: User): User {
        if (user.isChangePassword) {
            localAuthenticationData.setCurrentUser(user)
            throw ChangePasswordException()
        }
        if (user.isUserLocked) {
            throw UserLockedException(user.authenticationResultMsg)
        }
        if (user.isPreviousSessionExist) {
            throw PreviousSessionExistsException(user.authenticationResultMsg)
        }
        if (user.isDeviceIdBlocked) {
            throw DeviceBlockedException()
        }
        if (!user.isAuthenticationSuccess) {
            throw UserAuthenticationFailed(user.authenticationResultMsg)
        }

        return user
    }

    override fun deleteUserData() {
        localAuthenticationData.deleteCurrentUser()
    }

    override fun deleteUserDataAsCompletable(): Completable {
        // Deletion runs only when the Completable is subscribed, not when this method is called.
        return Completable.fromAction {
            localAuthenticationData.deleteCurrentUser()
        }
    }

    override fun getCurrentUser(): User? {
        return localAuthenticationData.getCurrentUser()
    }

    override fun isSignedIn(): Boolean {
        return localAuthenticationData.isSignedIn()
    }

    override fun login(user: User, isDMSLoginEnabled: Boolean): Single<User> {
        return remoteAuthenticationData.login(user, isDMSLoginEnabled)
            .map {
                // An exception thrown here turns the Single into an error, so the saving,
                // analytics and validity recording below are skipped.
                throwErrorFromSuccess(it)
            }.flatMap {
                saveUserAsSingle(it)
            }.doOnSuccess {
                // Runs only after the user is saved, because flatMap emits only once
                // saveUserAsSingle succeeds.
                tokenAnalyticsManager.logNewRefreshToken(it.username)
                refreshTimeRepository.setAuthTokenValidityTime(it.validity)
            }
    }

    override fun loginType(driverUserId: DriverUserId): Single<LoginType> {
        // The analytics hooks only observe; the login type or the error reaches the caller
        // unchanged.
        return remoteAuthenticationData.loginType(driverUserId).doOnSuccess {
            tokenAnalyticsManager.loginTypeSuccess(driverUserId,it)
        }.doOnError {
            tokenAnalyticsManager.loginTypeError(it, driverUserId)
        }
    }

    override fun pickerLogin(pickerAuthRequestData: PickerAuthRequestData): Single<GuestUser> {
        return remoteAuthenticationData.pickerLogin(pickerAuthRequestData)
            .onErrorResumeNext { e ->
                val defaultHttpException: DefaultHttpException? = when (e) {
                    is DefaultHttpException -> {
                        e
                    }
                    else -> null
                }
                // Errors other than DefaultHttpException are passed on unchanged
                val throwable: Throwable? = if (defaultHttpException == null) e else defaultHttpException.run {
                    // A missing serviceErrorResponse and a missing code both give null here.
                    val errorCode: String? = serviceErrorResponse?.errorCode
                    when {
                        errorCode == ErrorType.INVALID_TOKEN.code -> {
                            InvalidTokenException(errorCode)
                        }
                        errorCode == ErrorType.EXPIRED_TOKEN.code -> {
                            ExpiredTokenException(errorCode)
                        }
                        errorCode == ErrorType.ORDER_ESCALATED.code -> {
                            OrderEscalatedException(errorCode)
                        }
                        errorCode == ErrorType.ORDER_TERMINATED.code -> {
                            OrderTerminatedException(errorCode)
                        }
                        errorCode == ErrorType.EARLY_PICKING.code -> {
                            EarlyToStartPickingException(errorCode)
                        }
                        // Any other non-null code, including one not listed in ErrorType, becomes
                        // UnrecoverableException.
                        errorCode != null -> {
                            UnrecoverableException(errorCode)
                        }
                        else -> {
                            // With no error code, the original DefaultHttpException is passed on
                            // as is.
                            return@run this
                        }
                    }
                }

                Single.error(throwable)
            }
            .doOnSuccess {
                // Reached only on success, so a mapped error never saves a guest user or changes
                // the token validity.
                refreshTimeRepository.setAuthTokenValidityTime(it.validity)
                saveUser(it) }
    }

    override fun saveUser(user: User) {
        localAuthenticationData.setCurrentUser(user)
    }

    override fun saveUserAsSingle(user: User): Single<User> {
        // The save happens at subscription time and the same user instance is emitted, which lets
        // it be chained with flatMap as in login.
        return Single.create<User> {
            emitter ->
            saveUser(user)
            emitter.onSuccess(user)
        }
    }

}
