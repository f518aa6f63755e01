/*
 * Shared contract of button components. The config is narrowed to the Button config, and the
 * disabled and hidden rules are read from its attributes, null when those are absent. isLoading
 * can be changed in place.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

interface ButtonComponent : UiComponent, Disableable, Hideable {
    var isLoading: Boolean

    override val config: UiComponentConfig.Button

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden
}
