/*
 * Finds which of the fine and coarse location permissions the activity still lacks and asks the
 * system for only those. checkForPermissions chains getPermissionsToRequest and
 * requestPermissions. Its result says whether a request was launched, not whether permission was
 * granted, because the user's answer comes later through the activity's permission result callback
 * under request code 7832.
 */
package com.miroro.compassSDK.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.annotation.VisibleForTesting
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionsRequestor {
    private const val PERMISSIONS_REQUEST = 7832
    private val permissionsToCheck: List<String> = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    fun checkForPermissions(activity: Activity): Boolean {
        val ungrantedPermissions =
            getPermissionsToRequest(getPermissionsToCheck(), activity)
        return requestPermissions(ungrantedPermissions, activity)
    }

    fun getPermissionsToCheck(): List<String> {
        return permissionsToCheck
    }

    @VisibleForTesting
    fun getPermissionsToRequest(
        permissionsToCheck: List<String>,
        activity: Activity
    ): List<String> {
        val ungrantedPermissions = arrayListOf<String>()
        // Ungranted permissions keep the order of the input list.
        for (permission in permissionsToCheck) {
            val hasPermission =
                ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
            if (!hasPermission) {
                ungrantedPermissions.add(permission)
            }
        }
        return ungrantedPermissions
    }

    @VisibleForTesting
    fun requestPermissions(permissionsToRequest: List<String>, activity: Activity): Boolean {
        // An empty list means every permission is already granted, so no dialog is shown and the
        // method returns false.
        return if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(
                activity,
                permissionsToRequest.toTypedArray(),
                PERMISSIONS_REQUEST
            )
            true
        } else {
            false
        }
    }
}
