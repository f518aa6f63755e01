/*
 * Wraps the presenter as a function value; invoking it passes the checklist model straight to
 * handleActionViewClicked.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel

class ActionViewClickHandler(private val receiver: SingleActivityDropOffChecklistPresenter) : Function1<BaseCheckListUiModel, Unit> {
    override fun invoke(dataModel: BaseCheckListUiModel) {
        receiver.handleActionViewClicked(dataModel)
    }
}
