/*
 * Contract the presenter uses to hand rows to the reason dialog and to redraw them.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface ISelectReason {

  fun showReasonList(listItems: List<AbstractFlexibleItem<*>>)

  fun onNotifyDataChanged()

}
