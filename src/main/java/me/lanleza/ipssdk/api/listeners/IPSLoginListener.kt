package me.lanleza.ipssdk.api.listeners

import androidx.annotation.Keep
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSSpace

/** Told once when a login ends: with the user's spaces, or with the error. */
@Keep
interface IPSLoginListener {
    fun onLogin(spaces: List<IPSSpace>)

    fun onError(error: IPSError)
}
