package com.jalrador.sdk2.inquiry.network.dto.ui

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.styling.AttributeStyles
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements
import com.jalrador.sdk2.inquiry.network.dto.styling.TextBasedComponentStyle
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.parcelize.Parcelize

/**
 * One component of a UI step as the server describes it: its name, the attributes that say what
 * it shows and when it is hidden or disabled, and for containers the components inside it. The
 * JSON object names its kind in "type" (see [adapterFactory]).
 */
sealed interface UiComponentConfig : Parcelable {
    val name: String

    @Parcelize
    data class Text(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(
            val text: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class Title(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(
            val title: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class Spacer(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Attributes(
            val height: String? = null,
            val hidden: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class RemoteImage(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(
            val url: String? = null,
            val hidden: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class LocalImage(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(val hidden: JsonLogicBoolean? = null) : Parcelable
    }

    @Parcelize
    data class QRCode(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(
            val value: String? = null,
            val hidden: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class HorizontalStack(
        override val name: String,
        val children: List<UiComponentConfig>? = null,
        val attributes: Attributes? = null,
    ) : UiComponentConfig {
        @Parcelize
        data class Attributes(val hidden: JsonLogicBoolean? = null) : Parcelable
    }

    @Parcelize
    data class Footer(
        override val name: String,
        val children: List<UiComponentConfig>? = null,
    ) : UiComponentConfig

    @Parcelize
    data class PrivacyPolicy(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Attributes(val text: String) : Parcelable
    }

    @Parcelize
    data class InputText(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class InputTextArea(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class InputPhoneNumber(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class InputRadioGroup(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class InputMaskedText(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /** A date entered as year, month (by name) and day; the value is "YYYY-MM-DD". */
    @Parcelize
    data class InputDate(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val placeholderMonth: String? = null,
            val textMonths: List<String>? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /** A number input; its look comes from [styles]. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class InputNumber(
        override val name: String,
        val attributes: Attributes? = null,
        val styles: InputTextBasedComponentStyle? = null,
    ) : UiComponentConfig {
        @Parcelize
        data class Attributes(
            val prefill: Double? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class InputCheckbox(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(
            val prefill: Boolean? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class InputCheckboxGroup(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class Branding(override val name: String) : UiComponentConfig

    /** The buttons: each kind does something else when pressed, all share [BaseButtonAttributes]. */
    sealed interface Button : UiComponentConfig {
        val attributes: BaseButtonAttributes?

        enum class ButtonType {
            PRIMARY, SECONDARY;

            /** The server writes the type in lower case; an unknown one reads as null. */
            companion object {
                @FromJson
                fun fromJson(value: String): ButtonType? = values().firstOrNull { it.name.equals(value, true) }

                @ToJson
                fun toJson(type: ButtonType): String = type.name.lowercase()
            }
        }

        @Parcelize
        data class Attributes(
            override val text: String? = null,
            override val buttonType: ButtonType? = null,
            override val hidden: JsonLogicBoolean? = null,
            override val disabled: JsonLogicBoolean? = null,
        ) : BaseButtonAttributes
    }

    @Parcelize
    data class ActionButton(override val name: String, override val attributes: Button.Attributes? = null) : Button

    @Parcelize
    data class CancelButton(override val name: String, override val attributes: Button.Attributes? = null) : Button

    @Parcelize
    data class SubmitButton(override val name: String, override val attributes: Button.Attributes? = null) : Button

    @Parcelize
    data class VerifyPersonaButton(override val name: String, override val attributes: Attributes? = null) : Button {
        @Parcelize
        data class Attributes(
            val url: String? = null,
            override val text: String? = null,
            override val buttonType: Button.ButtonType? = null,
            override val hidden: JsonLogicBoolean? = null,
            override val disabled: JsonLogicBoolean? = null,
        ) : BaseButtonAttributes
    }

    /**
     * How a text input looks: border, background, value, label, placeholder and mask-toggle colors
     * for each state (base, focused, disabled, error), sizes in dp and fonts. Unset values leave
     * the input as the theme draws it.
     */
    @Parcelize
    data class InputTextBasedComponentStyle(
        val baseBorderColorValue: Int? = null,
        val focusedBorderColorValue: Int? = null,
        val disabledBorderColorValue: Int? = null,
        val errorBorderColorValue: Int? = null,
        val baseBackgroundColorValue: Int? = null,
        val focusedBackgroundColorValue: Int? = null,
        val disabledBackgroundColorValue: Int? = null,
        val errorBackgroundColorValue: Int? = null,
        val baseTextColor: Int? = null,
        val valueFocusedTextColor: Int? = null,
        val valueDisabledTextColor: Int? = null,
        val valueErrorTextColor: Int? = null,
        val errorBaseTextColor: Int? = null,
        val errorFocusedTextColor: Int? = null,
        val errorDisabledTextColor: Int? = null,
        val errorErrorTextColor: Int? = null,
        val labelBaseTextColor: Int? = null,
        val labelFocusedTextColor: Int? = null,
        val labelDisabledTextColor: Int? = null,
        val labelErrorTextColor: Int? = null,
        val placeholderBaseTextColor: Int? = null,
        val placeholderFocusedTextColor: Int? = null,
        val placeholderDisabledTextColor: Int? = null,
        val placeholderErrorTextColor: Int? = null,
        val baseMaskToggleColor: Int? = null,
        val focusedMaskToggleColor: Int? = null,
        val disabledMaskToggleColor: Int? = null,
        val borderWidthValue: Double? = null,
        val borderRadiusValue: Double? = null,
        val valueFontSizeValue: Double? = null,
        val valueLetterSpacingValue: Double? = null,
        val valueLineHeightValue: Double? = null,
        val baseFontFamilyValue: String? = null,
        val valueFontFamilyValue: String? = null,
        val valueFontWeightValue: StyleElements.FontWeight? = null,
        val inputTextBoxMargins: StyleElements.DPSizeSet? = null,
    ) : Parcelable

    /**
     * How a clickable stack looks: margins, padding and border widths in dp, border and background
     * colors for its base, active and disabled states, corner radius, width, gap and axis.
     */
    @Parcelize
    data class ClickableStackComponentStyle(
        val marginValue: StyleElements.DPSizeSet? = null,
        val paddingValue: StyleElements.DPSizeSet? = null,
        val borderWidthValue: StyleElements.DPSizeSet? = null,
        val baseBorderColorValue: Int? = null,
        val activeBorderColorValue: Int? = null,
        val disabledBorderColorValue: Int? = null,
        val borderRadiusValue: StyleElements.DPSize? = null,
        val baseBackgroundColorValue: Int? = null,
        val activeBackgroundColorValue: Int? = null,
        val disabledBackgroundColorValue: Int? = null,
        val widthValue: Double? = null,
        val gapValue: StyleElements.DPSize? = null,
        val axisValue: StyleElements.Axis? = null,
    ) : Parcelable

    /**
     * How a select input looks: box colors, border widths and radius in dp, chevron color and
     * margins, and the text style of its value.
     */
    @Parcelize
    data class InputSelectComponentStyle(
        val baseBackgroundColorValue: Int? = null,
        val baseBorderColorValue: Int? = null,
        val borderColor: AttributeStyles.InputSelectBorderColorStyle? = null,
        val topBorderWidthValue: Double? = null,
        val bottomBorderWidthValue: Double? = null,
        val chevronColor: Int? = null,
        val borderRadiusValue: Double? = null,
        val inputSelectBoxMargins: StyleElements.DPSizeSet? = null,
        override val marginValue: StyleElements.DPSizeSet? = null,
        override val textColorValue: Int? = null,
        override val textColorHighlightValue: Int? = null,
        override val fontSizeValue: Double? = null,
        override val lineHeightValue: Double? = null,
        override val letterSpacingValue: Double? = null,
        override val fontNameValue: String? = null,
        override val fontWeightValue: StyleElements.FontWeight? = null,
        override val justificationValue: StyleElements.PositionType? = null,
    ) : TextBasedComponentStyle, Parcelable {
        /** The text style of the selected value: this style's own text fields. */
        val textBasedStyle: TextBasedComponentStyle get() = this
    }

    /** A component of a kind this SDK doesn't know: it is left out of the step. */
    @Parcelize
    object Unknown : UiComponentConfig {
        override val name: String get() = ""
    }

    companion object {
        /** Reads each component by its "type"; an unknown type gives [Unknown]. */
        val adapterFactory: JsonAdapter.Factory =
            PolymorphicJsonAdapterFactory.of(UiComponentConfig::class.java, "type")
                .withSubtype(Text::class.java, "text")
                .withSubtype(Title::class.java, "title")
                .withSubtype(Spacer::class.java, "spacer")
                .withSubtype(RemoteImage::class.java, "remote_image")
                .withSubtype(LocalImage::class.java, "local_image")
                .withSubtype(QRCode::class.java, "qr_code")
                .withSubtype(HorizontalStack::class.java, "horizontal_stack")
                .withSubtype(Footer::class.java, "footer")
                .withSubtype(PrivacyPolicy::class.java, "privacy_policy")
                .withSubtype(Branding::class.java, "branding")
                .withSubtype(InputText::class.java, "input_text")
                .withSubtype(InputTextArea::class.java, "input_textarea")
                .withSubtype(InputPhoneNumber::class.java, "input_phone_number")
                .withSubtype(InputRadioGroup::class.java, "input_radio_group")
                .withSubtype(InputMaskedText::class.java, "input_masked_text")
                .withSubtype(InputDate::class.java, "input_date")
                .withSubtype(InputNumber::class.java, "input_number")
                .withSubtype(InputCheckbox::class.java, "input_checkbox")
                .withSubtype(InputCheckboxGroup::class.java, "input_checkbox_group")
                .withSubtype(ActionButton::class.java, "button_action")
                .withSubtype(CancelButton::class.java, "button_cancel")
                .withSubtype(SubmitButton::class.java, "button_submit")
                .withSubtype(VerifyPersonaButton::class.java, "button_verify_persona")
                .withDefaultValue(Unknown)
    }
}

/** What every button's attributes hold. */
interface BaseButtonAttributes : Parcelable {
    val text: String?
    val buttonType: UiComponentConfig.Button.ButtonType?
    val hidden: JsonLogicBoolean?
    val disabled: JsonLogicBoolean?
}
