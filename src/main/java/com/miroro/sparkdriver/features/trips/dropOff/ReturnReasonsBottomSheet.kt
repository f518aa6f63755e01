/*
 * Presents return reasons as options in a selection bottom sheet and reports the choice to the
 * parent fragment manager under RETURN_REASON_KEY. The reasons arrive as a serializable ArrayList
 * in the arguments and are read during setupLayout. Their descriptions become the option labels,
 * and a submitted label is mapped back to its reason by description. Dismissing always posts an
 * ON_DISMISS flag under the same key, so listeners must tell the two results apart by which entry
 * the bundle holds.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication

class ReturnReasonsBottomSheet(
    override val uniqueTag: String = "ReturnReasonsBottomSheet"
) : SelectOptionsBottomSheet() {

    companion object {

        const val RETURN_REASON_KEY = "returnReasonsKey"
        const val SELECTED_REASON = "selectedReason"
        const val ON_DISMISS = "onDismiss"

        fun createInstance(reasonsList: ArrayList<ReturnReason>): ReturnReasonsBottomSheet {
            return ReturnReasonsBottomSheet().withArgs {
                putSerializable("ReturnReasonsBottomSheet.OPTIONS_LIST", reasonsList)
            }
        }
    }

    /**
     * Set only in setupArguments, and only when the list is non-empty; reading it while unset
     * throws.
     */
    private lateinit var reasonList: List<ReturnReason>

    private fun handleArgsError() {
        logger.printLog(
            "ReturnReasonsBottomSheet",
            "Pass all the necessary arguments to $this"
        )
        dismiss()
    }

    private fun setupArguments() {
        arguments?.let {
            val list: ArrayList<ReturnReason>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ReturnReasonsBottomSheet.OPTIONS_LIST", ArrayList::class.java) as? ArrayList<ReturnReason>
            } else {
                it.getSerializable("ReturnReasonsBottomSheet.OPTIONS_LIST") as? ArrayList<ReturnReason>
            }
            // The safe casts yield null both for a missing key and for a value of another type. An
            // empty list is handled the same way, leaving reasonList unset and dismissing the
            // sheet.
            if (list == null || list.isEmpty()) {
                handleArgsError()
            } else {
                reasonList = list
            }
        } ?: run {
            handleArgsError()
        }
    }

    /**
     * Posts the ON_DISMISS result before the base dismiss runs, so the dismissal from
     * handleArgsError reports it as well.
     */
    override fun dismiss() {
        val results = Bundle().apply { putBoolean(ON_DISMISS, true) }
        parentFragmentManager.setFragmentResult(RETURN_REASON_KEY, results)
        super.dismiss()
    }

    override fun getOptionsList(): Array<String> =
        reasonList.map { it.description }.toTypedArray()

    override fun onAttach(context: Context) {
        SparkDriverApplication.getInstance().component.inject(this)
        super.onAttach(context)
    }

    override fun onSubmitClicked(selectedOption: String) {
        // Matches by description, so if several reasons share a description the first one wins. If
        // none matches, the bundle holds a null SELECTED_REASON.
        val reason = reasonList.firstOrNull {
            it.description == selectedOption
        }
        val results = bundleOf(SELECTED_REASON to reason)
        parentFragmentManager.setFragmentResult(RETURN_REASON_KEY, results)
    }

    override fun setupLayout() {
        binding.icon.setImageResource(R.drawable.ic_order_rejected_blue)
        binding.heading.text = getString(R.string.return_reasons_title)
        binding.submitButton.text = getString(R.string.action_submit)
        setupArguments()
    }
}
