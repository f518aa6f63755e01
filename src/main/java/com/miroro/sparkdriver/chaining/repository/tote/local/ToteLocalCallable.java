/*
 * Defers one of three static calls until a Callable runs it, with kind choosing the call and first
 * and second carrying its two arguments.
 */
package com.miroro.sparkdriver.chaining.repository.tote.local;

import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.data.trip.remote.RemoteTripData;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository;

import java.util.List;
import java.util.concurrent.Callable;

public final class ToteLocalCallable implements Callable {
    // Selects which call call() makes.
    public final int kind;
    public final Object first;
    public final Object second;

    public ToteLocalCallable(int i, Object obj, Object obj2) {
        kind = i;
        first = obj;
        second = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kinds 0 and 1 have their own cases; every other value loads feedback, with first as the
        // CRFeedbackRepository and second as a String. For kind 0 the list comes first and the
        // owning ToteLocalData second, the reverse of the other cases.
        switch (kind) {
            case 0:
                return ToteLocalData.saveTotes((List) first, (ToteLocalData) second);
            case 1:
                return RemoteTripData.enqueueTripCompletion((RemoteTripData) first, (Trip) second);
            default:
                return CRFeedbackRepository.loadFeedback((CRFeedbackRepository) first, (String) second);
        }
    }
}
