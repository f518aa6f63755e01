package com.jalrador.sdk2.inquiry.types;

/** Callback without arguments. */
public interface ActionListener {
    /**
     * Invoked with no arguments; implementations hold any state they need.
     */
    void trigger();
}
