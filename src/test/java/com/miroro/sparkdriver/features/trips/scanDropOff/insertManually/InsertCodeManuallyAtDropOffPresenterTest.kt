/*
 * Tests the drop-off manual entry presenter on its own, with a view that records what it is told
 * to show. initialize sets up the barcode entry UI. Each check call looks the code up among the
 * given totes, then shows either the tote's card or the sample image. It enables the check button
 * only for a tote that may still be submitted. getEnteredCode then turns the typed code into the
 * tote's stored barcode.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff.insertManually

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.IInsertCodeManuallyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Typing a label at drop-off: a known, unscanned tote shows its card and can be submitted; a tote
 * already scanned at drop-off or deleted shows but can't; an unknown code brings the sample back.
 */
@RunWith(RobolectricTestRunner::class)
class InsertCodeManuallyAtDropOffPresenterTest {

    /**
     * Logs each view call as a short string so the exact order of calls can be compared. The check
     * button's state is kept apart in checkEnabled, which stays null until the presenter first
     * sets it.
     */
    private class RecordingView : IInsertCodeManuallyView {
        val calls = mutableListOf<String>()
        var checkEnabled: Boolean? = null
        override fun changeCheckButtonEnableability(enable: Boolean) { checkEnabled = enable }
        override fun hideCard() { calls += "hideCard" }
        override fun hideInstruction() { calls += "hideInstruction" }
        override fun hideItemCard() { calls += "hideItemCard" }
        override fun hideSampleImage() { calls += "hideSampleImage" }
        override fun hideSubmitButton() { calls += "hideSubmitButton" }
        override fun manageUiForManuallyEnterBarcode() { calls += "barcodeUi" }
        override fun manageUiForManuallyEnterItemCode() { calls += "itemUi" }
        override fun showBottomSheetDialog() { calls += "sheet" }
        override fun showCard(tote: Tote, isScanned: Boolean) { calls += "card ${tote.containerBarcode} $isScanned" }
        override fun showDefaultInstructions() { calls += "defaultInstructions" }
        override fun showDefaultInstructionsForItems() { calls += "itemInstructions" }
        override fun showEasyReturnsInstructions() { calls += "returnsInstructions" }
        override fun showInstruction() { calls += "showInstruction" }
        override fun showItemCard(item: Item, isScanned: Boolean) { calls += "item ${item.barcode} $isScanned" }
        override fun showSampleImage() { calls += "showSampleImage" }
        override fun showSubmitButton() { calls += "showSubmitButton" }
        override fun updateItemRadioBtnStatus(statusChecked: Boolean) { calls += "itemRadio $statusChecked" }
        override fun updateRadioBtnStatus(statusChecked: Boolean) { calls += "radio $statusChecked" }
    }

    @Test
    fun onlyAKnownToteNotYetScannedAtDropOffCanBeSubmitted() {
        // A bare lifecycle owner whose registry never moves past its starting state; it only gives
        // attachView a lifecycle to bind to.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val view = RecordingView()
        val presenter = InsertCodeManuallyAtDropOffPresenter()
        presenter.attachView(view, owner.lifecycle)
        // One tote for each case: not yet scanned, already scanned at drop-off, and deleted.
        presenter.initialize(arrayListOf(
            Tote("1", ToteStatus.NOT_SET, "ABC-1"),
            Tote("2", ToteStatus.DRIVER_SCANNED_AT_DROPOFF, "ABC-2"),
            Tote("3", ToteStatus.DELETED, "ABC-3")
        ))
        // Setup draws the default instructions first and then switches the UI to barcode entry.
        assertEquals(listOf("defaultInstructions", "barcodeUi"), view.calls)

        // Cleared so the next assertion sees only the calls made by this check.
        view.calls.clear()
        presenter.check("abc-1")
        // abc-1 matches ABC-1 ignoring case. The card shows that tote as not scanned, and the
        // sample image and instruction give way to it.
        assertEquals(listOf("card ABC-1 false", "hideSampleImage", "hideInstruction"), view.calls)
        assertEquals(true, view.checkEnabled)
        // The code typed in lower case comes back as the tote's stored barcode.
        assertEquals("ABC-1", presenter.getEnteredCode("abc-1"))

        // A match is not enough: a tote already scanned at drop-off, or one that is deleted,
        // leaves the check disabled.
        presenter.check("ABC-2")
        assertEquals(false, view.checkEnabled)
        presenter.check("ABC-3")
        assertEquals(false, view.checkEnabled)

        view.calls.clear()
        // A code that matches no tote undoes the card: the card hides, the sample image and
        // instruction return, and the submit button and radio are reset.
        presenter.check("XYZ")
        assertEquals(listOf("hideCard", "showSampleImage", "showInstruction", "hideSubmitButton", "radio false"), view.calls)
        assertEquals(false, view.checkEnabled)
        // With no matching tote there is no code to hand back.
        assertNull(presenter.getEnteredCode("XYZ"))
    }
}
