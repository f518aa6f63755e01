package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.home.CarouselCardType
import kotlin.jvm.internal.k

/**
 * Forwards carousel clicks to handleCarouselClicked; keep the name and descriptor strings in step
 * with it.
 */
internal class HomeBottomSheetPresenterSetupCarouselObserver1(receiver: HomeBottomSheetPresenter) :
    k(1, receiver, HomeBottomSheetPresenter::class.java, "handleCarouselClicked", "handleCarouselClicked(Lcom/miroro/sparkdriver/data/model/home/CarouselCardType;)V", 0), Function1<CarouselCardType, Unit> {
    override fun invoke(p1: CarouselCardType) {
        (receiver as HomeBottomSheetPresenter).handleCarouselClicked(p1)
    }
}
