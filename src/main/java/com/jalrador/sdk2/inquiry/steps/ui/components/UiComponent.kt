package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

interface UiComponent : Parcelable {
    val config: UiComponentConfig

    /** The component's name is its config's, unless the component says otherwise. */
    val name: String
        get() = config.name

    object ComponentNameHelper {
        /**
         * The name is read from the config, so a null config throws a NullPointerException.
         */
        @JvmStatic
        fun getConfigName(uiComponent: UiComponent): String = uiComponent.config.name
    }
}
