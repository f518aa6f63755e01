package me.lanleza.internal.infra.rest

import androidx.annotation.Keep
import me.lanleza.internal.infra.serializerJson.Jsonable

/** A request with a JSON body for RestService.post. */
@Keep
internal class RestRequest(val url: String, val body: Jsonable)
