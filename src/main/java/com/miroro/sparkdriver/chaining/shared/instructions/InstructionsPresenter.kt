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
                        // The progress bar is shown on subscription, before the stop arrives.
                        view?.handleProgressBarVisibility(true)
                    }
                    .subscribe(
                        {
                            handleGetCurrentStopSuccess(it)
                        },
                            {
                                // On error the failure is only logged; the progress bar stays
                                // visible and the dialog stays open.
                                logger.printErrorLog("InstructionsPresenter",
                                        it,
                                        "Unable to get current stop")
                            }
                    )
        )
    }

    @VisibleForTesting
    internal fun handleGetCurrentStopSuccess(stop: Stop) {
        // If mapping throws, the dialog closes instead of showing partial content, and the
        // progress bar is left as it was.
        runCatching {
            mapper.getInstructionsUIModel(stop)
        }
                .onSuccess { uiModel ->
                    view?.handleProgressBarVisibility(false)
                    view?.updateViewState(uiModel)
                }
                .onFailure { view?.goBack() }
    }

    fun initialize() = getCurrentStop()
}
