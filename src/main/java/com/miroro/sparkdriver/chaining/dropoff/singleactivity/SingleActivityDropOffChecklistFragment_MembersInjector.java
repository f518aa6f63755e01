/*
 * Static helper that assigns the given presenter to the fragment's presenter field.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity;

/**
 * Sets the injected presenter of a SingleActivityDropOffChecklistFragment.
 */
public final class SingleActivityDropOffChecklistFragment_MembersInjector {
    /**
     * Private, so the class is used only through its static method.
     */
    private SingleActivityDropOffChecklistFragment_MembersInjector() {}

    public static void injectPresenter(SingleActivityDropOffChecklistFragment instance, SingleActivityDropOffChecklistPresenter presenter) {
        instance.presenter = presenter;
    }
}
