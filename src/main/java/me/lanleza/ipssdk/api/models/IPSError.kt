package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/**
 * An error reported by the SDK to its client; recoveryStrategy is one of the
 * IPSErrorRecoveryStrategy values.
 */
@Keep
interface IPSError {
    val code: Int
    val message: String
    val recoveryStrategy: Int
}
