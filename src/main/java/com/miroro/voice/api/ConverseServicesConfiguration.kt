package com.miroro.voice.api

import android.content.Context
import android.view.View
import com.miroro.voice.analytics.AnalyticsService

/**
 * The analytics service of the chat; the host app may give its own.
 */
interface AnalyticsConfiguration {
    fun getAnalyticsService(context: Context): AnalyticsService? = InternalApiImpl(context).analyticsService

    fun analyticsEndPoint(): String = "https://analytics.mobile.example/analytics/"
}

/**
 * Where shared images and the image check model are stored; the host app may give its own.
 */
interface FileStorageConfiguration {
    fun getFileStorageService(context: Context?): FileStorageService? =
        context?.let { InternalApiImpl(it).fileStorageService }
}

/**
 * How the camera permission is asked; the host app may give its own.
 */
interface PermissionsConfiguration {
    fun getPermissionsService(context: Context?): PermissionsService? =
        context?.let { InternalApiImpl(it).permissionsService }
}

/**
 * The check of shared images; the host app may give its own.
 */
interface NsfwDetectorConfiguration {
    fun getNsfwDetectorService(context: Context?): NsfwDetectorService? =
        context?.let { InternalApiImpl(it).nsfwDetectorService }
}

/**
 * Lets the host app hide views that show personal data from screen recording tools.
 */
interface MaskSensitiveInfo {
    fun maskView(view: View) {}
}
