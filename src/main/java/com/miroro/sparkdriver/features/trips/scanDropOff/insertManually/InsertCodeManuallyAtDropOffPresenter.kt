/*
 * Drop-off presenter for manual entry: a tote counts as scanned when isScannedAtDropoff says so,
 * and a null tote gives null, not false.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff.insertManually

import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.extensions.isScannedAtDropoff
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.BaseInsertCodeManuallyPresenter

class InsertCodeManuallyAtDropOffPresenter : BaseInsertCodeManuallyPresenter() {

    override fun isScanned(tote: Tote?): Boolean? = tote?.let { it.isScannedAtDropoff() }
}
