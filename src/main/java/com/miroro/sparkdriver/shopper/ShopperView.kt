/*
 * Contract the shopper presenter calls on its view, with progress bar methods inherited from both
 * parents.
 */
package com.miroro.sparkdriver.shopper

import com.miroro.sparkdriver.chaining.pickup.views.ISolidProgressBar
import com.miroro.sparkdriver.features.home.IProgress

interface ShopperView : IProgress, ISolidProgressBar {
    fun proceedToNext()
    fun askForLocationForStartShopping()
}
