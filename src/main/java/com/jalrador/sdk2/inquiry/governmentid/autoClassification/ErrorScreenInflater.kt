/*
 * Inflates the error layout and assembles a Pi2ErrorBinding, and serves as the inflater for
 * GovernmentIdRendering's view factory. It checks five ids in a fixed order. At the first null
 * lookup result it throws a NullPointerException naming that id, so a layout that drops or renames
 * one of these views fails at inflation.
 */
package com.jalrador.sdk2.inquiry.governmentid.autoClassification

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.governmentid.databinding.Pi2ErrorBinding
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout

internal object ErrorScreenInflater : (LayoutInflater, ViewGroup?, Boolean) -> Pi2ErrorBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): Pi2ErrorBinding {
        val view = inflater.inflate(R.layout.pi2_error, viewGroup, false)
        // The view is always inflated unattached and is added here only when asked. A null parent
        // with attachToRoot true throws at the !!.
        if(attachToRoot) viewGroup!!.addView(view)
        // Id of the view looked up last, reported when that view is missing
        var missingViewId = R.id.content_view
        // The order is content_view, continue_button, illustration, navigation_bar, title, and
        // content_view must resolve before any other view is checked.
        val contentView = androidx.core.content.d.h(R.id.content_view, view) as LinearLayout?
        if (contentView != null) {
            missingViewId = R.id.continue_button
            val continueButton = androidx.core.content.d.h(R.id.continue_button, view) as Button?
            if (continueButton != null) {
                missingViewId = R.id.illustration
                val illustration = androidx.core.content.d.h(R.id.illustration, view) as ThemeableLottieAnimationView?
                if (illustration != null) {
                    missingViewId = R.id.navigation_bar
                    val navigationBar = androidx.core.content.d.h(R.id.navigation_bar, view) as Pi2NavigationBar?
                    if (navigationBar != null) {
                        missingViewId = com.miroro.voice.R.id.title
                        val title = androidx.core.content.d.h(com.miroro.voice.R.id.title, view) as TextView?
                        if (title != null) {
                            // The root view must be a CoordinatorLayout, or this cast throws a
                            // ClassCastException.
                            return Pi2ErrorBinding(
                                view as CoordinatorLayout,
                                continueButton,
                                illustration,
                                navigationBar,
                                title,
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
