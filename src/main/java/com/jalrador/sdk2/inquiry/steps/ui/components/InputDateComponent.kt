/*
 * Models a date input holding an optional date string with its server config. The value can come
 * from the config's prefill or be given directly. createComponent copies with a new string and
 * moves the current DateController onto the copy, so date state is not rebuilt from the new
 * string. Only config and value are parceled, and a null value survives the round trip.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.DateController

internal data class InputDateComponent(
    override val config: UiComponentConfig.InputDate,
    val value: String?
) : UiComponent, StringComponentFactory, Disableable, Hideable {

    /**
     * Starts from the config's prefill. If attributes or prefill is absent, value is null.
     */
    constructor(date: UiComponentConfig.InputDate) : this(date, date.attributes?.prefill)

    override val associatedViews: ArrayList<View> = ArrayList()

    @Json(ignore = true)
    override var dateController: DateController = DateController(
        value,
        config.attributes?.placeholderMonth,
        config.attributes?.textMonths.orEmpty()
    )
        private set

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val name: String
        get() = config.name

    override fun createComponent(newValue: String): UiComponent =
        copy(value = newValue).also { it.dateController = dateController }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(config, flags)
        dest.writeString(value)
    }

    class DateParcelCreator : Parcelable.Creator<InputDateComponent> {
        override fun createFromParcel(source: Parcel): InputDateComponent =
            InputDateComponent(
                config = source.readParcelable(InputDateComponent::class.java.classLoader)!!,
                value = source.readString()
            )

        override fun newArray(size: Int): Array<InputDateComponent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<InputDateComponent> = DateParcelCreator()
    }
}
