/*
 * Inflates the permission-rationale layout and resolves its eight child views into a binding,
 * failing with the name of the first view that cannot be found. Views are looked up in a fixed
 * order through nested null checks. Before each lookup, missingId is set to the id about to be
 * searched, so whichever check fails leaves missingId naming that view. Only when all eight are
 * found, and the root is a CoordinatorLayout, is a binding returned.
 */
package com.jalrador.sdk2.inquiry.permissions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.permissions.databinding.Pi2RequestPermissionRationaleBinding

object RationaleBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> Pi2RequestPermissionRationaleBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): Pi2RequestPermissionRationaleBinding {
        // As in the check-state inflater, inflate never attaches; the view is added to container
        // only when attachToRoot is true, which then needs a non-null container.
        val view = inflater.inflate(
            R.layout.pi2_request_permission_rationale,
            container,
            false,
        )

        if (attachToRoot) {
            container!!.addView(view)
        }

        // Resolve each required child, tracking the id to report if one is missing
        var missingId = R.id.bottom_sheet
        // Each lookup casts to the expected widget type, so a view present under the id but of
        // another type throws ClassCastException instead of reaching the missing-view path.
        val bottomSheet = ViewBindings.findChildViewById<View>(view, R.id.bottom_sheet) as FrameLayout?
        if (bottomSheet != null) {
            missingId = R.id.bottom_sheet_content
            val bottomSheetContent = ViewBindings.findChildViewById<View>(view, R.id.bottom_sheet_content) as ConstraintLayout?
            if (bottomSheetContent != null) {
                missingId = R.id.flow_layout
                val flowLayout = ViewBindings.findChildViewById<View>(view, R.id.flow_layout) as Flow?
                if (flowLayout != null) {
                    // message and title are resolved with ids from com.miroro.voice.R rather than
                    // this module's R.
                    missingId = com.miroro.voice.R.id.message
                    val message = ViewBindings.findChildViewById<View>(view, com.miroro.voice.R.id.message) as TextView?
                    if (message != null) {
                        missingId = R.id.negative_button
                        val negativeButton = ViewBindings.findChildViewById<View>(view, R.id.negative_button) as Button?
                        if (negativeButton != null) {
                            missingId = R.id.positive_button
                            val positiveButton = ViewBindings.findChildViewById<View>(view, R.id.positive_button) as Button?
                            if (positiveButton != null) {
                                missingId = R.id.tint_screen
                                // tintScreen needs no cast because the binding takes it as a plain
                                // View.
                                val tintScreen: View? = ViewBindings.findChildViewById<View>(view, R.id.tint_screen)
                                if (tintScreen != null) {
                                    missingId = com.miroro.voice.R.id.title
                                    val title = ViewBindings.findChildViewById<View>(view, com.miroro.voice.R.id.title) as TextView?
                                    if (title != null) {
                                        // Arguments follow the binding constructor's order, not
                                        // lookup order; the root cast throws if the layout's top
                                        // view is not a CoordinatorLayout.
                                        return Pi2RequestPermissionRationaleBinding(
                                            tintScreen,
                                            negativeButton,
                                            positiveButton,
                                            bottomSheet,
                                            message,
                                            title,
                                            flowLayout,
                                            bottomSheetContent,
                                            view as CoordinatorLayout,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if bottom_sheet and bottom_sheet_content are found but flow_layout is not,
        // missingId still holds R.id.flow_layout, and the message carries that full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
