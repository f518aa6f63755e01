/*
 * Doctor screen state for loading: it shows a LoadingFragment, reports priority 0 and order 0, and
 * raises no events. Each call creates a new fragment and a new empty list.
 */
package com.evreren.mobile_sdk.doctor_app.state;

import androidx.fragment.app.Fragment;

import com.evreren.mobile_sdk.doctor_app.ui.LoadingFragment;

import java.util.ArrayList;

public final class LoadingState implements DoctorScreenState {

    @Override
    public final Fragment createFragment() {
        return new LoadingFragment();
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
