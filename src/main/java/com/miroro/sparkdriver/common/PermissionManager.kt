/*
 * Answers runtime permission checks and builds permission lists. Every check goes through the
 * injected wrapper and compares its result with PackageManager.PERMISSION_GRANTED. The OS level
 * comes from the injected build wrapper rather than Build.VERSION. At API 33 (Tiramisu) and above,
 * image access uses READ_MEDIA_IMAGES and the notification permission is required. Below it, image
 * access uses READ_EXTERNAL_STORAGE and notifications count as granted.
 */
package com.miroro.sparkdriver.common

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ActivityCompatWrapper
import com.miroro.sparkdriver.wrapper.BuildWrapper

class PermissionManager(private val activityCompatWrapper: ActivityCompatWrapper, private val build: BuildWrapper) {

    private fun hasPermission(permission: String) =
            activityCompatWrapper.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    private fun hasReadExternalStoragePermission() = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private fun hasReadMediaImagesPermission() = hasPermission(Manifest.permission.READ_MEDIA_IMAGES)

    private fun isOnOrAboveTiramisu() = build.osVersionSdk >= Build.VERSION_CODES.TIRAMISU

    fun getAppSettingsIntent(activityPackageName: String?) =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activityPackageName, null))


    /**
     * Spreads both parts into one array. On API 33 or above the result is POST_NOTIFICATIONS
     * followed by the two location permissions, and below that it is just the two location
     * permissions.
     */
    @SuppressLint("InlinedApi")
    fun getHomePermissions() = arrayOf(
            *(if (isOnOrAboveTiramisu()) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else arrayOf<String>()),
            *LOCATION_PERMISSIONS
    )

    @SuppressLint("InlinedApi")
    fun getPickImagePermissionName(): String = if (isOnOrAboveTiramisu()) Manifest.permission.READ_MEDIA_IMAGES
    else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Returns a string resource id that matches the permission getPickImagePermissionName names
     * for the same OS level.
     */
    fun getStorageFeatureWontWorkMessage() = if (isOnOrAboveTiramisu())
        R.string.report_issue_no_photos_permission_settings
    else R.string.report_issue_no_storage_permission_settings

    fun hasCallPermission() = hasPermission(Manifest.permission.CALL_PHONE)

    fun hasCameraPermission() = hasPermission(Manifest.permission.CAMERA)

    fun hasLocationAndNotificationPermission() = hasLocationPermission() && hasNotificationPermission()

    /**
     * True only when both fine and coarse location are granted, so either one alone gives false.
     */
    fun hasLocationPermission() = LOCATION_PERMISSIONS.all { hasPermission(it) }

    /**
     * Below API 33 the short-circuit returns true without asking the wrapper at all.
     */
    @SuppressLint("InlinedApi")
    fun hasNotificationPermission() =
            !isOnOrAboveTiramisu() || hasPermission(Manifest.permission.POST_NOTIFICATIONS)


    fun hasPickImagePermission(): Boolean {
        return if (isOnOrAboveTiramisu()) hasReadMediaImagesPermission() else hasReadExternalStoragePermission()
    }

    fun hasWriteExternalStoragePermission() = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    companion object {
        private val LOCATION_PERMISSIONS =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
