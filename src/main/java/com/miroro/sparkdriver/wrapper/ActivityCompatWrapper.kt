/*
 * Checks a runtime permission against the application context and returns the platform result
 * code, either PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
 */
package com.miroro.sparkdriver.wrapper

import android.content.Context
import androidx.core.content.ContextCompat

class ActivityCompatWrapper(private val context: Context) {

    fun checkSelfPermission(permission: String): Int {
        return ContextCompat.checkSelfPermission(
            context.applicationContext,
            permission
        )
    }

}
