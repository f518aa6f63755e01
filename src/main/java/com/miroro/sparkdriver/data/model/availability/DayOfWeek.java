/*
 * Seven weekday constants, ordered so SUNDAY has ordinal zero.
 */
package com.miroro.sparkdriver.data.model.availability;

public enum DayOfWeek {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
}
