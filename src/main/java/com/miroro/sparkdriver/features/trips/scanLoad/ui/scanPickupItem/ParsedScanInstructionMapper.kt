/*
 * Builds a ScanInstruction from the first two strings of the list; a list shorter than two throws
 * IndexOutOfBoundsException, and extra entries are ignored.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.scanInstructions.ScanInstruction

internal object ParsedScanInstructionMapper : (List<String>) -> ScanInstruction {
    override fun invoke(parts: List<String>): ScanInstruction {
        return ScanInstruction(parts[0], parts[1])
    }
}
