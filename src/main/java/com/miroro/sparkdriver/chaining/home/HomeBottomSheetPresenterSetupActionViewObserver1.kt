package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import kotlin.jvm.internal.k

/**
 * Forwards clicked list items to handleActionClicked; the name and descriptor strings must stay in
 * step with that method's signature.
 */
internal class HomeBottomSheetPresenterSetupActionViewObserver1(receiver: HomeBottomSheetPresenter) :
    k(1, receiver, HomeBottomSheetPresenter::class.java, "handleActionClicked", "handleActionClicked(Lcom/miroro/sparkdriver/chaining/home/ui/models/BottomSheetBaseListItemUiModel;)V", 0), (BottomSheetBaseListItemUiModel) -> Unit {
    override fun invoke(p1: BottomSheetBaseListItemUiModel) {
        (receiver as HomeBottomSheetPresenter).handleActionClicked(p1)
    }
}
