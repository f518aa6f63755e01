/*
 * Turns server UI configuration into component models and builds the button views those components
 * use. toComponent maps each UiComponentConfig subtype to its component and seeds initial values
 * from the config's prefill attributes. It recurses into children for footers, horizontal stacks
 * and persona sheet steps. toComponentModels applies it to a whole list, and replaceComponent
 * swaps nodes in the resulting tree. The two button builders either take a theme style attribute
 * from getButtonStyleAttr or apply explicit styles later through ComponentViewContext.afterLayout.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.AttrRes
import com.google.android.material.button.MaterialButton
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.shared.ui.ButtonWithLoadingIndicator
import com.jalrador.sdk2.inquiry.steps.ui.ComponentStyles
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyButtonStyleDeferred
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyIndicatorStyle

/**
 * Both branches set the label from attributes when present. With explicit styles the button starts
 * from the default MaterialButton style and the styles are applied after layout. Without them the
 * theme attribute chosen by getButtonStyleAttr styles it at construction.
 */
internal fun createMaterialButton(
    component: ButtonComponent,
    viewFactory: ComponentViewContext,
): MaterialButton {
    val styles = component.config.styles
    val context = viewFactory.context
    return if (styles != null) {
        MaterialButton(context).apply {
            component.config.attributes?.let { text = it.text }
            // The custom style is applied later through the factory's deferred callback.
            viewFactory.afterLayout { applyButtonStyleDeferred(this, styles) }
        }
    } else {
        // The third argument is the Android defStyleAttr, so SECONDARY buttons get the app's
        // secondary style and every other button gets the Material default.
        MaterialButton(context, null, getButtonStyleAttr(component.config)).apply {
            component.config.attributes?.let { text = it.text }
        }
    }
}

/**
 * Mirrors createMaterialButton for ButtonWithLoadingIndicator. The styled branch passes 0 instead
 * of a theme attribute and relies on the deferred styling.
 */
internal fun createLoadingButton(
    component: ButtonComponent,
    viewFactory: ComponentViewContext,
): ButtonWithLoadingIndicator {
    val styles = component.config.styles
    val context = viewFactory.context
    return if (styles != null) {
        ButtonWithLoadingIndicator(context, 0).apply {
            component.config.attributes?.let { text = it.text }
            // The custom style is applied later through the factory's deferred callback.
            viewFactory.afterLayout {
                // This builder styles through applyIndicatorStyle, not applyButtonStyleDeferred.
                applyIndicatorStyle(this, styles)
            }
        }
    } else {
        ButtonWithLoadingIndicator(context, getButtonStyleAttr(component.config)).apply {
            component.config.attributes?.let { text = it.text }
        }
    }
}

/**
 * Keeps input order and drops every config whose toComponent returns null. This covers Unknown and
 * a CreatePersonaSheet missing required fields. An empty input gives an empty list.
 */
internal fun toComponentModels(uiComponentConfigs: List<UiComponentConfig>): ArrayList<UiComponent> {
    return uiComponentConfigs.mapNotNullTo(ArrayList<UiComponent>()) { it.toComponent() }
}

/**
 * Matches with ==, so every node equal to target is replaced, at any depth, not only the first. A
 * parent that equals target is replaced whole, without descending into it. Example: [A,
 * Footer(children=[B, C])], target C, replacement D gives [A, Footer with children [B, D]]. It
 * builds new lists rather than mutating the input.
 */
internal fun replaceComponent(
    components: List<UiComponent>,
    target: UiComponent,
    replacement: UiComponent,
): ArrayList<UiComponent> {
    return components.mapTo(ArrayList(components.size)) {
        var component = it
        if (component is ParentComponent) {
            component =
                if (component == target) {
                    replacement
                } else {
                    // Non-matching parents are always rebuilt through withChildren, even when
                    // nothing below them matched.
                    component.withChildren(replaceComponent(component.children, target, replacement))
                }
        } else if (component == target) {
            component = replacement
        }
        component
    }
}

/**
 * Null attributes, a null buttonType and PRIMARY all fall through to the Material default.
 */
