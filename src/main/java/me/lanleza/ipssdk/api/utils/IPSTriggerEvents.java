package me.lanleza.ipssdk.api.utils;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker; trigger events are plain ints 0 through 2.
 */
@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface IPSTriggerEvents {
    /**
     * Enter Trigger Event
     */
    int ENTER = 0;
    /**
     * Exit Trigger Event
     */
    int EXIT = 1;
    /**
     * Dwell Trigger Event
     */
    int DWELL = 2;
}
