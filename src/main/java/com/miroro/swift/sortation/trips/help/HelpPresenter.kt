package com.miroro.swift.sortation.trips.help

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter

class HelpPresenter(private val interactor: HelpInteractor) : LifecyclePresenter<IHelpView>() {

    val savedDispatcherNumber: String
        get() = interactor.getDispatcherNumber()

    /**
     * The dispatcher's number is shown on the call button as soon as the view attaches.
     */
    override fun attachView(view: IHelpView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        view.setPhoneNumberDetails(savedDispatcherNumber)
    }
}
