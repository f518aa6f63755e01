package com.jalrador.sdk2.inquiry.network.dto.ui

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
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
