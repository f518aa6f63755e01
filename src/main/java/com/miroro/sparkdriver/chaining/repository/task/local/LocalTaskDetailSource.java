/*
 * Wraps three values in an RxJava SingleOnSubscribe whose subscribe() dispatches on type. Type 0
 * updates a shopping task status through LocalTaskDetailData. Any other value updates a trip
 * status locally through LocalTripData. What each field holds shifts by branch.
 */
package com.miroro.sparkdriver.chaining.repository.task.local;

import com.miroro.sparkdriver.data.model.TripStatus;
import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

/** Shared single source; {@code type} selects which call {@link #subscribe} makes. */
public final class LocalTaskDetailSource implements SingleOnSubscribe {
  public final int type;
  public final Object target;
  public final Object first;
  public final Object second;

  public LocalTaskDetailSource(Object obj, int i, Object obj2, Object obj3) {
    this.type = i;
    this.target = obj;
    this.first = obj2;
    this.second = obj3;
  }

  @Override
  public final void subscribe(SingleEmitter singleEmitter) {
    switch (this.type) {
      case 0:
        // Here target holds the List and first holds the LocalTaskDetailData, so callers of the
        // type 0 form must pass the list as the constructor's first argument.
        LocalTaskDetailData.updateShoppingTaskStatusAction((List) this.target, (LocalTaskDetailData) this.first, (String) this.second, singleEmitter);
        return;
      default:
        LocalTripData.subscribeUpdateTripStatusLocalOnly((Trip) this.target, (TripStatus) this.first, (LocalTripData) this.second, singleEmitter);
        return;
    }
  }
}
