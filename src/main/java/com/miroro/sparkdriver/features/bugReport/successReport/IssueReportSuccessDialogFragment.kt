/*
 * Dialog shown after an issue report succeeds, styled with DialogStyle. It cannot be cancelled by
 * tapping outside or pressing back. Its presenter calls goToHome, which dismisses the dialog and
 * posts a "bugReportDataRequestKey" result with isCompleted true.
 */
package com.miroro.sparkdriver.features.bugReport.successReport

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding
import com.miroro.sparkdriver.databinding.FragmentSuccessDialogBinding
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class IssueReportSuccessDialogFragment : DialogFragmentViewBinding<FragmentSuccessDialogBinding, IReportIssueSuccessView, IssueReportSuccessPresenter>(), IReportIssueSuccessView {

    override fun inflateBinding(): FragmentSuccessDialogBinding {
        return FragmentSuccessDialogBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var driverInteractor: DriverInteractor

    override fun getTheme(): Int {
        return R.style.DialogStyle
    }

    override fun goToHome() {
        // dismissAllowingStateLoss does not throw if the timer fires after the host's state was
        // saved. The result goes through parentFragmentManager, so a listener registered on that
        // manager receives it.
        dismissAllowingStateLoss()
        parentFragmentManager.setFragmentResult("bugReportDataRequestKey", bundleOf("isCompleted" to true))
    }

    override fun onAttach(context: Context) {
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }
}
