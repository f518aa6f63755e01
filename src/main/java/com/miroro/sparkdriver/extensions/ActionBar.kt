/*
 * Styles an ActionBar by calling its o, r, v and n members, passing a back-arrow drawable and a
 * colorPrimaryDark background.
 */
package com.miroro.sparkdriver.extensions

import android.graphics.drawable.ColorDrawable

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat

import com.miroro.sparkdriver.R

fun ActionBar.setCustomActionbar() {
    o()
    r()
    v(R.drawable.ic_arrow_back_fa)
    n(ColorDrawable(ContextCompat.getColor(themedContext, R.color.colorPrimaryDark)))
}
