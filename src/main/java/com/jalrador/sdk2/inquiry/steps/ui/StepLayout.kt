/*
 * Turns a UI step's component list into views when the layout is constructed. Each top-level
 * component goes through viewFor, which asks viewOf for a view and records it by name. The stack
 * branches call back into viewFor for their children, so nested views are recorded too, children
 * before their stack. Styling that needs measured sizes is queued on the one ComponentViewContext
 * and runs once, on the first pre-draw of the step's layout. Presses reach onAction, which may be
 * assigned after construction.
 */
package com.jalrador.sdk2.inquiry.steps.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OneShotPreDrawListener
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements
import com.jalrador.sdk2.inquiry.steps.ui.components.BrandingComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.BrandingLogoFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.ButtonComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.CheckboxCheckedListener
import com.jalrador.sdk2.inquiry.steps.ui.components.ClickableStackComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.ClickableStackViewKt
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentViewContext
import com.jalrador.sdk2.inquiry.steps.ui.components.FooterComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.FooterViewFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.HorizontalStackComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.HorizontalStackViewFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.InputCheckboxComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputConfirmationCodeComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputCurrencyComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputDateComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputMaskedTextComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputPhoneNumberComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputRadioGroupComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.SingleSelectComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.MultiSelectComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputNumberComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputNumberStyleApplier
import com.jalrador.sdk2.inquiry.steps.ui.components.InputNumberTextWatcher
import com.jalrador.sdk2.inquiry.steps.ui.components.ParentComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.PrivacyPolicyComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.PrivacyPolicyStyleAction
import com.jalrador.sdk2.inquiry.steps.ui.components.QRCodeComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.RemoteImageComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.RemoteImageLoadAction
import com.jalrador.sdk2.inquiry.steps.ui.components.StackLayoutHelper
import com.jalrador.sdk2.inquiry.steps.ui.components.TextComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.TextComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.TextComponentStyler
import com.jalrador.sdk2.inquiry.steps.ui.components.TitleComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.TitleStyleApplier
import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputCurrencyBinding
import com.jalrador.sdk2.inquiry.steps.ui.databinding.PrivacyPolicyBinding
import com.jalrador.sdk2.inquiry.steps.ui.databinding.TextComponentBinding
import com.jalrador.sdk2.inquiry.steps.ui.databinding.TitleComponentBinding
import com.jalrador.sdk2.inquiry.shared.databinding.RemoteImageBinding
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.VerifyPersonaButtonComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.VerifyPersonaButtonFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.createInputConfirmationCodeView
import com.jalrador.sdk2.inquiry.steps.ui.components.createInputCurrencyView
import com.jalrador.sdk2.inquiry.steps.ui.components.createInputDateView
import com.jalrador.sdk2.inquiry.steps.ui.components.createInputMaskedTextView
import com.jalrador.sdk2.inquiry.steps.ui.components.createInputPhoneNumberView
import com.jalrador.sdk2.inquiry.steps.ui.components.createInputRadioGroupView
import com.jalrador.sdk2.inquiry.steps.ui.components.createInputSelectView
import com.jalrador.sdk2.inquiry.steps.ui.components.createMaterialButton
import com.jalrador.sdk2.inquiry.steps.ui.components.createQRCodeView
import com.squareup.workflow1.ui.control

/**
 * A UI step's components chained top to bottom in [view]: the branding logo, titles, texts and the
 * privacy policy through their bindings with the server's text styles, remote images loaded once
 * laid out, QR codes of their values, text inputs as edit fields bound to their text controllers, date, radio-group,
 * masked-text, phone-number, confirmation-code and select inputs through their factories, number
 * and amount inputs publishing the number typed (with their input styles), checkboxes setting
 * their component's state, buttons (a verify-persona button only with its URL) handing their
 * presses to [onAction], horizontal and clickable stacks and the footer ([footer]) through their
 * factories (children chained along the stack's axis with its gap and style), other stacks with
 * their children side by side. A kind with no view here is left out. [items] holds the step's
 * top-level components with their views.
 */
