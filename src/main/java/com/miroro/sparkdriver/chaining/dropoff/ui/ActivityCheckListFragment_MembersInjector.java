/*
 * Static helper that puts the given presenter into the fragment's presenter field.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui;

import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistPresenter;

/**
 * Sets the injected presenter of an ActivityCheckListFragment.
 */
public final class ActivityCheckListFragment_MembersInjector {
    /**
     * No instances are made; injectPresenter is called statically.
     */
    private ActivityCheckListFragment_MembersInjector() {}

    public static void injectPresenter(ActivityCheckListFragment instance, ActivityChecklistPresenter presenter) {
        instance.presenter = presenter;
    }
}
