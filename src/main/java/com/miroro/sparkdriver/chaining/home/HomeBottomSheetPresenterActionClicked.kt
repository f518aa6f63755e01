/*
 * Adapts the presenter's handleActionClicked into a plain one-argument function value, so a list
 * can take it as its item-click callback.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel

/**
 * Forwards clicked list items to handleActionClicked.
 */
internal class HomeBottomSheetPresenterActionClicked(private val receiver: HomeBottomSheetPresenter) : (BottomSheetBaseListItemUiModel) -> Unit {
    override fun invoke(p1: BottomSheetBaseListItemUiModel) {
        receiver.handleActionClicked(p1)
    }
}
