/*
 * Shows an info bottom sheet about accepting easy-return offers, with a checkbox and an OK button,
 * and passes both user actions to an injected presenter. The presenter is injected in onAttach,
 * attached to the view lifecycle in setupView, and calls back through dismissAlert to close the
 * sheet.
 */
package com.miroro.sparkdriver.features.offers.available

import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.InfoBottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetInfoBinding
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class EasyReturnOfferAcceptanceAlertBottomSheet(override val uniqueTag: String = "EasyReturnOfferAcceptanceAlertBottomSheet") : InfoBottomSheet(R.string.easy_retrun_offer_acceptance_title, R.string.easy_retrun_offer_acceptance_description, R.string.got_it), IEasyReturnOfferAcceptanceAlertView{

    @Inject
    lateinit var presenter: EasyReturnOfferAcceptanceAlertPresenter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit presenter is set before setupView
        // reads it; reading it unset would throw.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun setupView(){
        super.setupView()
        // Uses the view's lifecycle rather than the fragment's, so the attachment follows the
        // sheet's view.
        presenter.attachView(this, this.viewLifecycleOwner.lifecycle)

        binding.checkbox.visibility = View.VISIBLE
        binding.checkbox.setOnClickListener {

            val alertCheckbox = it as CheckedTextView
            // A CheckedTextView does not toggle itself on click, so it is toggled here first and
            // the new state is reported.
            alertCheckbox.toggle()
            presenter.onCheckBoxClicked(alertCheckbox.isChecked)
        }

        binding.okButton.setOnClickListener {
            presenter.onOkBtnClicked()
        }
    }

    override fun dismissAlert() {
       dismiss()
    }

    companion object{

        fun createInstance():EasyReturnOfferAcceptanceAlertBottomSheet{
            return EasyReturnOfferAcceptanceAlertBottomSheet()
        }

    }
}
