/*
 * Builds the branding logo image for a screen, or returns null when the config hides it. Final
 * sizing waits for BrandingLogoSizer through host.afterLayout.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.content.Context
import com.google.android.material.imageview.ShapeableImageView
import com.miroro.sparkdriver.R

object BrandingLogoFactory {
    fun createBrandingLogo(branding: BrandingComponent, host: ComponentViewContext) : ShapeableImageView? {
        // If attributes or hideLogo is null, the logo counts as not hidden and is shown.
        if (branding.config.attributes?.hideLogo == true) return null

        val context = host.context
        val view = ShapeableImageView(context)
        view.apply {
            setImageResource(R.drawable.pi2_inquiry_persona_branding)
            setAdjustViewBounds(true)
        }

        // getDimension gives a float pixel value, which toInt truncates; it pads only the start
        // and end edges.
        val padding = context.resources.getDimension(R.dimen.startEndMargin).toInt()
        view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)

        // The sizer casts layoutParams, which stay unset until the view has a parent, so it is
        // queued instead of run now.
        val sizer = BrandingLogoSizer(view)
        host.afterLayout(sizer)

        return view
    }
}
