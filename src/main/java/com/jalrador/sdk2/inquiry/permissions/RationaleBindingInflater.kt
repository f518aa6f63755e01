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
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.permissions.databinding.Pi2RequestPermissionRationaleBinding

object RationaleBindingInflater :
    (LayoutInflater, ViewGroup, Boolean) -> Pi2RequestPermissionRationaleBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean,
    ): Pi2RequestPermissionRationaleBinding {
        // Inflated with attachToRoot false so the container only supplies layout params; the view
        // is added by hand below when requested.
        val view = inflater.inflate(
            R.layout.pi2_request_permission_rationale,
            container,
            false,
        )

        if (attachToRoot) {
            container.addView(view)
        }

        // Resolve each required child, tracking the id to report if one is missing
        var missingId = R.id.bottom_sheet
        // missingId is set before each lookup, so the exception names the first required view not
        // found. Keep each id and its lookup together when reordering.
        val bottomSheet = androidx.core.content.d.h(R.id.bottom_sheet, view) as FrameLayout?
        if (bottomSheet != null) {
            missingId = R.id.bottom_sheet_content
            val bottomSheetContent = androidx.core.content.d.h(R.id.bottom_sheet_content, view) as ConstraintLayout?
            if (bottomSheetContent != null) {
                missingId = R.id.flow_layout
                val flowLayout = androidx.core.content.d.h(R.id.flow_layout, view) as Flow?
                if (flowLayout != null) {
                    // The message and title ids come from a different R class than the other
                    // views.
                    missingId = com.miroro.voice.R.id.message
                    val message = androidx.core.content.d.h(com.miroro.voice.R.id.message, view) as TextView?
                    if (message != null) {
                        missingId = R.id.negative_button
                        val negativeButton = androidx.core.content.d.h(R.id.negative_button, view) as Button?
                        if (negativeButton != null) {
                            missingId = R.id.positive_button
                            val positiveButton = androidx.core.content.d.h(R.id.positive_button, view) as Button?
                            if (positiveButton != null) {
                                missingId = R.id.tint_screen
                                val tintScreen: View? = androidx.core.content.d.h(R.id.tint_screen, view)
                                if (tintScreen != null) {
                                    missingId = com.miroro.voice.R.id.title
                                    val title = androidx.core.content.d.h(com.miroro.voice.R.id.title, view) as TextView?
                                    if (title != null) {
                                        // The root must be a CoordinatorLayout; any other root
                                        // type fails here with ClassCastException.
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
        // getResourceName returns the full "package:type/entry" name, which is easier to trace
        // than the raw integer id.
        val resourceName = view.resources.getResourceName(missingId)
        // Throwing here means a binding is returned only when all eight children were found.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
