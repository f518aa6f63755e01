package me.lanleza.ipssdk.base.remoteconfig

import androidx.annotation.Keep
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.utils.SdkError

/** Holds the config the remote config service gives for the logged-in user. */
@Keep
internal interface RemoteConfigManager : DiProvidable {
    /** The current config; the defaults until the first successful refresh. */
    val config: StateFlow<RemoteConfig>

    val realTimeConfig: RealTimeConfig get() = config.value.realTime

    /** Fetches the config for [user]; on success it becomes the current one. */
    suspend fun refresh(user: User): Outcome<RemoteConfig, SdkError>
}
