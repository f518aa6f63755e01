/*
 * Shows the first delete-account prompt as a bottom sheet. Its buttons only forward taps to
 * DeleteAccountBottomSheetPresenter, and the presenter answers through
 * navigateToDeleteAccountActivity, which opens the deletion flow and closes the sheet. Injection
 * happens in onAttach before calling super, so the presenter is set before any later setup uses
 * it.
 */
package com.miroro.sparkdriver.features.manageAccount

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetDeleteAccountBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class DeleteAccountBottomSheet(
    override val uniqueTag: String = "DeleteAccountBottomSheet"
) : BottomSheet<BottomSheetDeleteAccountBinding>(false),
    IDeleteAccountBottomSheetView {

    @Inject
    lateinit var presenter: DeleteAccountBottomSheetPresenter

    companion object {
        fun createInstance(): DeleteAccountBottomSheet {
            return DeleteAccountBottomSheet()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetDeleteAccountBinding =
        BottomSheetDeleteAccountBinding.inflate(inflater, parent, attachToParent)

    override fun navigateToDeleteAccountActivity() {
        // With no attached activity nothing happens, and the sheet stays open.
        activity?.let {
            startActivity(DeleteAccountActivity.createInstance(it))
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)
        // Makes the links inside the privacy statement respond to taps.
        binding.privacyStatement.movementMethod = LinkMovementMethod.getInstance()
        binding.closeButton.clickWithDebounce {
            presenter.onCloseClicked()
        }
        binding.btnBack.clickWithDebounce {
            presenter.onBackButtonClicked()
        }
        binding.btnDeleteAcc.clickWithDebounce {
            presenter.onDeleteAccountButtonClicked()
        }
    }
}
