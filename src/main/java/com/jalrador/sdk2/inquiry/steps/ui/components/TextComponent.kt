/*
 * Plain text component that takes its name and its disabled and hidden rules straight from the
 * config.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class TextComponent(
    override val config: UiComponentConfig.Text
) : UiComponent, Disableable, Hideable {
    override val associatedViews = arrayListOf<View>()
    /**
     * Both rules are null when the config has no attributes.
     */
    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled
    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden
    override val name: String
        get() = config.name
}
