/*
 * Binds a screen with a country field, an ID-class field, a continue button, a title and a
 * navigation bar. The companion factory inflates the layout through
 * SelectCountryAndIdClassInflater, which checks every required view, and then wraps the binding in
 * a new runner. Workflow calls showRendering for each new rendering, which rewrites text, enabled
 * states and click listeners from that rendering. The ID-class field is enabled only when the
 * country selector has a selected option, and optional styles are applied last.
 */
package com.jalrador.sdk2.inquiry.governmentid.autoClassification

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.textfield.TextInputLayout
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.governmentid.ButtonState
import com.jalrador.sdk2.inquiry.governmentid.databinding.Pi2GovernmentidSelectCountryAndIdClassBinding
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar
import com.jalrador.sdk2.inquiry.shared.ui.WindowInsetsHelper
import com.jalrador.sdk2.inquiry.steps.ui.inputSelect.InputSelectSheet
import com.jalrador.sdk2.inquiry.steps.ui.styling.ButtonStyler
import com.jalrador.sdk2.inquiry.steps.ui.styling.InputSelectStyler
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler

@OptIn(WorkflowUiExperimentalApi::class)
internal class CountryAndIdClassRunner(
    private val binding: Pi2GovernmentidSelectCountryAndIdClassBinding
) : LayoutRunner<ButtonState.GovernmentIdRenderingCallbacks> {
    /**
     * One picker sheet, attached to the root view, is created per runner and shared by both
     * fields, so every listener set in showRendering shows this same instance.
     */
    @JvmField val inputSelectPicker = InputSelectSheet(binding.rootView)

    init {
        // This runs once per inflated view, not once per rendering.
        WindowInsetsHelper.applyInsetsFlags(15, binding.formContainer)
    }

    /**
     * Each call replaces the click listeners set by the previous call, so the lambdas always
     * capture the current rendering rather than a stale one.
     */
    override fun showRendering(
        rendering: ButtonState.GovernmentIdRenderingCallbacks,
        viewEnvironment: ViewEnvironment
    ) {
        androidx.camera.core.impl.utils.c.g(
            rendering.navigationState,
            { rendering.onBack() },
            { rendering.getHelp() },
            binding.navigationBar,
            binding.rootView
        )

        // The title goes into footerText, which the inflater binds to the view with id title.
        binding.footerText.text = rendering.title

        val optionsAutoConfigStepList = rendering.countrySelector.selectedOptions

        // Only the first selected option counts. An empty list gives null, which sets empty
        // country text and disables the ID-class field below.
        val optionSelectedByUser = optionsAutoConfigStepList.firstOrNull()
        val selectText = optionSelectedByUser?.text



        // Listeners go on both the TextInputLayout and its inner EditText, so a tap on either one
        // opens the country picker. The lambda maps each option to its text.
        binding.firstField.setOnClickListener {
            inputSelectPicker.show(rendering.countrySelector) { option ->
                return@show option.text
            }
        }

        binding.firstField.editText?.setOnClickListener {
            inputSelectPicker.show(rendering.countrySelector ) { option ->return@show option.text }
        }


        binding.firstField.editText?.setText(selectText)

        // The id class selector is only enabled once a country is selected
        val previousFieldSecondDisable = binding.secondField
        // For example, an empty selectedOptions list gives a null selectText, and the else branch
        // disables the field. A later rendering whose country selector has an option selected
        // takes this branch, which enables the field and wires up the ID-class picker.
        if (selectText != null){
            previousFieldSecondDisable.isEnabled = true
            previousFieldSecondDisable.editText?.isEnabled = true
            previousFieldSecondDisable.setOnClickListener{
                inputSelectPicker.show(rendering.idClassSelector) { option -> return@show option.text }
            }
            previousFieldSecondDisable.editText?.setOnClickListener{
                inputSelectPicker.show(rendering.idClassSelector) { option -> return@show option.text}
            }

            val optionsDocumentSelectSecondListener = rendering.idClassSelector.selectedOptions
            val documentSubTypeOption = optionsDocumentSelectSecondListener.firstOrNull()

            // As with the country, only the first selected ID class is shown, and null sets empty
            // text.
            previousFieldSecondDisable.editText?.setText(documentSubTypeOption?.text)
        }else{
            previousFieldSecondDisable.isEnabled = false
            previousFieldSecondDisable.editText?.isEnabled = false
        }


        binding.firstLabel.text = rendering.countrySelectorText
        binding.secondLabel.text = rendering.idClassSelectorText


        // The continue button's enabled state comes straight from the rendering and does not
        // depend on the selections checked here.
        binding.nextButton.isEnabled = rendering.continueButtonEnabled
        binding.nextButton.setOnClickListener { rendering.onContinue() }
        binding.nextButton.text = rendering.continueButtonText

        rendering.styles?.let { style ->
            style.backgroundColorValue?.toInt()?.let {
                binding.rootView.setBackgroundColor(it)
                androidx.customview.poolingcontainer.a_2.l(viewEnvironment, it)
            }

            // Text styles
            style.titleStyle?.base?.base?.let {
                    style -> TextViewStyler.applyTextStyle(binding.footerText, style)
            }

            style.textStyle?.base?.base?.let { style ->
                TextViewStyler.applyTextStyle(binding.firstLabel, style)
                TextViewStyler.applyTextStyle(binding.secondLabel, style)
            }

            // Input styles
            style.inputSelectStyle?.base?.base?.let {
                    style ->
                InputSelectStyler.applyInputSelectStyle(binding.firstField, style)
                InputSelectStyler.applyInputSelectStyle(binding.secondField, style)
            }

            style.buttonPrimaryStyle?.base?.base?.let {
                style -> ButtonStyler.applyButtonStyleDeferred(binding.nextButton, style)
            }
        }
    }

    /**
     * The companion is the screen's ViewFactory. LayoutRunner.bind pairs the inflater with the
     * constructor, so each inflation yields a fresh binding and its own runner.
     */
    companion object : ViewFactory<ButtonState.GovernmentIdRenderingCallbacks> by LayoutRunner.bind<Pi2GovernmentidSelectCountryAndIdClassBinding, ButtonState.GovernmentIdRenderingCallbacks>(
        SelectCountryAndIdClassInflater,
        ::CountryAndIdClassRunner
    )

    private object SelectCountryAndIdClassInflater : (LayoutInflater, ViewGroup?, Boolean) -> Pi2GovernmentidSelectCountryAndIdClassBinding {
        override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): Pi2GovernmentidSelectCountryAndIdClassBinding {
            // Inflation is always done unattached, and the view is added here only when
            // attachToRoot is true. A true flag with a null parent throws at the !!.
            val view = inflater.inflate(R.layout.pi2_governmentid_select_country_and_id_class, viewGroup, false)
            if(attachToRoot) viewGroup!!.addView(view)
            // Id of the view looked up last, reported when that view is missing
            var missingViewId = R.id.content_view
            // Lookups run in a fixed order: content_view, continue_button, country_selector,
            // country_selector_text, id_class_selector, id_class_selector_text, navigation_bar,
            // title. For example, if the result for country_selector is null, the chain stops and
            // the exception names country_selector.
            val formContainer = androidx.core.content.d.h(R.id.content_view, view) as LinearLayout?
            if (formContainer != null) {
                missingViewId = R.id.continue_button
                val nextButton = androidx.core.content.d.h(R.id.continue_button, view) as Button?
                if (nextButton != null) {
                    missingViewId = R.id.country_selector
                    val firstField = androidx.core.content.d.h(R.id.country_selector, view) as TextInputLayout?
                    if (firstField != null) {
                        missingViewId = R.id.country_selector_text
                        val firstLabel = androidx.core.content.d.h(R.id.country_selector_text, view) as TextView?
                        if (firstLabel != null) {
                            missingViewId = R.id.id_class_selector
                            val secondField = androidx.core.content.d.h(R.id.id_class_selector, view) as TextInputLayout?
                            if (secondField != null) {
                                missingViewId = R.id.id_class_selector_text
                                val secondLabel = androidx.core.content.d.h(R.id.id_class_selector_text, view) as TextView?
                                if (secondLabel != null) {
                                    missingViewId = R.id.navigation_bar
                                    val navigationBar = androidx.core.content.d.h(R.id.navigation_bar, view) as Pi2NavigationBar?
                                    if (navigationBar != null) {
                                        missingViewId = com.miroro.voice.R.id.title
                                        val footerText = androidx.core.content.d.h(com.miroro.voice.R.id.title, view) as TextView?
                                        if (footerText != null) {
                                            // The root must be a CoordinatorLayout, or this cast
                                            // throws. Note that country_selector becomes
                                            // firstField and id_class_selector becomes
                                            // secondField.
                                            return Pi2GovernmentidSelectCountryAndIdClassBinding(
                                                view as CoordinatorLayout,
                                                formContainer,
                                                nextButton,
                                                firstField,
                                                firstLabel,
                                                secondField,
                                                secondLabel,
                                                navigationBar,
                                                footerText
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingViewId)
            // This is reached only when a lookup returned null. The message carries the resource
            // name rather than the numeric id.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
