package com.miroro.sparkdriver.chaining.stoplist

import com.miroro.sparkdriver.chaining.stoplist.model.StopListItemUiModel

/**
 * Callback for preparing StopUIModel list
 *
 * @param onComplete The function to be executed with the prepared list on completion of the callback
 */
internal class StopUiModelListCompletion(private val onComplete: (List<StopListItemUiModel>) -> Unit) :
    (List<StopListItemUiModel>) -> Unit {

    /**
     * Hands the prepared list straight to the supplied function, unchanged; no presenter is
     * involved here.
     */
    override fun invoke(stoplist: List<StopListItemUiModel>) {
        onComplete.invoke(stoplist)
    }
}
