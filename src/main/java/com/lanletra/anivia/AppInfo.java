package com.lanletra.anivia;

/**
 * The sending application's id and version, added to every posted event.
 */
public final class AppInfo {
    public volatile String applicationId;
    public volatile String appVersion;
}
