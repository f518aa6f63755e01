package com.altenia.api.impl.core;

/** Stand-in for the Electrode Native navigation API (part of the host that runs the React Native mini apps, not in the tree): how a mini app screen is shown. */
public class LaunchConfig {
    public enum TRANSITION {
        FADE
    }

    private TRANSITION navigationTransition;

    public void setNavigationTransition(TRANSITION transition) {
        this.navigationTransition = transition;
    }
}
