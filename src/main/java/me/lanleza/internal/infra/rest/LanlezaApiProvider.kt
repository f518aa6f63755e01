package me.lanleza.internal.infra.rest

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

/** Hands out the backend URLs of the current login. */
@Keep
internal interface LanlezaApiProvider : DiProvidable {
    val lanlezaApi: LanlezaApi
}
