/*
 * A full-screen dialog that shows customer passcode information. Both the toolbar navigation icon
 * and the Got it button close it. The button does so through the presenter, which calls
 * navigateBack on this view. Injection happens in onAttach, and the toolbar, the presenter and the
 * button are all set up in onCreateDialog.
 */
package com.miroro.sparkdriver.features.trips.dropOff.customerPasscode

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding
import com.miroro.sparkdriver.databinding.CustomerPasscodeScreenBinding
import com.miroro.sparkdriver.ui.SparkDriverApplication

class CustomerPasscodeInfoFragment : DialogFragmentViewBinding<CustomerPasscodeScreenBinding, ICustomerPasscodeView, CustomerPasscodePresenter>(), ICustomerPasscodeView {

    override fun inflateBinding(): CustomerPasscodeScreenBinding {
        return CustomerPasscodeScreenBinding.inflate(layoutInflater)
    }

    override fun getTheme() = R.style.FullScreenDialog

    override fun onAttach(context: Context) {
        // Fills the injected fields before the rest of the lifecycle runs, because onCreateDialog
        // later needs the presenter to be set.
        SparkDriverApplication.getInstance().component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        prepareToolbar(binding.toolbar)
        // Attaching the view with the fragment's lifecycle lets presenter callbacks such as
        // navigateBack reach this dialog.
        initializePresenter()

        setGotItListener()
        return dialog
    }

    private fun initializePresenter() {
        presenter.attachView(this, lifecycle)
    }

    private fun prepareToolbar(toolbar: Toolbar) = with(toolbar) {
        setTitle(R.string.customer_passcode)
        setNavigationOnClickListener { dismiss() }
    }

    private fun setGotItListener() {
        binding.customerPasscodeButton.setOnClickListener {
            presenter.onGotItPressed()
        }
    }

    /**
     * Called by the presenter after Got it, this closes the dialog the same way the toolbar icon
     * does.
     */
    override fun navigateBack() {
        dismiss()
    }

    companion object {

        fun createInstance() = CustomerPasscodeInfoFragment()

    }
}
