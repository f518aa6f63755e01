package com.miroro.sparkdriver.wrapper

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.miroro.sparkdriver.util.log.LoggerContract

class BuildWrapperImpl(
    private val context: Context,
    private val logger: LoggerContract
) : BuildWrapper {

    /**
     * Read again on every access, not cached. Returns -1 if the package lookup fails.
     */
    private val vCode: Long get() {
        return try {
            getPackageInfo(context.packageManager).longVersionCode
        } catch (error: PackageManager.NameNotFoundException) {
            logger.printErrorLog("BuildWrapper", error)
            -1L
        }
    }

    /**
     * Falls back to "UNKNOWN" when the package lookup fails.
     */
    private val vName: String
        get() {
            return try {
                getPackageInfo(context.packageManager).versionName
            } catch (error: PackageManager.NameNotFoundException) {
                logger.printErrorLog("BuildWrapper", error)
                "UNKNOWN"
            }
        }

    /**
     * API 33 and up takes a flags object, here PackageInfoFlags.of(0). Older versions use the int overload
     * with no flags.
     */
    private fun getPackageInfo(packageManager: PackageManager) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            packageManager.getPackageInfo(context.packageName, 0)
        }

    /**
     * Fixed values: isDebug is always false, the flavor is caProd, and the tenant id is "1".
     */
    override fun getApplicationId(): String = "com.miroro.sparkdriver.ca"

    override fun getAppVersionCode(): Long = vCode

    override fun getVersionName(): String = vName

    override fun getDeviceFingerPrint(): String = Build.FINGERPRINT

    override fun getBoard(): String = Build.BOARD

    override fun getBrand(): String = Build.BRAND

    override fun getDevice(): String = Build.DEVICE

    override val isDebug: Boolean get() = false

    override fun getFlavor(): String = "caProd"

    override fun getOsVersionSdk(): Int = Build.VERSION.SDK_INT

    override fun getOsVersionType(): String = Build.VERSION.RELEASE

    override fun getProduct(): String = Build.PRODUCT

    override fun getTags(): String = Build.TAGS

    override fun getDeviceModel(): String = Build.MODEL

    override fun getDeviceManufacturer(): String = Build.MANUFACTURER

    override fun getTenantId(): String = "1"
}
