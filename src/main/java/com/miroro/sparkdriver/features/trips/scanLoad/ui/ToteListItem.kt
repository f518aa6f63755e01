/*
 * Renders one tote row in a FlexibleAdapter list. The row shows the masked barcode with a recently
 * scanned, scanned, deleted or not-scanned status, or shows a radio button instead when totes can
 * be deleted. Each bind restyles the recycled row from ToteParameters, and delayed runnables later
 * undo highlight colours. Clicks go out through the Rx subjects in ToteReporter: a scanned row
 * emits its task id, and a radio selection emits a ToteSelectionData. When rows are rebound with
 * that data as a payload, the new row is checked and the previous one unchecked, and every item
 * keeps that previous position in lastSelectedPosition.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import com.miroro.sparkdriver.databinding.ScanToteListItemBinding
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

/**
 * One item per tote; toteListSize is used only as a field of each emitted ToteSelectionData.
 */
class ToteListItem(private val tote: Tote,
                   private val toteListSize: Int,
                   private val toteParameters: ToteParameters,
                   private val toteReporter: ToteReporter) : AbstractFlexibleItem<ToteListItem.ViewHolder>() {

    /**
     * Position of the previous radio selection, or -1 before any selection. setSelection writes
     * the same value into every ToteListItem in the adapter, so it acts as list-wide state.
     */
    private var lastSelectedPosition: Int = -1
    private var lastSelectedTaskPosition: Int = -1

    /**
     * Equality, like hashCode, depends only on tote, so items with equal totes match whatever
     * their parameters. A non-ToteListItem gives null here, which never equals the non-null tote.
     */
    override fun equals(other: Any?): Boolean {
        val that = (other as? ToteListItem)
        return that?.tote == tote
    }

    override fun getLayoutRes(): Int = R.layout.scan_tote_list_item

    override fun hashCode(): Int = tote.hashCode()

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>,
                                holder: ViewHolder,
                                position: Int,
                                payloads: List<Any>) {
        holder.bind(
            tote,
            toteParameters,
            position,
            payloads,
            toteReporter
        )
    }

    override fun createViewHolder(view: View,
                                  adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder = ViewHolder(view, adapter)

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(
        containerView, adapter) {

        private val binding: ScanToteListItemBinding =
            ScanToteListItemBinding.bind(containerView)

        // Holds the pending reset posted by setSelectionView, so a rebind or a newer highlight can
        // cancel it before it restyles the row.
        private var statusResetRunnable: Runnable? = null

        // A bind without payloads only attaches click listeners, and a payload bind only toggles
        // the radio button. The first payload must be a ToteSelectionData, or the cast throws.
        private fun displayDeletableTote(tote: Tote,
                                         position: Int,
                                         payloads: List<Any>,
                                         taskId: String,
                                         orderId: String) {
            binding.status.gone()
            if (payloads.isNotEmpty()) {
                val selectedToteSelectionData: ToteSelectionData =
                    (payloads[0] as ToteSelectionData).copy()
                val selectedToteIndex: Int = selectedToteSelectionData.selectedToteIndex
                val lastSelectedToteIndex: Int = selectedToteSelectionData.lasSelectedToteIndex
                // Unchecking comes before checking, so a row that is both the last and the new
                // selection stays checked. For example, with previous 2 and new 5, row 2 unchecks
                // and row 5 checks; with previous -1, no row unchecks.
                if (position == lastSelectedToteIndex) {
                    binding.radioButton.isChecked = false
                }
                if (position == selectedToteIndex) {
                    binding.radioButton.isChecked = true
                }
            } else {
                setRadioBtnClickListener(position, toteReporter, tote, toteParameters, taskId,
                    orderId)
            }
            binding.radioButton.visible()
        }

        private fun displayNotDeletableTote() {
            binding.status.visible()
            binding.radioButton.gone()
        }

        // Replaces the first three characters of the id with '*'.
        private fun maskedToteId(input: String): String {
            // Only indexes 0 to 2 have at most two characters before them, so "AB12345" becomes
            // "***2345" and "AB" becomes "**".
            val regex = "(?<=^.{0,2}).".toPattern()
            val matcher = regex.matcher(input)
            return matcher.replaceAll("*")
        }

        private fun setRadioBtnClickListener(position: Int,
                                             toteReporter: ToteReporter,
                                             tote: Tote,
                                             toteParameters: ToteParameters,
                                             taskId: String,
                                             orderId: String) {

            // The row and the radio button share the same handler, so tapping either one selects
            // the tote.
            binding.containerListItem.setOnClickListener {
                setSelection(
                    position,
                    toteReporter.radioBtnClickObserver,
                    tote,
                    toteParameters.taskIndex,
                    taskId,
                    toteParameters.isSingleToteInTask,
                    toteReporter.taskClickObserver,
                    orderId
                )
            }

            binding.radioButton.setOnClickListener {
                setSelection(
                    position,
                    toteReporter.radioBtnClickObserver,
                    tote,
                    toteParameters.taskIndex,
                    taskId,
                    toteParameters.isSingleToteInTask,
                    toteReporter.taskClickObserver,
                    orderId
                )
            }
        }

        // Called from both click listeners with the values captured at the last bind without
        // payloads, so position is the row's position at that bind.
        private fun setSelection(position: Int,
                                 radioBtnClickObserver: io.reactivex.subjects.Subject<ToteSelectionData>?,
                                 tote: Tote,
                                 taskIndex: Int,
                                 taskId: String,
                                 isSingleToteInTask: Boolean,
                                 taskClickObserver: io.reactivex.subjects.Subject<Unit>?,
                                 orderId: String) {
            val toteSelectionData = ToteSelectionData(
                selectedToteIndex = position,
                lasSelectedToteIndex = lastSelectedPosition,
                taskIndex = taskIndex,
                tote = tote,
                taskId = taskId,
                toteListSize = toteListSize,
                isSingleToteInTask = isSingleToteInTask,
                orderId = orderId)
            // onNext is called on taskClickObserver before radioBtnClickObserver. Either one is skipped
            // when null.
            taskClickObserver?.onNext(Unit)
            radioBtnClickObserver?.onNext(toteSelectionData)
            // Updated only after the data is built, so the data carries the previous click's
            // position. Every tote of this list records it, so the next click on any of them
            // clears this one.
            mAdapter.currentItems.filterIsInstance<ToteListItem>().forEach {
                it.lastSelectedPosition = position
                it.lastSelectedTaskPosition = taskIndex
            }
        }

        // Overlays a highlight only when a flag is set: scanned wins with grey, otherwise a
        // deleted row gets red. With both flags false, nothing changes and no reset is scheduled.
        private fun setSelectionView(status: Boolean, isDeletedItem: Boolean) {

            if (status || isDeletedItem) {

                if(status) {
                    binding.root.setBackgroundColor(this.getColor(R.color.slate_grey_100))
                    binding.label.setTextColor(this.getColor(R.color.white))
                } else {
                    binding.root.setBackgroundColor(this.getColor(R.color.label_text_red))
                    binding.label.setTextColor(this.getColor(R.color.white))
                }

                // Restore the regular status look after 15 seconds.
                binding.root.let {
                    // Cancelling the earlier reset keeps at most one pending per holder, so
                    // repeated taps restart the 15 seconds instead of stacking resets.
                    statusResetRunnable?.let { pending -> it.removeCallbacks(pending) }
                    val reset = Runnable {
                        // Reverts through setupStatus with recentScanned false, which gives the
                        // plain scanned or deleted look.
                        setupStatus(status, false, isDeletedItem)
                    }
                    statusResetRunnable = reset
                    it.postDelayed(reset, 15000)
                }
            }
        }

        // isDeletedItem needs a DELETED tote outside deletable mode; the red highlight also needs
        // deletedItemId to name this tote.
        private fun setupBaseUI(tote: Tote,
                                toteParameters: ToteParameters,
                                toteReporter: ToteReporter) {
            val status = toteParameters.isScanned
            val isDeletedItem = ToteStatus.DELETED == tote.status && !toteParameters.isDeletable

            val isDeletedItemToShow = toteParameters.deletedItemId == tote.toteId && isDeletedItem

            binding.label.text = maskedToteId(tote.containerBarcode)

            // The holder is recycled, so a reset still pending from the earlier tote is cancelled
            // before it can restyle this row.
            statusResetRunnable?.let { binding.root.removeCallbacks(it) }
            statusResetRunnable = null

            // The base look goes on before the highlight overlay, because setupStatus resets the
            // root background to white.
            setupStatus(status, toteParameters.recentScanned, isDeletedItem)

            setSelectionView(toteParameters.isAlreadyScanned, isDeletedItemToShow)

            // Only scanned rows react: they emit the task id and highlight in grey again, which
            // restarts the 15-second reset.
            binding.root.setOnClickListener {
                if (status) {
                    toteReporter.itemsLabelClickObserver.onNext(
                        toteParameters.taskId)
                    setSelectionView(status, isDeletedItem)
                }
            }
        }

        // Shows the check icon and the selector background, then after 15 seconds whitens
        // containerListItem and turns the label grey.
        private fun setupDelayRecentScannedStatusItem() {
            binding.status.setImageResource(R.drawable.ic_check_white)
            binding.containerListItem.setBackgroundResource(R.drawable.container_list_item_bgd_selector)
            binding.label.setTextColor(this.getColor(R.color.white))

            Handler(Looper.getMainLooper()).postDelayed({
                binding.containerListItem.setBackgroundColor(getColor(R.color.white))
                binding.label.setTextColor(getColor(R.color.slate_grey_100))
            }, 15000)
        }

        // Each call rewrites the background, selection state and icon scale, because recycled rows
        // still carry the previous tote's look. The order of precedence is recentScanned, then
        // scanned, then deleted, then not scanned.
        private fun setupStatus(
            status: Boolean,
            recentScanned: Boolean,
            isDeletedItem: Boolean
        ) {

            binding.root.setBackgroundColor(getColor(R.color.white))
            binding.root.isSelected = recentScanned
            binding.status.setBackgroundResource(R.drawable.circle_light_blue_20)
            setScale(1F, 1F)
            if (recentScanned) {
                setupDelayRecentScannedStatusItem()
            } else if (status) {
                binding.status.setImageResource(R.drawable.ic_check_white)
                binding.label.setTextColor(this.getColor(R.color.slate_grey_100))
            } else {
                when {
                    isDeletedItem -> {
                        binding.status.setBackgroundResource(R.drawable.ic_reject_red)
                        binding.status.setImageResource(android.R.color.transparent)
                        binding.label.setTextColor(this.getColor(R.color.slate_grey_100))
                    }
                    else -> {
                        // The not-scanned icon shrinks to 30% of its size; the reset to 1 at the
                        // top of this method undoes this for other states.
                        setScale(.3F, .3F)
                        binding.status.setBackgroundResource(R.drawable.not_scanned)
                        binding.status.setImageDrawable(getDrawable(R.drawable.not_scanned))
                        binding.label.setTextColor(this.getColor(R.color.slate_grey_100))
                    }
                }
            }
        }

        private fun setScale(x: Float, y: Float) {
            binding.status.scaleX = x
            binding.status.scaleY = y
        }

        // setupBaseUI runs first. Then deletable mode hides the status icon and shows the radio
        // button, while other rows show the icon and hide the radio button.
        fun bind(
            tote: Tote,
            toteParameters: ToteParameters,
            position: Int,
            payloads: List<Any>,
            toteReporter: ToteReporter,
        ) {
            setupBaseUI(
                tote = tote,
                toteParameters = toteParameters,
                toteReporter = toteReporter
            )
            if (toteParameters.isDeletable) {
                displayDeletableTote(
                    tote = tote,
                    position = position,
                    payloads = payloads,
                    taskId = toteParameters.taskId,
                    orderId = toteParameters.orderId
                )
            } else {
                displayNotDeletableTote()
            }
        }
    }
}
