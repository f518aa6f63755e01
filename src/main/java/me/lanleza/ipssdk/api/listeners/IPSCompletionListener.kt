package me.lanleza.ipssdk.api.listeners

import androidx.annotation.Keep
import me.lanleza.ipssdk.api.models.IPSError

/**
 * Told once when an asynchronous SDK operation ends: onCompleted on success, onError otherwise.
 */
@Keep
interface IPSCompletionListener {
    fun onCompleted()

    fun onError(error: IPSError)
}
