/*
 * Renders one order as a card in the load scan list, with a nested list of its totes. bind first
 * lets the drop-off or pickup setup decide isExpanded and fill the child list. setupCommonViews
 * then applies that expansion state and wires the tap-to-toggle. The last step shows or hides the
 * mandatory-tote error. The view holder's isExpanded and child adapter carry over between binds.
 * In pickup mode a bind that has payloads refreshes only two child rows instead of rebuilding the
 * list.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.databinding.ScanOrderListItemBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.isScannedAtDropoff
import com.miroro.sparkdriver.extensions.isScannedAtPickup
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.baseScan.ScanOrderUIModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

class ScanOrderListItem(
        val uiModel: ScanOrderUIModel
) : AbstractFlexibleItem<ScanOrderListItem.ViewHolder>() {

    override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: ViewHolder,
            position: Int,
            payloads: List<Any>
    ) {
        // Position and payloads travel together so that the pickup path can choose between a
        // partial refresh and a full rebuild.
        holder.bind(uiModel, AdapterParameters(position, payloads))
    }

    data class AdapterParameters(
            val position: Int,
            val payloads: List<Any>
    )

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Two items are equal when their ui models are equal, which matches hashCode below, so the
     * adapter treats items with equal models as the same entry.
     */
    override fun equals(other: Any?): Boolean {
        return ((other as? ScanOrderListItem)
                ?.uiModel as Any?)?.equals(uiModel) ?: false
    }

    override fun getLayoutRes(): Int = R.layout.scan_order_list_item

    override fun hashCode(): Int {
        return uiModel.hashCode()
    }

    inner class ViewHolder(
            val containerView: View,
            adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {

        /**
         * This field is replaced on every full child rebuild; the payload path in updateListItems
         * reuses it, so it needs an earlier full bind to have set it.
         */
        private lateinit var adapter: FlexibleAdapter<AbstractFlexibleItem<*>>

        private val binding = ScanOrderListItemBinding.bind(containerView)
        /**
         * Each drop-off or pickup bind recomputes this value, and card taps flip it; a model with
         * neither argument set keeps the value from the holder's previous bind.
         */
        private var isExpanded = false

        private fun isSingleToteInTask(uiModel: ScanOrderUIModel): Boolean {
            // Without pickup arguments the result is false; otherwise it needs exactly one tote
            // plus the isLastDeletableToteInTask flag.
            return uiModel.pickUpComplimentaryArgs?.let { pickup ->
                uiModel.toteList.size == 1 && pickup.isLastDeletableToteInTask
            } ?: false
        }

        private fun getToteListItemFor(
                tote: Tote,
                adapterPosition: Int,
                uiModel: ScanOrderUIModel
        ): ToteListItem {
            // The barcode match ignores case; sound is active only if this tote is the last
            // scanned one and its barcode is also in itemsAlreadyScanned.
            val isLastScanned = tote.containerBarcode.equals(uiModel.lastScannedItem, ignoreCase = true)
            val isSoundActive = isLastScanned && uiModel.itemsAlreadyScanned.contains(tote.containerBarcode)

            val complimentaryArgs = uiModel.pickUpComplimentaryArgs

            val itemListReporter = ToteReporter(
                    itemsLabelClickObserver = uiModel.itemsLabelClickObserver,
                    radioBtnClickObserver = complimentaryArgs?.radioBtnClickObserver,
                    taskClickObserver = complimentaryArgs?.taskClickObserver
            )
            val toteIsSelectable = complimentaryArgs?.isToteDeletable ?: false
            // Pickup arguments choose the pickup scan state; in every other case, including
            // drop-off, the drop-off scan state decides blurring.
            val isBlurring = if (uiModel.pickUpComplimentaryArgs != null) {
                tote.isScannedAtPickup()
            } else {
                tote.isScannedAtDropoff()
            }

            // A null orderId becomes an empty string, and without pickup arguments deletedToteId
            // is null and selection is off.
            val itemListParams = ToteParameters(
                    isBlurring, isLastScanned, uiModel.taskId, adapterPosition,
                    isSoundActive, toteIsSelectable, complimentaryArgs?.deletedToteId,
                    isSingleToteInTask(uiModel), uiModel.orderId ?: ""
            )
            return ToteListItem(tote, uiModel.toteList.size, itemListParams, itemListReporter)
        }

        private fun isItemLastScannedItem(uiModel: ScanOrderUIModel): Boolean {
            // The match uses lastScannedItem from the bound uiModel, ignoring case.
            return uiModel.toteList.any { it.containerBarcode.equals(uiModel.lastScannedItem, ignoreCase = true) }
        }

        private fun prepareContainerList(adapterPosition: Int, uiModel: ScanOrderUIModel): List<AbstractFlexibleItem<*>> {
            return uiModel.toteList.map { getToteListItemFor(it, adapterPosition, uiModel) }
        }

        private fun setupChildrenItemList(totesList: List<AbstractFlexibleItem<*>>) {
            // A new adapter with DiffUtil animations replaces the old one on each full build, so
            // no child rows survive from the previous order bound to this holder.
            adapter = FlexibleAdapter<AbstractFlexibleItem<*>>(mutableListOf()).apply {
                setAnimateChangesWithDiffUtil(true)
            }
            binding.toteListView.adapter = adapter
            adapter.updateDataSet(totesList)
        }

        private fun setupClickableCard(isClickable: Boolean) {
            // When the card has no totes, the loaded info is hidden and the expand area is
            // disabled.
            binding.loadedInfoGroup.visibility = if (isClickable) View.VISIBLE else View.GONE
            binding.expandableViews.isEnabled = isClickable
        }

        private fun setupCommonViews(uiModel: ScanOrderUIModel) {
            binding.customerName.text = uiModel.customerName
            // The OSN row appears only when the text is non-null.
            uiModel.osnValueText?.let {
                binding.osnView.setValueText(it)
                binding.osnView.visible()
            } ?: binding.osnView.gone()
            binding.orderView.setValueTextAndVisibility(uiModel.orderId)
            binding.expandableViews.setOnClickListener { toggleExpanded() }
            // This runs after the mode setup in bind, so it shows the isExpanded value just
            // computed there.
            setupExpandableView()
            setupClickableCard(uiModel.toteList.isNotEmpty())
        }

        private fun setupDropOffComplimentaryViews(
                complimentaryArgs: ScanOrderUIModel.DropOffComplimentaryArgs,
                adapterPosition: Int,
                uiModel: ScanOrderUIModel
        ) {
            uiModel.apply {
                // The drop-off card stays expanded until every item is scanned at drop-off or
                // deleted.
                isExpanded = !complimentaryArgs.hasAllItemScannedAtDropOffOrDeleted
                setupDropOffPackageInfo(uiModel)
                setupChildrenItemList(prepareContainerList(adapterPosition, uiModel))
            }
        }

        private fun setupDropOffPackageInfo(uiModel: ScanOrderUIModel) {
            binding.packagesLabel.setText(R.string.scanned_label)
            // For example, 2 of 5 totes scanned at drop-off passes 2 and 5 to the format string.
            val scannedItemCount = uiModel.toteList.count { it.isScannedAtDropoff() }
            binding.packagesValue.text = getString(R.string.loaded_package_value, scannedItemCount, uiModel.toteList.size)
        }

        private fun setupExpandableView() {
            binding.moreInfoGroup.visibility = if (isExpanded) View.VISIBLE else View.GONE
            binding.moreInfo.setImageResource(if (isExpanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down)
        }

        private fun setupIsMandatoryToteView(showMandatoryToteMissingError: Boolean) {
            when (showMandatoryToteMissingError) {
                true -> binding.mandatoryToteMissingErrorView.visible()
                false -> binding.mandatoryToteMissingErrorView.gone()
            }
        }

        private fun setupPickupComplimentaryViews(
                complimentaryArgs: ScanOrderUIModel.PickupComplimentaryArgs,
                adapterPositionAndPayloads: AdapterParameters,
                uiModel: ScanOrderUIModel
        ) {
            // The card expands if any tote is still unscanned at pickup. It also expands if one of
            // its totes was the last one scanned, even when all are scanned.
            isExpanded = uiModel.toteList.any { !it.isScannedAtPickup() } || isItemLastScannedItem(uiModel)
            uiModel.apply {
                setupPickupPackageInfo(complimentaryArgs.isToteDeletable, adapterPositionAndPayloads.payloads, uiModel)
                setupPickupItemList(adapterPositionAndPayloads, uiModel)
            }
        }

        private fun setupPickupItemList(adapterPositionAndPayloads: AdapterParameters, uiModel: ScanOrderUIModel) {
            // Payloads mean only the selection changed, so just the affected child rows are
            // notified rather than rebuilding the list.
            when (adapterPositionAndPayloads.payloads.isNotEmpty()) {
                true -> {
                    updateListItems(adapterPositionAndPayloads.payloads)
                }
                false -> {
                    setupChildrenItemList(prepareContainerList(adapterPositionAndPayloads.position, uiModel))
                }
            }
        }

        private fun setupPickupPackageInfo(
                isToteDeletable: Boolean,
                otherItemPayloads: List<Any>,
                uiModel: ScanOrderUIModel
        ) {
            when (isToteDeletable) {
                true -> {
                    binding.packagesLabel.visible()
                    binding.packagesLabel.text = getString(R.string.selected)
                }
                else -> {
                    binding.packagesLabel.gone()
                }
            }
            // Without deletion, scanned totes are counted, for example 2 of 3 gives 2 and 3. In
            // selection mode a payload gives 1 and no payload gives 0.
            val totalScannedItems = when {
                !isToteDeletable -> uiModel.toteList.count { it.isScannedAtPickup() }
                otherItemPayloads.isNotEmpty() -> 1
                else -> 0
            }
            binding.packagesValue.text = getString(R.string.loaded_package_value, totalScannedItems, uiModel.toteList.size)
        }

        private fun setupViewsWithComplementaryInfo(
                adapterPositionAndPayloads: AdapterParameters,
                uiModel: ScanOrderUIModel
        ) {
            val adapterPosition = adapterPositionAndPayloads.position
            // Drop-off arguments take priority if both are set; with neither, no mode-specific
            // views or child list are set up.
            when {
                uiModel.dropOffComplimentaryArgs != null -> {
                    setupDropOffComplimentaryViews(uiModel.dropOffComplimentaryArgs!!, adapterPosition, uiModel)
                }
                uiModel.pickUpComplimentaryArgs != null -> {
                    setupPickupComplimentaryViews(uiModel.pickUpComplimentaryArgs!!, adapterPositionAndPayloads, uiModel)
                }
            }
        }

        private fun toggleExpanded() {
            isExpanded = !isExpanded
            setupExpandableView()
        }

        // Refreshes only the previously and the newly selected totes
        private fun updateListItems(payloads: List<Any>) {
            // Only the first payload is read, and it must be a ToteSelectionData or the cast
            // throws.
            val data = (payloads[0] as ToteSelectionData).copy()
            val selectedToteIndex = data.selectedToteIndex
            val lasSelectedToteIndex = data.lasSelectedToteIndex
            // Both notifications are posted with the same 100 ms delay and carry the selection
            // data as payload, so the old row and the new row redraw their selection state.
            binding.root.postDelayed({
                adapter.notifyItemChanged(lasSelectedToteIndex, data)
            }, 100)
            binding.root.postDelayed({
                adapter.notifyItemChanged(selectedToteIndex, data)
            }, 100)
        }

        /**
         * The mode-specific setup must run before setupCommonViews, because the latter renders the
         * isExpanded value the former sets.
         */
        fun bind(uiModel: ScanOrderUIModel, adapterPositionAndPayloads: AdapterParameters) {
            setupViewsWithComplementaryInfo(adapterPositionAndPayloads, uiModel)
            setupCommonViews(uiModel)
            setupIsMandatoryToteView(uiModel.showMandatoryToteMissingError)
        }
    }
}
