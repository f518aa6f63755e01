package com.talbemex.dis.interfaces;

import com.talbemex.dis.DMSDetectorView;

/** Stand-in for the Talbemex detector SDK (outside code, not in the tree): error listener. */
public interface a_2 {
    void onError(DMSDetectorView.a_2 error, String message);
}
