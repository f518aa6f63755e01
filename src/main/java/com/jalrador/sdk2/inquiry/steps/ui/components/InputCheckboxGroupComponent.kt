/*
 * Holds a checkbox group component whose hidden, disabled and name values are read from its
 * config's attributes. It also holds a list of associated views and a list of child checkbox
 * components, and both lists start empty.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcelable
import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InputCheckboxGroupComponent(
    override val config: UiComponentConfig.InputCheckboxGroup,
) : UiComponent, Disableable, Hideable, Parcelable {
    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val name
        get() = config.name

    override val associatedViews: ArrayList<View> = arrayListOf()

    /**
     * This list is not parceled, so a restored group starts with no options until they are added
     * again.
     */
    @IgnoredOnParcel
    val options: ArrayList<InputCheckboxComponent> = arrayListOf()
}
