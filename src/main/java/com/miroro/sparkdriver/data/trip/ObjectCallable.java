/*
 * Wraps one target object as a Callable whose call forwards to a static helper picked by kind: 0
 * goes to TripRepository and any other value goes to BugReportPresenter.
 */
package com.miroro.sparkdriver.data.trip;

import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ObjectCallable implements Callable {
    public final int kind;
    public final Object target;

    public ObjectCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object call() throws IOException {
        // The target is cast to the class of the chosen branch, so a target of the other class
        // throws ClassCastException.
        switch (kind) {
            case 0: return TripRepository.call$lambda$0((TripRepository)this.target);
            default: return BugReportPresenter.call$lambda$0((BugReportPresenter)this.target);
        }
    }
}
