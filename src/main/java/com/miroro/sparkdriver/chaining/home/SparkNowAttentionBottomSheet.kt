/*
 * Shows a non-cancelable attention sheet whose text comes from a presenter. createInstance stores
 * the reason and time as arguments, and setupView reads them back, attaches the presenter and asks
 * it to initialize. The presenter then replies through showAttentionAlert, and the action button
 * closes the sheet.
 */
package com.miroro.sparkdriver.chaining.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.SparkNowAttentionBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class SparkNowAttentionBottomSheet(override val uniqueTag: String = SparkNowAttentionBottomSheet::class.java.simpleName) :
    BottomSheet<SparkNowAttentionBottomSheetBinding>(isCancelable = false),
    IEtaAlertView {
    companion object {
        const val REASON = "SparkNowAttentionBottomSheet.REASON"
        const val TIME = "SparkNowAttentionBottomSheet.TIME"

        fun createInstance(reason: String?, time: Long): SparkNowAttentionBottomSheet {
            return SparkNowAttentionBottomSheet().withArgs {
                putString(REASON, reason)
                putLong(TIME, time)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, shouldAttachToRoot: Boolean): SparkNowAttentionBottomSheetBinding {
        return SparkNowAttentionBottomSheetBinding.inflate(inflater, container, shouldAttachToRoot)
    }

    /**
     * Injection runs before super.onAttach, so presenter is set before any later lifecycle step,
     * setupView included, uses it.
     */
    override fun onAttach(context: Context) {
        SparkDriverApplication.getInstance().component.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var presenter: SparkNowAttentionBottomSheetPresenter

    override fun setupView() {
        val reason = arguments?.getString(REASON)
        // getLong yields 0 when arguments exist but lack TIME, so time is null only when arguments
        // themselves are null.
        val time = arguments?.getLong(TIME)
        // Must run before initialize, because the presenter sends text to the attached view during
        // initialize.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        presenter.initialize(reason, time)
        binding.actionButton.clickWithDebounce { dismiss() }
    }

    override fun showAttentionAlert(title: String, desc: String) {
        binding.title.text = title
        binding.description.text = desc
    }

}
