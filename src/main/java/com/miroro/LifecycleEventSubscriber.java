package com.miroro;

/**
 * A view that follows its host's resume and pause.
 */
public interface LifecycleEventSubscriber {
    void onResume();

    void onPause();
}
