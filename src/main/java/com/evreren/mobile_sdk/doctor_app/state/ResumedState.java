/*
 * Returns the same values as ReadyState: a new ReadyFragment, priority 1, order 1 and events built
 * from SDK_READY, so a resumed state shows the same screen as a ready one.
 */
package com.evreren.mobile_sdk.doctor_app.state;

import androidx.fragment.app.Fragment;

import com.evreren.mobile_sdk.doctor_app.ui.ReadyFragment;

import java.util.ArrayList;

import kotlin.collections.m;

public final class ResumedState implements DoctorScreenState {

    @Override
    public final Fragment createFragment() {
        return new ReadyFragment();
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public final ArrayList<DoctorEvent> getEvents() {
        return m.l(new DoctorEvent[]{DoctorEvent.SDK_READY});
    }

    @Override
    public final int getOrder() {
        return 1;
    }
}
