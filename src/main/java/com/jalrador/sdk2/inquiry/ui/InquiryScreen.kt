/*
 * Builds and updates the Android view for the UI workflow's entry screen. InquiryViewFactory
 * inflates the layout, gathers its required children into an InquiryUiBinding, and fills the step
 * and footer containers from a StepLayout. It also hooks window insets and rendering updates to an
 * InquiryScreen. InquiryScreen keeps the latest rendering and the component views by name.
 * showRendering refreshes the latest rendering and the error display, and ComponentRenderer reads
 * it to route presses. ApplyWindowInsets pads the content, footer and footer sheet for system bars
 * and the keyboard on each insets pass.
 */
package com.jalrador.sdk2.inquiry.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textfield.TextInputLayout
import com.jalrador.sdk2.inquiry.network.dto.UiComponentError
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.bindShowRendering
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar
import com.jalrador.sdk2.inquiry.steps.ui.StepBindings
import com.jalrador.sdk2.inquiry.steps.ui.StepLayout
import com.jalrador.sdk2.inquiry.steps.ui.StepViewRegistry
import com.jalrador.sdk2.inquiry.steps.ui.UiComponentItem
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.VerifyPersonaButtonComponent
import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputDateBinding
import com.jalrador.sdk2.inquiry.steps.ui.view.ShadowedNestedScrollView
import com.jalrador.sdk2.inquiry.ui.databinding.InquiryUiBinding

/**
 * Shows [UiWorkflow.Screen.EntryScreen] renderings in an inflated [InquiryUiBinding].
 */
internal class InquiryScreen(val binding: InquiryUiBinding, val entry: UiWorkflow.Screen.EntryScreen) {

