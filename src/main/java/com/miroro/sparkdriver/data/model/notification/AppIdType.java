/*
 * Application identifiers; PROMISE is the only constant and the registration default.
 */
package com.miroro.sparkdriver.data.model.notification;

public enum AppIdType {
    PROMISE
}
