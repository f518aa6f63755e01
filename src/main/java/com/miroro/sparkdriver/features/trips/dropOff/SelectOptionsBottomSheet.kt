package com.miroro.sparkdriver.features.trips.dropOff

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.SelectOptionsBottomsheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.view.ConfirmLocationAdapter
import com.miroro.sparkdriver.ui.SparkDriverApplication

import io.reactivex.subjects.Subject

abstract class SelectOptionsBottomSheet(override val uniqueTag: String = "SelectOptionsBottomSheet"
): BottomSheet<SelectOptionsBottomsheetBinding>(false), IOptionView {

    /**
     * Set by injection in onAttach, so it is only available from onAttach onward.
     */
    lateinit var presenter: SelectOptionsPresenter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attach_to_parent: Boolean): SelectOptionsBottomsheetBinding
        = SelectOptionsBottomsheetBinding.inflate(inflater, container, attach_to_parent)

    /**
     * Initializes the presenter
     */
    private fun setupPresenter(){
        // Binding to the view lifecycle rather than the fragment's ends subscriptions when the
        // view is destroyed. This needs the view to exist.
        presenter.attachView(this, this.viewLifecycleOwner.lifecycle)
        presenter.initialize()
    }

    /**
     * Enables the submit button
     */
    override fun enableSubmitButton(){
        binding.submitButton.enable()
    }

    /**
     * An item where it will contain all the list that it will be
     * shown when this fragment will be shown
     */
    abstract fun getOptionsList(): Array<String>

    /**
     * Override of IOptionView interface, the close button dismisses the bottom sheet
     */
    override fun handleCloseButton() {
        this.dismiss()
    }


    abstract fun setupLayout()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter is set before any later lifecycle
        // step uses it.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    /**
     * Setup the submit and close buttons
     */
    open fun setupButtons() {
        binding.submitButton.clickWithDebounce {
            presenter.onSubmitClicked()
        }
        binding.closeButton.clickWithDebounce {
            presenter.onCloseButton()
        }
    }

    /**
     * Override of IOptionView interface, fills the list view with the options
     * and emits the selected one to the given subject
     */
    override fun setupOptionsList(optionSelectedListener: Subject<String>) {
        // Each tap on a row pushes its text into the subject; the presenter stores it and enables
        // submit.
        binding.optionsListView.adapter = ConfirmLocationAdapter(getOptionsList(), optionSelectedListener)
    }

    /**
     * Run when the selected option is submitted
     */
    abstract fun onSubmitClicked(selectedOption: String)

    /**
     * Override of IOptionView interface, to close the bottom sheet
     */
    override fun setSelectedOption(selectedOption: String) {
        // The subclass acts on the option before the sheet closes.
        onSubmitClicked(selectedOption)
        this.dismiss()
    }

    /**
     * Setup view and it adds the content to the list view and
     * setup the buttons to interact with the screen
     */
    override fun setupView() {
        // Order matters: layout and buttons use the binding first, then the presenter attaches and
        // its initialize calls back into setupOptionsList.
        setupLayout()
        setupButtons()
        setupPresenter()
    }
}
