/*
 * Shows a bottom sheet where the driver reviews their personal details, signs on a drawing view
 * and accepts a document of a given DocumentType, while the injected presenter makes every
 * decision. The fragment reads the document type from its arguments and passes it to the presenter
 * in setupView. It forwards clicks and signature events to the presenter, which calls back through
 * the view interface to fill fields, toggle the progress bar and button, switch pages and show
 * messages. On success, a fragment result carrying the type name is posted to the activity's
 * fragment manager.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.databinding.BottomSheetAcceptTouNdaBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.ui.view.SimpleDrawingView
import javax.inject.Inject

class UserAcknowledgementBottomSheet(override val uniqueTag: String = "UserAcknowledgementBottomSheet") :
    BottomSheet<BottomSheetAcceptTouNdaBinding>(false), SimpleDrawingView.DrawingLister,
    IUserAcknowledgmentView {

    companion object {
        private const val DOCUMENT_TYPE = "documentType"
        const val KEY_DOCUMENT_ACCEPTANCE_RESULT = "KEY_DOCUMENT_ACCEPTANCE_RESULT"

        /**
         * The enum is stored by name, and setupArguments turns it back with DocumentType.valueOf,
         * which throws if the string matches no constant.
         */
        fun createInstance(documentType: DocumentType): UserAcknowledgementBottomSheet {
            return UserAcknowledgementBottomSheet().withArgs {
                putString(DOCUMENT_TYPE, documentType.name)
            }
        }
    }

    @Inject
    lateinit var presenter: UserAcknowledgementBottomSheetPresenter

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetAcceptTouNdaBinding {
        return BottomSheetAcceptTouNdaBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * This is true whenever the key exists, even with a null value; that case falls to the null
     * branch in setupArguments.
     */
    private fun hasNecessaryArguments(): Boolean {
        return arguments?.containsKey(DOCUMENT_TYPE) == true
    }

    /**
     * If the argument is missing or null, only a log line is written and presenter.initialize is
     * never called.
     */
    private fun setupArguments() {
        if (hasNecessaryArguments()) {
            arguments?.getString(DOCUMENT_TYPE)?.let {
                presenter.initialize(DocumentType.valueOf(it))
            } ?: logger.printLog(uniqueTag, "document type is null")
        } else {
            logger.printLog(uniqueTag, "Pass all the necessary arguments to $this")
        }
    }

    private fun showDriverAddress(address: String) {
        binding.personalInformation.addressText.apply {
            subTitleTextView.text = address
            titleTextView.text = getString(R.string.address_label)
            editTextView.gone()
        }
    }

    private fun showDriverEmail(email: String) {
        binding.personalInformation.emailText.apply {
            subTitleTextView.text = email
            titleTextView.text = getString(R.string.prompt_email)
            editTextView.gone()
        }
    }

    private fun showDriverName(name: String) {
        binding.personalInformation.nameText.apply {
            subTitleTextView.text = name
            titleTextView.text = getString(R.string.name_label)
            editTextView.gone()
        }
    }

    /**
     * The phone row is the only one whose root is made visible here; the other rows only get their
     * texts set and their edit icon hidden.
     */
    private fun showDriverPhoneNo(phoneNo: String) {
        binding.personalInformation.phoneText.apply {
            root.visible()
            editTextView.gone()
            titleTextView.text = getString(R.string.phone_number)
            subTitleTextView.text = phoneNo
        }
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun enableAcceptButton() {
        binding.buttonAcceptOrSave.run {
            visible()
            enable()
        }
    }

    override fun hideProgressBar() {
        binding.progressBar.gone()
    }

    /**
     * Listeners read the name under the key "documentType" and must register on the activity's
     * supportFragmentManager, because the result is posted there and not to a parent or child
     * manager.
     */
    override fun notifyDocumentAcceptanceSuccessful(documentType: DocumentType) {
        val bundle = bundleOf(DOCUMENT_TYPE to documentType.name)
        requireActivity().supportFragmentManager.setFragmentResult(KEY_DOCUMENT_ACCEPTANCE_RESULT, bundle)
    }

    /**
     * Injection runs before super.onAttach, so the presenter is already set when setupView later
     * uses it.
     */
    override fun onAttach(context: Context) {
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    /**
     * Clearing the signature disables the accept button; only enableAcceptButton turns it back on.
     */
    override fun onClearBitmap() {
        binding.apply {
            buttonAcceptOrSave.disable()
            personalInformation.viewSignature.clear()
        }
    }

    override fun onFinishWritingBitmap() {
        presenter.onSignatureWritingEnded()
    }

    override fun onStartWritingBitmap() {
        // nothing happens when the user starts writing the signature
    }

    override fun setDriverAddress(address: String) {
        showDriverAddress(address)
    }

    override fun setDriverEmail(email: String) {
        showDriverEmail(email)
    }

    override fun setDriverName(name: String) {
        showDriverName(name)
    }

    override fun setDriverPhoneNo(phoneNo: String) {
        showDriverPhoneNo(phoneNo)
    }

    /**
     * The presenter is attached before setupArguments, so any view calls made during initialize
     * reach this sheet.
     */
    override fun setupView() {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        setupArguments()
        binding.apply {
            closeIcon.clickWithDebounce {
                // displayedChild is 0 on the info page and 1 after switchToEditAddressView, which
                // tells the presenter which page is open when the sheet is closed.
                presenter.onCloseButtonClicked(viewSwitcher.displayedChild)
            }
            personalInformation.viewSignature.setListener(this@UserAcknowledgementBottomSheet)
            personalInformation.addressText.editTextView.clickWithDebounce {
                presenter.onEditAddressClicked()
            }
            // This uses a plain click listener rather than clickWithDebounce and sends the
            // signature bitmap as drawn at click time.
            buttonAcceptOrSave.setOnClickListener {
                presenter.onAgreeClicked(personalInformation.viewSignature.bitmap)
            }
            // The same slide-in-left and slide-out-right pair plays for both showNext and
            // showPrevious.
            viewSwitcher.apply {
                setInAnimation(this@UserAcknowledgementBottomSheet.context, android.R.anim.slide_in_left)
                setOutAnimation(this@UserAcknowledgementBottomSheet.context, android.R.anim.slide_out_right)
            }
        }
    }

    /**
     * Snackbars attach to the dialog window's decor view so they show above the sheet; if the
     * dialog or its window is null, nothing is shown.
     */
    override fun showError() {
        dialog?.window?.decorView?.showErrorSnackBar(getString(R.string.unknown_error_try_again), R.color.sw_red)
    }

    override fun showProgressBar() {
        binding.progressBar.visible()
    }

    override fun showToastForNDA() {
        dialog?.window?.decorView?.showSnackBar(R.string.nda_accepted)
    }

    override fun showToastForTnc() {
        dialog?.window?.decorView?.showSnackBar(R.string.tnc_accepted)
    }

    /**
     * showNext and switchToInfoView's showPrevious must alternate to move between the two pages.
     * The same button becomes Save here and is labelled Accept again on return.
     */
    override fun switchToEditAddressView() {
        binding.apply {
            title.text = getString(R.string.edit_address)
            icon.setImageResource(R.drawable.ic_edit_blue)
            viewSwitcher.showNext()
            buttonAcceptOrSave.text = getText(R.string.action_save)
        }
    }

    override fun switchToInfoView() {
        binding.apply {
            title.text = getString(R.string.confirm_your_address)
            icon.setImageResource(R.drawable.ic_info_blue_32)
            viewSwitcher.showPrevious()
            buttonAcceptOrSave.text = getText(R.string.accept_button)
        }
    }
}