internal class StepLayout(context: Context, components: List<UiComponent>) {
    /**
     * The single context every factory receives. Its queue of deferred styling is filled while
     * views are built and emptied by the pre-draw listener.
     */
    private val viewContext = ComponentViewContext(context)
    /**
     * The click listeners read this property when a press happens rather than capturing its value.
     * A handler assigned after the layout is built therefore still takes effect; until then,
     * presses do nothing.
     */
    var onAction: (UiComponent) -> Unit = {}
    /**
     * Holds only the top-level components that got a view, in the order given. Children of stacks
     * appear in views but not here.
     */
    val items = ArrayList<UiComponentItem>()

    /** Every component's view by the component's name, those inside stacks included. */
    val views = HashMap<String, View>()

    /** The footer's view, shown at the foot of the screen rather than in [view]; null without one. */
    var footer: View? = null
        /**
         * Assigned only inside the view initializer below.
         */
        private set
    /**
     * Must stay after items, views and footer, because property initializers run top to bottom.
     * Those must already exist when this block fills them. A footer declared later would have its
     * null initializer overwrite the value set here.
     */
    val view = ConstraintLayout(context).apply {
        // A component for which viewFor returns null is skipped, so items can be shorter than
        // components.
        components.forEach { component -> viewFor(component)?.let { items += UiComponentItem(component, it) } }
        // Only the first FooterComponent is taken. Its view is kept out of the chain and is never
        // added to this layout.
        footer = items.firstOrNull { it.component is FooterComponent }?.view
        // The other components are chained top to bottom, each as wide as the step.
        val chained = items.filterTo(ArrayList()) { it.view !== footer }
        // Cloned while the layout has no children yet, so it starts without constraints for them.
        // The helper fills it in and applyTo sets the result.
        val constraints = ConstraintSet().also { it.clone(this) }
        // ConstraintSet addresses views by id, so each chained view gets a fresh id before being
        // added. ids[i] belongs to chained[i].view; for example, three chained views give three
        // ids in the same order.
        val ids = chained.mapTo(ArrayList()) { item -> View.generateViewId().also { item.view.id = it; addView(item.view) } }
        StackLayoutHelper.applyVerticalChain(this, constraints, chained, ids, StyleElements.PositionType.CENTER, 0)
        // Applied only after every view is added and the helper has run. A view added after this
        // point would get no constraints from the chain.
        constraints.applyTo(this)
        // Styling that needs measured sizes runs once the step is laid out.
        OneShotPreDrawListener.add(this) { viewContext.applyDeferred() }
    }

    /**
     * With a null parent, the inflated root keeps none of its own layout params. The view gets
     * params when a parent adds it.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(viewContext.context).inflate(layout, null, false)

    /** A stack's children with their views, for the stack factories to chain. */
    private fun childItems(component: ParentComponent) =
        component.children.mapNotNullTo(ArrayList()) { child -> viewFor(child)?.let { UiComponentItem(child, it) } }

    /**
     * Names are map keys, so a later component with a name already seen replaces the earlier view
     * in views.
     */
    private fun viewFor(component: UiComponent): View? = viewOf(component)?.also { views[component.name] = it }

