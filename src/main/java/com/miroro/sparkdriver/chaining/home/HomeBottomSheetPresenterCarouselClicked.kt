/*
 * Wraps handleCarouselClicked as a Function1, so the clicked card's CarouselCardType reaches the
 * presenter.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.home.CarouselCardType

/**
 * Forwards carousel clicks to handleCarouselClicked.
 */
internal class HomeBottomSheetPresenterCarouselClicked(private val receiver: HomeBottomSheetPresenter) : Function1<CarouselCardType, Unit> {
    override fun invoke(p1: CarouselCardType) {
        receiver.handleCarouselClicked(p1)
    }
}