    /**
     * Pads the screen from system-bar and keyboard insets. The content container always gets the
     * top and side insets. The bottom inset goes to the footer when the step has one, or to the
     * container when it has none.
     */
    class ApplyWindowInsets(val bindings: StepBindings, val screen: InquiryScreen) :
        (WindowInsetsCompat) -> Unit {
        override fun invoke(insets: WindowInsetsCompat) {
            // 7 = status bars, navigation bars and caption bar
            val systemBars: Insets = insets.getInsetsIgnoringVisibility(7)
            // 8 = IME
            val imeInsets: Insets = insets.getInsets(8)

            // The larger bottom inset wins. With a 48 px navigation bar and a 300 px keyboard the
            // padding is 300; with the keyboard closed (0) it is 48.
            val bottomPadding: Int = systemBars.bottom.coerceAtLeast(imeInsets.bottom)

            val top = systemBars.top
            val left = systemBars.left
            val right = systemBars.right
            val bottom = systemBars.bottom

            // With a footer, the container keeps its own bottom padding, so only the footer grows
            // by bottomPadding.
            bindings.footer?.let {
                screen.binding.container.setPadding(
                    left,
                    top,
                    right,
                    screen.binding.container.paddingBottom
                )
                it.setPadding(left, it.paddingTop, right, bottomPadding)
            } ?: let {
                // With no footer, the container itself carries the bottom inset, keyboard
                // included.
                screen.binding.container.setPadding(left, top, right, bottomPadding)
            }

            // The divider's margin uses only the bar inset, never the keyboard inset, unlike the
            // paddings around it.
            screen.binding.footerDivider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = bottom
            }

            // The footer sheet is padded on every pass, footer or not, with the same sides and
            // bottom as the footer.
            screen.binding.footerSheet.setPadding(
                left,
                screen.binding.footerSheet.paddingTop,
                right,
                bottomPadding
            )
        }
    }

    /**
     * Starts as the rendering the view was built with and is replaced by each showRendering call;
     * ComponentRenderer reads it when a press happens.
     */
    private var currentRendering: UiWorkflow.Screen.EntryScreen = entry

    /** The step's component views by component name. */
    var views: Map<String, View> = emptyMap()

    /**
     * Stores the rendering and shows each component's error (none clears it) on its view: a text
     * field or its layout, or a date's error label.
     */
    private fun showRendering(rendering: UiWorkflow.Screen.EntryScreen, viewEnvironment: ViewEnvironment) {
        // Stored first, so a press handled after this call reaches this rendering's callback.
        currentRendering = rendering
        // Only input-component errors are shown; if two name the same component, associate keeps
        // the last message.
        val messages = rendering.componentErrors.filterIsInstance<UiComponentError.UiInputComponentError>()
            .associate { it.component to it.message }
        // Every view is visited, not only those with errors, which is how an error fixed since the
        // last rendering disappears.
        views.forEach { (name, view) ->
            val message = messages[name]
            // A view that is neither text type counts as a date only when its tag holds an
            // InputDateBinding; its error label is hidden with no message, and any other view is
            // skipped.
            when (view) {
                is TextInputLayout -> view.error = message
                is EditText -> view.error = message
                else -> (view.tag as? InputDateBinding)?.error?.apply { text = message; isVisible = message != null }
            }
        }
    }

    /**
     * Maps [UiComponentItem] to a [UiComponent].
     */
    private fun mapItems(items: List<UiComponentItem>): List<UiComponent> {
        // One component per item, in the items' order.
        return items.map { it.component }
    }

    private object NoOpCallback : () -> Unit {
        override fun invoke() {
        }
    }

    private object NoOpComponentHandler : (UiComponent) -> Unit {
        override fun invoke(p1: UiComponent) {
        }
    }

    private object NoOpComponentListener : (VerifyPersonaButtonComponent) -> Unit {
        override fun invoke(p1: VerifyPersonaButtonComponent) {
        }
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }

    private object IgnoreNfcScanComponent : (GovernmentIdNfcScanComponent) -> Unit {
        override fun invoke(p1: GovernmentIdNfcScanComponent) {
        }
    }

    private class InvokeScreenCallback(
        val entry: UiWorkflow.Screen.EntryScreen
    ) : () -> Unit {
        override fun invoke() {
            entry.onBack()
        }
    }

    private class ComponentRenderer(
        val entry: UiWorkflow.Screen.EntryScreen,
        val screen: InquiryScreen,
        val items: List<UiComponentItem>
    ) : (UiComponent) -> Unit {
        override fun invoke(component: UiComponent) {
            // Reads currentRendering, not the entry captured at build time, so a press after a
            // re-render reaches the newest rendering; the captured items supply the component
            // list.
            screen.currentRendering.onComponentAction(component, screen.mapItems(items))
        }
    }

    /**
     * Creates the view for an entry screen rendering. container may be null, in which case
     * contextForNewView supplies the context as well.
     */
    internal object InquiryViewFactory :
        (UiWorkflow.Screen.EntryScreen, ViewEnvironment, Context, ViewGroup?) -> View {
        override fun invoke(
            initialRendering: UiWorkflow.Screen.EntryScreen,
            initialEnvironment: ViewEnvironment,
            contextForNewView: Context,
            container: ViewGroup?
        ): View {
            // The container's context is used only to obtain a LayoutInflater. cloneInContext then
            // inflates with contextForNewView, so that context's theme applies.
            val context = container?.context ?: contextForNewView

            val inflater = LayoutInflater.from(context)
            // With a null parent, the root's layout attributes in the XML are not turned into
            // layout params.
            val view = inflater.cloneInContext(contextForNewView)
                .inflate(R.layout.pi2_inquiry_ui, null, false)

            // A required child view is absent from the inflated layout.
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            // Each required child is looked up by id and cast to its expected type. A missing one
            // throws through missingView, and one of the wrong type throws ClassCastException.
            val containerLayout = ViewBindings.findChildViewById<View>(view, R.id.container) as ConstraintLayout?
                ?: missingView(R.id.container)
            val footerContainer = ViewBindings.findChildViewById<View>(view, R.id.footer_container) as FrameLayout?
                ?: missingView(R.id.footer_container)
            val footerDivider = ViewBindings.findChildViewById<View>(view, R.id.footer_divider) as MaterialDivider?
                ?: missingView(R.id.footer_divider)
            val footerSheet = ViewBindings.findChildViewById<View>(view, R.id.footer_sheet) as LinearLayout?
                ?: missingView(R.id.footer_sheet)
            val footerSheetCoordinatorLayout =
                ViewBindings.findChildViewById<View>(view, R.id.footer_sheet_coordinator_layout) as CoordinatorLayout?
                    ?: missingView(R.id.footer_sheet_coordinator_layout)
            // The grabber is kept as a plain View, with no cast.
            val footerSheetGrabber = ViewBindings.findChildViewById<View>(view, R.id.footer_sheet_grabber)
                ?: missingView(R.id.footer_sheet_grabber)
            val footerSheetScrollView =
                ViewBindings.findChildViewById<View>(view, R.id.footer_sheet_scroll_view) as NestedScrollView?
                    ?: missingView(R.id.footer_sheet_scroll_view)
            val navigationBar = ViewBindings.findChildViewById<View>(view, R.id.navigation_bar) as Pi2NavigationBar?
                ?: missingView(R.id.navigation_bar)
            val nestedScroll = ViewBindings.findChildViewById<View>(view, R.id.nestedScroll) as ShadowedNestedScrollView?
                ?: missingView(R.id.nestedScroll)
            val rootLayout = ViewBindings.findChildViewById<View>(view, R.id.root_layout) as ConstraintLayout?
                ?: missingView(R.id.root_layout)
            val uiStepContainer = ViewBindings.findChildViewById<View>(view, R.id.ui_step_container) as FrameLayout?
                ?: missingView(R.id.ui_step_container)

            // The layout's root must be a CoordinatorLayout, or this cast throws.
            val root = view as CoordinatorLayout

            val binding = InquiryUiBinding(
                root,
                containerLayout,
                footerContainer,
                footerDivider,
                footerSheet,
                footerSheetCoordinatorLayout,
                footerSheetGrabber,
                footerSheetScrollView,
                navigationBar,
                nestedScroll,
                rootLayout,
                uiStepContainer,
            )

            // views stays empty until the step layout is attached below, so nothing shows errors
            // before that.
            val screen = InquiryScreen(binding, initialRendering)

            // The step's components fill the step container and its footer the footer container; a
            // press goes to the rendering shown last, with the components as the views hold them.
            val stepLayout = StepLayout(view.context, initialRendering.components)
            stepLayout.onAction = ComponentRenderer(initialRendering, screen, stepLayout.items)
            uiStepContainer.addView(stepLayout.view)
            // showRendering reaches only the views registered here, so errors for components
            // without a view are dropped.
            screen.views = stepLayout.views
            // A step without a footer leaves the footer container empty, and ApplyWindowInsets
            // then pads the content container at the bottom instead.
            stepLayout.footer?.let { footerContainer.addView(it) }
            // Items are keyed by component name with their order kept; with duplicate names the
            // later item wins.
            val bindings = StepBindings(StepViewRegistry(LinkedHashMap(stepLayout.items.associateBy { it.component.name })), containerLayout, stepLayout.footer)
            // Runs ApplyWindowInsets on each dispatch and returns the insets it received rather
            // than consumed ones.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets -> ApplyWindowInsets(bindings, screen)(insets); insets }

            // Registers showRendering as this view's handler for renderings, starting from the
            // initial rendering and environment.
            root.bindShowRendering(initialRendering, initialEnvironment, screen::showRendering)

            return root
        }
    }
}
