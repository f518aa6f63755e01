/*
 * Models a checkbox input as a Boolean value paired with its server config, and can be written to
 * and rebuilt from an Android Parcel. createCheckbox produces each new state by copying the
 * component and handing the existing controller to the copy, so the controller object stays the
 * same across changes. Only config and value go into the parcel. A restored component therefore
 * starts with an empty view list and a controller built from the restored value.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.AutocompleteController

internal data class InputCheckboxComponent(
    override val config: UiComponentConfig.InputCheckbox,
    val value: Boolean
) : UiComponent, CheckboxComponentFactory<InputCheckboxComponent>, Disableable, Hideable {
    /**
     * Declared in the class body, so it is outside the data class's equals, hashCode and copy, and
     * every copy starts with an empty list.
     */
    override val associatedViews: ArrayList<View> = ArrayList()

    @Json(ignore = true)
    override var twoStateViewController: AutocompleteController = AutocompleteController(value)
        private set

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val name: String
        get() = config.name

    override fun createCheckbox(newValue: Boolean): InputCheckboxComponent {
        return copy(value = newValue).also { it.twoStateViewController = twoStateViewController }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(config, flags)
        // The Boolean is stored as an int, true as 1 and false as 0. The reader treats any nonzero
        // int as true.
        dest.writeInt(if (value) 1 else 0)
    }

    class CheckboxParcelCreator : Parcelable.Creator<InputCheckboxComponent> {
        override fun createFromParcel(source: Parcel): InputCheckboxComponent =
            InputCheckboxComponent(
                config = source.readParcelable(InputCheckboxComponent::class.java.classLoader)!!,
                value = (source.readInt() != 0)
            )

        override fun newArray(size: Int): Array<InputCheckboxComponent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<InputCheckboxComponent> = CheckboxParcelCreator()
    }
}
