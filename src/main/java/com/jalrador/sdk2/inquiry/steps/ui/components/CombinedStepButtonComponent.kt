/*
 * A button for the combined step's config. Parcelize writes only the config, so a read-back
 * instance has an empty associatedViews and isLoading false.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CombinedStepButtonComponent(override val config: UiComponentConfig.CombinedStepButton) : ButtonComponent {
    @IgnoredOnParcel
    override val associatedViews = arrayListOf<View>()

    /** Outside the constructor, so Parcelize, equals and copy ignore it. */
    @IgnoredOnParcel
    override var isLoading: Boolean = false
}
