/*
 * A hideable preview in a combined step, whose hidden rule comes from the config's attributes.
 * Only the config is parceled, so associatedViews starts empty on every instance, including one
 * read back from a parcel.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CombinedStepImagePreviewComponent(
    override val config: UiComponentConfig.CombinedStepImagePreview,
) : UiComponent, Hideable {
    @IgnoredOnParcel
    override val associatedViews: MutableList<View> = mutableListOf()

    override val hidden: JsonLogicBoolean? get() = config.attributes?.hidden
}
