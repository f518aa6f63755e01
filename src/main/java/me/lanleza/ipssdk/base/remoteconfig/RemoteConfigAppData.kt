/*
 * Bundles tenant credentials with app, SDK, OS and device details into one serializable record
 * that can be turned into a JSON tree through the Jsonable contract.
 */
package me.lanleza.ipssdk.base.remoteconfig

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import me.lanleza.internal.infra.serializerJson.Jsonable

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
) : Jsonable {
    /**
     * Uses the default Json instance, which leaves country and locale out of the output while they
     * still hold their null defaults.
     */
    override fun toJsonElement(): JsonElement = Json.encodeToJsonElement(serializer(), this)
}
