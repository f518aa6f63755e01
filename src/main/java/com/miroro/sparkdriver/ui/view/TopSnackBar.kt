/*
 * Builds a Snackbar shown at the top of the screen whose content is a custom inflated layout
 * holding a description and an action button. The standard Snackbar is created with empty text,
 * its layout is moved to the top with a margin, recoloured, stripped of padding and given the
 * custom view as an extra child. The caller receives the Snackbar unshown and must call show().
 */
package com.miroro.sparkdriver.ui.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.google.android.material.snackbar.BaseTransientBottomBar.Duration
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R

class TopSnackBar {
    companion object {
        @SuppressLint("RestrictedApi")
        fun make(
            rootLayout: View,
            layoutInflater: LayoutInflater,
            @StringRes text: Int,
            @StringRes actionRes: Int,
            @ColorInt color: Int,
            @Duration duration: Int,
            listener: View.OnClickListener? = null,
        ): Snackbar {
            // Strings and the margin are resolved from the root view's resources, so the root
            // decides which configuration applies.
            val resources = rootLayout.resources
            // Inflated with no parent, so the layout's own root layout params are not applied
            // until it is added to the Snackbar.
            val view = layoutInflater.inflate(R.layout.custom_snackbar_view, null)
            val actionButton = view.findViewById<Button>(R.id.btnAction)
            val descriptionView = view.findViewById<TextView>(R.id.descriptionText)

            actionButton.text = resources.getString(actionRes)
            descriptionView.text = resources.getString(text)
            actionButton.setOnClickListener(listener)

            // Empty text because the visible description comes from the custom view added below.
            val snack = Snackbar.make(rootLayout, "", duration)
            val snackLayout = snack.view as Snackbar.SnackbarLayout
            val params = snack.view.layoutParams as FrameLayout.LayoutParams

            // Moves the Snackbar from its usual bottom position to the top, offset by
            // R.dimen.dimen_56dp.
            params.gravity = Gravity.TOP
            params.topMargin = resources.getDimensionPixelOffset(R.dimen.dimen_56dp)

            snack.view.setBackgroundColor(color)
            // Zero padding lets the custom view and its background colour fill the Snackbar edge
            // to edge.
            snackLayout.setPadding(0, 0, 0, 0)
            snackLayout.addView(view)

            // Reassigned so the changed gravity and margin are applied to the view.
            snack.view.layoutParams = params
            snack.animationMode = Snackbar.ANIMATION_MODE_SLIDE

            return snack
        }
    }
}
