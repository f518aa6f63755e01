/*
 * Lets one Callable class defer any of six unrelated calls, chosen by kind, to whatever executes
 * the Callable; target is the only input, and call returns that method's result as a raw Object.
 * Kinds 0 to 4 each map to one call, and any other kind runs the rejection worker's success
 * result.
 */
package com.miroro.sparkdriver.chaining.home;

import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.features.notification.ReceiveNotificationWorker;
import com.miroro.sparkdriver.util.FileUtils;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker;

import java.io.File;
import java.util.concurrent.Callable;

public final class HomeCallableDispatcher implements Callable {
    public final int kind;
    /**
     * Cast in call to the type that the chosen branch needs; a target that doesn't match kind
     * throws ClassCastException only when call runs.
     */
    public final Object target;

    public HomeCallableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        // Because the return type is raw Object, callers cast the result themselves; for example,
        // kind 4 with a File yields whatever fileToUri returns.
        switch (this.kind) {
            case 0:
                return HomeBottomSheetPresenter.invokeCheckForUnsafeDevice((HomeBottomSheetPresenter) this.target);
            case 1:
                return ReasonCodesRepository.fetchRescheduleReasons((ReasonCodesRepository) this.target);
            case 2:
                return TaskRepository.persistTask((Task) this.target);
            case 3:
                return ReceiveNotificationWorker.doWorkResult((ReceiveNotificationWorker) this.target);
            case 4:
                return FileUtils.fileToUri((File) this.target);
            default:
                return RejectionWorker.successResult((RejectionWorker) this.target);
        }
    }
}
