/*
 * Bottom sheet that lets the user pick a parking bay from a list and hands the pick back to the
 * parent fragment. A companion factory stores the inputs as arguments. After injection in
 * onAttach, onViewCreated attaches the presenter, chooses one of two initialize calls from those
 * arguments, and then connects the adapter to the list. Through its view methods the presenter can
 * fill the list, show progress and errors, enable OK and post the chosen spot as a fragment
 * result.
 */
package com.miroro.sparkdriver.features.parkingBayNumber

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import com.miroro.sparkdriver.databinding.BottomSheetParkingBayNumberBinding
import com.miroro.sparkdriver.extensions.changeVisibility
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.help.ui.ParkingBayDividerItemDecorator
import com.miroro.sparkdriver.ui.SparkDriverApplication

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import javax.inject.Inject

/**
 * Every constructor parameter has a default, so Kotlin emits the no-argument constructor the
 * framework needs to recreate the fragment.
 */
class ParkingNumberBottomSheet(override val uniqueTag: String = "ParkingNumberBottomSheet") :
    BottomSheet<BottomSheetParkingBayNumberBinding>(), IParkingBayNumberView {

    companion object {
        /**
         * Chaining-flow factory: it stores the stop, an optional preselected spot and
         * IS_CHAINING_FLOW, which routes setup to the three-argument initialize. It stores no
         * list, source or store id.
         */
        fun createInstance(
            tripId: String,
            stopId: String,
            selectedSpot: String? = null,
            isChainingFlow: Boolean = false,
        ): ParkingNumberBottomSheet = ParkingNumberBottomSheet().withArgs {
            putString("TRIP_ID", tripId)
            putString("STOP_ID", stopId)
            putString("SELECTED_SPOT", selectedSpot)
            putBoolean("IS_CHAINING_FLOW", isChainingFlow)
        }

        /**
         * List-flow factory: the list is copied into an ArrayList so it can be stored as
         * Serializable. IS_CHAINING_FLOW is left unset, which reads back as false and selects
         * initializePresenter.
         */
        fun createInstance(
            tripId: String,
            storeId: String,
            parkingBayNumberList: List<ParkingBayNumber>,
            source: ParkingBayNumberCallerSource
        ): ParkingNumberBottomSheet = ParkingNumberBottomSheet().withArgs {
            putString("TRIP_ID", tripId)
            putSerializable("PARKING_LIST", ArrayList(parkingBayNumberList))
            putSerializable("SOURCE", source)
            putString("STORE_ID", storeId)
        }
    }

    @Inject
    lateinit var presenter: ParkingNumberPresenter
    /**
     * The adapter is created with the fragment, so items handed to it before prepareListView
     * attaches it to the RecyclerView are kept.
     */
    private val adapter = FlexibleAdapter<IFlexible<*>>(emptyList())

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetParkingBayNumberBinding {
        return BottomSheetParkingBayNumberBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onAttach(context: Context) {
        // The presenter is injected here, before onViewCreated first uses it.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before setupArguments calls initialize, so it already holds
        // this view and the view lifecycle when initialization starts.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        setupArguments()
        prepareListView()
    }

    private fun setupArguments() {
        // Missing arguments or a missing flag give false, so any sheet not built by the chaining
        // factory takes the list path.
        if (arguments?.getBoolean("IS_CHAINING_FLOW") == true) {
            initializePresenterForChaining()
        } else {
            initializePresenter()
        }
    }

    private fun hasNecessaryArguments(): Boolean {
        // Only a non-empty PARKING_LIST counts. An absent, non-list or empty value sends the list
        // flow to its error branch.
        return this.arguments != null && (arguments?.getSerializable("PARKING_LIST") as? List<*>)?.isNotEmpty() == true
    }

    private fun initializePresenter() {
        if (hasNecessaryArguments()) {
            // The list factory always stores TRIP_ID and STORE_ID as non-null strings, and these
            // casts rely on that.
            val tripId = arguments?.getString("TRIP_ID") as String
            val storeId = arguments?.getString("STORE_ID") as String
            val parkingBayNumberList =
                arguments?.getSerializable("PARKING_LIST") as List<ParkingBayNumber>
            val source =
                arguments?.getSerializable("SOURCE") as ParkingBayNumberCallerSource
            presenter.initialize(tripId, parkingBayNumberList, source, storeId)
        } else {
            // With nothing to pick from, the user sees a retry message and the sheet closes
            // without posting a result.
            showErrorTryAgain()
            dismissBottomSheet()
        }
    }

    private fun initializePresenterForChaining() {
        // If arguments are null, this branch skips initialize entirely.
        arguments?.let {
            val tripId = it.getString("TRIP_ID") as String
            val stopId = it.getString("STOP_ID") as String
            // This is null when no spot was preselected, and it is passed on unchanged.
            val selectedSpot = it.getString("SELECTED_SPOT")
            presenter.initialize(tripId, stopId, selectedSpot)
        }
    }

    private fun prepareListView() {
        binding.parkingBayNumberList.adapter = adapter
        binding.parkingBayNumberList.addItemDecoration(
            ParkingBayDividerItemDecorator(context?.let {
                ContextCompat.getDrawable(it, R.drawable.divider_grey)
            })
        )
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.loadingProgressBar.loadingProgressBar.changeVisibility(show)
    }

    override fun setSelectedParkingSpot(spotNumber: String) {
        // The result is posted on the parent's FragmentManager under parkingBayRequestKey, with
        // the spot under parkingBayResultData, so a listener there must use the same keys. The
        // sheet does not dismiss itself here.
        val result = bundleOf("parkingBayResultData" to spotNumber)
        parentFragmentManager.setFragmentResult("parkingBayRequestKey", result)
    }

    override fun showErrorSelectingParking() {
        Toast.makeText(activity, R.string.error_select_parking, Toast.LENGTH_LONG).show()
    }

    override fun showErrorTryAgain() {
        Toast.makeText(activity, R.string.unknown_error_try_again, Toast.LENGTH_LONG).show()
    }

    override fun updateBottomSheet(list: List<ParkingBayNumberListItem>) {
        // Replaces the adapter's whole data set with the given items.
        adapter.updateDataSet(list)
    }

    override fun onNotifyItemChanged() {
        // Rebinds every row, so each radio reads the presenter's selected position again.
        adapter.notifyDataSetChanged()
    }

    override fun enableOKButton() {
        binding.btnParkingBtmSheetOk.enable()
    }

    override fun setupView() {
        // OK hands over to the presenter, while cancel closes the sheet without posting a fragment
        // result.
        binding.btnParkingBtmSheetOk.clickWithDebounce {
            presenter.onOkClicked()
        }

        binding.cancelBottomSheet.clickWithDebounce {
            dismissBottomSheet()
        }
    }
}
