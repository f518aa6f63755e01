/*
 * Pager adapter that creates one PopularChartFragment page for each OrderVolumeByDate entry. Each
 * page is built from that entry's busy-hour chart entries, and only the visible page is resumed.
 */
package com.miroro.sparkdriver.features.availability.busyHour

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.miroro.sparkdriver.data.model.availability.busyHour.OrderVolumeByDate

class BusyHourViewPager(fragmentManager: FragmentManager,
                        private val orderVolumeByDate: List<OrderVolumeByDate>)
    : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * An empty list produces a pager with no pages.
     */
    override fun getCount(): Int = orderVolumeByDate.size

    /**
     * The position must lie within the list, which getCount guarantees.
     */
    override fun getItem(position: Int): Fragment =
            PopularChartFragment.newInstance(orderVolumeByDate[position].busyHoursBarChartEntries)
}
