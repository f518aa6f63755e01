/*
 * Models a multi-select input whose options, label and flags come from its config, while the
 * chosen options are held in selectedOptions. createComponent produces a copy with new selections
 * that keeps the same SelectionHelper, so the formatter carries over across copies. For parceling,
 * config, styles, the selection count and then each option are written in that order, and CREATOR
 * reads them back in the same order. The helper is not written, so a restored instance starts with
 * a fresh helper built from its restored selections.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.SelectionHelper

data class MultiSelectComponent(
    override val config: UiComponentConfig.InputMultiSelect,
    val styles: UiComponentConfig.InputSelectComponentStyle?,
    override val selectedOptions: List<OptionItem>
) : UiComponent, SelectComponentFactory, InputSelectComponent, Disableable, Hideable {

    private var selectionHelper = SelectionHelper(selectedOptions)

    override fun getOptionsFormatter(): SelectionHelper = selectionHelper

    override val isMultiSelect: Boolean = true

    /**
     * For example, passing two selected options returns a component whose selectedOptions holds
     * those two and whose getOptionsFormatter returns this instance's helper.
     */
    override fun createComponent(currSelections: List<OptionItem>): UiComponent {
        return MultiSelectComponent(
            config,
            styles,
            currSelections
        ).also {
            it.selectionHelper = selectionHelper
        }
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, which use only the
     * three constructor properties.
     */
    override val associatedViews: MutableList<View> = ArrayList()

    override val name = config.name

    override val hidden = config.attributes?.hidden
    override val disabled = config.attributes?.disabled

    override val style get() = styles

    override val label = config.attributes?.label
    /**
     * Each config option maps to an OptionItem of its text and value; the list is empty when
     * attributes or their options are null.
     */
    override val options = config.attributes?.options?.map { OptionItem(it.text, it.value) } ?: listOf()
    private val placeholder = config.attributes?.placeholder


    override fun describeContents() = 0

    override fun toString(): String =
        "InputMultiSelectComponent(config=$config, styles=$styles, selectedOptions=$selectedOptions)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
        parcel.writeParcelable(styles, flags)
        // The count goes first so createFromParcel knows how many options to read back.
        parcel.writeInt(selectedOptions.size)
        for (option in selectedOptions) {
            option.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiSelectComponent> =
            object : Parcelable.Creator<MultiSelectComponent> {
                override fun createFromParcel(parcel: Parcel): MultiSelectComponent {
                    val config = parcel.readParcelable<UiComponentConfig.InputMultiSelect>(
                        MultiSelectComponent::class.java.classLoader
                    )!!
                    val styles = parcel.readParcelable<UiComponentConfig.InputSelectComponentStyle>(
                        MultiSelectComponent::class.java.classLoader
                    )
                    val size = parcel.readInt()
                    val selectedOptions = ArrayList<OptionItem>(size)
                    repeat(size) {
                        selectedOptions.add(OptionItem.CREATOR.createFromParcel(parcel))
                    }
                    return MultiSelectComponent(
                        config = config,
                        styles = styles,
                        selectedOptions = selectedOptions
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<MultiSelectComponent?>(size)
            }
    }
}
