/*
 * Wraps handleCarouselSuccess as a Function1, so a loaded carousel container reaches the presenter
 * through a plain callback.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.ui.models.TierTwoCarouselListItemUiModelContainer

/**
 * Forwards each carousel container to handleCarouselSuccess.
 */
internal class HomeBottomSheetPresenterCarouselCardsLoaded(private val receiver: HomeBottomSheetPresenter) : Function1<TierTwoCarouselListItemUiModelContainer, Unit> {
    override fun invoke(carousel: TierTwoCarouselListItemUiModelContainer) {
        receiver.handleCarouselSuccess(carousel)
    }
}
