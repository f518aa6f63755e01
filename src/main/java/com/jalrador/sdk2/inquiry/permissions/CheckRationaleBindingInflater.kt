/*
 * Inflates the check-state layout into its binding, in the three-argument inflater shape that
 * LayoutRunner.bind takes.
 */
package com.jalrador.sdk2.inquiry.permissions

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.permissions.databinding.Pi2CheckRequestPermissionRationaleStateBinding

object CheckRationaleBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> Pi2CheckRequestPermissionRationaleStateBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): Pi2CheckRequestPermissionRationaleStateBinding {
        // Inflate itself never attaches; the view is added to container only when attachToRoot is
        // true, and container must then be non-null or the !! throws.
        val view = inflater.inflate(
            R.layout.pi2_check_request_permission_rationale_state,
            container,
            false,
        )

        if (attachToRoot) {
            container!!.addView(view)
        }

        if (view == null) {
            throw NullPointerException("rootView")
        }

        // The binding wraps only the root view, with no child lookups, unlike the rationale
        // inflater.
        return Pi2CheckRequestPermissionRationaleStateBinding(view)
    }
}
