package com.miroro.sparkdriver.features.trips.dropOff

import io.reactivex.subjects.Subject

/**
 * View contract for a single-choice list whose options are plain Strings.
 */
interface IOptionView {
    /**
     * Initialize the options
     * @param optionSelectedListener notifies the selected option to the presenter
     */
    fun setupOptionsList(optionSelectedListener: Subject<String>)
    fun handleCloseButton()
    fun setSelectedOption(selectedOption: String)
    fun enableSubmitButton()
}
