package com.jalrador.sdk2.inquiry.governmentid;

/**
 * Provides the same step state type, through the accessor getState2.
 */
public interface StateProvider {
    GovernmentIdState.StepState getState2();
}
