/*
 * Checks the radio-list presenter end to end with a hand-written fake sheet. The presenter marks
 * the preselected option. A real RecyclerView row, built from the list item and the click subject
 * the presenter handed the sheet, turns a tap into a selection change. Submit then returns the
 * chosen option. The fake captures the subject in showRadioListViewList, so onFragmentReady must
 * run before the rows are built. It also records each updated row position, which shows which rows
 * the presenter redrew and in what order.
 */
package com.miroro.sparkdriver.uikit.radiolistbottomsheet

import android.view.ContextThemeWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.model.RadioListListItemModel
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.ui.RadioListListItem
import com.miroro.sparkdriver.util.SubjectProvider
import com.miroro.sparkdriver.util.log.LoggerContract
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.Subject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RadioListPresenterTest {

    /**
     * Fake view that stores what the presenter sends instead of drawing anything; clicks is
     * lateinit, so reading it before the list is shown throws.
     */
    private class Sheet : IRadioListView {
        lateinit var clicks: Subject<ObjectAndPosition<RadioListListItemModel>>
        val updated = mutableListOf<Int>()
        var submitted: ObjectAndPosition<RadioListListItemModel>? = null
        override fun showRadioListViewList(viewList: List<RadioListListItemModel>,
                                           itemClickObserver: Subject<ObjectAndPosition<RadioListListItemModel>>) {
            clicks = itemClickObserver
        }
        override fun submitSelectedRadioListItem(objectAndPosition: ObjectAndPosition<RadioListListItemModel>) {
            submitted = objectAndPosition
        }
        override fun updateRadioListListItem(objectAndPosition: ObjectAndPosition<RadioListListItemModel>,
                                             itemClickObserver: Subject<ObjectAndPosition<RadioListListItemModel>>) {
            // Positions are appended in the order the presenter asks for row updates, so the list
            // records both which rows changed and in what order.
            updated.add(objectAndPosition.position)
        }
    }

    @Test
    fun aClickedRowReplacesThePreselectedOneAndIsWhatSubmitReturns() {
        val sheet = Sheet()
        val presenter = RadioListPresenter(mock(LoggerContract::class.java), SubjectProvider())
        // The registry is never moved through states; it only gives attachView a lifecycle object.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        presenter.attachView(sheet, owner.lifecycle)
        val options = arrayListOf(RadioListListItemModel("Flat tyre"), RadioListListItemModel("Sick"))
        // Index 0 is preselected. The presenter sets isSelected on these same model objects, so
        // the options list reads its changes directly.
        presenter.onFragmentReady(options, 0)
        assertEquals(listOf(true, false), options.map { it.isSelected })

        // The row's own click, as the list shows it, reaches the presenter.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Each row gets the subject captured by the fake sheet, which is what links a row's
            // click back to the presenter.
            adapter = FlexibleAdapter<IFlexible<*>>(options.map { RadioListListItem(it, sheet.clicks) })
            // Exact measure and layout make the RecyclerView create and bind view holders without
            // a window, so a holder exists at adapter position 1.
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 800)
        }
        (recycler.findViewHolderForAdapterPosition(1) as FlexibleViewHolder).contentView.performClick()

        // The tap deselects row 0 and selects row 1, and the presenter asked for row 0 and then
        // row 1 to be redrawn.
        assertEquals(listOf(false, true), options.map { it.isSelected })
        assertEquals(listOf(0, 1), sheet.updated)
        // Submit hands the sheet the model that is currently selected, together with its position.
        presenter.onSubmitButtonClicked()
        assertEquals("Sick", sheet.submitted?.data?.option)
    }
}
