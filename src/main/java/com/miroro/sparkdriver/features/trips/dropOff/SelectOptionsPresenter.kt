package com.miroro.sparkdriver.features.trips.dropOff

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.SubjectProvider

class SelectOptionsPresenter(subjectProvider: SubjectProvider): LifecyclePresenter<IOptionView>() {

    /**
     * Null until a row is tapped; submitting before then does nothing.
     */
    private var selectedOption: String? = null

    // Observers
    private val optionSelectedObserver = subjectProvider.providePublishSubject<String>()

    /**
     * Set up the observer to listen when an item from list is selected
     */
    private fun setupOptionSelectedObserver(){
        autoDispose(applySchedulers(optionSelectedObserver)
            .subscribe({
                selectedOption = it
                view?.enableSubmitButton()
            }, { error ->
                LogMessagesUtil.printErrorLog("SelectOptionsPresenter", error, "Error on setup option selected observer")
            }))
    }


    fun initialize(){
        // Subscribe before the view gets the subject, so the adapter can never emit a tap that
        // nobody receives.
        setupOptionSelectedObserver()
        view?.setupOptionsList(optionSelectedObserver)
    }

    fun onCloseButton() = view?.handleCloseButton()

    /**
     * Passes the selected option to the view, which handles it
     * depending on which list it was used
     */
    fun onSubmitClicked() = selectedOption?.let { option ->
        view?.setSelectedOption(option)
    }
}
