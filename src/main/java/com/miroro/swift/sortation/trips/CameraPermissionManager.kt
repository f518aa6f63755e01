/*
 * Checks and requests the camera permission on behalf of a fragment. requestCameraPermission does
 * nothing when the permission is already granted. Otherwise it asks directly, or first shows a
 * rationale dialog when Android reports that one should be shown. Both paths request with code
 * 100, so the fragment's permission-result callback receives the answer under that code.
 */
package com.miroro.swift.sortation.trips

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.miroro.sparkdriver.R

class CameraPermissionManager {
    companion object {
        fun hasCameraPermission(context: Context) =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

        fun requestCameraPermission(fragment: Fragment) {
            // The cast assumes the fragment is attached to a FragmentActivity and throws if its
            // activity is null or of another type.
            val activity = fragment.activity as FragmentActivity
            val hasPermission =
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED

            if (!hasPermission) {
                // Android reports true here after an earlier denial that did not choose "don't ask
                // again", so the user sees an explanation before being asked again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        fragment.activity as FragmentActivity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    showRequestPermissionRationale(fragment)
                } else {
                    fragment.requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        100
                    )
                }
            }
        }

        fun showRequestPermissionRationale(fragment: Fragment) {
            val builder = AlertDialog.Builder(fragment.context)
            builder.setTitle(builder.context.getString(R.string.grant_permission))
            builder.setMessage(builder.context.getString(R.string.permission_camera))
            // Granting closes the dialog and sends the same request as the direct path. Cancel
            // only closes the dialog, leaving the permission ungranted with no request made.
            builder.setPositiveButton(R.string.grant) { dialog, _ ->
                dialog.cancel()
                fragment.requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    100
                )
            }
            builder.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
            builder.show()
        }
    }
}
