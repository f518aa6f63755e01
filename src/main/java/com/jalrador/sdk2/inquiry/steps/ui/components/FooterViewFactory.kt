/*
 * Builds the footer's view. It inflates the footer layout, checks that its four required views
 * exist, styles the root and inner container from the footer config, then adds the given views to
 * the inner container and chains them vertically. The checks run in a fixed order and each one
 * updates missingId before it looks, so a failure names the first view that is absent. The
 * returned LinearLayout has no parent yet.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements
import com.jalrador.sdk2.inquiry.steps.ui.UiComponentItem
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits

object FooterViewFactory {
    @JvmStatic
    fun createFooterView(
        footerComponent: FooterComponent,
        contextHolder: ComponentViewContext,
        components: ArrayList<UiComponentItem>,
        views: List<View>
    ): LinearLayout {
        // The context the footer's views are made with.
        val context = contextHolder.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.pi2_ui_footer,
            null,
            false
        )
        // Binds the footer layout; a missing view is reported by its resource name
        var missingId = R.id.footer_begin_margin
        if (ViewBindings.findChildViewById<View>(view, R.id.footer_begin_margin) as Guideline? != null) {
            val root = view as LinearLayout
            missingId = R.id.footer_container_inner
            val footerContainerInner = ViewBindings.findChildViewById<View>(view, R.id.footer_container_inner) as ConstraintLayout?
            if (footerContainerInner != null) {
                missingId = R.id.footer_end_margin
                if (ViewBindings.findChildViewById<View>(view, R.id.footer_end_margin) as Guideline? != null) {
                    missingId = R.id.hairline
                    val hairline = ViewBindings.findChildViewById<View>(view, R.id.hairline)
                    if (hairline != null) {
                        val footer = footerComponent.config
                        footer.backgroundColor?.let {
                            root.setBackgroundColor(it.toInt())
                        }

                        // Runs only when padding is set: each side converts its dp value to
                        // pixels, or 0 when absent. Left and right are then raised to at least the
                        // startEndMargin dimension, so a 0 or small side still keeps the default
                        // inset, while top and bottom are used as given.
                        footer.padding?.let { padding ->
                            val defaultHorizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.startEndMargin)
                            val left = padding.left?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: 0
                            val right = padding.right?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: 0
                            val top = padding.top?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: 0
                            val bottom = padding.bottom?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: 0
                            footerContainerInner.setPadding(
                                left.coerceAtLeast(defaultHorizontalPadding),
                                top,
                                right.coerceAtLeast(defaultHorizontalPadding),
                                bottom
                            )
                        }

                        // With a border width, the hairline height comes from its top value, and a
                        // missing top gives height 0, so the hairline takes no space. Without any
                        // border width, the hairline defaults to 1dp.
                        val borderWidth = footer.borderWidth
                        if (borderWidth != null) {
                            val layoutParams = hairline.layoutParams
                            layoutParams.height = borderWidth.top?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: 0
                            hairline.layoutParams = layoutParams
                        } else {
                            val layoutParams = hairline.layoutParams
                            layoutParams.height = StyleUnits.dpToPx(1.0).toInt()
                            hairline.layoutParams = layoutParams
                        }

                        // The set is cloned from the container before the new views are added; the
                        // chain constraints for them are then added, and all are applied together
                        // at the end.
                        val set = ConstraintSet()
                        set.clone(footerContainerInner)
                        // Every view gets a fresh generated id, replacing any it had, so the
                        // constraint set can refer to it. Each view must not already have a
                        // parent, or addView throws.
                        val viewIds = views.mapTo(ArrayList()) {
                            it.id = View.generateViewId()
                            footerContainerInner.addView(it)
                            it.id
                        }
                        StackLayoutHelper.applyVerticalChain(
                            footerContainerInner,
                            set,
                            components,
                            viewIds,
                            StyleElements.PositionType.CENTER,
                            0
                        )
                        set.applyTo(footerContainerInner)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
