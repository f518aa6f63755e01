/*
 * Notified once the items in the return checklist are confirmed.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist

interface ReturnItemsCheckListFragmentListener {
    fun onItemsConfirmed()
}
