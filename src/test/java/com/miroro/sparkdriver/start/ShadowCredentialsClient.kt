package com.miroro.sparkdriver.start

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Tests only: stands for the credentials store of Google Play services (a device service, not on
 * the test JVM), behind the client that `Credentials.getClient` gives. The device keeps one saved
 * credential for the app: save keeps it and completes, request answers with it (or fails with
 * SIGN_IN_REQUIRED when none is kept), delete removes it. Each test starts with none
 * (DeviceHostPlugin), as a new device.
 */
@Implements(value = CredentialsClient::class, isInAndroidSdk = false)
class ShadowCredentialsClient {

    @Implementation
    fun save(credential: Credential): Task<Void> {
        kept = credential
        return Tasks.forResult(null)
    }

    @Implementation
    fun request(request: CredentialRequest): Task<CredentialRequestResponse> {
        val credential = kept ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED)))
        return Tasks.forResult(CredentialRequestResponse().apply {
            setResult(object : CredentialRequestResult {
                override fun getCredential() = credential
                override fun getStatus() = Status.RESULT_SUCCESS
            })
        })
    }

    @Implementation
    fun delete(credential: Credential): Task<Void> {
        if (kept?.id == credential.id) kept = null
        return Tasks.forResult(null)
    }

    companion object {
        @Volatile
        private var kept: Credential? = null

        /** A new device: no credential saved (DeviceHostPlugin calls this before each test). */
        fun reset() {
            kept = null
        }
    }
}
