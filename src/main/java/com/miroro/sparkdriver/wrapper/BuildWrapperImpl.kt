/*
 * Answers BuildWrapper from the installed package info and the platform Build fields. Application
 * id, flavor, debug flag and tenant id are returned as fixed values. Version code and name are
 * computed getters, so every read asks PackageManager again. A failed package lookup is logged and
 * replaced with -1 or "UNKNOWN".
 */
package com.miroro.sparkdriver.wrapper

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.miroro.sparkdriver.util.log.LoggerContract

class BuildWrapperImpl(
    private val context: Context,
    private val logger: LoggerContract
) : BuildWrapper {

    private val vCode: Long get() {
        return try {
            // From Android 9 (API 28) the long version code is read. Older devices only have the
            // int versionCode, which is widened to Long.
            getPackageInfo(context.packageManager).let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong() }
        } catch (error: PackageManager.NameNotFoundException) {
            logger.printErrorLog("BuildWrapper", error)
            -1L
        }
    }

    private val vName: String
        get() {
            return try {
                // Only NameNotFoundException is caught, so any other failure from the lookup
                // reaches the caller.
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
     * A fixed value, not read from the package, so it is the same on every device this build runs
     * on.
     */
    override val applicationId: String get() = "com.miroro.sparkdriver.ca"

    override val appVersionCode: Long get() = vCode

    override val versionName: String get() = vName

    override val deviceFingerPrint: String get() = Build.FINGERPRINT

    override val board: String get() = Build.BOARD

    override val brand: String get() = Build.BRAND

    override val device: String get() = Build.DEVICE

    override val isDebug: Boolean get() = false

    override val flavor: String get() = "caProd"

    override val osVersionSdk: Int get() = Build.VERSION.SDK_INT

    override val osVersionType: String get() = Build.VERSION.RELEASE

    override val product: String get() = Build.PRODUCT

    override val tags: String get() = Build.TAGS

    override val deviceModel: String get() = Build.MODEL

    override val deviceManufacturer: String get() = Build.MANUFACTURER

    override val tenantId: String get() = "1"
}