@SuppressLint("PrivateResource")
@AttrRes
internal fun getButtonStyleAttr(button: UiComponentConfig.Button): Int {
    return when (button.attributes?.buttonType) {
        UiComponentConfig.Button.ButtonType.SECONDARY ->
            R.attr.materialButtonStyleSecondary
        else ->
            // Default (ie, and if we get Primary)
            com.google.android.material.R.attr.materialButtonStyle
    }
}

// region Component Factory

internal fun UiComponentConfig.toComponent(): UiComponent? {
    // Returns null only for Unknown and for an incomplete CreatePersonaSheet. Footer and
    // HorizontalStack children are converted recursively, and any child that converts to null is
    // dropped. Null children become an empty list.
    return when (val config = this) {
        is UiComponentConfig.Branding -> BrandingComponent(config)

        is UiComponentConfig.Button -> when (config) {
            is UiComponentConfig.ActionButton -> ActionButtonComponent(config)
            is UiComponentConfig.CancelButton -> CancelButtonComponent(config)
            is UiComponentConfig.CombinedStepButton -> CombinedStepButtonComponent(config)
            is UiComponentConfig.CompleteButton -> CompleteButtonComponent(config)
            is UiComponentConfig.SubmitButton -> SubmitButtonComponent(config)
            is UiComponentConfig.VerifyPersonaButton -> VerifyPersonaButtonComponent(config)
        }

        is UiComponentConfig.ClickableStack -> ClickableStackComponent(config)

        is UiComponentConfig.CombinedStepImagePreview ->
            CombinedStepImagePreviewComponent(config)

        is UiComponentConfig.ESignature ->
            ESignatureComponent(config, null)

        is UiComponentConfig.Footer -> FooterComponent(
            config,
            config.children?.mapNotNull { it.toComponent() } ?: emptyList(),
        )

        is UiComponentConfig.GovernmentIdNfcScan ->
            GovernmentIdNfcScanComponent(
                config,
                documentNumber = config.attributes?.prefillDocumentNumber ?: "",
                dateOfBirth = config.attributes?.prefillDateOfBirth,
                expirationDate = config.attributes?.prefillExpirationDate,
                cardAccessNumber = config.attributes?.prefillCardAccessNumber ?: "",
                governmentIdNfcData = null,
            )

        is UiComponentConfig.HorizontalStack ->
            HorizontalStackComponent(config, config.children?.mapNotNull { it.toComponent() } ?: emptyList())

        is UiComponentConfig.InputAddress -> {
            // Null prefills are kept here so that isEditable can test them before they are turned
            // into empty strings.
            val prefillAddressStreet1: String? = config.attributes?.prefillAddressStreet1
            val prefillAddressStreet2: String? = config.attributes?.prefillAddressStreet2
            val prefillAddressCity: String? = config.attributes?.prefillAddressCity
            val prefillAddressPostalCode: String? = config.attributes?.prefillAddressPostalCode
            val prefillAddressSubdivision: String? = config.attributes?.prefillAddressSubdivision
            // Editable only when all five fields are null or blank. Example: if only the city is
            // prefilled, isEditable is false and the component starts collapsed.
            val isEditable = listOf(
                prefillAddressStreet1,
                prefillAddressStreet2,
                prefillAddressCity,
                prefillAddressPostalCode,
                prefillAddressSubdivision,
            ).all { it.isNullOrBlank() }
            InputAddressComponent(
                config,
                street1 = prefillAddressStreet1 ?: "",
                street2 = prefillAddressStreet2 ?: "",
                city = prefillAddressCity ?: "",
                subdivision = prefillAddressSubdivision ?: "",
                postalCode = prefillAddressPostalCode ?: "",
                searchQuery = null,
                searchResults = null,
                selectedSearchResultId = null,
                isAddressAutocompleteLoading = null,
                // A prefilled address is shown collapsed, as it can't be edited.
                isAddressComponentsCollapsed = !isEditable,
            )
        }

        is UiComponentConfig.InputCheckbox -> {
            // A missing prefill leaves the checkbox unchecked.
            InputCheckboxComponent(config, config.attributes?.prefill ?: false)
        }

        is UiComponentConfig.InputCheckboxGroup -> InputCheckboxGroupComponent(config)

        is UiComponentConfig.InputConfirmationCode -> {
            // A missing prefill starts the code as an empty string.
            InputConfirmationCodeComponent(config, config.attributes?.prefill ?: "")
        }

        is UiComponentConfig.InputDate -> InputDateComponent(config)

        is UiComponentConfig.InputMaskedText -> {
            InputMaskedTextComponent(config, config.attributes?.prefill ?: "")
        }

        is UiComponentConfig.InputMultiSelect -> {
            // Keeps the options whose value appears in prefill, in the order of the options, not
            // the order of the prefill. Prefill values with no matching option are dropped.
            // Example: options a, b, c with prefill [c, a, z] yield [a, c].
            val prefills = config.attributes?.options?.filter {
                // A null prefill gives an empty set, so no option is selected.
                val prefill = config.attributes?.prefill?.toSet() ?: emptySet()
                prefill.contains(it.value)
            }?.map { OptionItem(text = it.text, value = it.value) } ?: emptyList()

            val styles = config.styles
            MultiSelectComponent(config, styles, prefills)
        }

        is UiComponentConfig.InputNumber ->
            InputNumberComponent(
                config,
                value = config.attributes?.prefill,
            )

        is UiComponentConfig.InputPhoneNumber ->
            InputPhoneNumberComponent(
                config,
                value = config.attributes?.prefill ?: "",
            )

        is UiComponentConfig.InputRadioGroup ->
            InputRadioGroupComponent(
                config,
                value = config.attributes?.prefill ?: "",
            )

        is UiComponentConfig.InputSelect -> {
            // Keeps the options whose value equals the single prefill. This is normally zero or
            // one item, but more if several options share that value.
            val prefills = config.attributes?.options?.filter { config.attributes?.prefill == it.value }
                ?.map { OptionItem(text = it.text, value = it.value) } ?: emptyList()

            val styles = config.styles
            SingleSelectComponent(config, styles, prefills)
        }

        is UiComponentConfig.InputText -> InputTextComponent(config)

        is UiComponentConfig.InputTextArea -> InputTextAreaComponent(config, config.attributes?.prefill ?: "")

        is UiComponentConfig.LocalImage -> LocalImageComponent(config)

        is UiComponentConfig.PrivacyPolicy -> PrivacyPolicyComponent(config)

        is UiComponentConfig.QRCode -> QRCodeComponent(config)

        is UiComponentConfig.RemoteImage -> RemoteImageComponent(config)

        is UiComponentConfig.Spacer -> SpacerComponent(config)

        is UiComponentConfig.Text -> TextComponent(config)

        is UiComponentConfig.Title -> TitleComponent(config)

        is UiComponentConfig.CreatePersonaSheet -> {
            // Any missing piece makes the whole toComponent call return null, so toComponentModels
            // drops this sheet.
            val attributes = config.attributes ?: return null
            val pages = attributes.pages ?: return null
            val ctaCard = pages.ctaCard ?: return null
            val url = attributes.url ?: return null
            // Without the flag, dismissing the sheet does not complete it.
            val shouldCompleteOnDismiss = attributes.autoCompleteOnDismiss ?: false

            // The CTA card's step components go through toComponentModels. A null components list
            // leaves uiComponents null.
            CreatePersonaSheetComponent(
                config = config,
                persona = ctaCard,
                url = url,
                shouldCompleteOnDismiss = shouldCompleteOnDismiss,
                withIntro = false,
                withSuccess = false,
                withError = false,
                componentStyles = ComponentStyles(
                    uiComponents = ctaCard.uiStep.config.components?.let { toComponentModels(it) },
                    componentStyles = ctaCard.uiStep.styles,
                ),
            )
        }

        is UiComponentConfig.InputCurrency -> {
            InputCurrencyComponent(
                config,
                value = config.attributes?.prefill,
            )
        }

        is UiComponentConfig.InputInternationalDb -> {
            // The three prefills are passed as they are and may be null. No empty-string default
            // applies here, unlike the text inputs.
            InputInternationalDbComponent(
                config,
                selectedCountry = config.attributes?.prefillIdbCountry,
                selectedIdType = config.attributes?.prefillIdbType,
                idValue = config.attributes?.prefillIdbValue,
            )
        }

        // Unknown configs yield no component.
        UiComponentConfig.Unknown -> null
    }
}

// endregion
