/*
 * Callable that produces a worker's success result from a stored worker and a type code. call()
 * casts the worker according to the type, so a code that does not match the worker's real class
 * makes call() throw ClassCastException; for example type 0 paired with an UpdateContainerWorker
 * fails.
 */
package com.miroro.sparkdriver.workManager.taskstatus;

import com.miroro.sparkdriver.workManager.OnlineWorker;
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerWorker;

import java.util.concurrent.Callable;

public final class TaskStatusCallable implements Callable {
    public final int type;
    public final OnlineWorker worker;

    public TaskStatusCallable(OnlineWorker onlineWorker, int type) {
        this.type = type;
        this.worker = onlineWorker;
    }

    @Override
    public final Object call() {
        int type = this.type;
        OnlineWorker worker = this.worker;
        // 0 targets a task status worker, anything else an update container worker
        switch (type) {
            case 0:
                return TaskStatusWorker.doWorkSuccess((TaskStatusWorker) worker);
            default:
                return UpdateContainerWorker.doWorkSuccess((UpdateContainerWorker) worker);
        }
    }
}
