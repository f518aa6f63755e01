package me.lanleza.ipssdk.base.remoteconfig

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RemoteConfigAppData(
    val ipsDomain: String,
    val spaceId: String,
    val apiKey: String,
    val appVersionCode: Double,
    val appVersionName: String,
    val bundleId: String,
    val deviceId: String,
    val isSdkDebug: Boolean,
    val isAppDebug: Boolean,
    val sdkType: String,
    val osType: String,
    val osVersion: String,
    val osApiLevel: Int,
    val sdkVersionName: String,
    val sdkVersionCode: Double,
    val deviceManufacturer: String,
    val deviceModel: String,
    val country: String? = null,
    val locale: String? = null
)
