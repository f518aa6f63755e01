/*
 * Switches an invite card between two panels: a code panel showing either the user's own code or a
 * referral code, and a detail panel for an eligibility message. Each show method makes one panel
 * visible and hides the other before setting text, and codeString reads back whichever code field
 * has text. setupReferAndEarnView rearranges the code panel's children for the refer-and-earn
 * layout and is called separately from the show methods.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.InviteCodeLayoutBinding
import com.miroro.sparkdriver.databinding.ItemInviteAndEarnCodeBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

class ReferralCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = InviteCodeLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    val codeString: String
        get() {
            // The own-code field wins whenever it has any text; otherwise the referral field's
            // text is returned, which after showNoCodeError is the error message.
            return if (binding.inviteCode.code.text.isNotEmpty()) {
                binding.inviteCode.code.text.toString()
            } else {
                binding.inviteCode.codeReferral.text.toString()
            }
        }

    fun setupReferAndEarnView() {
        val inviteCodeView: ItemInviteAndEarnCodeBinding = binding.inviteCode
        inviteCodeView.code.gone()
        inviteCodeView.myCodeInstructions.gone()

        inviteCodeView.codeInstruction.visible()
        inviteCodeView.codeReferral.visible()
        inviteCodeView.copy.visible()
    }

    fun showCode(referralCode: String) {
        binding.referralNotPresentDetail.root.gone()
        binding.inviteCode.root.visible()
        binding.inviteCode.code.text = referralCode
    }

    fun showEligibilityDetailMessage(detailsMessage: String) {
        binding.referralNotPresentDetail.root.visible()
        binding.inviteCode.root.gone()
        binding.referralNotPresentDetail.detail.text = detailsMessage
    }

    fun showNoCodeError(errorMessage: String) {
        binding.referralNotPresentDetail.root.gone()
        val inviteCodeView: ItemInviteAndEarnCodeBinding = binding.inviteCode
        inviteCodeView.root.visible()
        inviteCodeView.copy.gone()

        inviteCodeView.codeReferral.apply {
            text = errorMessage
            // showReferralCode does not reset this style, so the referral field keeps it after a
            // later call.
            setTextAppearance(R.style.IncentiveReferralNoCodeStyle)
        }
    }

    fun showReferralCode(code: String) {
        binding.referralNotPresentDetail.root.gone()
        binding.inviteCode.root.visible()
        binding.inviteCode.codeReferral.text = code
    }
}
