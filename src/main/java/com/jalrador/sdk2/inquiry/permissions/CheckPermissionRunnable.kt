/*
 * Answers a rationale check for a check-state rendering when run, and does nothing once the bound
 * view has left the window. The RecordAudio test reads the captured rendering, while the answer
 * always goes to latest's callback and, in the other branch, uses latest's permission.
 */
package com.jalrador.sdk2.inquiry.permissions

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.jalrador.sdk2.inquiry.permissions.databinding.Pi2CheckRequestPermissionRationaleStateBinding

class CheckPermissionRunnable(
    private val binding: Pi2CheckRequestPermissionRationaleStateBinding,
    private val rendering: CheckRequestPermissionRationaleStateView,
    private val latest: CheckRequestPermissionRationaleStateView,
    private val activity: AppCompatActivity,
) : Runnable {
    override fun run() {
        if (!binding.root.isAttachedToWindow) {
            return
        }

        if (rendering.permission == PermissionType.RecordAudio &&
            !rendering.isPermanentPermissionRejectionCheck // For RecordAudio, report true unless this check is for a permanent rejection
        ) {
            latest.callback(true)
        } else {
            // The platform answer is passed through unchanged, so true means the system would show
            // a rationale for this permission now.
            latest.callback(ActivityCompat.shouldShowRequestPermissionRationale(activity, latest.permission.manifestName))
        }
    }
}
