/*
 * Bundles a target and two values so that one class can serve either as an RxJava
 * SingleOnSubscribe or as an Action. subscribe() dispatches on type: 0 updates a stop's status in
 * LocalStopData, 1 updates a task status in the database through LocalTaskData, and any other
 * value emits a trip status through RemoteTripData. run() ignores type and always records a master
 * barcode scan on ScanDeliverInteractor. What each field holds depends on the branch chosen.
 */
package com.miroro.sparkdriver.chaining.repository.stop.local;

import android.location.Location;

import com.miroro.sparkdriver.data.model.TaskStatusType;
import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.data.trip.remote.RemoteTripData;
import com.miroro.swift.sortation.model.SortationTrip;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverInteractor;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;

import java.io.Serializable;

/** Shared single source and action; {@code type} selects which call {@link #subscribe} makes. */
public final class StopScanDeliverTask implements SingleOnSubscribe, Action {
  public final int type;
  public final Object target;
  public final Object first;
  public final Object second;

  public StopScanDeliverTask(Object obj, int i, Object obj2, Object obj3) {
    this.type = i;
    this.target = obj;
    this.first = obj2;
    this.second = obj3;
  }

  /**
   * Takes the String and the Serializable in the reverse of field order: str goes to first and
   * serializable to second, matching how case 1 and run() read them.
   */
  public StopScanDeliverTask(Object obj, Serializable serializable, String str, int i) {
    this.type = i;
    this.target = obj;
    this.second = serializable;
    this.first = str;
  }

  @Override
  public final void subscribe(SingleEmitter singleEmitter) {
    switch (this.type) {
      case 0:
        LocalStopData.emitStatusUpdate((LocalStopData) this.target, (String) this.first, (String) this.second, singleEmitter);
        return;
      case 1:
        LocalTaskData.emitUpdateTaskStatusDBOnly((LocalTaskData) this.target, (TaskStatusType) this.second, (String) this.first, singleEmitter);
        return;
      default:
        RemoteTripData.emitTripStatus((Trip) this.target, (Location) this.first, (RemoteTripData) this.second, singleEmitter);
        return;
    }
  }

  @Override
  public final void run() {
    ScanDeliverInteractor.recordMasterBarcodeScanSuccess((ScanDeliverInteractor) this.target, (SortationTrip) this.second, (String) this.first);
  }
}
