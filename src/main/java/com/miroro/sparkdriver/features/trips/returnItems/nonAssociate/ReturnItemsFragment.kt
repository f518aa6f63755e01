/*
 * Hosts the screen where a driver drops rejected items back at a store, and acts as the view its
 * presenter drives. setupView attaches the presenter, starts an empty list adapter and wires the
 * swipe and bottom buttons. The presenter then fills the list through the add methods and asks for
 * location or associate details. Both answers flow back to it: the last location goes to
 * returnTasks, and the captured name goes to updateAssociateNameAndAskForLocation. The
 * parkBayNumberSelected subject is shared between the fragment result listener and each parking
 * bay row, so a bay picked in the bottom sheet reaches that row.
 */
package com.miroro.sparkdriver.features.trips.returnItems.nonAssociate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FragmentOrdersToPickupBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingBayNumberCallerSource
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberBottomSheet
import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripFragment
import com.miroro.sparkdriver.features.trips.parkingBayNumber.view.ParkingBayMainListItem
import com.miroro.sparkdriver.features.trips.pickupSpot.InstructionType
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotFragment
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoActivity
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.view.ConfirmDropOffHeaderListItem
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.view.ReturnedOrderItemList
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ReturnItemsFragment : CompleteTripFragment<FragmentOrdersToPickupBinding>(),
    IReturnItemsView {

    @Inject
    lateinit var presenter: ReturnItemsPresenter

    private lateinit var flexibleAdapter: FlexibleAdapter<IFlexible<*>>
    /**
     * A PublishSubject passes a bay only to rows subscribed when it is emitted and keeps no
     * earlier value.
     */
    private val parkBayNumberSelected: Subject<String> = PublishSubject.create()
    private val startActivityForAssociateNameResult = onActivityOkResult {
        val associateName = it.data?.getStringExtra("CaptureAssociateInfoActivity.INTENT_ASSOCIATE_NAME")
        // If the result has no data or no name extra, the presenter is not called.
        associateName?.let { presenter.updateAssociateNameAndAskForLocation(associateName) }
    }

    override fun inflateBinding(inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentOrdersToPickupBinding {
        // attachToParent is ignored and false is always passed, because the fragment manager adds
        // the view to its container.
        return FragmentOrdersToPickupBinding.inflate(inflater, parent, false)
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The presenter is tied to the view's lifecycle, not the fragment's, so it follows view
        // creation and destruction.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        // The adapter starts empty; rows appear in the order the presenter adds them.
        flexibleAdapter = FlexibleAdapter(mutableListOf<IFlexible<*>>())
        binding.swipeButton.setButtonTitle(R.string.trip_confirm_drop_off)
        binding.swipeButton.clickWithDebounce {
            presenter.confirmDropOffButtonClicked()
        }
        binding.orderList.adapter = flexibleAdapter
        binding.orderList.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_from_bottom)
        binding.bottomSheetInclude.btnCallAssociate.clickWithDebounce {
            presenter.askForStorePhoneNumber()
        }
        binding.bottomSheetInclude.btnArrivalInstructions.clickWithDebounce {
            openArrivalInstructions()
        }
        setReturnItemsFragmentListener()
    }

    override fun addHeader() {
        // addItem appends, so each call adds another header; nothing here guards against
        // duplicates.
        flexibleAdapter.addItem(ConfirmDropOffHeaderListItem())
    }

    override fun addParkBaySelector(
        spotNumber: String?,
        itemClickObserver: Subject<Unit>
    ) {
        flexibleAdapter.addItem(
            ParkingBayMainListItem(
                spotNumber,
                itemClickObserver,
                parkBayNumberSelected
            )
        )
    }

    override fun addReturnedItem(task: Task) {
        flexibleAdapter.addItem(ReturnedOrderItemList(task))
    }

    override fun callAssociate(storePhoneNumber: String) {
        makeCall(storePhoneNumber)
    }

    override fun changeSwipeButtonTextTo(textResId: Int) {
        binding.swipeButton.setButtonTitle(textResId)
    }

    override fun clearReturnedTasks() {
        // This clears every row, including the header and the parking bay selector, not only the
        // returned tasks.
        flexibleAdapter.clear()
    }

    override fun enableConfirmDropOffButton() {
        binding.swipeButton.enable()
    }

    override fun goToTripEnd() {
        // listener is nullable, so with no listener set the navigation call is skipped.
        listener?.navigateToEndTripFragment()
    }

    override fun navigateToCaptureAssociateInfoScreen() {
        // The swipe button is reset before leaving; when the fragment has no context the capture
        // screen is not opened.
        binding.swipeButton.resetButtonState()
        context?.let { startActivityForAssociateNameResult.launch(CaptureAssociateInfoActivity.createInstance(it)) }
    }

    override fun progressBarVisibility(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.includedProgressBar.loadingProgressBar.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun askForLocation(trip: Trip) {
        // Once the last known location is found, it goes straight to the presenter to return the
        // tasks.
        retrieveLastLocation({ lastKnownLocation ->
            presenter.returnTasks(
                lastKnownLocation
            )
        }, trip)
    }

    override fun askForLocation() {
       // Both supertypes supply askForLocation, so Kotlin requires an override; this one picks the
       // interface's version.
       super<IReturnItemsView>.askForLocation()
    }

    override fun askForLocation(trip: Trip, task: Task) {
       super<IReturnItemsView>.askForLocation(trip, task)
    }

    override fun showArrivalInstructionsButton() {
        binding.bottomSheetInclude.btnArrivalInstructions.visible()
        // The button's title is changed to the return instructions text each time it is shown.
        binding.bottomSheetInclude.btnArrivalInstructions.setTitle(R.string.return_instructions_title)
    }

    override fun showCallAssociateButton() {
        binding.bottomSheetInclude.btnCallAssociate.visible()
    }

    override fun showDisplayIdTitle(displayTripId: String) {
        setTitle(getString(R.string.trip_return_title, displayTripId))
    }

    override fun showParkingBayBottomSheet(
        tripId: String,
        storeId: String,
        parkingSpotList: List<ParkingBayNumber>,
        source: ParkingBayNumberCallerSource,
    ) {
        showBottomSheet(
            ParkingNumberBottomSheet.createInstance(tripId, storeId, parkingSpotList, source),
        )
    }

    /**
     * Opens the pickup spot dialog set to show delivery return instructions.
     */
    private fun openArrivalInstructions() = showDialog(PickupSpotFragment.createInstance(InstructionType.DELIVERY_RETURN_INSTRUCTIONS))

    // Forwards the parking bay picked in the bottom sheet to the parking bay list item
    private fun setReturnItemsFragmentListener() {
        // The request key and the bundle key must match those used by the sender of the result.
        // Results reach this listener only while the fragment is at least started, and a bundle
        // without the string is ignored.
        childFragmentManager.setFragmentResultListener("parkingBayRequestKey", this) { _, bundle ->
            bundle.getString("parkingBayResultData")?.let {
                parkBayNumberSelected.onNext(it)
            }
        }
    }
}
