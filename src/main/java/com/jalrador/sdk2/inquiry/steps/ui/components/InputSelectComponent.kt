package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

/** What a select input shows: its label, options, the chosen ones and its style. */
interface InputSelectComponent {
    val label: String?

    val isMultiSelect: Boolean

    val style: UiComponentConfig.InputSelectComponentStyle?

    val options: List<OptionItem>

    val selectedOptions: List<OptionItem>
}
