/*
 * Packs a target and two arguments into one RxJava Action so that run() can later call a static
 * helper with them. When type is 0, run() forwards a String and a List to
 * LocalStopData.emitPersistStops. Any other value schedules delivery-status work with a Trip and a
 * DeliveryStatus.
 */
package com.miroro.sparkdriver.chaining.repository.stop.local;

import com.miroro.sparkdriver.data.model.DeliveryStatus;
import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorkScheduleInteractor;

import io.reactivex.functions.Action;

import java.util.List;

/** Shared action; {@code type} selects which call {@link #run()} makes. */
public final class LocalStopTaskRunnable implements Action {
  public final int type;
  public final Object target;
  public final Object first;
  public final Object second;

  /**
   * Parameter order differs from field order: the target comes first, then type, then the two
   * arguments.
   */
  public LocalStopTaskRunnable(Object obj, int i, Object obj2, Object obj3) {
    this.type = i;
    this.target = obj;
    this.first = obj2;
    this.second = obj3;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        LocalStopData.emitPersistStops((LocalStopData) this.target, (String) this.first, (List) this.second);
        return;
      default:
        DeliveryStatusWorkScheduleInteractor.scheduleWork((DeliveryStatusWorkScheduleInteractor) this.target, (Trip) this.first, (DeliveryStatus) this.second);
        return;
    }
  }
}
