/*
 * Adapts CommonRuntimeDataProvider to UserSessionIdProvider, resolving the provider from di on
 * every read so the id is never cached here.
 */
package me.lanleza.ipssdk.common.utils.runtimedata

import me.lanleza.internal.services.dataModel.auth.UserSessionIdProvider
import me.lanleza.ipssdk.base.di.di

internal class UserSessionIdProviderImpl : UserSessionIdProvider  {
    override val userSessionId: String
        get() = di.get(CommonRuntimeDataProvider::class).getUserSessionIdJava()

}
