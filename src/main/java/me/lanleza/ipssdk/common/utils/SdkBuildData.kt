package me.lanleza.ipssdk.common.utils

import me.lanleza.internal.infra.utils.core.DiProvidable

/** Which SDK asks the remote config service for its config. */
internal class SdkBuildData : DiProvidable {
    val configSdkType: String = "android"
}
