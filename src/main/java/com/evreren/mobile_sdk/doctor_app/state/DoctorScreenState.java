/*
 * Contract every doctor screen state implements: its fragment, order, priority and raised events.
 */
package com.evreren.mobile_sdk.doctor_app.state;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface DoctorScreenState {
    Fragment createFragment();
    int getOrder();
    int getPriority();
    ArrayList<DoctorEvent> getEvents();
}
