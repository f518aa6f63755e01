package com.talbemex.dms.readers;

/**
 * Stand-in for the Talbemex detector SDK (outside code, not in the tree): a reader setting refused.
 */
public class ReaderException extends Exception {
    public ReaderException(String message) {
        super(message);
    }
}
