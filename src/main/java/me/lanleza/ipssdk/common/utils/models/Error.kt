package me.lanleza.ipssdk.common.utils.models

import androidx.annotation.Keep
import me.lanleza.ipssdk.api.models.IPSError

/** An SDK error for the client; a plain message is code 0 with the RETRY (1) strategy. */
@Keep
class Error(
    override val message: String,
    override val code: Int = 0,
    override val recoveryStrategy: Int = 1
) : IPSError {
    override fun toString(): String = "Error(code=$code, message=$message, recoveryStrategy=$recoveryStrategy)"
}
