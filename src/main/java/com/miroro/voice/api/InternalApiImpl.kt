/*
 * Supplies the concrete services behind CommonInternalAPIImpl. Each service is created lazily on
 * first access and then cached for this instance. All services except local storage need a
 * Context, so they are null when none was given, and the configuration defaults to
 * Converse.config.
 */
package com.miroro.voice.api

import android.content.Context
import com.miroro.voice.Converse
import com.miroro.voice.analytics.AnalyticsDefaultImpl
import com.miroro.voice.analytics.AnalyticsService
import com.miroro.voice.cache.utils.ConverseChatDatabase
import com.miroro.voice.cache.utils.ConverseChatDatabaseImpl

internal class InternalApiImpl(
    context: Context? = null,
    configuration: ConverseConfiguration? = Converse.config,
) :
    CommonInternalAPIImpl(
        context,
        configuration,
    ) {

    /**
     * Built without a Context, so it is available even when context is null.
     */
    override val converseLocalStorage: ConverseLocalStorage by lazy {
        ConverseLocalStorageImpl()
    }

    override val analyticsService: AnalyticsService? by lazy {
        context?.let {
            AnalyticsDefaultImpl(it)
        }
    }

    override val fileStorageService: FileStorageService? by lazy {
        context?.let {
            FileStorageServiceDefaultImpl(it)
        }
    }

    override val permissionsService: PermissionsService? by lazy {
        context?.let {
            PermissionsDefaultImpl(it)
        }
    }

    override val nsfwDetectorService: NsfwDetectorService? by lazy {
        context?.let {
            NsfwDetectorServiceImpl(it)
        }
    }

    override val converseChatDatabase: ConverseChatDatabase? by lazy {
        context?.let {
            ConverseChatDatabaseImpl(it)
        }
    }
}
