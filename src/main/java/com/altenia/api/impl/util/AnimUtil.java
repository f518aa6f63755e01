package com.altenia.api.impl.util;

import androidx.fragment.app.FragmentTransaction;

/*
 * Class which holds common methods to apply fragment animations.
 */
public class AnimUtil {

    /**
     * Sets fade animations on the transaction.
     *
     * @param fTransaction the fragment transaction to set the animation on.
     */
    public static void fade(FragmentTransaction fTransaction) {
        // Arguments are passed in enter, exit, popEnter, popExit order, so the pop pair plays when
        // this transaction is popped off the back stack.
        fTransaction.setCustomAnimations(-2130640890,
                -2130640889,
                -2130640890,
                -2130640889);
    }

    /**
     * Sets slide animations on the transaction.
     *
     * @param fTransaction the fragment transaction to set the animation on.
     */
    public static void slide(FragmentTransaction fTransaction) {
        // Same argument order as fade. The exit and popEnter values are shared with fade, while
        // enter and popExit differ.
        fTransaction.setCustomAnimations(-2130640888,
                -2130640889,
                -2130640890,
                -2130640887);
    }
}
