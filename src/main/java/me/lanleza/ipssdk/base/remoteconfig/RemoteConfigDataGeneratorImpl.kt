/*
 * Builds a RemoteConfigAppData record by combining the caller's User and sdkType with build, OS
 * and device-id values from three dependencies obtained from the DI container. Apart from those
 * dependencies, the class keeps no state.
 */
package me.lanleza.ipssdk.base.remoteconfig

import me.lanleza.internal.infra.utils.core.BuildData
import me.lanleza.internal.infra.utils.core.DeviceIdProvider
import me.lanleza.internal.infra.utils.core.OsData
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.di.getDi

class RemoteConfigDataGeneratorImpl : RemoteConfigDataGenerator {

    /**
     * These three fields are delegated properties, so every access goes through the delegate that
     * inject returns.
     */
    private val buildData: BuildData by getDi().inject(BuildData::class)
    private val osData: OsData by getDi().inject(OsData::class)
    private val deviceIdProvider: DeviceIdProvider by getDi().inject(DeviceIdProvider::class)

    /**
     * The domain and API key are unwrapped through value. SDK version fields come from versionName
     * and versionCode, while the host app's version comes from the app-prefixed fields. Country is
     * taken from userCountryByNetwork.
     */
    override fun generate(user: User, sdkType: String): RemoteConfigAppData {
        return RemoteConfigAppData(
            ipsDomain = user.domain.value,
            spaceId = user.space.id,
            apiKey = user.apiKey.value,
            appVersionCode = buildData.appVersionCode,
            appVersionName = buildData.appVersionName,
            bundleId = buildData.bundleId,
            deviceId = deviceIdProvider.deviceId,
            isSdkDebug = buildData.debug,
            isAppDebug = buildData.appDebug,
            sdkType = sdkType,
            osType = osData.osType,
            osVersion = osData.osVersion,
            osApiLevel = osData.apiLevel,
            sdkVersionName = buildData.versionName,
            sdkVersionCode = buildData.versionCode,
            deviceManufacturer = osData.manufacturer,
            deviceModel = osData.model,
            country = osData.userCountryByNetwork,
            locale = osData.locale
        )
    }
}
