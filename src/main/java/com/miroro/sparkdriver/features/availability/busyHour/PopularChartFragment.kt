/*
 * Shows one day of busy-hour bars. newInstance stores the chart entries in the arguments bundle
 * under ORDER_VOLUME, and setupView reads them back and passes them to the busy-hour view.
 */
package com.miroro.sparkdriver.features.availability.busyHour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHoursBarChartEntry
import com.miroro.sparkdriver.databinding.FragmentPopularChartBinding
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.BaseFragment

class PopularChartFragment : BaseFragment<FragmentPopularChartBinding>() {

    companion object {
        private const val ORDER_VOLUME = "PopularChartFragment.ORDER_VOLUME"

        fun newInstance(orderVolume: ArrayList<BusyHoursBarChartEntry>) = PopularChartFragment().withArgs {
            putParcelableArrayList(ORDER_VOLUME, orderVolume)
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // If there are no arguments or no list under the key, the view is left without entries and
        // is never set up.
        arguments?.getParcelableArrayList<BusyHoursBarChartEntry>(ORDER_VOLUME)?.let {
            binding.busyHourView.setEntries(it)
            // Entries must be set before this call so the view is built from the supplied list.
            binding.busyHourView.setupView()
        }
    }

    override fun inject() {}
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPopularChartBinding {
        // The attachToParent argument is ignored, and false is always passed.
        return FragmentPopularChartBinding.inflate(inflater, parent, false)
    }
}
