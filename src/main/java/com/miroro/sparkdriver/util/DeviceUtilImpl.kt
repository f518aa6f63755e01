/*
 * Decides whether the app runs on a rooted device or an emulator, and treats either as unsafe only
 * in the production build. Root detection tests build tags, then a fixed list of su, superuser and
 * busybox paths through FileUtils, then falls back to the su check in RuntimeUtil, storing each
 * outcome in a field that isLastKnownDeviceRootedInfo reports as text. Emulator detection reads
 * only BuildWrapper values. The stored root result is refreshed only when isDeviceRooted runs, so
 * it stays false until the first call.
 */
package com.miroro.sparkdriver.util

import com.miroro.sparkdriver.wrapper.BuildWrapper

class DeviceUtilImpl(
    private val build: BuildWrapper,
    private val fileUtils: FileUtils,
    private val runtimeUtil: RuntimeUtil
) : DeviceUtil {

    /**
     * Holds the result of the last isDeviceRooted call; it starts as false.
     */
    private var _isLastKnownDeviceRootedInfo: Boolean = false

    /**
     * Root-manager packages, su binaries and busybox locations; finding any one of them marks the
     * device as rooted.
     */
    private val superUserApkPaths: Array<String> =
        arrayOf(
            "/system/app/Superuser.apk",
            "/system/app/SuperSU.apk",
            "/system/app/MagiskManager.apk",
            "/system/app/RootCloak.apk",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/sbin/su",
            "/system/bin/su",
            "/system/bin/failsafe/su",
            "/system/sd/xbin/su",
            "/system/xbin/su",
            "/system/xbin/busybox",
            "/system/bin/busybox",
            "/data/adb/magisk/busybox"
        )

    // Checks whether the build is using "test-keys" for possible test builds
    //Checks to see if a known superuser or root file is present on the device
    override fun isDeviceRooted(): Boolean {
        // A "test-keys" tag or the first existing path decides the result; firstOrNull stops at
        // the first hit, so later paths aren't probed.
        return if (
            build.tags.contains(ROOTED_TAGS) ||
            superUserApkPaths.firstOrNull { fileUtils.exists(it) } != null
        ) {
            _isLastKnownDeviceRootedInfo = true
            true
        } else {
            // Only when both file and tag checks fail does it ask RuntimeUtil, and that answer is
            // both stored and returned.
            _isLastKnownDeviceRootedInfo =
                runtimeUtil.isSUPresent()
            _isLastKnownDeviceRootedInfo
        }
    }

    // checks for patterns in OS Build parameters to detect the availability of an emulator
    override fun isEmulator(): Boolean {
        // True for a Google-branded build whose fingerprint, product and model all carry the
        // sdk_gphone_ or sdk_gphone64_ prefix (the 64-bit form also accepts a userdebug dev-keys
        // fingerprint). It is also true for a generic or unknown fingerprint, SDK or emulator
        // model names, a Genymotion manufacturer, a generic brand and device, or the google_sdk
        // product. All matches are case-sensitive.
        return (
                (
                        build.deviceManufacturer == "Google" &&
                                build.brand == "google" &&
                                (
                                        (
                                                build.deviceFingerPrint.startsWith(
                                                    "google/sdk_gphone_",
                                                ) &&
                                                        build.deviceFingerPrint.endsWith(
                                                            ":user/release-keys",
                                                        ) &&
                                                        build.product.startsWith(
                                                            "sdk_gphone_",
                                                        ) &&
                                                        build.deviceModel.startsWith(
                                                            "sdk_gphone_",
                                                        )
                                                ) ||
                                                (
                                                        build.deviceFingerPrint.startsWith(
                                                            "google/sdk_gphone64_",
                                                        ) && (
                                                                build.deviceFingerPrint.endsWith(
                                                                    ":userdebug/dev-keys",
                                                                ) ||
                                                                        build.deviceFingerPrint.endsWith(
                                                                            ":user/release-keys",
                                                                        )
                                                                ) &&
                                                                build.product.startsWith(
                                                                    "sdk_gphone64_",
                                                                ) &&
                                                                build.deviceModel.startsWith(
                                                                    "sdk_gphone64_",
                                                                )
                                                        )
                                        )
                    ) ||
                        build.deviceFingerPrint.startsWith("generic") ||
                        build.deviceFingerPrint.startsWith("unknown") ||
                        build.deviceModel.contains("google_sdk") ||
                        build.deviceModel.contains("Emulator") ||
                        build.deviceModel.contains("Android SDK built for x86") ||
                        build.deviceModel.contains("Android SDK built for arm64") ||
                        build.deviceManufacturer.contains("Genymotion") ||
                        (
                                build.brand.startsWith("generic") &&
                                        build.device.startsWith("generic")
                                ) ||
                        "google_sdk" == build.product
                )
    }

    override fun isLastKnownDeviceRootedInfo(): String {
        // Reports "true" or "false" from the last isDeviceRooted call without running a new check.
        return _isLastKnownDeviceRootedInfo.toString()
    }

    /**
     * Requires the usProd flavor together with a non-debug build.
     */
    override fun isProdEnvironment(): Boolean = (build.flavor == US_PROD_FLAVOR && !build.isDebug)

    /**
     * Outside production this returns false without running either check, so the stored root
     * result is not updated; a rooted result skips isEmulator.
     */
    override fun isUnsafeDevice(): Boolean = isProdEnvironment() && (isDeviceRooted() || isEmulator())
}
