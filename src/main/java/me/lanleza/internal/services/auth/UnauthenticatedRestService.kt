/*
 * Marker type that adds no members to RestService and only gives it a distinct type.
 */
package me.lanleza.internal.services.auth

import androidx.annotation.Keep
import me.lanleza.internal.infra.rest.RestService

@Keep
internal interface UnauthenticatedRestService : RestService
