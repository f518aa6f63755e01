/*
 * Starting doctor screen state: it shows a LandingFragment, reports priority 0 and order 0, and
 * raises no events. createFragment builds a new fragment on every call.
 */
package com.evreren.mobile_sdk.doctor_app.state;

import androidx.fragment.app.Fragment;

import com.evreren.mobile_sdk.doctor_app.ui.LandingFragment;

import java.util.ArrayList;

public final class InitialState implements DoctorScreenState {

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
