package com.evreren.mobile_sdk.api_data;

/**
 * The state of the SDK's connection to its servers, kept by StateManager.
 */
public enum ApiDataType {
    UNKNOWN,
    CONNECTION_ERROR,
    PINNING_ERROR
}
