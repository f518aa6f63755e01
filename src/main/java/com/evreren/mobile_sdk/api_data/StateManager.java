/*
 * Keeps one process-wide API data state behind a static reentrant lock. setState filters each new
 * value and, when it accepts one, posts a StateUpdateTask to the main thread.
 */
package com.evreren.mobile_sdk.api_data;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.locks.ReentrantLock;

public final class StateManager {

    public static final StateManager INSTANCE = new StateManager();

    public static final ReentrantLock lock = new ReentrantLock();

    /**
     * Starts as UNKNOWN. Because setState never accepts UNKNOWN, the state cannot go back to it
     * through setState once it has changed.
     */
    public static ApiDataType state = ApiDataType.UNKNOWN;

    public final void setState(ApiDataType newState) {
        lock.lock();
        ApiDataType current = state;
        // Unknown states are ignored, and a pinning error is not replaced by a connection error
        if (newState != ApiDataType.UNKNOWN && (current != ApiDataType.PINNING_ERROR || newState != ApiDataType.CONNECTION_ERROR)) {
            state = newState;
            new Handler(Looper.getMainLooper()).post(new StateUpdateTask());
        }
        lock.unlock();
    }
}
