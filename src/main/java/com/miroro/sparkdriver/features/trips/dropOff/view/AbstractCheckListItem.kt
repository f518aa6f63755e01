/*
 * Gives every drop-off checklist row the same layout, equality rules and view-holder helpers. A
 * subclass supplies its type and a view holder whose bind first stores the row's model in
 * baseModel and then calls these helpers. The helpers draw the step number, the progress line and
 * a proceed button from that stored model.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import io.reactivex.subjects.Subject

/**
 * Abstract class for CheckListItem instances
 */
abstract class AbstractCheckListItem<VH : RecyclerView.ViewHolder>(
    var baseModel: BaseCheckListUiModel
) : AbstractFlexibleItem<VH>() {

    abstract val type: CheckListItemType

    /**
     * Two rows are equal when they have the same type and the same step index, even if their other
     * model fields differ.
     */
    override fun equals(other: Any?) = other is AbstractCheckListItem<*> &&
        other.type == type && other.baseModel.step == baseModel.step

    override fun getLayoutRes() = R.layout.delivery_checklist_listitem

    /**
     * The view type is the enum ordinal. For example, AGE_CONFIRMATION maps to 6.
     */
    override fun getItemViewType() = type.ordinal

    /**
     * The hash uses the same two fields as equals, so rows that are equal also hash equally.
     */
    override fun hashCode(): Int = 31 * type.hashCode() + baseModel.step

    abstract inner class AbstractChecklistViewHolder(
        open val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {

        fun setStepNumber(stepStatusView: StepStatusView) {
            // Step indexes start at zero and the label starts at one, so step 0 shows 1.
            stepStatusView.setStepBasedOnStatus(baseModel.status, baseModel.step + 1)
        }

        fun setupProceedNextButton(
            button: Button,
            buttonText: String,
            proceedNextObserver: Subject<BaseCheckListUiModel>
        ) {
            // The proceed button is only shown while the step is IN_PROGRESS. In every other state
            // it is hidden.
            if (baseModel.status == CheckListItemStatus.IN_PROGRESS) {
                button.text = buttonText
                button.visible()

                // The click emits the current baseModel, so bind must assign baseModel before
                // calling this method.
                button.clickWithDebounce { proceedNextObserver.onNext(baseModel) }
            } else {
                button.gone()
            }
        }

        fun showProgressLine(statusView: StepStatusView) {
            // The line is drawn only when the step is not the adapter's last item. For example,
            // with 5 items, step 4 gets no line.
            statusView.showProgressLineBasedOnStatus(
                baseModel.status,
                baseModel.step != mAdapter.itemCount - 1
            )
        }
    }
}
