/*
 * Base class for checklist rows in a FlexibleAdapter list. Each item holds a mutable UI model, and
 * its inner view holder reads that model and the adapter's item count to draw step numbers,
 * progress lines and a proceed button. Equality and hash come from the model alone, so two items
 * with equal models count as the same item. Every subclass shares one layout resource unless it
 * overrides it.
 */
package com.miroro.sparkdriver.chaining.shared.ui

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.dropOff.view.StepStatusView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import io.reactivex.subjects.PublishSubject

abstract class BaseCheckListItem<VH : RecyclerView.ViewHolder>(var model: BaseCheckListUiModel) :
    AbstractFlexibleItem<VH>() {

    /**
     * The class is inner so the holder reads the enclosing item's current model whenever it binds.
     */
    abstract inner class AbstractChecklistViewHolder(
        open val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {

        fun setStepNumber(stepStatusView: StepStatusView) = with(stepStatusView) {
            // A one-row list hides the step indicator. Otherwise the zero-based step is shown
            // one-based, so step 0 displays as 1.
            if (listHasOnlyOneItem())
                gone()
            else
                setStepBasedOnStatus(model.status, model.step + 1)

        }

        fun showProgressLine(stepStatusView: StepStatusView) = with(stepStatusView) {
            // The line continues below every row except the last. With 3 items, steps 0 and 1 pass
            // true and step 2 passes false.
            if (listHasOnlyOneItem())
                gone()
            else
                showProgressLineBasedOnStatus(model.status, model.step != mAdapter.itemCount - 1)
        }

        fun Button.setupProceedNextButton(
            buttonText: String,
            proceedNextObserver: PublishSubject<Int>
        ) {
            text = buttonText
            visible()
            // Emits this row's zero-based step, so the subscriber knows which row asked to move
            // on. The debounce stops rapid repeat taps from emitting twice.
            clickWithDebounce {
                proceedNextObserver.onNext(model.step)
            }
        }

        private fun listHasOnlyOneItem() = mAdapter.itemCount == 1
    }

    override fun equals(other: Any?): Boolean = other is BaseCheckListItem<*> && other.model == model
    override fun hashCode(): Int = model.hashCode()

    override fun getLayoutRes(): Int = R.layout.delivery_checklist_listitem
}
