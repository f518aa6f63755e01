package com.lanletra.electrode.reactnative.bridge;

/** Stand-in for the Electrode Native bridge between native code and the React Native mini apps (the host, not in the tree): a listener of one bridge event. */
public interface ElectrodeBridgeEventListener<T> {
    void onEvent(T eventPayload);
}
