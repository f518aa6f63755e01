package com.miroro.sparkdriver.coreutils.extensions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * True while the permission is not granted to the app.
 */
fun Context.isPermissionDeniedAlready(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
