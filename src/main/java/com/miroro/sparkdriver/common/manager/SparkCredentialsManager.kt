/*
 * Wraps the Play Services credentials client to save, read and delete the driver's password
 * credential, and to log in with a stored credential. One password-only CredentialRequest is built
 * once and shared by both read methods. requestSingleCredential wraps the read in an RxJava Single
 * that succeeds only when the stored credential belongs to the current user. The silent-login flag
 * lives in AppSettingsRepository: silentLoginStatus sets it, getShouldDoSilentLogin reads it, and
 * a successful delete clears it.
 */
package com.miroro.sparkdriver.common.manager

import android.content.Context
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.miroro.sparkdriver.analytics.CredentialsAnalyticsManager
import com.miroro.sparkdriver.analytics.LoginAnalyticsManager
import com.miroro.sparkdriver.common.featureflag.wrapper.AppConfigResourceWrapper
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.common.CredentialException
import com.miroro.sparkdriver.data.model.login.DriverUserId
import com.miroro.sparkdriver.sharedprefs.AppSettingsRepository
import io.reactivex.Single
import io.reactivex.SingleEmitter

private const val CREDENTIAL_NOT_FOUND = "Credential not found"

class SparkCredentialsManager(
    context: Context,
    private val appSettingsRepository: AppSettingsRepository,
    private val authenticationRepository: IAuthenticationRepository,
    private val credentialsAnalyticsManager: CredentialsAnalyticsManager,
    private val loginAnalyticsManager: LoginAnalyticsManager,
    private val appConfigResourceWrapper: AppConfigResourceWrapper
) {

    /**
     * forceEnableSaveDialog makes the client offer its save prompt when a credential is saved.
     * These options take effect once, when the client below is created.
     */
    private val credentialsOptions = CredentialsOptions
        .Builder()
        .forceEnableSaveDialog()
        .build()

    private val credentialsClient = Credentials.getClient(context, credentialsOptions)

    /**
     * Only password-based credentials are requested, and this one request object backs both
     * requestCredentials and requestSingleCredential.
     */
    private val credentialRequest: CredentialRequest = CredentialRequest.Builder()
        .setPasswordLoginSupported(true)
        .build()

    /**
     * The username becomes the credential id, which handleCredentialSuccessResponse later compares
     * with the current user's username. The outcome reaches only the caller's listener.
     */
    fun storeCredential(
        username: String,
        password: String,
        onCompleteListener: OnCompleteListener<Void>
    ) {
        val credential: Credential = Credential
            .Builder(username)
            .setPassword(password)
            .build()

        credentialsClient.save(credential).addOnCompleteListener(onCompleteListener)
    }

    /**
     * The listener is attached before the task is returned, so the caller gets both a callback and
     * the task to chain on.
     */
    fun requestCredentials(onCompleteListener: OnCompleteListener<CredentialRequestResponse>)
            : Task<CredentialRequestResponse> {
        return credentialsClient.request(credentialRequest).addOnCompleteListener(onCompleteListener)
    }

    fun requestSingleCredential(): Single<Credential> {
        // A failed task becomes a CredentialException wrapping the task's exception. A successful
        // one is checked against the current user before anything is emitted.
        return Single.create { emitter ->
            credentialsClient.request(credentialRequest)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        handleCredentialSuccessResponse(task, emitter)
                    } else if (!task.isSuccessful) {
                        emitter.onError(CredentialException(task.exception))
                    }
                }
        }
    }

    private fun handleCredentialSuccessResponse(
        credentialResponse: Task<CredentialRequestResponse>,
        emitter: SingleEmitter<Credential>
    ) {
        // No credential in the result, or no current user, leaves usernameMatched false. For
        // example, a stored id driverB with current user driverA also fails, and the Single errors
        // with CREDENTIAL_NOT_FOUND.
        val credential = credentialResponse.result?.credential
        val usernameMatched = credential?.let {
            authenticationRepository.getCurrentUser()?.username == it.id
        } ?: false

        if (usernameMatched) {
            // usernameMatched can be true only when credential was non-null, so the !! holds here.
            emitter.onSuccess(credential!!)
        } else if (!usernameMatched) {
            emitter.onError(CredentialException(Exception(CREDENTIAL_NOT_FOUND)))
        }
    }

    /**
     * loginType runs first and its value is discarded. An error from it ends the chain before
     * login is called with the credential's id, its password and the DMS login flag.
     */
    fun attemptLoginGivenCredential(credential: Credential): Single<User> {
        return authenticationRepository.loginType(DriverUserId(credential.id)).flatMap {
            authenticationRepository.login(
                User(credential.id, credential.password), appConfigResourceWrapper.isDMSLoginEnabled()
            )
        }
    }

    /**
     * The silent-login flag is cleared only after the delete succeeds; a failed delete leaves it
     * as it was.
     */
    fun deleteCredential(credential: Credential) {
        credentialsClient.delete(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    appSettingsRepository.setCredentialSilentLogin(false)
                }
            }
    }

    fun getShouldDoSilentLogin() = appSettingsRepository.getCredentialSilentLogin()

    fun logAttemptLoginWithCredentialError(username: String?, silentLogin: Boolean, ex: Exception) =
        loginAnalyticsManager.loginError(
            username = username,
            silentLogin = silentLogin,
            e = ex
        )

    fun logLoginWithCredential(username: String?, silentLogin: Boolean) =
        loginAnalyticsManager.loginSuccess(
            username = username,
            silentLogin = silentLogin
        )

    fun logRetrieveCredentialError(username: String?, ex: Exception) =
        credentialsAnalyticsManager.logRetrieveCredentialError(
            username = username,
            exception = ex
        )

    fun logSaveCredentialError(username: String, error: Throwable) =
        credentialsAnalyticsManager.saveCredentialError(username, error)

    fun logSaveCredentialSuccess(username: String) =
        credentialsAnalyticsManager.saveCredentialSuccess(username)

    fun silentLoginStatus(silent: Boolean) = appSettingsRepository.setCredentialSilentLogin(silent)
}
