/*
 * Models a confirmation-code text input as a String value with its server config, parcelable for
 * Android state saving. createTextComponent makes the next state by copying with a new value and
 * reusing the current TextController. Each instance also builds its own code-entry listener, whose
 * completion handler is set to a no-op. Only config and value are parceled, so views, the listener
 * and the controller are rebuilt on restore.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.inputConfirmation.CodeEntryListener
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.inputConfirmation.NoOpFunction

internal data class InputConfirmationCodeComponent(
    override val config: UiComponentConfig.InputConfirmationCode,
    val value: String
) : UiComponent, TextComponentFactory, Disableable, Hideable {
    override val associatedViews: ArrayList<View> = ArrayList()

    /**
     * createTextComponent does not carry this over. Each copy runs this initializer again, so the
     * copy gets a new listener with onComplete reset to NO_OP.
     */
    val inputFilter: CodeEntryListener = CodeEntryListener().also { it.onComplete = NoOpFunction.NO_OP }

    @Json(ignore = true)
    override var textController: TextController = TextController(value)
        private set

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val name: String
        get() = config.name

    override fun createTextComponent(newValue: String): UiComponent =
        copy(value = newValue).also { it.textController = textController }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(config, flags)
        dest.writeString(value)
    }

    class ConfirmationCodeParcelCreator : Parcelable.Creator<InputConfirmationCodeComponent> {
        override fun createFromParcel(source: Parcel): InputConfirmationCodeComponent =
            InputConfirmationCodeComponent(
                config = source.readParcelable(InputConfirmationCodeComponent::class.java.classLoader)!!,
                value = source.readString()!!
            )

        override fun newArray(size: Int): Array<InputConfirmationCodeComponent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<InputConfirmationCodeComponent> = ConfirmationCodeParcelCreator()
    }
}
