/*
 * Shows a bottom sheet that asks the user to confirm account deletion and passes its button taps
 * to an injected presenter. The presenter is injected in onAttach. setupView then wires the click
 * listeners and attaches this view together with the fragment lifecycle. When the presenter calls
 * sendDeleteAccountClickEvent, the sheet posts a fragment result and closes itself.
 */
package com.miroro.sparkdriver.features.manageAccount

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetDeleteAccountConfirmationBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.ui.SparkDriverApplication

/// Asks the user to confirm deleting the account
class DeleteAccountConfirmationBottomSheet(
    override val uniqueTag: String = "DeleteAccountConfirmationBottomSheet"
) : BottomSheet<BottomSheetDeleteAccountConfirmationBinding>(false),
    IDeleteAccountConfirmBottomSheetView {

    /**
     * Set by the component injection in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: DeleteAccountConfirmationBottomSheetPresenter

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = BottomSheetDeleteAccountConfirmationBinding.inflate(layoutInflater, parent, attachToParent)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is already set when later lifecycle
        // callbacks such as setupView use it.
        SparkDriverApplication.instance.component.inject(
            this
        )
        super.onAttach(context)
    }
    companion object {
        fun createInstance(): DeleteAccountConfirmationBottomSheet {
            return DeleteAccountConfirmationBottomSheet()
        }
    }
    override fun sendDeleteAccountClickEvent() {
        // The bundle is empty, so a listener on the "deleteAccountClickEvent" key learns only that
        // the user confirmed.
        setFragmentResult("deleteAccountClickEvent", bundleOf())
        dismiss()
    }
    private fun setupPresenter() {
        presenter.attachView(this, lifecycle)
    }

    override fun setupView() {
        setupUI()
        // The listeners are wired before the presenter is attached, but they only call presenter
        // when tapped.
        setupPresenter()
    }

    private fun setupUI() {
        // Without LinkMovementMethod, links inside the privacy statement text would show but would
        // not respond to taps.
        binding.privacyStatement.movementMethod = LinkMovementMethod.getInstance()
        binding.btnDeleteAccount.clickWithDebounce {
            presenter.onDeleteAccountClicked()
        }
        binding.closeButton.setOnClickListener { presenter.onCloseClicked()  }
    }
}
