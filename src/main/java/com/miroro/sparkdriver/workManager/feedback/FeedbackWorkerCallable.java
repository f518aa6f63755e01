/*
 * Callable whose call() returns CRFeedbackWorker's success result, keeping no state of its own.
 */
package com.miroro.sparkdriver.workManager.feedback;

import java.util.concurrent.Callable;

public final class FeedbackWorkerCallable implements Callable {
    @Override
    public final Object call() {
        return CRFeedbackWorker.successResult();
    }
}
