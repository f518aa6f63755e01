/*
 * Exposes a non-null session identifier string through a DiProvidable interface.
 */
package me.lanleza.internal.services.dataModel.auth

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
interface UserSessionIdProvider : DiProvidable {
    val userSessionId: String
}
