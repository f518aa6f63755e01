/*
 * Binds the government ID instructions screen to a ButtonState.Rendering. The constructor sets up
 * the list's layout manager, divider decoration and insets once. Each showRendering then fills the
 * texts, adapter, navigation bar and styles. The adapter is built on the first rendering and
 * reused afterwards, and one shared DividerItemDecoration is later recolored and resized by the
 * style step.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.governmentid.databinding.Pi2GovernmentidInstructionsBinding
import com.jalrador.sdk2.inquiry.shared.ThemeAttributeResolver
import com.jalrador.sdk2.inquiry.shared.bindEditTextColors
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationBarBinder
import com.jalrador.sdk2.inquiry.shared.resolveBooleanAttribute
import com.jalrador.sdk2.inquiry.shared.systemUiController.SystemUiController
import com.jalrador.sdk2.inquiry.shared.ui.WindowInsetsHelper.applyInsetsFlags
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler.applyTextStyle
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.dpToPx
import androidx.core.view.OneShotPreDrawListener
import kotlin.math.ceil

internal class GovernmentIdInstructionsRunner(val binding: Pi2GovernmentidInstructionsBinding) :
    LayoutRunner<ButtonState.Rendering> {
    /**
     * Read once from the theme. When true, the list gets no item decoration and the standalone
     * divider view is hidden on every render.
     */
    private val hideSeparators =
        binding.root.context.resolveBooleanAttribute(R.attr.personaHideSeparators)

    /**
     * Held in a field so the style step can replace and resize its drawable after it has been
     * added to the list.
     */
    private val divider = DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)

    init {
        val layoutManager = LinearLayoutManager(binding.root.context)

        binding.recyclerviewGovernmentidIdlist.layoutManager = layoutManager

        if (!hideSeparators) {
            binding.recyclerviewGovernmentidIdlist.addItemDecoration(divider)
        }
        applyInsetsFlags(15, binding.root)
    }

    override fun showRendering(rendering: ButtonState.Rendering, viewEnvironment: ViewEnvironment) {

        val resId =
            ThemeAttributeResolver.resolveResourceId(binding.root.context, R.attr.personaGovIdSelectHeaderImage)
        // The header image is shown and the title's top margin is zeroed only when the theme
        // supplies an image; otherwise the layout's defaults stay.
        if (resId != null) {
            binding.imageviewGovernmentidHeaderImage.setImageResource(resId)
            binding.imageviewGovernmentidHeaderImage.isVisible = true
            binding.textviewGovernmentidInstructionsTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 0
            }
        }

        binding.textviewGovernmentidInstructionsTitle.text = rendering.title

        // Each blank text hides its view, while a nonblank one only sets the text and does not set
        // isVisible back to true.
        if (rendering.body.isBlank()) {
            binding.textviewGovernmentidInstructionsBody.isVisible = false
        } else {
            binding.textviewGovernmentidInstructionsBody.text = rendering.body
        }

        if (rendering.listHeader.isBlank()) {
            binding.textviewGovernmentidInstructionslistheader.isVisible = false
        } else {
            binding.textviewGovernmentidInstructionslistheader.text = rendering.listHeader
        }

        if (rendering.disclaimer.isBlank()) {
            binding.textviewGovernmentidInstructionsDisclaimer.isVisible = false
        } else {
            binding.textviewGovernmentidInstructionsDisclaimer.text = rendering.disclaimer
        }

        // Accessibility traversal reaches the navigation bar after the disclaimer only when a
        // disclaimer is present.
        if (rendering.disclaimer.isNotBlank()) {
            binding.navigationBar.setAccessibilityTraversalAfter(R.id.textview_governmentid_instructions_disclaimer)
        }

        binding.listDivider.isVisible = !hideSeparators

        // A new adapter takes this rendering's items, styles, select page and selection handler.
        // Because later renderings reuse it, changes to those values do not reach the list.
        val adapterInstance = binding.recyclerviewGovernmentidIdlist.adapter
        val adapter = (adapterInstance as? GovernmentIdOptionAdapter) ?: GovernmentIdOptionAdapter(
            binding.root.context,
            rendering.items,
            rendering.styles,
            rendering.selectPage,
            ItemSelectedHandler(rendering)
        )

        // The adapter is attached only while the list has none.
        if (binding.recyclerviewGovernmentidIdlist.adapter == null) {
            binding.recyclerviewGovernmentidIdlist.adapter = adapter
        }

        // Only a change in the enabled flag rebinds every row.
        if (adapter.enabled != rendering.enabled) {
            adapter.enabled = rendering.enabled
            adapter.notifyDataSetChanged()
        }

        // These callbacks wrap the current rendering, so the navigation bar calls this rendering's
        // actions.
        val primaryAction = PrimaryActionCallback(rendering)
        val secondaryAction = SecondaryActionCallback(rendering)
        NavigationBarBinder.bind(
            rendering.navigation,
            primaryAction,
            secondaryAction,
            binding.navigationBar,
            binding.root
        )

        binding.root.bindEditTextColors(rendering.hint, rendering.hintColor)

        // The style steps run only when the rendering has styles, and each absent value is
        // skipped.
        rendering.styles?.run {
            // The same color also tints the status bar through the view environment.
            backgroundColorValue?.toInt()?.let { color ->
                binding.root.setBackgroundColor(color)
                SystemUiController.setStatusBarColor(viewEnvironment, color)
            }

            // A background image, when present, replaces the color set just above.
            val bgDrawable = backgroundImageDrawable(binding.root.context)
            bgDrawable?.let { binding.root.background = it }

            headerButtonColorValue?.run {
                binding.navigationBar.setControlsColor(toInt())
            }

            titleStyleValue?.run {
                applyTextStyle(binding.textviewGovernmentidInstructionsTitle, this)
            }

            textStyleValue?.run {
                applyTextStyle(binding.textviewGovernmentidInstructionsBody, this)
                applyTextStyle(binding.textviewGovernmentidInstructionslistheader, this)
            }

            disclaimerStyleValue?.run {
                applyTextStyle(binding.textviewGovernmentidInstructionsDisclaimer, this)
            }

            // The border color becomes a solid two-stop gradient, 1 dp square rounded up to whole
            // pixels. It is used as the list decoration's drawable and also colors the divider
            // view.
            governmentIdSelectOptionBorderColorValue?.run {
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    intArrayOf(toInt(), toInt())
                )
                drawable.setSize(
                    ceil(dpToPx(1.0)).toInt(),
                    ceil(dpToPx(1.0)).toInt()
                )
                divider.setDrawable(drawable)
                binding.listDivider.setBackgroundColor(toInt())
            }

            // Resizes the gradient only if the decoration's drawable is a GradientDrawable, as the
            // color step makes it. Pixels are rounded up, so 1.2 dp at density 2 gives ceil(2.4) =
            // 3 px.
            governmentIdOptionBorderWidthValue?.run {
                val width = toDouble()
                val gradient = divider.drawable as? GradientDrawable
                gradient?.setSize(
                    ceil(dpToPx(width)).toInt(),
                    ceil(dpToPx(width)).toInt()
                )

                // The height change runs once, just before the divider view next draws. A width of
                // zero or less hides the divider instead.
                val updater = DividerHeightUpdater(this@GovernmentIdInstructionsRunner, width)
                OneShotPreDrawListener.add(binding.listDivider) { updater() }
            }
        }
    }

    /**
     * Inflates the binding and passes it to the runner's constructor for each view.
     */
    companion object : ViewFactory<ButtonState.Rendering> by LayoutRunner.bind(
        Pi2GovernmentidInstructionsBinding::inflate,
        ::GovernmentIdInstructionsRunner
    )
}
