package com.talbemex.dis.interfaces;

/** Stand-in for the Talbemex detector SDK (outside code, not in the tree): camera listener. */
public interface b {
    void onCameraAvailable();
}
