package com.miroro.voice.api

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/**
 * Asks for and checks the permissions the chat needs (the camera for image sharing).
 */
interface PermissionsService {
    fun registerForActivityResult(fragment: Fragment, callback: (Boolean) -> Unit): ActivityResultLauncher<String>
    fun listenForPermissionChanges(fragment: Fragment, callback: (Boolean) -> Unit)
    fun requestPermissions(fragment: Fragment)
    fun checkPermissions(
        fragment: Fragment,
        launcher: ActivityResultLauncher<String>?,
        permission: String,
        callback: (Boolean) -> Unit
    )
    fun getPermissionStatus(fragment: Fragment, permission: String): Boolean
}
