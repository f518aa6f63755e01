package me.lanleza.internal.infra.utils.core

import androidx.annotation.Keep

/** The SDK's own build (debug, versionName, versionCode) and the host app's (the app-prefixed fields). */
@Keep
interface BuildData : DiProvidable {
    val debug: Boolean
    val versionName: String
    val versionCode: Double
    val appDebug: Boolean
    val appVersionName: String
    val appVersionCode: Double
    val bundleId: String
}
