/*
 * Shows a non-cancelable info sheet with new-client instructions and a "do not show" checkbox,
 * driven by an injected presenter. The factory stores the instructions text and tenant id in the
 * fragment arguments. setupView attaches the presenter to the view lifecycle and hands it those
 * values. The presenter then calls back through INewClientOfferAcceptAlertView to set the
 * description and checkbox visibility. Checkbox taps are forwarded to the presenter.
 */
package com.miroro.sparkdriver.features.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.InfoBottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetInfoBinding
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class NewClientOfferAcceptanceAlertBottomSheet(
    override val uniqueTag: String = "NewClientOfferAcceptanceAlertBottomSheet"
) : InfoBottomSheet(
    title = R.string.new_client_title,
    buttonText = R.string.got_it,
    isCancelable = false
), INewClientOfferAcceptAlertView {

    /**
     * Set by the application component in onAttach, so it must not be read before that.
     */
    @Inject
    lateinit var presenter: NewClientOfferAcceptanceAlertPresenter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        BottomSheetInfoBinding.inflate(inflater, container, attachToParent)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter already exists by any later
        // lifecycle step.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun setupView() {
        super.setupView()
        // Attaching before initialize lets the presenter's callbacks reach this view from the
        // start, tied to the view lifecycle rather than the fragment's.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        arguments?.let {
            val newClientInstructions = it.getString(NEW_CLIENT_INSTRUCTIONS)
            val tenantId = it.getString(TENANT_ID)

            // If either argument is missing, initialize is skipped and no instructions or checkbox
            // state are pushed from the presenter.
            if (newClientInstructions != null && tenantId != null) {
                presenter.initialize(newClientInstructions, tenantId)
            }
        }

        binding.checkbox.setOnClickListener { view ->
            with(view as CheckedTextView) {
                // The check state is flipped first, so the presenter receives the new value, e.g.
                // unchecked becomes true.
                toggle()
                presenter.onCheckBoxClicked(isChecked)
            }
        }
    }

    override fun setDoNotShowCheckBoxVisibility(flag: Boolean) {
        // GONE rather than INVISIBLE, so a hidden checkbox takes no layout space.
        binding.checkbox.visibility = if (flag) View.VISIBLE else View.GONE
    }

    override fun showNewClientInstructions(newInstructions: String) {
        binding.description.text = newInstructions
    }

    companion object {
        private const val NEW_CLIENT_INSTRUCTIONS = "NEW_CLIENT_INSTRUCTIONS"
        private const val TENANT_ID = "TENANT_ID"
        fun createInstance(newClientInstructions: String, tenantId: String) =
            NewClientOfferAcceptanceAlertBottomSheet().withArgs {
                putString(NEW_CLIENT_INSTRUCTIONS, newClientInstructions)
                putString(TENANT_ID, tenantId)
            }
    }
}
