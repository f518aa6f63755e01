package com.altenia.api.impl.navigation;

import com.altenia.api.impl.core.LaunchConfig;

/** Stand-in for the Electrode Native navigation API (part of the host that runs the React Native mini apps, not in the tree): launch settings of a mini app activity; whether the JS side takes the back press at its root. */
public class NavigationLaunchConfig extends LaunchConfig {
    private boolean rootBackPressHandledByRN;

    public void setRootBackPressHandledByRN(boolean handled) {
        this.rootBackPressHandledByRN = handled;
    }
}
