/*
 * Holds three values and forwards them to one of three static handlers, each reached through a
 * different callback interface: a goes to LocalTripData, e to LocalTaskData, and run to
 * SingleActivityDropOffChecklistInteractor. Nothing selects among them, so the handler used
 * depends on which interface the instance is passed as. The casts therefore only succeed if the
 * stored values match that handler.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity;

import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.model.TaskStatusType;
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;

import io.reactivex.functions.Action;
import io.reactivex.u;

public final class TripStateCallback implements Action, u, io.reactivex.e {
	public final Object target;
	public final Object value;
	/**
	 * Despite its name, this is cast to TripPickReadyStatus in a, to Task in e, and to
	 * SingleActivityCheckListDropOffState in run.
	 */
	public final Object tripId;
	public TripStateCallback(Object obj1, Object obj2, Object obj3) {
		super();
		this.target = obj1;
		this.value = obj2;
		this.tripId = obj3;
	}
	@Override
	public void a(io.reactivex.internal.operators.completable.b.a_2 emitter) {
		LocalTripData.subscribeUpdateTripPickReadyStatusWithTripId((LocalTripData) this.target,
				(String) this.value, (TripPickReadyStatus) this.tripId, emitter);
	}
	/**
	 * Argument order differs from a and run: the third stored value comes first and the receiver
	 * last.
	 */
	@Override
	public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
		LocalTaskData.emitUpdateTaskStatus((Task) this.tripId, (TaskStatusType) this.value,
				(LocalTaskData) this.target, emitter);
	}
	@Override
	public void run() {
		SingleActivityDropOffChecklistInteractor.runPersist((SingleActivityDropOffChecklistInteractor) this.target,
				(String) this.value, (SingleActivityCheckListDropOffState) this.tripId);
	}
}
