/*
 * Declares a suspendable site startup that returns success, defaulting to country US and Store
 * sites.
 */
package com.miroro.compassSDK.startup

import android.content.Context
import com.miroro.compass.api.types.SiteTypes

interface Startup {
    suspend fun startup(site: String, country: String = "US", siteType: SiteTypes = SiteTypes.Store, context: Context): Boolean
}
