/*
 * Declares the authentication operations callers use, mixing synchronous local reads and writes
 * with RxJava-based remote calls.
 */
package com.miroro.sparkdriver.data.authentication

import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.login.DriverUserId
import com.miroro.sparkdriver.data.model.login.GuestUser
import com.miroro.sparkdriver.data.model.login.LoginType
import com.miroro.sparkdriver.data.model.login.PickerAuthRequestData
import io.reactivex.Completable
import io.reactivex.Single

interface IAuthenticationRepository {

    fun refreshToken(): Single<String>

    fun deleteUserData()

    /**
     * Deferred counterpart of deleteUserData, for use inside Rx chains.
     */
    fun deleteUserDataAsCompletable(): Completable

    fun getCurrentUser(): User?

    fun isSignedIn(): Boolean

    fun login(user: User, isDMSLoginEnabled: Boolean): Single<User>

    fun loginType(driverUserId: DriverUserId): Single<LoginType>

    fun pickerLogin(pickerAuthRequestData: PickerAuthRequestData): Single<GuestUser>

    fun saveUser(user: User)

    /**
     * Like saveUser, but emits the saved user so it can be composed in a stream.
     */
    fun saveUserAsSingle(user: User): Single<User>
}
