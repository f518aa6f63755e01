/*
 * Assigns a StopListFragment's presenter field directly. The private constructor keeps the class
 * from ever having instances.
 */
package com.miroro.sparkdriver.chaining.stoplist.ui;

import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;

/**
 * Sets the injected presenter of a StopListFragment.
 */
public final class StopListFragment_MembersInjector {
    private StopListFragment_MembersInjector() {}

    public static void injectPresenter(StopListFragment instance, StopListPresenter presenter) {
        // Overwrites any presenter the fragment already holds.
        instance.presenter = presenter;
    }
}
