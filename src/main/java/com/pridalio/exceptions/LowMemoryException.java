package com.pridalio.exceptions;

/**
 * Thrown when there isn't enough available memory
 */
public class LowMemoryException extends AbstractException {
    /**
     * The message is looked up in ErrorMessages by errorCode.
     */
    public LowMemoryException(int errorCode) {
        super(errorCode);
    }
}
