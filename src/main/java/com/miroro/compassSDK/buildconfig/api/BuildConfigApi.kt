/*
 * Declares the build variant, version and SDK-level values that a PlatformApi implementation must
 * supply.
 */
package com.miroro.compassSDK.buildconfig.api

import com.miroro.inStoreMaps.glass.registry.api.PlatformApi

interface BuildConfigApi : PlatformApi {
    val flavor: String
    val isDebug: Boolean
    val isAutomated: Boolean
    val rawVersionName: String
    val versionName: String
    val versionCode: Int
    val sdkInt: Int
}
