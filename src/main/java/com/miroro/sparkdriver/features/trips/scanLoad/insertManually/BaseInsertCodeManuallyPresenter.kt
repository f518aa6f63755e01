package com.miroro.sparkdriver.features.trips.scanLoad.insertManually

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.extensions.contains
import com.miroro.sparkdriver.extensions.findByBarcode
import com.miroro.sparkdriver.extensions.isDeleted
import com.miroro.sparkdriver.extensions.isScannedAtDropOff

/**
 * Base presenter for manually inserting tote's container barcode or item barcode.
 */
abstract class BaseInsertCodeManuallyPresenter : LifecyclePresenter<IInsertCodeManuallyView>() {

    var toteList = ArrayList<Tote>()
    var itemList = ArrayList<Item>()

    /**
     * Only initializeForItems sets this, and nothing resets it. It decides whether check and
     * getEnteredCode search items or totes.
     */
    private var isItemScanningEnabled = false

    /**
     * Checks whether a given tote is scanned, to be implemented in the subclasses.
     * @param tote [Tote] instance
     * @return Boolean true if is scan false otherwise
     */
    abstract fun isScanned(tote: Tote?): Boolean?

    /**
     * Reset the UI to the default state on search criteria not found.
     */
    private fun resetUIOnItemNotFound() {
        view?.let {
            it.hideItemCard()
            it.showSampleImage()
            it.showInstruction()
            it.hideSubmitButton()
            it.updateItemRadioBtnStatus(false)
        }
    }

    /**
     * Handle the input text for items scanning. If the input is incorrect, restore the
     * default UI, otherwise show the item card.
     * @param value String
     */
    private fun handleTextInputForItems(value: String) {
        // Only the length test uses the trimmed text; the lookup below receives the original
        // value.
        val inputCode: String? = value.trim()

        when {
            // Fewer than SEARCH_CHARACTER_THRESHOLD non-blank characters reset the UI without
            // searching. For example, " AB " trims to "AB", which has length 2, so the UI resets;
            // "ABC" is searched.
            inputCode?.length ?: 0 < SEARCH_CHARACTER_THRESHOLD -> {
                resetUIOnItemNotFound()
            }
            inputCode?.length ?: 0 >= SEARCH_CHARACTER_THRESHOLD -> {
                val item = itemList.contains(value)
                when (item) {
                    null -> resetUIOnItemNotFound()
                    else -> view?.let {
                        it.showItemCard(item, item.isScannedAtDropOff())
                        it.hideSampleImage()
                        it.hideInstruction()
                    }
                }
                // This is enabled only when an item was found and isScannedAtDropOff is false.
                // With no item, null == false gives false.
                view?.changeCheckButtonEnableability(item?.isScannedAtDropOff() == false)
            }
        }
    }

    /**
     * Handle the input text for tote scanning. If the input is incorrect, reset the tote
     * to default UI, otherwise show the tote details.
     * @param value String
     */
    private fun handleTextInputForTotes(value: String) {
        // Totes have no minimum length, so every keystroke runs a search.
        val foundTote = toteList.findByBarcode(value)
        // This also ends up false when no view is attached, which sends the flow into the reset
        // branch.
        val isTotePresent = foundTote?.let { tote ->
            view?.let {
                it.showCard(tote, isScanned(tote) ?: false)
                it.hideSampleImage()
                it.hideInstruction()
                true
            }
        } ?: false

        if (!isTotePresent) {
            view?.let {
                it.hideCard()
                it.showSampleImage()
                it.showInstruction()
                it.hideSubmitButton()
                it.updateRadioBtnStatus(false)
            }
        }
        // This is enabled only for a found tote whose isScanned is exactly false (null does not
        // count) and which is not deleted. With no tote, the isDeleted part yields false.
        view?.changeCheckButtonEnableability(isScanned(foundTote) == false
                && foundTote?.isDeleted()?.not() ?: false)
    }

    /**
     * Initialize the tote list and show the instructions for the easy returns
     * or the default context.
     * @param toteList List<Tote>
     * @param isEasyReturns Boolean
     */
    fun initialize(toteList: ArrayList<Tote>, isEasyReturns: Boolean = false) {
        // The list is kept by reference, so later changes to the caller's list are visible here.
        this.toteList = toteList
        if (isEasyReturns) {
            view?.showEasyReturnsInstructions()
        } else {
            view?.showDefaultInstructions()
        }
        view?.manageUiForManuallyEnterBarcode()
    }

    /**
     * Show or hide the submit button.
     * @param isVisible Boolean
     */
    private fun onHandleSubmitButtonVisibility(isVisible: Boolean) {
        if (isVisible) {
            view?.showSubmitButton()
        } else {
            view?.hideSubmitButton()
        }
    }

    /**
     * Handle the text input from the EditText, to be handled in different ways
     * depending on the type of scanning enabled.
     * @param value String
     */
    fun check(value: String) {
        when {
            isItemScanningEnabled -> handleTextInputForItems(value)
            else -> handleTextInputForTotes(value)
        }
    }

    /**
     * Handle the event on check button click.
     * @param isVisible Boolean
     */
    fun onCheckButtonClicked(isVisible: Boolean) {
        onHandleSubmitButtonVisibility(isVisible)
    }

    /**
     * Return the entered code depending on the type of scanning enabled.
     * @param value String
     * @return String? the entered code
     */
    fun getEnteredCode(value: String): String? {
        return when {
            // This returns the matched record's barcode, or null when nothing matches.
            isItemScanningEnabled -> itemList.contains(value)?.barcode
            else -> toteList.findByBarcode(value)?.containerBarcode
        }
    }

    /**
     * Initialize the item list and activate the item scanning for all the items
     * in the parameter passed.
     * @param itemList List<Item>
     */
    fun initializeForItems(itemList: ArrayList<Item>) {
        this.itemList = itemList
        // From here on, check and getEnteredCode use the item branch.
        isItemScanningEnabled = true

        view?.let {
            it.showDefaultInstructionsForItems()
            it.manageUiForManuallyEnterItemCode()
        }
    }

    /**
     * Handle the click on item radio button by updating the radio button status
     * and handle the submit button.
     * @param clickedStatus Boolean
     */
    fun onItemClicked(clickedStatus: Boolean) {
        view?.updateItemRadioBtnStatus(clickedStatus)
        // Submit visibility follows the radio state: shown when checked, hidden when cleared.
        onHandleSubmitButtonVisibility(clickedStatus)
    }

    /**
     * Handle the click on tote radio button by updating the radio button status
     * and handle the submit button.
     * @param clickedStatus Boolean
     */
    fun onToteClicked(clickedStatus: Boolean) {
        view?.updateRadioBtnStatus(clickedStatus)
        onHandleSubmitButtonVisibility(clickedStatus)
    }

    /**
     * Handle the event on other label issue click to show the bottom sheet help dialog.
     */
    fun onOtherLabelIssueClicked() {
        view?.showBottomSheetDialog()
    }

}
