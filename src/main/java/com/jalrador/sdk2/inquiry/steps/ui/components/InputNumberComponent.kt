/*
 * Models a numeric input holding an optional Number with its server config. Each update goes
 * through createNumberComponent, which copies with the new number and passes along the current
 * NumberController. Config and value are parceled, with the number serialized as a Java object, so
 * its boxed type survives the round trip: an Integer 5 comes back as an Integer.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.NumberController
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal data class InputNumberComponent(
    override val config: UiComponentConfig.InputNumber,
    val value: Number?
) : UiComponent, NumberComponentFactory, Disableable, Hideable {
    /**
     * Kept outside the data class constructor, so it is left out of equals and hashCode, and copy
     * gives each copy an empty list.
     */
    override val associatedViews: ArrayList<View> = ArrayList()

    @Json(ignore = true)
    override var numberController: NumberController = NumberController(value)
        private set

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val name: String
        get() = config.name

    override fun createNumberComponent(value: Number): UiComponent =
        copy(value = value).also { it.numberController = numberController }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(config, flags)
        dest.writeSerializable(value)
    }

    class NumberParcelCreator : Parcelable.Creator<InputNumberComponent> {
        override fun createFromParcel(source: Parcel): InputNumberComponent =
            InputNumberComponent(
                config = source.readParcelable(InputNumberComponent::class.java.classLoader)!!,
                value = source.readSerializable() as Number?
            )

        override fun newArray(size: Int): Array<InputNumberComponent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<InputNumberComponent> = NumberParcelCreator()
    }
}
