/*
 * Lets each trip-detail model produce the adapter item that renders it in a list.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui.models

import eu.davidea.flexibleadapter.items.IFlexible

interface BaseTripDetailModel {
    val listItem: IFlexible<*>
}
