/*
 * Models a masked text input as a non-null String value with its server config, parcelable for
 * Android state saving. createTextComponent copies with a new value and reuses the current
 * TextController on the copy, so the controller survives each edit. Only config and value are
 * written to a parcel. Views and the controller are rebuilt when the parcel is read.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal data class InputMaskedTextComponent(
    override val config: UiComponentConfig.InputMaskedText,
    val value: String
) : UiComponent, TextComponentFactory, Disableable, Hideable {
    override val associatedViews: ArrayList<View> = ArrayList()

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

    class MaskedTextParcelCreator : Parcelable.Creator<InputMaskedTextComponent> {
        override fun createFromParcel(source: Parcel): InputMaskedTextComponent =
            InputMaskedTextComponent(
                config = source.readParcelable(InputMaskedTextComponent::class.java.classLoader)!!,
                value = source.readString()!!
            )

        override fun newArray(size: Int): Array<InputMaskedTextComponent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<InputMaskedTextComponent> = MaskedTextParcelCreator()
    }
}
