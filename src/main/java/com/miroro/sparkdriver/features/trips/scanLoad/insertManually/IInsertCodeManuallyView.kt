package com.miroro.sparkdriver.features.trips.scanLoad.insertManually

import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.tote.Tote

/**
 * The manual barcode entry screen: the matched tote or item card, the instructions and sample
 * image, and the submit controls.
 */
interface IInsertCodeManuallyView {
    fun changeCheckButtonEnableability(enable: Boolean)
    fun hideCard()
    fun hideInstruction()
    fun hideItemCard()
    fun hideSampleImage()
    fun hideSubmitButton()
    fun manageUiForManuallyEnterBarcode()
    fun manageUiForManuallyEnterItemCode()
    fun showBottomSheetDialog()
    fun showCard(tote: Tote, isScanned: Boolean)
    fun showDefaultInstructions()
    fun showDefaultInstructionsForItems()
    fun showEasyReturnsInstructions()
    fun showInstruction()
    fun showItemCard(item: Item, isScanned: Boolean)
    fun showSampleImage()
    fun showSubmitButton()
    fun updateItemRadioBtnStatus(statusChecked: Boolean)
    fun updateRadioBtnStatus(statusChecked: Boolean)
}
