/*
 * Display contract for a radio list. Items travel wrapped with their position in
 * ObjectAndPosition, and the show and update calls also hand over the RxJava Subject that the
 * item-click parameter names.
 */
package com.miroro.sparkdriver.uikit.radiolistbottomsheet

import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.model.RadioListListItemModel

import io.reactivex.subjects.Subject

interface IRadioListView {

    fun showRadioListViewList(viewList: List<RadioListListItemModel>,
                              itemClickObserver: Subject<ObjectAndPosition<RadioListListItemModel>>)

    fun submitSelectedRadioListItem(objectAndPosition: ObjectAndPosition<RadioListListItemModel>)

    fun updateRadioListListItem(objectAndPosition: ObjectAndPosition<RadioListListItemModel>,
                                itemClickObserver: Subject<ObjectAndPosition<RadioListListItemModel>>)
}
