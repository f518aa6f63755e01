/*
 * Routes a value to one of many static handlers elsewhere in the app, chosen by the integer code
 * fixed at construction, and always passes along the same stored Function1. It acts as both an
 * RxJava Consumer and an RxJava Function. accept sends the value through dispatch, which returns
 * nothing. apply sends it through getObj and returns that handler's result. The two switches cover
 * separate sets of codes, so a code only works as intended through the interface whose switch
 * lists it, and any unlisted code reaches that switch's default handler.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity;

import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.myzone.HomeZoneFragment;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.offer.ChainOfferRepository;
import com.miroro.sparkdriver.chaining.repository.tote.local.ToteLocalData;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsPresenter;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.common.BasePresenter;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

// Shared consumer/function holder; {@code method} selects which call runs with the callback.
public final class ChainingFunctionDispatcher implements Consumer, Function {
	/**
	 * Selector read on every call and fixed after construction, so one instance always reaches the
	 * same handler for a given entry point.
	 */
	public final int method;
	/**
	 * Passed unchanged as the second argument to every handler; this class never invokes it
	 * itself.
	 */
	public final Function1 callback;
	/**
	 * Stores both values as given with no check that the code is listed anywhere, so an unknown
	 * code only shows up when a switch falls to its default.
	 */
	public ChainingFunctionDispatcher(int method, Function1 fn) {
		super();
		this.method = method;
		this.callback = fn;
	}
	/**
	 * Handles codes 0 to 11, 16, 19 to 23, 26 and 27. Every other value, including codes such as
	 * 12 or 24 that getObj uses, runs the AvailabilityRepository handler. Each case returns right
	 * after its call, so exactly one handler runs per value.
	 */
	private void dispatch(Object o) {
		switch (this.method) {
			case 0:
				SingleActivityDropOffChecklistPresenter.acceptProceedNextClick(o, this.callback);
				return;
			case 1:
				SingleActivityDropOffChecklistPresenter.acceptValidatePasscodeClick(o, this.callback);
				return;
			case 2:
				HomeBottomSheetPresenter.invokeHandlePrePickupCancellationFirst(o, this.callback);
				return;
			case 3:
				HomeBottomSheetPresenter.invokeLoadSparkNowItemsFirst(o, this.callback);
				return;
			case 4:
				HomeBottomSheetPresenter.invokeSetupActionViewCallback(o, this.callback);
				return;
			case 5:
				HomeBottomSheetPresenter.invokeSetupDismissCallback(o, this.callback);
				return;
			case 6:
				HomeBottomSheetPresenter.invokeBottomSheetConsumer(o, this.callback);
				return;
			case 7:
				HomeZoneFragment.invokeZoneConsumer(o, this.callback);
				return;
			case 8:
				NewChainingTripPresenter.forwardChainTaskCanceledEvent(o, this.callback);
				return;
			case 9:
				NewChainingTripPresenter.forwardLoadData(o, this.callback);
				return;
			case 10:
				NewChainingTripPresenter.forwardTripDetailsLoad(o, this.callback);
				return;
			case 11:
				ChainingPickupInteractor.acceptPickReadyStatus(o, this.callback);
				return;
			case 16:
				InstructionsPresenter.acceptStopSuccess(o, this.callback);
				return;
			case 19:
				StopArrivalPresenter.dispatchCollapseClick(o, this.callback);
				return;
			case 20:
				StopArrivalPresenter.dispatchContactButtonClick(o, this.callback);
				return;
			case 21:
				StopListInteractor.acceptRefreshedStopList(o, this.callback);
				return;
			case 22:
				StopListPresenter.dispatchColdChainIconClickCallback(o, this.callback);
				return;
			case 23:
				ChainingTrackingLocationReceiver.consumeTripLocationError(o, this.callback);
				return;
			case 26:
				TripDetailsPresenter.invokeRejectOfferConsumer(o, this.callback);
				return;
			case 27:
				BasePresenter.invokeBasePresenterCallback(o, this.callback);
				return;
			default:
				AvailabilityRepository.invokeAreaConsumer11(o, this.callback);
				return;
		}
	}
	/**
	 * Handles codes 12 to 15, 17, 18 and 24 and returns the chosen handler's result as is. Any
	 * other code, for example 0 or 25, falls to TripDetailsInteractor.invokeFunction.
	 */
	private Object getObj(Object o) {
		Object val;
		switch (this.method) {
			case 12:
				val = ChainingPickupPresenter.applyLoadCheckListResult(o, this.callback);
				break;
			case 13:
				val = ChainOfferRepository.invokeGroupOfferSortedMap(o, this.callback);
				break;
			case 14:
				val = ToteLocalData.invokePersistTotesSingle(o, this.callback);
				break;
			case 15:
				val = ChainingTripRepository.applyFetchTripDetails(o, this.callback);
				break;
			case 17:
				val = StopArrivalInteractor.invokeHandleCancellationResult(o, this.callback);
				break;
			case 18:
				val = StopArrivalPresenter.mapColdChainExpiryDetail(o, this.callback);
				break;
			case 24:
				val = StartTripInteractor.applyStartChainTripSingle(o, this.callback);
				break;
			default:
				val = TripDetailsInteractor.invokeFunction(o, this.callback);
				break;
		}
		return val;
	}
	/**
	 * Consumer entry point: the handler runs only for its side effects and nothing is returned to
	 * the stream.
	 */
	@Override
	public void accept(Object o) {
		this.dispatch(o);
	}
	/**
	 * Function entry point: the returned object is exactly what the selected handler returns, with
	 * no cast or null check here.
	 */
	@Override
	public Object apply(Object o) {
		return this.getObj(o);
	}
}
