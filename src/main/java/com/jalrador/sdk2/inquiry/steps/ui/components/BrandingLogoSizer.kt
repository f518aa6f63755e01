/*
 * When run, makes the logo wrap its content and moves it to the end side of its ConstraintLayout
 * parent with a horizontal bias of 1.0.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

class BrandingLogoSizer(val view: ShapeableImageView): () -> Unit {
    override fun invoke() {
        // Throws ClassCastException if the parent is not a ConstraintLayout.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.horizontalBias = 1.0F
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Setting layoutParams again asks for a new layout so the changes show.
        view.layoutParams = params
    }
}
