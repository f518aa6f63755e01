/*
 * Bottom sheet for picking one day from a list of order-volume dates. createInstance stores the
 * list and the starting index in the fragment arguments. setupView reads them back, builds the
 * adapter and follows its selection changes in selectedDay. Done passes the latest index to
 * onDaySelectionListener and dismisses, while cancel dismisses without calling it.
 */
package com.miroro.sparkdriver.features.availability.busyHour

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.availability.busyHour.OrderVolumeByDate
import com.miroro.sparkdriver.databinding.BottomSheetDaySelectionViewBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.availability.ui.BusyHrDaySelectionAdapter

class BusyHourDaySelectionBottomSheet(override val uniqueTag: String = "BusyHrDaySelectionBottomSheet") :
    BottomSheet<BottomSheetDaySelectionViewBinding>(false) {

    /**
     * The caller sets this before showing the sheet; if it is null, Done only dismisses.
     */
    var onDaySelectionListener: ((selectedDayPosition: Int) -> Unit)? = null
    /**
     * Index into the date list; it starts at 0 until the arguments are read.
     */
    private var selectedDay = 0

    companion object {
        private const val SELECTED_DAY = "BusyHrDaySelectionBottomSheet.SELECTED_DAY"
        private const val DATE_LIST = "BusyHrDaySelectionBottomSheet.DATE_LIST"

        fun createInstance(
            orderVolumeByDate: ArrayList<OrderVolumeByDate>,
            selectedDay: Int,
        ) = BusyHourDaySelectionBottomSheet().withArgs {
            putInt(SELECTED_DAY, selectedDay)
            putParcelableArrayList(DATE_LIST, orderVolumeByDate)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetDaySelectionViewBinding =
        BottomSheetDaySelectionViewBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() {
        // Missing arguments or a missing key both fall back to index 0.
        selectedDay = arguments?.getInt(SELECTED_DAY, 0) ?: 0

        // If no list was stored, no adapter is attached, yet Done still reports selectedDay.
        arguments?.getParcelableArrayList<OrderVolumeByDate>(DATE_LIST)
            ?.let { data ->
                BusyHrDaySelectionAdapter(data, selectedDay)
                    .apply {
                        // Keeps selectedDay in step with taps in the list, so Done reports the
                        // most recent choice.
                        selectPositionUpdateObserver = {
                            selectedDay = it
                        }
                    }
                    .also {
                        binding.daysRecyclerView.adapter = it
                    }
            }

        // Debounced so that rapid taps do not invoke the listener more than once.
        binding.doneButton.clickWithDebounce {
            onDaySelectionListener?.invoke(selectedDay)
            dismiss()
        }

        binding.cancel.clickWithDebounce {
            dismiss()
        }
    }
}
