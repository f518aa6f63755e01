/*
 * Three availability states, with NOT_SET kept separate from NOT_AVAILABLE.
 */
package com.miroro.sparkdriver.data.model.availability;

public enum DayOfWeekAvailability {
    AVAILABLE, NOT_AVAILABLE, NOT_SET
}
