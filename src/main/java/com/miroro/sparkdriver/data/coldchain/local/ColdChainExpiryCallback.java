/*
 * Each instance serves one of two unrelated uses, and the three captured Objects mean different
 * things in each. If it is used as a SingleOnSubscribe, the receiver must be a
 * LocalColdChainExpiryDetails, the first argument a String and the second a List. If it is used as
 * an Action, the receiver must be a ScanPickupItemsInteractor, the first argument a Trip and the
 * second a Task.
 */
package com.miroro.sparkdriver.data.coldchain.local;

import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;

import java.util.List;

/* Shared callback: acts as a single source for cold chain details or as an action logging a container update. */
public final class ColdChainExpiryCallback implements SingleOnSubscribe, Action {
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;

    public ColdChainExpiryCallback(Object receiver, Object firstArgument, Object secondArgument) {
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // The casts run only when the Single is subscribed, so a wrongly built instance fails at
        // that point with a ClassCastException.
        List list = (List) this.secondArgument;
        // The emitter is passed straight through, so signalling success or error on the Single is
        // left to the called method.
        LocalColdChainExpiryDetails.emitFetchedColdChainDetailsForTasks((LocalColdChainExpiryDetails) this.receiver, (String) this.firstArgument, list, emitter);
    }

    @Override
    public final void run() {
        // The same fields are cast to other types here, so this path is valid only for instances
        // built with a Trip and a Task.
        Trip trip = (Trip) this.firstArgument;
        Task task = (Task) this.secondArgument;
        ScanPickupItemsInteractor.logContainerUpdateResult((ScanPickupItemsInteractor) this.receiver, trip, task);
    }
}
