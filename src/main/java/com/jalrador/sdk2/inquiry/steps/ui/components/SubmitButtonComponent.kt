package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubmitButtonComponent(override val config: UiComponentConfig.SubmitButton) : ButtonComponent {
    override val children = arrayListOf<UiComponent>()
    /**
     * Outside the constructor, so Parcelize, equals and copy ignore it; restored instances start
     * false.
     */
    private var loading = false

    override fun setLoading(newLoading: Boolean) {
        loading = newLoading
    }

    override fun isLoading(): Boolean {
        return loading
    }
}
