/*
 * An onboarding card that offers referral code entry. Its title shows the page number that
 * createInstance stores in the arguments. Enter code opens ReferralCodeEntryActivity through a
 * result launcher, and its callback advances the pager after GO_TO_NEXT_PAGE_DELAY. Skip advances
 * after the same delay. onAttach sets listener and activity only when the host is
 * HomeSetupActivity, so both buttons rely on that host.
 */
package com.miroro.sparkdriver.features.onboarding.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.databinding.FragmentReferralOnboardingBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryActivity
import com.miroro.sparkdriver.ui.BaseFragment

class ReferralOnboardingCardFragment : BaseFragment<FragmentReferralOnboardingBinding>() {

    private lateinit var listener: HomeSetupListener
    private lateinit var activity: HomeSetupActivity

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentReferralOnboardingBinding =
        FragmentReferralOnboardingBinding.inflate(inflater, parent, false)

    override fun inject() {
        // Do nothing
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeSetupActivity) {
            listener = context
            activity = context
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent.
            val pageNumber = it.getInt(PAGE_NUM)
            binding.instructionTitleText.text =
                String.format(getString(R.string.referral_onboarding_card_title), pageNumber)
        }
        binding.enterCodeButton.clickWithDebounce {
            referralCodeEntryActivityResultLauncher.launch(
                ReferralCodeEntryActivity.createInstance(activity)
            )
        }
        binding.skipCodeButton.clickWithDebounce {
            postDelayed(GO_TO_NEXT_PAGE_DELAY) {
                listener.goToNextPage()
            }
        }
    }

    /**
     * Registering at field initialization happens before the fragment is created, as the Activity
     * Result API requires.
     */
    private val referralCodeEntryActivityResultLauncher: ActivityResultLauncher<Intent> =
        onActivityOkResult(this) {
            postDelayed(GO_TO_NEXT_PAGE_DELAY) {
                listener.goToNextPage()
            }
        }

    companion object {
        /**
         * Prefixing the key with the class name keeps it distinct from other argument keys.
         */
        private const val PAGE_NUM: String = "ReferralOnboardingCardFragment.PAGE_NUM"
        private const val GO_TO_NEXT_PAGE_DELAY = 1500L

        fun createInstance(pageNo: Int) = ReferralOnboardingCardFragment().withArgs {
            putInt(PAGE_NUM, pageNo)
        }
    }
}
