/*
 * Shows a bottom sheet with a title and a list of scan instructions. createInstance stores the
 * title's string resource id in the arguments. onAttach injects the presenter. setupView then
 * shows the title, makes the OK button dismiss the sheet, attaches the presenter to the lifecycle,
 * creates an empty adapter and passes the instruction string array to the presenter. The presenter
 * answers through showTemplateList, which replaces the adapter's contents.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.trip.ScanInstructionsModel
import com.miroro.sparkdriver.databinding.BottomSheetScanInstructionsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.IScanInstructionView
import com.miroro.sparkdriver.features.trips.ScanInstructionPresenter
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class ScanInstructionBottomSheet(override val uniqueTag: String = "ScanInstructionBottomSheet") :
        BottomSheet<BottomSheetScanInstructionsBinding>(
                false
        ), IScanInstructionView {

    @Inject
    lateinit var presenter: ScanInstructionPresenter

    lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): BottomSheetScanInstructionsBinding {
        return BottomSheetScanInstructionsBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onAttach(context: Context) {
        // Injection happens before the super call, so presenter is already set when later
        // lifecycle callbacks such as setupView use it.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun setupView() {
        arguments?.run {
            // The argument is a string resource id, and the Int overload of getString resolves it
            // to text; with no arguments the title stays as the layout left it.
            binding.title.text = getString(getInt("title"))
        }
        binding.okButton.clickWithDebounce {
            dismiss()
        }
        presenter.attachView(this, lifecycle)

        // The adapter must exist before initialize runs, because showTemplateList writes to this
        // lateinit field and would throw if the presenter answered during initialize.
        adapter = FlexibleAdapter(mutableListOf())
        binding.templateListView.adapter = adapter
        // If the sheet has no context, null is passed in place of the array.
        presenter.initialize(context?.resources?.getStringArray(R.array.scan_instruction_template_instructions))
    }

    override fun showTemplateList(list: List<IFlexible<*>>) {
        adapter.updateDataSet(list)
    }

    companion object {

        /**
         * Only the title id is copied from the model into the arguments.
         */
        fun createInstance(scanInstructionsModel: ScanInstructionsModel): ScanInstructionBottomSheet {
            return ScanInstructionBottomSheet().withArgs {
                putInt("title", scanInstructionsModel.title)
            }
        }
    }
}
