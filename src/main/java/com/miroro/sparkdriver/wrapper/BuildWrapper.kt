/*
 * Exposes app and device build facts behind an interface, so callers read version, device and
 * tenant data without touching Build or PackageManager directly.
 */
package com.miroro.sparkdriver.wrapper

interface BuildWrapper {

    val isDebug: Boolean
    val applicationId: String
    val appVersionCode: Long
    val versionName: String
    val deviceFingerPrint: String
    val board: String
    val brand: String
    val device: String
    val flavor: String
    val osVersionSdk: Int
    val osVersionType: String
    val product: String
    val tags: String
    val deviceModel: String
    val deviceManufacturer: String
    val tenantId: String
}
