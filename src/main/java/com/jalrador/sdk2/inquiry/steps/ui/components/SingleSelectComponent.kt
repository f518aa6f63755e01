/*
 * Keeps a single-choice select input's config, style and chosen options as a parcelable value.
 * Label, hidden and disabled are read from the config's attributes on each access, and style
 * returns styles. Copies from createComponent share one SelectionHelper, the one the view writes
 * to.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.SelectionHelper
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A select input with one choice; [selectedOptions] holds it, or nothing yet. */
@Parcelize
internal data class SingleSelectComponent(
    override val config: UiComponentConfig.InputSelect,
    val styles: UiComponentConfig.InputSelectComponentStyle?,
    override val selectedOptions: List<OptionItem>,
) : UiComponent, SelectComponentFactory, InputSelectComponent, Hideable, Disableable {
    /** The view's choice, shared by the copies [createComponent] makes (as a multi-select's). */
    @IgnoredOnParcel
    private var selectionHelper = SelectionHelper(selectedOptions)

    override fun getOptionsFormatter(): SelectionHelper = selectionHelper

    /**
     * copy alone would build a new SelectionHelper from currSelections, so the helper is put back
     * afterwards; without that, a later choice in the view would not reach the copy.
     */
    override fun createComponent(currSelections: List<OptionItem>): UiComponent =
        copy(selectedOptions = currSelections).also { it.selectionHelper = selectionHelper }

    @IgnoredOnParcel
    override val associatedViews: MutableList<View> = mutableListOf()

    override val hidden: JsonLogicBoolean? get() = config.attributes?.hidden

    override val disabled: JsonLogicBoolean? get() = config.attributes?.disabled

    override val label: String? get() = config.attributes?.label

    override val isMultiSelect: Boolean get() = false

    override val style: UiComponentConfig.InputSelectComponentStyle? get() = styles

    /**
     * Each option keeps only its text and value; null attributes or null options give an empty
     * list.
     */
    override val options: List<OptionItem>
        get() = config.attributes?.options?.map { OptionItem(it.text, it.value) } ?: emptyList()
}
