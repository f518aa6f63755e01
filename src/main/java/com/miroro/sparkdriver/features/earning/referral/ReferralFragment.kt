/*
 * Shows the driver's referral code screen and passes its actions to a presenter. setupView hands
 * the presenter this view and the fragment lifecycle, initializes it, builds the tappable terms
 * line, and sends share and copy taps on with the code now shown. The presenter answers through
 * the view methods: they show the code, an eligibility reason or an error, switch the share button
 * and show snackbars or the progress overlay. The lateinit presenter must be set by inject before
 * setupView reads it, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.miroro.sparkdriver.features.earning.referral

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.FragmentReferralBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class ReferralFragment : BaseFragment<FragmentReferralBinding>(), IInviteAndEarnView {

    @Inject
    lateinit var presenter: ReferAndEarnPresenter

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentReferralBinding =
        FragmentReferralBinding.inflate(inflater, container, attachToParent)

    override fun setupView(savedInstanceState: Bundle?) {
        // The view and lifecycle are handed over before initialize, so any view callback that
        // initialize triggers already has a target.
        presenter.attachView(this, lifecycle)
        presenter.initialize()
        setTermsAndConditionsEligibleZones()

        binding.referralCodeView.setupReferAndEarnView()

        binding.shareCodeBtn.clickWithDebounce {
            // The code is read from the view at tap time, so it is whatever showInviteCode last
            // displayed.
            presenter.onShareInviteCodeClicked(binding.referralCodeView.codeString)
        }

        binding.referralCodeView.clickWithDebounce {
            presenter.onCopyInviteCodeClicked(binding.referralCodeView.codeString)
        }
    }

    override fun enableShareButton() {
        binding.shareCodeBtn.enable()
    }

    override fun hideShareButton() {
        binding.shareCodeBtn.gone()
    }

    override fun showInviteCode(code: String) {
        binding.referralCodeView.showReferralCode(code)
    }

    override fun showErrorTryAgainMessage() {
        binding.referralCodeView.showNoCodeError(getString(R.string.referral_incentive_error_no_code))
        // The error state leaves sharing disabled until enableShareButton or
        // showEligibilityReasonForInvitation enables it again.
        binding.shareCodeBtn.disable()
    }

    override fun showCopyCodeSuccessMessage() {
        binding.root.showSnackBar(getString(R.string.referral_code_copied_new))
    }

    override fun showCopyCodeFailedMessage() {
        binding.root.showSnackBar(getString(R.string.referral_code_copy_failed))
    }

    override fun showEligibilityReasonForInvitation(reason: String) {
        binding.referralCodeView.showEligibilityDetailMessage(reason)
        binding.shareCodeBtn.enable()
    }

    override fun progressBarVisibility(shouldShow: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        binding.inviteAndEarnProgressBar.root.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun setTermsAndConditionsEligibleZones() {
        // The label is inserted into the sentence as a format argument, then found again below so
        // that only that part is styled.
        val content = getString(R.string.some_restrictions_apply, getString(R.string.terms_conditions_label))
        val termsAndConditionClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.onEligibleZonesClicked(
                    getString(R.string.eligible_zones_title),
                    getString(R.string.eligible_zones_url)
                )
                // Redraws the TextView after the tap so the span's drawn state is refreshed.
                widget.invalidate()
            }
        }

        val spannableContent = SpannableString(content)
        // indexOf gives the first match, and the formatted sentence must contain the label,
        // because -1 here would make setSpan throw. For example, a label of length 18 found at
        // index 29 is spanned from 29 to 47.
        val startIndex = content.indexOf(getString(R.string.terms_conditions_label))
        // EXCLUSIVE_EXCLUSIVE keeps text added at either edge of the label outside the span.
        spannableContent.setSpan(termsAndConditionClickSpan, startIndex, startIndex + getString(R.string.terms_conditions_label).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Apply blue color for the "Terms & Conditions" text
        spannableContent.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.sw_blue_100)),
            startIndex,
            startIndex + getString(R.string.terms_conditions_label).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.eligibleZones.apply {
            this.text = spannableContent
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
