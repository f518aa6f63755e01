/*
 * Wraps an optional tier-two carousel model, which defaults to null.
 */
package com.miroro.sparkdriver.chaining.home.ui.models

data class TierTwoCarouselListItemUiModelContainer(
    val tierTwoCarouselListItemUiModel: TierTwoCarouselListItemUiModel? = null
)
