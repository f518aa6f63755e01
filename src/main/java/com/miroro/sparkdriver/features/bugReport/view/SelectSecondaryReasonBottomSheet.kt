/*
 * A bottom sheet that lets the user choose one secondary reason of a feedback type.
 * `createInstance` stores the callback and puts the type and an optional preselected reason into
 * the arguments. `setupView` reads them back and builds one radio button per reason, in list
 * order. OK stays disabled until a reason is preselected or a button is checked. Pressing OK maps
 * the checked button back to its reason by child position, hands it to the callback and dismisses
 * the sheet.
 */
package com.miroro.sparkdriver.features.bugReport.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.reportIssue.FeedBackType
import com.miroro.sparkdriver.data.model.reportIssue.SecondaryReason
import com.miroro.sparkdriver.databinding.BottomSheetSelectSecondaryReasonBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.withArgs

@ExperimentalStdlibApi
class SelectSecondaryReasonBottomSheet(override val uniqueTag: String = "SelectSecondaryReasonBottomSheet") :
    BottomSheet<BottomSheetSelectSecondaryReasonBinding>(false) {

    /**
     * This must be set from the arguments before `initRadioGroup` runs, since that method reads
     * it.
     */
    private lateinit var feedBackType: FeedBackType
    private var secondaryReasonSelected: SecondaryReason? = null
    /**
     * The callback lives only in this field, not in the arguments. If it is null, pressing OK just
     * dismisses the sheet.
     */
    private var action: ((SecondaryReason) -> Unit)? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ) = BottomSheetSelectSecondaryReasonBinding.inflate(inflater, container, attachToRoot)

    /**
     * Dropping the callback here releases whatever the caller's lambda captured.
     */
    override fun onDestroy() {
        action = null
        super.onDestroy()
    }

    override fun setupView() {
        (arguments?.getSerializable(FEED_BACK_TYPE) as? FeedBackType)?.let { feedBackType = it }
        (arguments?.getSerializable(SELECTED_SECONDARY_REASON) as? SecondaryReason)?.let { selectedSecondaryReason ->
            secondaryReasonSelected = selectedSecondaryReason
            // With a reason already chosen, the user can confirm without touching the list.
            enableOk()
        }
        initRadioGroup()
        initClickListener()
    }

    private fun enableOk() {
        binding.okButton.enable()
    }

    private fun initClickListener() {
        binding.okButton.clickWithDebounce {
            binding.apply {
                // Buttons are added in the same order as `secondaryReasons`, so a button's child
                // index is taken as its reason's index. For example, if the second button is
                // checked, the index is 1 and the reason is `secondaryReasons[1]`.
                val reason =
                    feedBackType.secondaryReasons[radioGroup.indexOfChild(
                        radioGroup.findViewById(
                            radioGroup.checkedRadioButtonId
                        )
                    )]
                action?.invoke(reason)
                dismiss()
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun initRadioGroup() {
        // Any check enables OK, so OK is only reachable once some button is checked.
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            enableOk()
        }

        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        feedBackType.secondaryReasons.forEach { reason ->
            (inflater.inflate(
                R.layout.item_custom_radio_button,
                null
            ) as RadioButton).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Each button needs a unique id so the group can track `checkedRadioButtonId` and
                // `findViewById` can locate it later.
                id = View.generateViewId()
                text = reason.displayText
                // Preselection uses equality with the reason passed in, so a null passed in leaves
                // every button unchecked.
                isChecked = reason == secondaryReasonSelected
            }.let { radioButton ->
                binding.radioGroup.addView(radioButton)
            }
        }
    }

    companion object {
        private const val FEED_BACK_TYPE = "FEED_BACK_TYPE"
        private const val SELECTED_SECONDARY_REASON = "SELECTED_SECONDARY_REASON"

        @ExperimentalStdlibApi
        fun createInstance(
            feedBackType: FeedBackType,
            secondaryReasonSelected: SecondaryReason? = null,
            action: ((SecondaryReason) -> Unit)?,
        ) = SelectSecondaryReasonBottomSheet().apply {
            this.action = action
            withArgs {
                putSerializable(FEED_BACK_TYPE, feedBackType)
                // A null reason is stored as null, and the `as?` cast in `setupView` then yields
                // nothing to preselect.
                putSerializable(SELECTED_SECONDARY_REASON, secondaryReasonSelected)
            }
        }
    }
}
