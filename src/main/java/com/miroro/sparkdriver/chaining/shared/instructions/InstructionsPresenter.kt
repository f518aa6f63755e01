/*
 * Loads the current stop when the view calls initialize, shows a progress bar while loading, and
 * maps the stop into a UI model for the view. A failed load and a failed mapping both close the
 * view. The subscription is passed to autoDispose.
 */
package com.miroro.sparkdriver.chaining.shared.instructions

import androidx.annotation.VisibleForTesting

import com.miroro.sparkdriver.chaining.shared.instructions.mapper.InstructionsMapper
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

class InstructionsPresenter(private val interactor: InstructionsInteractor, private val mapper: InstructionsMapper) : LifecyclePresenter<IInstructionsView>() {

    private fun getCurrentStop() {
        autoDispose(
            applySchedulers(interactor.getCurrentStop())
                    .doOnSubscribe {
                        view?.handleProgressBarVisibility(true)
                    }
                    .subscribe(
                        {
                            handleGetCurrentStopSuccess(it)
                        },
                            {
                                // On error the failure is logged; the progress bar is
                                // hidden and the dialog closes.
                                logger.printErrorLog("InstructionsPresenter",
                                        it,
                                        "Unable to get current stop")
                                view?.handleProgressBarVisibility(false)
                                view?.goBack()
                            }
                    )
        )
    }

    @VisibleForTesting
    internal fun handleGetCurrentStopSuccess(stop: Stop) {
        // runCatching catches exceptions thrown by the mapper, so an unmappable stop closes the
        // view instead of the exception escaping the success callback.
        runCatching {
            mapper.getInstructionsUIModel(stop)
        }
                .onSuccess { uiModel ->
                    view?.handleProgressBarVisibility(false)
                    view?.updateViewState(uiModel)
                }
                .onFailure { view?.goBack() }
    }

    /**
     * Each call starts a new fetch. The fragment calls this from setupUI.
     */
    fun initialize() = getCurrentStop()
}
