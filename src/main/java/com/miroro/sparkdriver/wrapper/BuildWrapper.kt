package com.miroro.sparkdriver.wrapper

/**
 * Build and device values sit behind this interface so callers can swap them out.
 */
interface BuildWrapper {

    val isDebug: Boolean
    fun getApplicationId(): String
    fun getAppVersionCode(): Long
    fun getVersionName(): String
    fun getDeviceFingerPrint(): String
    fun getBoard(): String
    fun getBrand(): String
    fun getDevice(): String
    fun getFlavor(): String
    fun getOsVersionSdk(): Int
    fun getOsVersionType(): String
    fun getProduct(): String
    fun getTags(): String
    fun getDeviceModel(): String
    fun getDeviceManufacturer(): String
    open fun getTenantId(): String
}
