package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.ComponentStyles
import kotlinx.parcelize.Parcelize

/**
 * The offer to create a reusable persona at [url]: its card ([persona]) with the card's own
 * components and style, and whether closing the sheet completes the step.
 */
@Parcelize
internal data class CreatePersonaSheetComponent(
    override val config: UiComponentConfig.CreatePersonaSheet,
    val persona: UiComponentConfig.CreatePersonaSheet.CtaCard,
    val url: String,
    val shouldCompleteOnDismiss: Boolean,
    val withIntro: Boolean,
    val withSuccess: Boolean,
    val withError: Boolean,
    val componentStyles: ComponentStyles,
    val isLoading: Boolean = false,
) : UiComponent
