/*
 * Presenter for the load step that counts a tote as scanned if it was scanned at pickup; a null
 * tote yields null.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.insertManually

import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.extensions.isScannedAtPickup

class InsertCodeManuallyAtLoadPresenter : BaseInsertCodeManuallyPresenter() {
    override fun isScanned(tote: Tote?): Boolean? {
        return tote?.isScannedAtPickup()
    }
}
