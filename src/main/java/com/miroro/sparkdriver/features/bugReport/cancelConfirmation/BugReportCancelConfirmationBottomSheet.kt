/*
 * Bottom sheet that asks the user to confirm cancelling a report and is created through
 * createInstance with peeking turned off. Yes posts a fragment result under
 * "bugReportDataRequestKey" with isCompleted true and then dismisses. No only dismisses, so the
 * listener gets nothing.
 */
package com.miroro.sparkdriver.features.bugReport.cancelConfirmation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetCancelReportConfirmationBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.ui.SparkDriverApplication

class BugReportCancelConfirmationBottomSheet(
        override val uniqueTag: String = "BugReportCancelConfirmationBottomSheet"
) : BottomSheet<BottomSheetCancelReportConfirmationBinding>(canPeekScreen = false) {

    companion object {
        fun createInstance(): DialogFragment {
            return BugReportCancelConfirmationBottomSheet()
        }
    }

    override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
    ): BottomSheetCancelReportConfirmationBinding {
        return BottomSheetCancelReportConfirmationBinding.inflate(
                inflater,
                parent,
                attachToParent
        )
    }

    /**
     * Injection runs before super.onAttach, so injected members are ready before the base class
     * continues attaching.
     */
    override fun onAttach(context: Context) {
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun setupView() {
        binding.btnYes.clickWithDebounce {
            // IssueReportSuccessDialogFragment posts the same key and bundle, so one listener
            // handles both cancelling and finishing a report.
            setFragmentResult("bugReportDataRequestKey", bundleOf("isCompleted" to true))
            dismiss()
        }
        binding.btnNo.clickWithDebounce {
            dismiss()
        }
    }
}
