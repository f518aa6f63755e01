/*
 * Events a screen state can raise; ReadyState and ResumedState report SDK_READY.
 */
package com.evreren.mobile_sdk.doctor_app.state;

public enum DoctorEvent {
    SDK_READY,
}
