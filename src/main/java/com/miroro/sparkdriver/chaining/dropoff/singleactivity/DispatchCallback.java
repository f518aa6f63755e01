/*
 * Defers one call on a stored receiver and argument until an RxJava or Play Services task callback
 * fires. The integer code chooses the call inside e and inside run, with separate code sets for
 * each. onComplete ignores the code and always forwards to SparkCredentialsManager. Each branch
 * casts target and value to the types its handler expects, so a mismatched pair fails with
 * ClassCastException only when the callback actually runs.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.miroro.sparkdriver.chaining.home.models.HomeChainingTripLiteResponse;
import com.miroro.sparkdriver.chaining.repository.task.local.LocalTaskDetailData;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.data.availablity.local.LocalAvailabilityData;
import com.miroro.sparkdriver.data.model.availability.DeliveryArea;
import com.miroro.sparkdriver.data.reasons.local.LocalReasonCodesData;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.swift.sortation.model.SortationTrip;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopInteractor;

import io.reactivex.functions.Action;
import io.reactivex.s;
import io.reactivex.u;

import java.util.List;

// Shared callback holder; {@code method} selects which call runs.
public final class DispatchCallback implements Action, u, OnCompleteListener {
	public final int method;
	/**
	 * Receiver handed as the first argument to whichever static handler the code selects.
	 */
	public final Object target;
	/**
	 * Second handler argument; its type depends on the branch, for example a String id for codes 1
	 * and 2 in e, or a DeliveryArea for code 4.
	 */
	public final Object value;
	public DispatchCallback(int method, Object obj1, Object obj2) {
		super();
		this.method = method;
		this.target = obj1;
		this.value = obj2;
	}
	/**
	 * Codes 1, 2 and 4 pick their handler. Any other code, including 0 or 6 which run uses, passes
	 * value as a List to LocalReasonCodesData.onInsertReschedule together with the emitter.
	 */
	@Override
	public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
		switch (this.method) {
			case 1:
				LocalTaskDetailData.subscribeTaskDetail((LocalTaskDetailData) this.target,
						(String) this.value, emitter);
				return;
			case 2:
				ChainingTripRepository.subscribeTripSingle((ChainingTripRepository) this.target,
						(String) this.value, emitter);
				return;
			case 4:
				LocalAvailabilityData.subscribeSaveDeliveryArea((LocalAvailabilityData) this.target,
						(DeliveryArea) this.value, emitter);
				return;
			default:
				LocalReasonCodesData.onInsertReschedule((LocalReasonCodesData) this.target,
						(List) this.value, emitter);
				return;
		}
	}
	/**
	 * No switch here: whatever the code, target must be a SparkCredentialsManager and value is
	 * cast to s before the task is forwarded.
	 */
	@Override
	public void onComplete(Task task) {
		SparkCredentialsManager.onSingleCredentialTaskComplete((SparkCredentialsManager) this.target,
				(s) this.value, task);
	}
	/**
	 * Codes 0 and 6 pick their handler; every other code runs
	 * ReviewStopInteractor.handleSortationTrip with value cast to SortationTrip.
	 */
	@Override
	public void run() {
		switch (this.method) {
			case 0:
				SingleActivityDropOffChecklistInteractor.runClearCheckListState(
						(SingleActivityDropOffChecklistInteractor) this.target, (String) this.value);
				return;
			case 6:
				HomeTripsPresenter.handleTripLiteResponse((HomeTripsPresenter) this.target,
						(HomeChainingTripLiteResponse) this.value);
				return;
			default:
				ReviewStopInteractor.handleSortationTrip((ReviewStopInteractor) this.target,
						(SortationTrip) this.value);
				return;
		}
	}
}
