/*
 * Shows a non-cancelable-by-constructor alert sheet with three buttons. Close and cross both
 * dismiss it, and cross also logs an analytics event. Reset password posts an empty fragment
 * result under "resetPasswordRequestKey" before dismissing, so a listener in the parent fragment
 * manager can react.
 */
package com.miroro.sparkdriver.features.login.login

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.MultiLoginAlertBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.ui.SparkDriverApplication

import javax.inject.Inject

class MultiLoginAlertBottomSheet(
    override val uniqueTag: String = "MultiLoginAlertBottomSheet"
) : BottomSheet<MultiLoginAlertBottomSheetBinding>(false) {

    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var uiAnalyticsManager: UIAnalyticsManager

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): MultiLoginAlertBottomSheetBinding {
        return MultiLoginAlertBottomSheetBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the field is ready before any base-class attach
        // logic.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun setupView() {
        binding.btnClose.clickWithDebounce {
            dismiss()
        }

        binding.btnCross.clickWithDebounce {
            uiAnalyticsManager.resetPasswordAlertCrossTapped()
            dismiss()
        }

        binding.btnResetPassword.clickWithDebounce {
            // The key must match the listener registered by the receiving fragment. The bundle is
            // empty, so the result carries only the signal.
            setFragmentResult("resetPasswordRequestKey", bundleOf())
            dismiss()
        }
    }

    companion object {
        /**
         * Always uses the default uniqueTag.
         */
        fun createInstance(): MultiLoginAlertBottomSheet {
            return MultiLoginAlertBottomSheet()
        }
    }
}
