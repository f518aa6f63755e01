/*
 * Runs one of two fixed static calls on a stored target. The branch is chosen by an integer set at
 * construction, and both fields are final, so each instance always takes the same branch.
 */
package com.miroro.sparkdriver.sharedprefs;

import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final int kind;
    public final java.lang.Object target;
    public DispatchCallable(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override()
    public final java.lang.Object call() {
        int kind = this.kind;
        java.lang.Object target = this.target;
        switch (kind) {
            case 0: return AppStatusInteractor.runForeground(((AppStatusInteractor)target));
            // Any kind other than 0 lands here, so the target must then be a
            // ScannedItemsUpdateWorker or the cast throws ClassCastException.
            default: return ScannedItemsUpdateWorker.onItemsUpdated(((ScannedItemsUpdateWorker)target));
        }
    }
}
