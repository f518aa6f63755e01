/*
 * Wraps a target and two arguments in an RxJava Action whose run() dispatches on type. Type 0
 * persists a single Stop through LocalStopData.emitPersistStop. Any other value hands a Trip and a
 * Task to ScanDropOffItemsInteractor.handleDropOffTask.
 */
package com.miroro.sparkdriver.chaining.repository.stop.local;

import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop;
import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsInteractor;

import java.io.Serializable;

import io.reactivex.functions.Action;

/** Shared action; {@code type} selects which call {@link #run()} makes. */
public final class StopDropOffRunnable implements Action {
  public final int type;
  public final Object target;
  public final Object first;
  public final Serializable second;

  /**
   * Unlike LocalStopTaskRunnable, type is the last parameter here, after the target and both
   * arguments.
   */
  public StopDropOffRunnable(Object obj, Object obj2, Serializable serializable, int i) {
    this.type = i;
    this.target = obj;
    this.first = obj2;
    this.second = serializable;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        // The casts throw ClassCastException at run time if the stored values do not match the
        // types this branch expects.
        LocalStopData.emitPersistStop((LocalStopData) this.target, (String) this.first, (Stop) this.second);
        return;
      default:
        ScanDropOffItemsInteractor.handleDropOffTask((ScanDropOffItemsInteractor) this.target, (Trip) this.first, (Task) this.second);
        return;
    }
  }
}
