package com.lanletra.electrode.reactnative.bridge;

import android.os.Bundle;

/** Stand-in for the Electrode Native bridge between native code and the React Native mini apps (the host, not in the tree): a model that crosses the bridge as a Bundle. */
public interface Bridgeable {
    Bundle toBundle();
}
