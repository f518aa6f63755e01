/*
 * Models a server-described UI step as a tree of components. Each component kind is an immutable,
 * parcelable data class. Most kinds nest an Attributes class for content and the hidden and
 * disabled flags, and many carry a styles object for their look. JSON enters through
 * [UiComponentConfig.adapterFactory], which reads each object's "type" string, hands the rest of
 * the object to the matching class, and falls back to [Unknown] for a type it does not list. The
 * container kinds (HorizontalStack, Footer, ClickableStack and the card inside CreatePersonaSheet)
 * hold further lists of UiComponentConfig, so once the factory is registered with Moshi the same
 * lookup applies at every level of the tree. Every button kind implements Button, whose attributes
 * are typed as [BaseButtonAttributes], so code that needs only text, type, hidden or disabled can
 * handle any button without knowing which one it is.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.styling.AttributeStyles
import com.jalrador.sdk2.inquiry.network.dto.styling.BaseButtonComponentStyle
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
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
    /**
     * Every kind except [Unknown] takes this from its constructor; [Unknown] answers with a fixed
     * getter because it has no JSON fields of its own.
     */
    val name: String

    /**
     * Read from "type": "text"; its look comes from [TextComponentStyle], which implements
     * [TextBasedComponentStyle].
     */
    @Parcelize
    data class Text(
        override val name: String,
        val attributes: Attributes? = null,
        val styles: TextComponentStyle? = null,
    ) : UiComponentConfig {
        /**
         * The shown string is under the JSON key "text". [hidden] and [disabled] are
         * JsonLogicBoolean rather than Boolean, so the server sends them in that type's form, not
         * as plain true or false.
         */
        @Parcelize
        data class Attributes(
            val text: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * Read from "type": "title". Its shape matches [Text], including the same style class; only
     * the JSON label and the attribute key differ.
     */
    @Parcelize
    data class Title(
        override val name: String,
        val attributes: Attributes? = null,
        val styles: TextComponentStyle? = null,
    ) : UiComponentConfig {
        /**
         * The shown string sits under the key "title", not "text", so a title object that sends
         * "text" reads with [title] left null.
         */
        @Parcelize
        data class Attributes(
            val title: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * Read from "type": "spacer". It has no styles object; its size comes only from
     * [Attributes.height].
     */
    @Parcelize
    data class Spacer(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        /**
         * With generateAdapter = true, Moshi's code generator builds a dedicated adapter for this
         * class. [height] is kept as a String exactly as sent, and the class has no disabled flag.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Attributes(
            val height: String? = null,
            val hidden: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * Unlike most kinds, the margin, width, height and justification are top-level fields beside
     * "attributes", not inside a styles object, so the JSON must place them there.
     */
    @Parcelize
    data class RemoteImage(
        override val name: String,
        val attributes: Attributes? = null,
        val margin: StyleElements.DPSizeSet? = null,
        val width: Double? = null,
        val height: Double? = null,
        val justification: StyleElements.PositionType? = null,
    ) : UiComponentConfig {
        /**
         * [url] is nullable, so an image object without "url" still reads, leaving it null.
         */
        @Parcelize
        data class Attributes(
            val url: String? = null,
            val hidden: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * Read from "type": "local_image". Its config names no image at all; it holds only the hidden
     * flag.
     */
    @Parcelize
    data class LocalImage(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        @Parcelize
        data class Attributes(val hidden: JsonLogicBoolean? = null) : Parcelable
    }

    /**
     * As with [RemoteImage], margin and justification are read from the top level of the component
     * object.
     */
    @Parcelize
    data class QRCode(
        override val name: String,
        val attributes: Attributes? = null,
        val margin: StyleElements.DPSizeSet? = null,
        val justification: StyleElements.PositionType? = null,
    ) : UiComponentConfig {
        /**
         * [value] is the string content the component carries, kept as sent; without it the field
         * is null.
         */
        @Parcelize
        data class Attributes(
            val value: String? = null,
            val hidden: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * A container: [children] are read with the same polymorphic lookup as the stack itself, so
     * stacks can nest. A null list (key absent) and an empty list are distinct values here.
     */
    @Parcelize
    data class HorizontalStack(
        override val name: String,
        val children: List<UiComponentConfig>? = null,
        val attributes: Attributes? = null,
        val styles: HorizontalStackComponentStyle? = null,
    ) : UiComponentConfig {
        /**
         * Only the hidden flag; a stack has no disabled state of its own.
         */
        @Parcelize
        data class Attributes(val hidden: JsonLogicBoolean? = null) : Parcelable
    }

    /** Components held at the foot of the step, on its [backgroundColor] above a hairline border. */
    @Parcelize
    data class Footer(
        override val name: String,
        val children: List<UiComponentConfig>? = null,
        val backgroundColor: Int? = null,
        val padding: StyleElements.DPSizeSet? = null,
        val borderWidth: StyleElements.DPSizeSet? = null,
    ) : UiComponentConfig

    /**
     * Read from "type": "privacy_policy"; styled with the same [TextComponentStyle] as texts and
     * titles.
     */
    @Parcelize
    data class PrivacyPolicy(
        override val name: String,
        val attributes: Attributes? = null,
        val styles: TextComponentStyle? = null,
    ) : UiComponentConfig {
        /**
         * [text] is non-null and the adapter is generated, so an attributes object lacking "text"
         * makes Moshi throw instead of reading a null. No hidden or disabled flag exists here.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Attributes(val text: String) : Parcelable
    }

    /**
     * Read from "type": "input_text"; no styles field, so its look is not set per component.
     */
    @Parcelize
    data class InputText(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        /**
         * [prefill] is the starting text of the field; null when the server sends none.
         */
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * Read from "type": "input_textarea" (no underscore inside "textarea"); its shape matches
     * [InputText].
     */
    @Parcelize
    data class InputTextArea(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        /**
         * Same three fields as [InputText.Attributes], kept as a separate class so each kind's
         * attributes type stays its own.
         */
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * Read from "type": "input_phone_number"; unlike [InputText] it accepts an
     * [InputTextBasedComponentStyle].
     */
    @Parcelize
    data class InputPhoneNumber(override val name: String, val attributes: Attributes? = null, val styles: InputTextBasedComponentStyle? = null) : UiComponentConfig {
        /**
         * [prefill] is a String, so a number is sent as text.
         */
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * Read from "type": "input_radio_group"; the options come from [Attributes.options], each an
     * [OptionWithDescription].
     */
    @Parcelize
    data class InputRadioGroup(override val name: String, val attributes: Attributes? = null, val styles: InputRadioGroupComponentStyle? = null) : UiComponentConfig {
        /**
         * [prefill] is a String, the same type as [OptionWithDescription.value]; [label] is the
         * group's caption text.
         */
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
            val label: String? = null,
            val options: List<OptionWithDescription>? = null,
        ) : Parcelable
    }

    /** A radio option: its text, the value it submits and a line under it. */
    @Parcelize
    data class OptionWithDescription(val text: String, val value: String, val description: String? = null) : Parcelable

    /** How a radio group looks: its options' texts, their descriptions and its margins. */
    @Parcelize
    data class InputRadioGroupComponentStyle(
        val textBasedStyle: TextComponentStyle? = null,
        val descriptionTextStyle: TextComponentStyle? = null,
        val margins: StyleElements.DPSizeSet? = null,
    ) : Parcelable

    /**
     * Read from "type": "input_masked_text"; styled like the other text inputs through
     * [InputTextBasedComponentStyle].
     */
    @Parcelize
    data class InputMaskedText(override val name: String, val attributes: Attributes? = null, val styles: InputTextBasedComponentStyle? = null) : UiComponentConfig {
        /**
         * [mask] is kept as the string the server sends; this class does not interpret it.
         */
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
            val label: String? = null,
            val mask: String? = null,
        ) : Parcelable
    }

    /** A date entered as year, month (by name) and day; the value is "YYYY-MM-DD". */
    @Parcelize
    data class InputDate(override val name: String, val attributes: Attributes? = null, val styles: InputDateComponentStyle? = null) : UiComponentConfig {
        /**
         * [textMonths] is a list of month names, the same shape that
         * [GovernmentIdNfcScan.generateTextMonths] returns; the three placeholders are one per
         * date part.
         */
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val placeholderMonth: String? = null,
            val textMonths: List<String>? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
            val label: String? = null,
            val placeholderDay: String? = null,
            val placeholderYear: String? = null,
        ) : Parcelable
    }

    /** How a date input looks: its margin, background, and its month select and day/year texts. */
    @Parcelize
    data class InputDateComponentStyle(
        val margin: AttributeStyles.MarginStyle? = null,
        val backgroundColor: AttributeStyles.InputDateBackgroundColorStyle? = null,
        val inputSelectStyle: InputSelectComponentStyle? = null,
        val inputTextStyle: InputTextBasedComponentStyle? = null,
    ) : Parcelable

    /** A number input; its look comes from [styles]. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class InputNumber(
        override val name: String,
        val attributes: Attributes? = null,
        val styles: InputTextBasedComponentStyle? = null,
    ) : UiComponentConfig {
        /**
         * [prefill] is a Double, so a JSON 42 reads as 42.0.
         */
        @Parcelize
        data class Attributes(
            val prefill: Double? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * Read from "type": "input_checkbox".
     */
    @Parcelize
    data class InputCheckbox(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        /**
         * [prefill] is a plain Boolean, not a JsonLogicBoolean, so the server sends a literal true
         * or false; null leaves the start state to the view.
         */
        @Parcelize
        data class Attributes(
            val prefill: Boolean? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * Read from "type": "input_checkbox_group". Its config lists no options and no prefill.
     */
    @Parcelize
    data class InputCheckboxGroup(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        /**
         * Only the two flags; unlike [InputRadioGroup.Attributes] there is no label.
         */
        @Parcelize
        data class Attributes(
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * Read from "type": "branding". It has no hidden flag; [Attributes.hideLogo] is its only
     * setting.
     */
    @Parcelize
    data class Branding(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        /** [hideLogo] true leaves the logo out. */
        @Parcelize
        data class Attributes(val hideLogo: Boolean? = null) : Parcelable
    }

    /** The buttons: each kind does something else when pressed, all share [BaseButtonAttributes]. */
    sealed interface Button : UiComponentConfig {
        /**
         * Typed as [BaseButtonAttributes] so that any button's text, type and flags can be read
         * through this interface. [VerifyPersonaButton] narrows it to its own class, which adds
         * url.
         */
        val attributes: BaseButtonAttributes?

        /** The button's own look; null keeps the theme's style for its [ButtonType]. */
        val styles: ButtonComponentStyle?

        enum class ButtonType {
            // [ButtonType.fromJson] searches these in declaration order, but the names differ, so
            // at most one can match.
            PRIMARY, SECONDARY;

            /** The server writes the type in lower case; an unknown one reads as null. */
            companion object {
                /**
                 * The match ignores case: "primary", "PRIMARY" and "Primary" all give PRIMARY,
                 * while "tertiary" gives null. Moshi uses this method once this companion is added
                 * to its builder as an adapter.
                 */
                @FromJson
                fun fromJson(value: String): ButtonType? = values().firstOrNull { it.name.equals(value, true) }

                /**
                 * Writes the constant name in lower case, e.g. SECONDARY becomes "secondary",
                 * which [fromJson] reads back to the same constant.
                 */
                @ToJson
                fun toJson(type: ButtonType): String = type.name.lowercase()
            }
        }

        /**
         * Shared by ActionButton, CancelButton, SubmitButton, CombinedStepButton and
         * CompleteButton; only [VerifyPersonaButton] declares its own.
         */
        @Parcelize
        data class Attributes(
            override val text: String? = null,
            override val buttonType: ButtonType? = null,
            override val hidden: JsonLogicBoolean? = null,
            override val disabled: JsonLogicBoolean? = null,
        ) : BaseButtonAttributes
    }

    /**
     * Read from "type": "button_action". The JSON label starts with "button_" while the class name
     * ends with "Button".
     */
    @Parcelize
    data class ActionButton(
        override val name: String,
        override val attributes: Button.Attributes? = null,
        override val styles: ButtonComponentStyle? = null,
    ) : Button

    /**
     * Read from "type": "button_cancel"; its fields are the same as the other buttons that use
     * [Button.Attributes].
     */
    @Parcelize
    data class CancelButton(
        override val name: String,
        override val attributes: Button.Attributes? = null,
        override val styles: ButtonComponentStyle? = null,
    ) : Button

    /**
     * Read from "type": "button_submit". For example, {"type": "button_submit", "name": "next"}
     * gives a SubmitButton named "next" whose attributes and styles stay null.
     */
    @Parcelize
    data class SubmitButton(
        override val name: String,
        override val attributes: Button.Attributes? = null,
        override val styles: ButtonComponentStyle? = null,
    ) : Button

    /**
     * Read from "type": "button_verify_persona". It overrides [Button.attributes] with its own
     * [Attributes], so reading through the interface still yields the four shared fields.
     */
    @Parcelize
    data class VerifyPersonaButton(
        override val name: String,
        override val attributes: Attributes? = null,
        override val styles: ButtonComponentStyle? = null,
    ) : Button {
        /**
         * Adds [url] to the four fields required by [BaseButtonAttributes]; the other field names
         * match [Button.Attributes], so their JSON keys are the same.
         */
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
     * colors for its base, active and disabled states, corner radius, width, and how its children
     * are chained: axis, gap, each child's share of the width and their alignment.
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
        val childSizesValue: IntArray? = null,
        val alignmentValue: StyleElements.PositionType? = null,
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
        val labelStyle: TextComponentStyle? = null,
        val errorTextStyle: TextComponentStyle? = null,
        val headerCancelButtonColor: Int? = null,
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

    /** Submits this step together with the next one. */
    @Parcelize
    data class CombinedStepButton(
        override val name: String,
        override val attributes: Button.Attributes? = null,
        override val styles: ButtonComponentStyle? = null,
    ) : Button

    /** Ends the inquiry from its last step. */
    @Parcelize
    data class CompleteButton(
        override val name: String,
        override val attributes: Button.Attributes? = null,
        override val styles: ButtonComponentStyle? = null,
    ) : Button

    /** Components grouped into one tappable box. */
    @Parcelize
    data class ClickableStack(
        override val name: String,
        val children: List<UiComponentConfig>? = null,
        val attributes: Attributes? = null,
        val styles: ClickableStackComponentStyle? = null,
    ) : UiComponentConfig {
        /**
         * Both flags apply to the whole stack, one tappable unit, rather than to its children one
         * by one.
         */
        @Parcelize
        data class Attributes(
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /** Shows the images captured in an earlier step of the same submission. */
    @Parcelize
    data class CombinedStepImagePreview(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        /**
         * Only the hidden flag; the images themselves are not named in this config.
         */
        @Parcelize
        data class Attributes(val hidden: JsonLogicBoolean? = null) : Parcelable
    }

    /** A pad the user signs on; the signature is sent as an image. */
    @Parcelize
    data class ESignature(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        /**
         * [label] is the caption text; hidden and disabled follow the same JsonLogicBoolean form
         * as the other inputs.
         */
        @Parcelize
        data class Attributes(
            val label: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /** Reads a passport's chip: the key values are typed in (or prefilled) before the scan. */
    @Parcelize
    data class GovernmentIdNfcScan(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        /**
         * The four prefills are kept as the strings sent; this class does not parse the dates. The
         * hidden and disabled flags sit beside them.
         */
        @Parcelize
        data class Attributes(
            val prefillDocumentNumber: String? = null,
            val prefillDateOfBirth: String? = null,
            val prefillExpirationDate: String? = null,
            val prefillCardAccessNumber: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable

        /**
         * [generateTextMonths] reads the default locale on every call, so the names follow a
         * locale change. DateFormatSymbols.months has 13 entries, the last one empty for the
         * Gregorian calendar, so the range 0 until 12 keeps January (index 0) through December
         * (index 11) and drops that last slot.
         */
        companion object {
            /** The month names the date fields offer, in the device's language. */
            fun generateTextMonths(): List<String> =
                (0 until 12).map { month ->
                    java.text.DateFormatSymbols.getInstance().months[month]
                }
        }
    }

    /**
     * Read from "type": "input_address"; the address parts are prefilled separately rather than as
     * one string.
     */
    @Parcelize
    data class InputAddress(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        /**
         * Street lines, city, subdivision and postal code each have their own nullable prefill, so
         * any subset may be sent.
         */
        @Parcelize
        data class Attributes(
            val prefillAddressStreet1: String? = null,
            val prefillAddressStreet2: String? = null,
            val prefillAddressCity: String? = null,
            val prefillAddressSubdivision: String? = null,
            val prefillAddressPostalCode: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * Read from "type": "input_confirmation_code"; it accepts a text input style like the other
     * text fields.
     */
    @Parcelize
    data class InputConfirmationCode(override val name: String, val attributes: Attributes? = null, val styles: InputTextBasedComponentStyle? = null) : UiComponentConfig {
        /**
         * [prefill] is a String, so a code with leading zeros keeps them.
         */
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /** One choice of a select input: the text shown and the value sent. */
    @Parcelize
    data class Option(val text: String, val value: String) : Parcelable

    /**
     * Read from "type": "input_select"; one value is chosen from [Attributes.options].
     */
    @Parcelize
    data class InputSelect(
        override val name: String,
        val attributes: Attributes? = null,
        val styles: InputSelectComponentStyle? = null,
    ) : UiComponentConfig {
        /**
         * [prefill] is a single String, the type of [Option.value]; [InputMultiSelect] takes a
         * list instead.
         */
        @Parcelize
        data class Attributes(
            val label: String? = null,
            val placeholder: String? = null,
            val options: List<Option>? = null,
            val prefill: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * Read from "type": "input_multi_select"; it shares [InputSelectComponentStyle] with
     * [InputSelect].
     */
    @Parcelize
    data class InputMultiSelect(
        override val name: String,
        val attributes: Attributes? = null,
        val styles: InputSelectComponentStyle? = null,
    ) : UiComponentConfig {
        /**
         * [prefill] is a List<String>, so several option values can start selected; null and an
         * empty list are kept as distinct values.
         */
        @Parcelize
        data class Attributes(
            val label: String? = null,
            val placeholder: String? = null,
            val options: List<Option>? = null,
            val prefill: List<String>? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /** An amount of money. */
    @Parcelize
    data class InputCurrency(
        override val name: String,
        val attributes: Attributes? = null,
        val styles: InputTextBasedComponentStyle? = null,
    ) : UiComponentConfig {
        /** [currencyCode] is an ISO 4217 code; none means US dollars. */
        @Parcelize
        data class Attributes(
            val prefill: Double? = null,
            val label: String? = null,
            val placeholder: String? = null,
            val currencyCode: String? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /** An id number checked against an international database: country, id type and number. */
    @Parcelize
    data class InputInternationalDb(
        override val name: String,
        val attributes: Attributes? = null,
        val styles: Styles? = null,
    ) : UiComponentConfig {
        /**
         * The two hide-if-prefilled switches are plain Booleans, not JsonLogicBoolean.
         * [allowedIdTypes] pairs countries with id types, one [CountryIdType] each.
         */
        @Parcelize
        data class Attributes(
            val prefillIdbCountry: String? = null,
            val prefillIdbType: String? = null,
            val prefillIdbValue: String? = null,
            val hideCountryIfPrefilled: Boolean? = null,
            val hideTypeIfPrefilled: Boolean? = null,
            val allowedIdTypes: List<CountryIdType>? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable

        /** One id type accepted in one country. */
        @Parcelize
        data class CountryIdType(
            val countryCode: String? = null,
            val countryName: String? = null,
            val idType: String? = null,
            val name: String? = null,
        ) : Parcelable

        /**
         * Holds one select style; the component's own [styles] field is this wrapper, not the
         * select style directly.
         */
        @Parcelize
        data class Styles(val inputSelectStyle: InputSelectComponentStyle? = null) : Parcelable
    }

    /** Offers to create a reusable persona; its card is a small UI step of its own. */
    @Parcelize
    data class CreatePersonaSheet(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {
        /**
         * [pages] leads through [Pages] and [CtaCard] to a [UiStep] whose components are read like
         * any other step's.
         */
        @Parcelize
        data class Attributes(
            val url: String? = null,
            val autoCompleteOnDismiss: Boolean? = null,
            val pages: Pages? = null,
        ) : Parcelable

        /**
         * [ctaCard] is nullable, so the sheet may have no card.
         */
        @Parcelize
        data class Pages(val ctaCard: CtaCard? = null) : Parcelable

        /**
         * [uiStep] is non-null; once a card is present it must carry a step.
         */
        @Parcelize
        data class CtaCard(val uiStep: UiStep) : Parcelable

        /**
         * [config] is required; [styles] is optional and comes from StepStyles.
         */
        @Parcelize
        data class UiStep(
            val config: Config,
            val styles: StepStyles.UiStepStyle? = null,
        ) : Parcelable {
            /**
             * The components are UiComponentConfig again, so they go through the same polymorphic
             * lookup, and an unlisted type inside the card becomes [Unknown].
             */
            @Parcelize
            data class Config(val components: List<UiComponentConfig>? = null) : Parcelable
        }
    }

    /**
     * How a stack lays out its children: the axis, the gap between them in dp, each child's share
     * of the width ([childSizesValue]) and their alignment across the axis; and the stack's own
     * margins, padding, border, corners, background and width.
     */
    @Parcelize
    data class HorizontalStackComponentStyle(
        val axisValue: StyleElements.Axis? = null,
        val gapValue: StyleElements.DPSize? = null,
        val childSizesValue: IntArray? = null,
        val alignmentValue: StyleElements.PositionType? = null,
        val marginValue: StyleElements.DPSizeSet? = null,
        val paddingValue: StyleElements.DPSizeSet? = null,
        val borderWidthValue: StyleElements.DPSizeSet? = null,
        val baseBorderColorValue: Int? = null,
        val borderRadiusValue: StyleElements.DPSize? = null,
        val baseBackgroundColorValue: Int? = null,
        val widthValue: Double? = null,
    ) : Parcelable

    /** How a text or a title looks; see [TextBasedComponentStyle]. */
    @Parcelize
    data class TextComponentStyle(
        override val marginValue: StyleElements.DPSizeSet? = null,
        override val textColorValue: Int? = null,
        override val textColorHighlightValue: Int? = null,
        override val fontSizeValue: Double? = null,
        override val lineHeightValue: Double? = null,
        override val letterSpacingValue: Double? = null,
        override val fontNameValue: String? = null,
        override val fontWeightValue: StyleElements.FontWeight? = null,
        override val justificationValue: StyleElements.PositionType? = null,
    ) : TextBasedComponentStyle, Parcelable

    /** How a button looks; see [BaseButtonComponentStyle]. */
    @Parcelize
    data class ButtonComponentStyle(
        override val baseTextColorValue: Int? = null,
        override val activeTextColorValue: Int? = null,
        override val disabledTextColorValue: Int? = null,
        override val fontSizeValue: Double? = null,
        override val letterSpacingValue: Double? = null,
        override val fontNameValue: String? = null,
        override val fontWeightValue: StyleElements.FontWeight? = null,
        override val lineHeightValue: Double? = null,
        override val borderWidthValue: Double? = null,
        override val baseBorderColorValue: Int? = null,
        override val borderRadiusValue: Double? = null,
        override val baseBackgroundColorValue: Int? = null,
        override val activeBackgroundColorValue: Int? = null,
        override val disabledBackgroundColorValue: Int? = null,
        override val marginValue: StyleElements.DPSizeSet? = null,
        override val paddingValue: StyleElements.DPSizeSet? = null,
        override val widthValue: Double? = null,
        override val heightValue: Double? = null,
        override val justificationValue: StyleElements.PositionType? = null,
    ) : BaseButtonComponentStyle, Parcelable

    /** A component of a kind this SDK doesn't know: it is left out of the step. */
    @Parcelize
    object Unknown : UiComponentConfig {
        /**
         * A computed getter rather than a stored field, so the object carries no data when
         * parcelled.
         */
        override val name: String get() = ""
    }

    /**
     * Each label maps to one class, and PolymorphicJsonAdapterFactory rejects a label that is
     * added twice, so a new kind needs a new label here. withDefaultValue applies only when the
     * "type" string matches no label: {"type": "video"} reads as [Unknown] instead of failing the
     * whole step.
     */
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
                .withSubtype(CombinedStepButton::class.java, "button_combined_step")
                .withSubtype(CompleteButton::class.java, "button_complete")
                .withSubtype(ClickableStack::class.java, "clickable_stack")
                .withSubtype(CombinedStepImagePreview::class.java, "combined_step_image_preview")
                .withSubtype(ESignature::class.java, "esignature")
                .withSubtype(GovernmentIdNfcScan::class.java, "government_id_nfc_scan")
                .withSubtype(InputAddress::class.java, "input_address")
                .withSubtype(InputConfirmationCode::class.java, "input_confirmation_code")
                .withSubtype(InputSelect::class.java, "input_select")
                .withSubtype(InputMultiSelect::class.java, "input_multi_select")
                .withSubtype(InputCurrency::class.java, "input_currency")
                .withSubtype(InputInternationalDb::class.java, "input_international_db")
                .withSubtype(CreatePersonaSheet::class.java, "create_reusable_persona")
                .withDefaultValue(Unknown)
    }
}

/** What every button's attributes hold. */
interface BaseButtonAttributes : Parcelable {
    /**
     * Every field is nullable, so each button kind can omit any of them in JSON.
     */
    val text: String?
    val buttonType: UiComponentConfig.Button.ButtonType?
    val hidden: JsonLogicBoolean?
    val disabled: JsonLogicBoolean?
}
