/*
 * Predicate that matches only StyledView instances, used to find a modal's background layer.
 */
package com.jalrador.sdk2.inquiry.steps.ui.styling

import android.view.View

internal object BackgroundViewFilter : (View) -> Boolean {

    override fun invoke(view: View): Boolean {
        return view is StyledView
    }
}
