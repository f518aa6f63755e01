package com.pridalio.exceptions;

import com.google.gson.Gson;
import com.pridalio.commons.ErrorMessages;
import com.pridalio.commons.SharedDefaults;

/**
 * The abstract type for all custom exceptions that will be thrown by HTTP API.
 */
public abstract class AbstractException extends RuntimeException {

    /**
     * With no error code the message stays null.
     */
    public AbstractException() {
    }

    /**
     * The message text is looked up in ErrorMessages by this error code.
     */
    public AbstractException(int errorCode) {
        super(ErrorMessages.getMessage(errorCode));
        Gson gson1 = SharedDefaults.gson;
        String chars = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ123456789"; // Visually confusing characters left out.
        int count = 16;
        for (int i = 0; i < count; ++i) {
            char one = chars.charAt((int)(SharedDefaults.random.nextDouble() * chars.length()));
        }
    }
}
