/*
 * Gson payload for registering a device's push token: fingerprint, driver id, token, app id and
 * platform, each under a hyphenated JSON key. App id and platform have defaults, so only
 * fingerprint, driver id and token must be set for a complete payload.
 */
package com.miroro.sparkdriver.data.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRegistrationId {

    @Expose
    @SerializedName("device-fingerprint")
    private String deviceFingerprint;

    /**
     * The driver id is written under the customer-id key.
     */
    @Expose
    @SerializedName("customer-id")
    private String driverId;

    @Expose
    @SerializedName("push-token")
    private String token;

    @Expose
    @SerializedName("app-id")
    private AppIdType appId = AppIdType.PROMISE;

    /**
     * Defaults to the GCM constant's name lowercased; toLowerCase() here uses the default locale.
     */
    @Expose
    @SerializedName("platform")
    private String platform = PlatformType.GCM.name().toLowerCase();

    public AppIdType getAppId() {
        return appId;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getToken() {
        return token;
    }

    public void setAppId(AppIdType appId) {
        this.appId = appId;
    }

    public void setDeviceFingerprint(final String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    public void setDriverId(final String driverId) {
        this.driverId = driverId;
    }

    public void setPlatform(final String platform) {
        this.platform = platform;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
