/*
 * Models a currency input holding an optional Number with its server config. createNumberComponent
 * copies the component with a new number and moves the current NumberController onto the copy.
 * Config and value are parceled, and the number goes through Java serialization, so its concrete
 * type comes back unchanged: a Double 12.5 stays a Double, a Long 12 stays a Long.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.NumberController
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal data class InputCurrencyComponent(
    override val config: UiComponentConfig.InputCurrency,
    val value: Number?
) : UiComponent, NumberComponentFactory, Disableable, Hideable {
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

    /**
     * Takes a non-null Number, so this path never puts value back to null, even though the
     * constructor and the parcel both accept null.
     */
    override fun createNumberComponent(value: Number): UiComponent =
        copy(value = value).also { it.numberController = numberController }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(config, flags)
        // java.lang.Number is Serializable, so any boxed subclass, or null, can be written here.
        // The reader casts the result back to Number?.
        dest.writeSerializable(value)
    }

    class CurrencyParcelCreator : Parcelable.Creator<InputCurrencyComponent> {
        override fun createFromParcel(source: Parcel): InputCurrencyComponent =
            InputCurrencyComponent(
                config = source.readParcelable(InputCurrencyComponent::class.java.classLoader)!!,
                value = source.readSerializable() as Number?
            )

        override fun newArray(size: Int): Array<InputCurrencyComponent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<InputCurrencyComponent> = CurrencyParcelCreator()
    }
}
