/*
 * Builds one radio-button row of the reason list for a FlexibleAdapter. Each row shows a reason's
 * description and is checked when its adapter position matches the position held in the shared
 * interactor. A click on the row or on its button pushes the position and then the reason into two
 * subjects that every row shares. The presenter listens to those subjects, stores both values in
 * the interactor and has the whole list redrawn. Rebinding then unchecks the old row and checks
 * the new one.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.databinding.ListItemRadioLabelBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.Subject

class ReasonListItem(private val returnReason: ReturnReason,
                     private val selectReturnReasonObserver: Subject<ReturnReason>,
                     private val notifyDataChangedObserver: Subject<Int>,
                     private val selectReasonDialogInteractor: SelectReasonDialogInteractor):
        AbstractFlexibleItem<ReasonListItem.ViewHolder>() {

  override fun getLayoutRes() = R.layout.list_item_radio_label

  override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>) {
    holder.bind(returnReason, position, selectReturnReasonObserver, notifyDataChangedObserver)
  }

  override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

  /**
   * Rows are equal when they wrap equal reasons, and hashCode follows the same value. The adapter
   * therefore treats two rows holding one reason as the same item.
   */
  override fun equals(other: Any?) = (other as? ReasonListItem)?.returnReason  == returnReason

  override fun hashCode(): Int {
    return returnReason.hashCode()
  }

  inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>): FlexibleViewHolder(containerView, adapter, true) {

    private val binding = ListItemRadioLabelBinding.bind(containerView)
    private var lastSelectedPosition = -1

    // Both the whole row and its radio button select the reason
    private fun setItemClick(onClick: () -> Unit) {

      binding.reasonItem.setOnClickListener {
        onClick()
      }

      binding.radioButton.setOnClickListener {
        onClick()
      }

    }

    /**
     * Emits the position before the reason. The position subscriber stores it in the interactor
     * and redraws the list.
     */
    fun setSelection(position: Int, notifyDataChangedObserver: Subject<Int>, returnReason: ReturnReason, selectReturnReasonObserver: Subject<ReturnReason>) {
      lastSelectedPosition = position
      notifyDataChangedObserver.onNext(position)
      selectReturnReasonObserver.onNext(returnReason)
    }

    fun bind(returnReason: ReturnReason, position: Int, selectReturnReasonObserver: Subject<ReturnReason>, notifyDataChangedObserver: Subject<Int>) {
      // Reads the selection from the interactor on every bind instead of keeping it per holder,
      // because RecyclerView reuses holders across rows.
      lastSelectedPosition = selectReasonDialogInteractor.returnReasonPosition
      binding.tvReason.text = returnReason.description
      binding.radioButton.isChecked = lastSelectedPosition == position

      setItemClick {setSelection(position, notifyDataChangedObserver, returnReason, selectReturnReasonObserver)}

    }

  }

}
