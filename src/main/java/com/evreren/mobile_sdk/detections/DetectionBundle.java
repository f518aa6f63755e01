/*
 * Groups the device, app and usage detection results into one object with public final fields that
 * the constructor sets once. Nothing checks the arguments, so any field may hold null.
 */
package com.evreren.mobile_sdk.detections;

import com.evreren.mobile_sdk.detections.app.AppDetection;
import com.evreren.mobile_sdk.detections.device.DeviceDetection;
import com.evreren.mobile_sdk.detections.usage.UsageCounters;

public final class DetectionBundle {

    public final DeviceDetection deviceDetection;

    public final AppDetection appDetection;

    public final UsageCounters usageDetection;

    public DetectionBundle(DeviceDetection deviceDetection, AppDetection appDetection, UsageCounters usageDetection) {
        this.deviceDetection = deviceDetection;
        this.appDetection = appDetection;
        this.usageDetection = usageDetection;
    }
}
