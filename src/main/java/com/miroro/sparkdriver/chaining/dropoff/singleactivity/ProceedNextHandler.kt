/*
 * A function value that forwards each checklist UI model it receives to the presenter's
 * handleProceedToNextStep.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel

class ProceedNextHandler(private val receiver: SingleActivityDropOffChecklistPresenter) : Function1<BaseCheckListUiModel, Unit> {
    override fun invoke(dataModel: BaseCheckListUiModel) {
        receiver.handleProceedToNextStep(dataModel)
    }
}