    /**
     * The first matching branch wins, so order matters. The horizontal, clickable and footer
     * stacks are tested before the general ParentComponent branch; ClickableStackComponent is
     * itself a ParentComponent and would otherwise be laid out as a plain row. Kinds with no
     * branch give null.
     */
    private fun viewOf(component: UiComponent): View? {
        val context = viewContext.context
        // When the verify-persona factory returns null, no listener is set and that component is
        // left out.
        return when (component) {
            is BrandingComponent -> BrandingLogoFactory.createBrandingLogo(component, viewContext)
            is VerifyPersonaButtonComponent -> VerifyPersonaButtonFactory.createVerifyPersonaButton(component, viewContext)
                ?.apply { button.setOnClickListener { onAction(component) } }
            is ButtonComponent -> createMaterialButton(component, viewContext).apply { setOnClickListener { onAction(component) } }
            is InputCheckboxComponent -> MaterialCheckBox(context).apply {
                // Set before the listener is attached, so the starting state is not reported as a
                // change.
                isChecked = component.twoStateViewController.isAutocompleted
                setOnCheckedChangeListener(CheckboxCheckedListener(component))
            }
            is InputNumberComponent -> InputCurrencyBinding.inflate(LayoutInflater.from(context)).also {
                // The prefill is written before the watcher is attached, so it is not published
                // back. A null value leaves the field empty.
                component.numberController.numberValue?.let { value -> it.editText.setText(value.toString()) }
                it.editText.addTextChangedListener(InputNumberTextWatcher(component))
                // Style application waits for layout, like the other deferred styling.
                viewContext.afterLayout(InputNumberStyleApplier(component, it))
            }.root
            is InputCurrencyComponent -> createInputCurrencyView(component, viewContext)
            is InputDateComponent -> createInputDateView(component, viewContext, component.dateController)
            is InputRadioGroupComponent -> createInputRadioGroupView(component, viewContext)
            is InputMaskedTextComponent -> createInputMaskedTextView(component, viewContext)
            is InputPhoneNumberComponent -> createInputPhoneNumberView(component, viewContext)
            is InputConfirmationCodeComponent -> createInputConfirmationCodeView(component, viewContext)
            is SingleSelectComponent -> createInputSelectView(component, viewContext)
            is MultiSelectComponent -> createInputSelectView(component, viewContext)
            is TextComponentFactory -> EditText(context).apply { component.textController.control(this) }
            is TitleComponent -> TitleComponentBinding(inflate(R.layout.pi2_ui_title) as TextView).also {
                // A missing attributes block gives null text, which leaves the title empty. The
                // same holds for the text and privacy-policy branches below.
                it.tvTitle.text = component.config.attributes?.title
                viewContext.afterLayout(TitleStyleApplier(component, it))
            }.root
            is TextComponent -> TextComponentBinding(inflate(R.layout.pi2_ui_text) as TextView).also {
                it.textView.text = component.config.attributes?.text
                viewContext.afterLayout(TextComponentStyler(component, it))
            }.root
            is PrivacyPolicyComponent -> PrivacyPolicyBinding(inflate(R.layout.pi2_ui_privacy_policy) as TextView).also {
                it.text.text = component.config.attributes?.text
                viewContext.afterLayout(PrivacyPolicyStyleAction(component, it))
            }.root
            is RemoteImageComponent -> RemoteImageBinding.inflate(LayoutInflater.from(context)).also {
                // The image is loaded only once the step is laid out. The attributes are passed as
                // they are, possibly null.
                viewContext.afterLayout(RemoteImageLoadAction(it, component, component.config.attributes))
            }.root
            is QRCodeComponent -> createQRCodeView(component, viewContext)
            is HorizontalStackComponent -> childItems(component).let {
                // Children are built and recorded first. The factory then gets the items and their
                // bare views in matching order.
                HorizontalStackViewFactory.createHorizontalStack(component, viewContext, it, it.map { item -> item.view })
            }
            is ClickableStackComponent -> childItems(component).let {
                ClickableStackViewKt.renderClickableStack(component, viewContext, it, it.map { item -> item.view })
            }
            is FooterComponent -> childItems(component).let {
                // A top-level footer built here is the one the constructor takes out as footer.
                FooterViewFactory.createFooterView(component, viewContext, it, it.map { item -> item.view })
            }
            is ParentComponent -> LinearLayout(context).apply {
                // Each child gets zero width and weight 1, so the children share the row equally;
                // for example, three children with views each get a third. Children without a view
                // are skipped, and the rest share the space.
                component.children.forEach { child ->
                    viewFor(child)?.let { addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
                }
            }
            else -> null
        }
    }
}
