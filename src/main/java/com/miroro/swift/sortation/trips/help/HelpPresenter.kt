package com.miroro.swift.sortation.trips.help

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter

class HelpPresenter(private val interactor: HelpInteractor) : LifecyclePresenter<IHelpView>() {

    val savedDispatcherNumber: String
        get() = interactor.getDispatcherNumber()

    /**
     * The dispatcher's number, once one is saved, is shown on the call button as soon as the view
     * attaches; until then the button keeps its words.
     */
    override fun attachView(view: IHelpView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        savedDispatcherNumber.takeIf { it.isNotBlank() }?.let { view.setPhoneNumberDetails(it) }
    }
}
