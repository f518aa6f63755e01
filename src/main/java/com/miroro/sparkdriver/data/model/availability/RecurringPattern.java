/*
 * Recurrence options; WEEKLY is the only constant defined here.
 */
package com.miroro.sparkdriver.data.model.availability;

public enum RecurringPattern {
    WEEKLY
}
