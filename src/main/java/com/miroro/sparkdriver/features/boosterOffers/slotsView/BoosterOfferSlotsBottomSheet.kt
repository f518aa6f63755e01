/*
 * Lets the driver pick a time slot to start booster offers, or stop them. A createInstance call
 * packs the slot dates, and optionally an analytics source screen, into arguments. onAttach
 * injects the presenter and analytics manager, onCreateDialog reads the slots back, and setupView
 * attaches the presenter, logs the source, builds the adapter and passes the slots to the
 * presenter. The presenter then holds this view and calls its IBoosterOfferTimeSlotView methods to
 * fill or hide the list and toggle buttons. A start or stop goes to the listener, if set, and as a
 * fragment result under "boosterOfferRequestKey", then the sheet dismisses itself.
 */
package com.miroro.sparkdriver.features.boosterOffers.slotsView

import eu.davidea.flexibleadapter.items.IFlexible
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.sparkdriver.analytics.SparkNowOpenSourceScreen
import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetBoosterOfferSlotsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import java.util.Date
import javax.inject.Inject

class BoosterOfferSlotsBottomSheet(override val uniqueTag: String = "BoosterOfferSlotsBottomSheet") : BottomSheet<BottomSheetBoosterOfferSlotsBinding>(false), IBoosterOfferTimeSlotView {
    /**
     * Assigned in onCreateDialog and read in setupView; reading it before assignment throws.
     */
    private lateinit var slotsListExtra: ArrayList<Date>
    lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    /**
     * Only the three-argument createInstance sets this, and it is not stored in arguments, so a
     * sheet re-created by the fragment manager has null here and reports only through the fragment
     * result.
     */
    private var listener: BoosterOfferSlotsBottomSheetListener? = null

    @Inject
    lateinit var uiAnalyticsManager: UIAnalyticsManager

    @Inject
    lateinit var presenter: BoosterOfferSlotsPresenter

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetBoosterOfferSlotsBinding {
        return BottomSheetBoosterOfferSlotsBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes the fields ready for every later lifecycle
        // callback.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With no slots argument this cast of null to a non-null type throws, so the sheet must
        // come from a createInstance.
        slotsListExtra = arguments?.getSerializable("BoosterOfferSlotsBottomSheet.SLOTS_EXTRA") as ArrayList<Date>
        return dialog
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)

        // The typed getSerializable exists from TIRAMISU on; older releases fall back to a safe
        // cast, which yields null for a missing or mismatched value.
        val source: SparkNowOpenSourceScreen? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(OPEN_SCREEN_SOURCE, SparkNowOpenSourceScreen::class.java)
        } else {
            arguments?.getSerializable(OPEN_SCREEN_SOURCE) as? SparkNowOpenSourceScreen
        }
        // The one-argument createInstance supplies no source, so no event is logged for it.
        source?.let { uiAnalyticsManager.sparkNowOpen(it) }

        // Created empty before presenter.initialize so any view callback that updates the adapter
        // finds it set.
        adapter = FlexibleAdapter(mutableListOf())
        presenter.initialize(slotsListExtra)
        binding.slotsList.adapter = adapter
        binding.slotsList.layoutManager = LinearLayoutManager(context)

        binding.startNow.clickWithDebounce() {
            onStartNowClicked()
        }

        binding.stopNow.clickWithDebounce() {
            listener?.stopBoosterOffers()
            setStopBoosterOfferResult()
            dismiss()
        }

        binding.cancel.clickWithDebounce() {
            dismiss()
        }

        presenter.onSetupView()
    }

    private fun onStartNowClicked() = presenter.onStartNowClicked()

    override fun disableButtons() {
        binding.startNow.disable()
        binding.stopNow.disable()
    }

    override fun disableStopNow() {
        binding.stopNow.disable()
    }

    override fun enableButtons() {
        binding.startNow.enable()
        binding.stopNow.enable()
    }

    override fun enableStopNow() {
        binding.stopNow.enable()
    }

    /**
     * With no slots, both buttons are disabled and the empty-state view replaces the list.
     */
    override fun hideTimeSlotList() {
        binding.startNow.disable()
        binding.stopNow.disable()

        binding.noOpenSlot.visible()
        binding.slotsList.gone()
    }

    override fun showTimeSlotList(listItems: List<IFlexible<*>>) {
        binding.noOpenSlot.gone()
        binding.slotsList.visible()

        binding.startNow.enable()
        binding.stopNow.enable()

        // Replaces the whole item set rather than appending.
        adapter.updateDataSet(listItems)
    }

    override fun onNotifyDataChanged(positionToRefresh: Int) {
        adapter.notifyItemChanged(positionToRefresh)
    }

    /**
     * timeUntil is passed unchanged to the listener and into the result bundle.
     */
    override fun startBoosterOffer(timeUntil: Long) {
        listener?.startBoosterOffers(timeUntil)
        setStartBoosterOfferResult(timeUntil)
        dismiss()
    }

    // Hands the booster offer result to the parent fragment manager under the request key
    private fun setStartBoosterOfferResult(timeUntil: Long) {
        parentFragmentManager.setFragmentResult(
            "boosterOfferRequestKey",
            bundleOf(
                "boosterOfferStartTimeUntilValue" to timeUntil,
                "boosterOfferStartValue" to true,
                "boosterOfferStopValue" to false
            )
        )
    }

    /**
     * The stop result carries no time value, only the two flags with stop set to true.
     */
    private fun setStopBoosterOfferResult() {
        parentFragmentManager.setFragmentResult(
            "boosterOfferRequestKey",
            bundleOf(
                "boosterOfferStartValue" to false,
                "boosterOfferStopValue" to true
            )
        )
    }

    interface BoosterOfferSlotsBottomSheetListener {
        fun startBoosterOffers(timeUntil: Long)

        fun stopBoosterOffers()
    }

    companion object {
        private const val OPEN_SCREEN_SOURCE = "BoosterOfferErrorBottomSheet.OPEN_SCREEN_SOURCE"

        /**
         * Converts slotsList to ArrayList because putSerializable needs a Serializable list.
         */
        fun createInstance(slotsList: List<Date>, sourceScreen: SparkNowOpenSourceScreen?, listener: BoosterOfferSlotsBottomSheetListener): BoosterOfferSlotsBottomSheet {
            return BoosterOfferSlotsBottomSheet().withArgs {
                putSerializable("BoosterOfferSlotsBottomSheet.SLOTS_EXTRA", ArrayList(slotsList))
                putSerializable(OPEN_SCREEN_SOURCE, sourceScreen)
            }.also { it.listener = listener }
        }

        /**
         * Sets no listener and no source screen, so results arrive only through the fragment
         * result.
         */
        fun createInstance(slotsList: List<Date>): BoosterOfferSlotsBottomSheet {
            return BoosterOfferSlotsBottomSheet().withArgs {
                putSerializable("BoosterOfferSlotsBottomSheet.SLOTS_EXTRA", ArrayList(slotsList))
            }
        }
    }
}
