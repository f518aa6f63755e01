/*
 * Doctor screen state that returns the same values as InitialState: a new LandingFragment,
 * priority 0, order 0, and an empty event list on every call.
 */
package com.evreren.mobile_sdk.doctor_app.state;

import androidx.fragment.app.Fragment;

import com.evreren.mobile_sdk.doctor_app.ui.LandingFragment;

import java.util.ArrayList;

public final class PendingState implements DoctorScreenState {

    @Override
    public final Fragment createFragment() {
        return new LandingFragment();
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final ArrayList<DoctorEvent> getEvents() {
        return new ArrayList();
    }

    @Override
    public final int getOrder() {
        return 0;
    }
}
