/*
 * Presenter for the dynamic batching preference. On attach it sets the view's check box from the
 * current driver's auto-accept flag. A check box change is posted through the interactor,
 * subscribed with applySchedulers and disposed with the presenter's lifecycle.
 */
package com.miroro.sparkdriver.features.settings

import androidx.lifecycle.Lifecycle

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.features.offers.dynamicBatching.DynamicBatchPreferenceInteractor

class DynamicBatchPreferencePresenter(private val dynamicBatchPreferenceInteractor: DynamicBatchPreferenceInteractor) :
    LifecyclePresenter<IDynamicBatchPreferenceView>() {

    override fun attachView(view: IDynamicBatchPreferenceView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // Runs after super.attachView so that view is already set when setUpCheckBox is called.
        setupCheckBoxForAcceptanceType()
    }

    private fun setupCheckBoxForAcceptanceType() {
        // With no current driver the check box is left unchanged.
        dynamicBatchPreferenceInteractor.currentDriver?.let {
            view?.setUpCheckBox(it.isAutoAcceptEnabled)
        }
    }


    fun postDynamicBatchPreference(isChecked: Boolean) {
        autoDispose(
            applySchedulers(
                dynamicBatchPreferenceInteractor.postDynamicBatchPreference(
                    isChecked
                )
            ).subscribe()
        )
    }
}
