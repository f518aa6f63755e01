package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.ui.models.TierTwoCarouselListItemUiModelContainer
import kotlin.jvm.internal.k

/**
 * Forwards each carousel container to handleCarouselSuccess. The name and descriptor strings spell
 * out that method and its parameter type, so update them together.
 */
internal class HomeBottomSheetPresenterLoadCarouselCards2(receiver: HomeBottomSheetPresenter) :
    k(
        1,
        receiver,
        HomeBottomSheetPresenter::class.java,
        "handleCarouselSuccess",
        "handleCarouselSuccess(Lcom/miroro/sparkdriver/chaining/home/ui/models/TierTwoCarouselListItemUiModelContainer;)V",
        0
    ), Function1<TierTwoCarouselListItemUiModelContainer, Unit> {
    override fun invoke(carousel: TierTwoCarouselListItemUiModelContainer) {
        (receiver as HomeBottomSheetPresenter).handleCarouselSuccess(carousel)
    }
}
