/*
 * Lists the callbacks a reschedule view must offer: building and showing postpone options,
 * reacting to a finished reschedule or postpone, enabling the postpone button and refreshing the
 * list.
 */
package com.miroro.sparkdriver.features.trips.reschedule

import com.miroro.sparkdriver.features.IProgressView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface IRescheduleView : IProgressView {

    fun preparePostponeListItems()
    fun updatePostponeList(rescheduleListItem: List<AbstractFlexibleItem<*>>)
    fun invokeTripRescheduled()
    fun invokeTripPostponed()
    fun enablePostponeButton()
    fun onNotifyDataChanged()
}
