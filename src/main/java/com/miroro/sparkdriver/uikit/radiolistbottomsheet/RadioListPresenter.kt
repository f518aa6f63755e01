/*
 * Keeps the single selection for the radio list sheet and tells the view which rows to redraw.
 * onFragmentReady subscribes to a click subject, marks the preselected model and sends the list.
 * Each row pushes its clicks into that subject, and onSubmitButtonClicked hands the remembered
 * choice back to the view.
 */
package com.miroro.sparkdriver.uikit.radiolistbottomsheet

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.model.RadioListListItemModel
import com.miroro.sparkdriver.util.SubjectProvider
import com.miroro.sparkdriver.util.log.LoggerContract

import io.reactivex.subjects.PublishSubject

class RadioListPresenter(
        private val loggerContract: LoggerContract,
        subjectProvider: SubjectProvider) : LifecyclePresenter<IRadioListView>() {

    private val onRadioListItemClick: PublishSubject<ObjectAndPosition<RadioListListItemModel>> =
            subjectProvider.providePublishSubject()
    /**
     * Null until a row is preselected or clicked; submit does nothing while it is null.
     */
    var currentSelectedOption: ObjectAndPosition<RadioListListItemModel>? = null

    private fun handleOnRadioListItemClickFailure(err: Throwable) {
        loggerContract.printErrorLog(RadioListPresenter::class.java.simpleName, err)
    }

    private fun handleOnRadioListItemClickSuccess(radioListListItem: ObjectAndPosition<RadioListListItemModel>?) {
        // Example: with row 2 selected, a click on row 0 clears row 2's flag and redraws it, then
        // sets row 0's flag, redraws it and remembers (row 0 model, 0). Clicking the selected row
        // again clears and sets the same row, so it stays selected.
        currentSelectedOption?.data?.isSelected = false
        currentSelectedOption?.let { getView()?.updateRadioListListItem(it, onRadioListItemClick) }

        currentSelectedOption = radioListListItem?.apply { data.isSelected = true }
        currentSelectedOption?.let { getView()?.updateRadioListListItem(it, onRadioListItemClick) }
    }

    private fun prepareViewList(radioListList: List<RadioListListItemModel>, selectedRadioListItemPosition: Int): List<RadioListListItemModel> {
        // The models are flagged in place, and a position above -1 must be below the list size or
        // the indexing throws.
        if (radioListList.isNotEmpty() && selectedRadioListItemPosition > -1) {
            radioListList[selectedRadioListItemPosition].isSelected = true
            currentSelectedOption = ObjectAndPosition(radioListList[selectedRadioListItemPosition], selectedRadioListItemPosition)
        }

        return radioListList
    }

    private fun sendListToView(radioListList: List<RadioListListItemModel>) {
        if (radioListList.isNotEmpty()) {
            getView()?.showRadioListViewList(radioListList, onRadioListItemClick)
        }
    }

    private fun setupOnRadioListItemClick() {
        autoDispose(onRadioListItemClick.subscribe(
                { handleOnRadioListItemClickSuccess(it) },
                { handleOnRadioListItemClickFailure(it) }
        ))
    }

    fun onFragmentReady(radioListArg: ArrayList<RadioListListItemModel>?, selectedItemPosition: Int) {
        if (radioListArg != null) {
            // The subscription is made before the list is sent, so the subject already has a
            // subscriber when rows first become clickable; a null list skips both steps.
            setupOnRadioListItemClick()
            sendListToView(prepareViewList(radioListArg.toList(), selectedItemPosition))
        }
    }

    fun onSubmitButtonClicked() {
        currentSelectedOption?.let { getView()?.submitSelectedRadioListItem(it) }
    }
}
