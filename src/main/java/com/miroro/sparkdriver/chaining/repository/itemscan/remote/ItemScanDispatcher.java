/*
 * Bundles a caseId, receiver and argument so one class can serve as many RxJava callbacks, each
 * case forwarding to a static helper on a different class. run() covers completion work such as
 * sending scanned items, removing cache or delivery-status entries, deleting a posted survey,
 * reporting a stop status or prompting more load scans. It declares IOException so a checked
 * failure from a helper reaches the caller. e() hands its emitter to helpers that read local trip
 * or task data and emit the result themselves.
 */
package com.miroro.sparkdriver.chaining.repository.itemscan.remote;

import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripData;
import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopUpdateRequest;
import com.miroro.sparkdriver.data.model.itemScan.ScannedItemsContainer;
import com.miroro.sparkdriver.data.model.survey.CRSurveyPayload;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusUpdateInteractor;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository;
import com.miroro.swift.sortation.model.SortationTrip;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadInteractor;

import io.reactivex.functions.Action;
import io.reactivex.u;

import java.io.IOException;

/** Forwards each callback to the static target selected by {@code caseId}. */
public final class ItemScanDispatcher implements u, Action {
    public final int caseId;
    public final Object receiver;
    public final Object argument;

    @Override // io.reactivex.functions.Action
    public final void run() throws IOException {
        // Case 3 has no label of its own: 3 and any value other than 0, 2, 4, 5 and 6 reach
        // notifyScanMoreLoads, even though the default sits in the middle of the switch.
        switch (this.caseId) {
            case 0:
                ItemScanRemoteData.runUpdateScannedItems((ItemScanRemoteData) this.receiver, (ScannedItemsContainer) this.argument);
                return;
            case 2:
                CacheRepository.removeMatchingCacheEntries((CacheRepository) this.receiver, (String) this.argument);
                return;
            default:
                ScanLoadInteractor.notifyScanMoreLoads((ScanLoadInteractor) this.receiver, (SortationTrip) this.argument);
                return;
            case 4:
                CRFeedbackInteractor.deleteSurveyAfterPost((CRFeedbackInteractor) this.receiver, (CRSurveyPayload) this.argument);
                return;
            case 5:
                StopStatusUpdateInteractor.reportStopStatusResult((StopStatusUpdateInteractor) this.receiver, (StopUpdateRequest) this.argument);
                return;
            case 6:
                DeliveryStatusRepository.removeStatus((DeliveryStatusRepository) this.receiver, (String) this.argument);
                return;
        }
    }

    @Override // io.reactivex.u
    public final void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        // The same number can mean different targets here and in run(): case 2 removes cache
        // entries there but sets the Task argument as current task here, as do 0 and any value
        // except 1, which reads the display trip id for the String argument.
        switch (this.caseId) {
            case 1:
                LocalChainTripData.subscribeDisplayTripId((LocalChainTripData) this.receiver, (String) this.argument, emitter);
                return;
            case 2:
            default:
                LocalTaskData.emitSetAsCurrentTask((LocalTaskData) this.receiver, (Task) this.argument, emitter);
                return;
        }
    }

    /**
     * Fields are final and set only here, so the target of each callback is fixed for the life of
     * the object.
     */
    public ItemScanDispatcher(int caseId, Object receiver, Object argument) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }
}
