/*
 * Runnable that setState posts to the main looper; its run method reads the shared StateManager
 * instance.
 */
package com.evreren.mobile_sdk.api_data;

public final class StateUpdateTask implements Runnable {
    @Override
    public final void run() {
        StateManager instance = StateManager.INSTANCE;
    }
}
