/*
 * Supplies the look-left drawable. It uses the theme's personaSelfieLookLeftDrawable resource when
 * that attribute resolves, and otherwise falls back to pi2_ic_selfie_left.
 */
package com.jalrador.sdk2.inquiry.selfie.view

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.shared.ThemeAttributeResolver

internal class LeftDrawableProvider(
    private val context: Context
) : () -> Drawable? {
    override fun invoke(): Drawable? {
        val attrId = ThemeAttributeResolver.resolveResourceId(context, R.attr.personaSelfieLookLeftDrawable)
        // A null id means the theme does not set the attribute. Either load may still return null.
        return if (attrId != null) {
            ContextCompat.getDrawable(context, attrId)
        } else {
            ContextCompat.getDrawable(context, R.drawable.pi2_ic_selfie_left)
        }
    }
}
