/*
 * Implements the permission service with AndroidX activity results: registering on a fragment
 * yields a single-permission launcher whose result goes straight to the callback, and
 * checkPermissions either reports true at once or launches that request.
 */
package com.miroro.voice.api

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

internal class PermissionsDefaultImpl(val context: Context) : PermissionsService {

    private var cameraPermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * AndroidX requires this registration while the fragment is being created, before it is
     * started.
     */
    override fun registerForActivityResult(
        fragment: Fragment,
        callback: (Boolean) -> Unit
    ) = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        callback(isGranted)
    }.also {
        // Each registration replaces the earlier launcher.
        cameraPermissionLauncher = it
    }

    override fun listenForPermissionChanges(
        fragment: Fragment,
        callback: (Boolean) -> Unit
    ) {
        // do nothing
    }

    override fun requestPermissions(fragment: Fragment) {
        // do nothing
    }

    override fun checkPermissions(
        fragment: Fragment,
        launcher: ActivityResultLauncher<String>?,
        permission: String,
        callback: (Boolean) -> Unit
    ) {
        // When the permission is missing, callback is not called here; the answer arrives only
        // through the callback registered with the launcher.
        if (!getPermissionStatus(fragment, permission)) {
            requestPermission(launcher, permission)
        } else {
            callback(true)
        }
    }

    /**
     * Uses the fragment's context, so requireContext throws if the fragment is not attached.
     */
    override fun getPermissionStatus(fragment: Fragment, permission: String): Boolean =
        ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED

    fun requestPermission(
        launcher: ActivityResultLauncher<String>?,
        permission: String
    ) {
        // A null launcher means no request is made and no result ever arrives.
        launcher?.launch(permission)
    }
}
