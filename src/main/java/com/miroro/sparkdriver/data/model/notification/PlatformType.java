/*
 * Platform constants; the registration model defaults to GCM's name in lowercase.
 */
package com.miroro.sparkdriver.data.model.notification;

public enum PlatformType {
    GCM,
}
