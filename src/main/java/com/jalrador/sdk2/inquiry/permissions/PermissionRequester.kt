package com.jalrador.sdk2.inquiry.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionRequester {
    /** The permissions of [permissions] that the app hasn't been granted, in the same order. */
    fun getDeniedPermissions(context: Context, permissions: List<PermissionType>): List<PermissionType> =
        permissions.filter {
            ContextCompat.checkSelfPermission(context, it.manifestName) != PackageManager.PERMISSION_GRANTED
        }
}
