/*
 * Adapts a (String) -> Unit callback so each click reaches the presenter's
 * handleActionButtonClick.
 */
package com.miroro.sparkdriver.chaining.stoplist

/**
 * Action button click handler
 */
internal class ActionButtonClickCallback (private val presenter: StopListPresenter) :
    (String) -> Unit {

    override fun invoke(type: String) {
        presenter.handleActionButtonClick(type)
    }
}
